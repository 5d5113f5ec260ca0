package com.jaldevio.sdk.baselineapp.views;

import android.widget.EditText;

/**
 * Binding adapters of the app's layouts.
 */
public class BindingAdapters {

    /**
     * The text of a two-way bound EditText, read back into its model.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
