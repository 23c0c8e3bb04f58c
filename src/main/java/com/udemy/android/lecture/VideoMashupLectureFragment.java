/*
 * The same video screen, with only the click listener replaced through the clickListener() hook.
 */
package com.udemy.android.lecture;

import android.view.View;

import unnamed.VideoMashupClickListener;

public class VideoMashupLectureFragment extends VideoLectureFragment {
    @Override
    View.OnClickListener clickListener() { return new VideoMashupClickListener(this); }
}
