package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout toolbar_white: a white bar with a title. It has no variables.
 */
public abstract class ToolbarWhiteBinding extends ViewDataBinding {
    @NonNull
    public final TextView toolbarTitle;

    protected ToolbarWhiteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarTitle = toolbarTitle;
    }
}
