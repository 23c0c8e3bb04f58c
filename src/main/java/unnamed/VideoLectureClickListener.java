/*
 * Shows a video lecture's landscape title when the saved orientation is landscape and the action
 * bar background is hidden, then shows the controller.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoLectureFragment;

public class VideoLectureClickListener implements View.OnClickListener
{
    final VideoLectureFragment fragment;

    public VideoLectureClickListener(VideoLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.howToInvestInTheStoc.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
        // The controller may be null, so it is shown only when present.
        if (fragment.controller != null)
            fragment.controller.show();
    }
}
