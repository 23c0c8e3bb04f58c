/*
 * Article lecture with a touch listener on its root; the tests expect touch-up to show the title
 * bar.
 */
package com.udemy.android.lecture;

import unnamed.ArticleLandscapeTouchListener;

public class ArticleLectureFragment extends LectureFragment {
    @Override
    void bind() {
        view.setOnTouchListener(new ArticleLandscapeTouchListener(this));
    }
}
