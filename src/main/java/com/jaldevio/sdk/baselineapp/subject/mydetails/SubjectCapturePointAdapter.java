/*
 * Feeds SimpleRowAdapter the two strings of each SubjectCapturePoint row, with Title as the row
 * title and Data as its subtitle, so every capture point shows as one two-line row.
 */
package com.jaldevio.sdk.baselineapp.subject.mydetails;

import android.content.Context;

import com.jaldevio.sdk.baselineapp.subject.home.SimpleRowAdapter;
import com.jaldevio.sdk.db.model.SubjectCapturePoint;

/**
 * The subject's capture points: each title with the data recorded for it.
 */
public class SubjectCapturePointAdapter extends SimpleRowAdapter<SubjectCapturePoint> {

    public SubjectCapturePointAdapter(Context context) {
    }

    @Override
    protected String getTitle(SubjectCapturePoint capturePoint) {
        return capturePoint.Title;
    }

    @Override
    protected String getSubtitle(SubjectCapturePoint capturePoint) {
        return capturePoint.Data;
    }
}
