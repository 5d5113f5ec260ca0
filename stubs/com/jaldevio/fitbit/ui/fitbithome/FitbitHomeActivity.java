// Stand-in for the Fitbit device service's home screen (the real SDK is not available): shows whether an
// account is linked and links one.
package com.jaldevio.fitbit.ui.fitbithome;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevio.fitbit.sdk.FitbitManager;

public class FitbitHomeActivity extends AppCompatActivity {

    private TextView status;
    private Button link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Fitbit");
        title.setTextSize(24);
        layout.addView(title);

        status = new TextView(this);
        layout.addView(status);

        link = new Button(this);
        link.setText("Link account");
        link.setOnClickListener(v -> {
            FitbitManager.linkAccount("fitbit-user");
            showAccount();
        });
        layout.addView(link);

        setContentView(layout);
        showAccount();
    }

    private void showAccount() {
        boolean linked = FitbitManager.hasAccount();
        status.setText(linked ? "Account linked" : "No account linked");
        link.setEnabled(!linked);
    }
}
