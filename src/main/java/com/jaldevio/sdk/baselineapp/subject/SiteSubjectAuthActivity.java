package com.jaldevio.sdk.baselineapp.subject;

import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

/**
 * The PIN screen for the subject named by the "SiteModeSubjectId" extra, started for a result:
 * RESULT_OK for the right PIN, RESULT_CANCELED when the subject backs out.
 */
public class SiteSubjectAuthActivity extends SubjectAuthActivity {

    @Override
    protected boolean isPinCorrect(String pin) {
        String subjectId = getIntent().getStringExtra(BaselineApplication.INTENT_SITE_SUBJECT_AUTH_SUBJECT_ID);
        return new SubjectDataLayer(getApplicationContext()).checkSubjectPin(subjectId, pin);
    }

    @Override
    protected void onPinAccepted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
