/*
 * Video lecture: puts a VideoView under the title bar and ties a MediaController to it, anchored
 * on the root. The click listener comes from clickListener(), so subclasses can swap it.
 */
package com.udemy.android.lecture;

import android.view.View;
import android.widget.*;

import unnamed.VideoLectureClickListener;

public class VideoLectureFragment extends LectureFragment {
    public MediaController controller;

    @Override
    void bind() {
        VideoView video = new VideoView(getActivity());
        // Index 0 puts the video first, so the title-bar background is drawn over it.
        view.addView(video, 0);
        controller = new MediaController(getActivity());
        controller.setMediaPlayer(video);
        controller.setAnchorView(view);
        view.setOnClickListener(clickListener());
    }

    View.OnClickListener clickListener() { return new VideoLectureClickListener(this); }
}
