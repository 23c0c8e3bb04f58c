/*
 * Retrofit callback for a visit request. On success it stores the visit hash as the interceptor's
 * static visit token and in shared preferences, and refreshes the visit timer. It also saves the
 * visitor hash and the country id when they are present. Failures are only logged.
 */
package unnamed;

import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.Visit;
import com.udemy.android.helper.L;
import com.udemy.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SetupVisitCallback implements Callback<Visit> {

    final SetupVisitJob job;

    public SetupVisitCallback(SetupVisitJob job) {
        this.job = job;
    }

    @Override
    public void success(Visit visit, Response response) {
        handleVisit(visit, response);
    }

    public void handleVisit(Visit visit, Response response) {
        // A null visit or a blank hash leaves every token and preference untouched, including the
        // visitor and country values.
        if (visit != null && StringUtils.isNotBlank(visit.getHash())) {
            // The static token is assigned first and then read back for the preference write, so
            // memory and preferences hold the same value.
            UdemyAPIRequestInterceptor.visitToken = visit.getHash();
            job.application.addToSharedPref("com.udemy.android.sa.howToInvestInTheStoc.visit", UdemyAPIRequestInterceptor.visitToken);
            SetupVisitJob.updateVisitRefreshTimer(job.application);
            // The visitor and country checks are independent: either value can be saved without
            // the other.
            if (visit.getVisitor() != null && StringUtils.isNotBlank(visit.getVisitor().getHash())) {
                UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
                job.application.addToSharedPref("com.udemy.android.sa.howToInvestInTheStoc.visitor", UdemyAPIRequestInterceptor.visitorToken);
            }
            if (visit.getCountry() != null && StringUtils.isNotBlank(visit.getCountry().getId())) {
                job.application.addToSharedPref("com.udemy.android.sa.howToInvestInTheStoc.country", visit.getCountry().getId());
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        L.e(error);
    }
}
