/*
 * Handles a click on a video mashup lecture: shows the landscape title when the saved orientation
 * is landscape and the action bar background is hidden, then shows the controller.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener implements View.OnClickListener
{
    final VideoMashupLectureFragment fragment;

    public VideoMashupClickListener(VideoMashupLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.howToInvestInTheStoc.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE &&  fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
        // The controller is shown on every click, whatever the title check decided, but only if it
        // exists.
        if (fragment.controller != null)
            fragment.controller.show();
    }
}
