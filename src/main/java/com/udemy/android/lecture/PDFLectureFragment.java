/*
 * PDF lecture with a click listener on its root; the tests expect a click to show the title bar.
 */
package com.udemy.android.lecture;

import unnamed.PdfLectureClickListener;

public class PDFLectureFragment extends LectureFragment {
    @Override
    void bind() {
        view.setOnClickListener(new PdfLectureClickListener(this));
    }
}
