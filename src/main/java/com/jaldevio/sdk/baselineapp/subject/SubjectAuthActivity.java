package com.jaldevio.sdk.baselineapp.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

/**
 * The subject's PIN screen, shown over every subject screen. The right PIN closes it, so the
 * screen under it shows; Back leaves the app with the screen still locked.
 */
public class SubjectAuthActivity extends AppCompatActivity {

    private EditText pinInput;
    private TextView pinError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_auth);
        pinInput = findViewById(R.id.subject_auth_pin);
        pinError = findViewById(R.id.subject_auth_error);
        findViewById(R.id.subject_auth_unlock).setOnClickListener(view -> onUnlockClicked());
    }

    private void onUnlockClicked() {
        if (isPinCorrect(pinInput.getText().toString())) {
            onPinAccepted();
        } else {
            pinInput.setText("");
            pinError.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isPinCorrect(String pin) {
        return new SubjectDataLayer(getApplicationContext()).checkSubjectPin(pin);
    }

    protected void onPinAccepted() {
        finish();
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
