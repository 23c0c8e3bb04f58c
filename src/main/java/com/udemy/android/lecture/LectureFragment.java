/*
 * Base lecture screen: builds a FrameLayout holding a title-bar background view and lets the
 * subclass attach its listeners through bind(). It then stores the orientation in the UserInfo
 * preferences and hides the bar in landscape. showLandscapeLectureTitle shows the bar again.
 */
package com.udemy.android.lecture;

import android.app.Fragment;
import android.content.*;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;

public abstract class LectureFragment extends Fragment {
    public View mLectureActionBarBg;
    FrameLayout view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new FrameLayout(getActivity());
        view.addView(mLectureActionBarBg = new View(getActivity()));
        // bind() runs after view and mLectureActionBarBg exist, so subclasses can use both; before
        // onCreateView both are null.
        bind();
        // In landscape the lecture is full screen.
        int orientation = getResources().getConfiguration().orientation;
        // Stores the Configuration.ORIENTATION_* int (1 portrait, 2 landscape) on every view
        // creation.
        getUserSharedPreferences().edit().putInt("com.udemy.android.sa.howToInvestInTheStoc.user.lecture_orientation", orientation).apply();
        mLectureActionBarBg.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        return view;
    }

    abstract void bind();

    /**
     * Works only while the fragment is attached, because getActivity() is null otherwise.
     */
    public SharedPreferences getUserSharedPreferences() { return getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE); }

    public void showLandscapeLectureTitle() { mLectureActionBarBg.setVisibility(View.VISIBLE); }
}
