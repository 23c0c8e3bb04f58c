/*
 * Shows an article lecture's landscape title when a touch ends while the saved lecture orientation
 * is landscape and the action bar background is hidden.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.udemy.android.lecture.ArticleLectureFragment;

public class ArticleLandscapeTouchListener implements View.OnTouchListener
{
    final ArticleLectureFragment fragment;

    public ArticleLandscapeTouchListener(ArticleLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_UP triggers it, so a gesture triggers it once; an unset orientation
        // preference counts as portrait.
        if (event.getAction() == MotionEvent.ACTION_UP && fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.howToInvestInTheStoc.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();

        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
