/*
 * Shows a PDF lecture's landscape title on a click while the saved lecture orientation is
 * landscape and the action bar background is hidden.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener
{
    final PDFLectureFragment fragment;

    public PdfLectureClickListener(PDFLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        // An unset orientation preference defaults to portrait, so the title then stays hidden.
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.howToInvestInTheStoc.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
    }
}
