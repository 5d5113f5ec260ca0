/*
 * Abstract binding for the site login screen: it exposes the three buttons, the two input fields
 * and the error text, and leaves storing and binding a SiteAuthVM to the subclass that implements
 * setModel.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM;

/**
 * Binding of layout activity_site_auth, variable model : SiteAuthVM.
 */
public abstract class ActivitySiteAuthBinding extends ViewDataBinding {
    /**
     * All view fields are final and assigned once in the constructor.
     */
    @NonNull
    public final Button btnForgotPassword;
    @NonNull
    public final Button btnGsso;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final TextView tvError;

    /**
     * Only a subclass assigns it; getModel returns null until then.
     */
    protected SiteAuthVM mModel;

    /**
     * Views arrive in field-name order, not layout order; two EditTexts and three Buttons share
     * types, so a swapped argument still compiles.
     */
    protected ActivitySiteAuthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnForgotPassword
        , Button btnGsso
        , Button btnLogin
        , EditText etPassword
        , EditText etUsername
        , TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.btnGsso = btnGsso;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.tvError = tvError;
    }

    /**
     * The subclass registers the model for change notification and schedules a rebind.
     */
    public abstract void setModel(@Nullable SiteAuthVM model);

    @Nullable
    public SiteAuthVM getModel() {
        return mModel;
    }
}
