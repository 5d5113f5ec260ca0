/*
 * Keeps a SiteAuthVM and the site login views in step. setModel, or a change notification from the
 * model or one of its three observable fields, sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * mask matches. Text typed into either EditText travels back through an inverse listener into the
 * matching model field, and button clicks return through _internalCallbackOnClick with a source
 * id. Registrations are moved whenever a field is re-read, so replacing the model detaches the old
 * one's fields.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a SiteAuthVM to the site login layout: username and password two-way to their
 * EditTexts, the error text to its TextView, and the three buttons to the model's click handlers.
 */
public class ActivitySiteAuthBindingImpl extends ActivitySiteAuthBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; every bound view is found through its slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etUsername once setTextWatcher has attached it during a full
        // rebind.
        @Override
        public void onChange() {
            // Inverse of model.username.get()
            //         is model.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jaldevio.sdk.baselineapp.views.BindingAdapters.getText(etUsername);
            // localize variables for thread safety
            com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM model = mModel;
            // A null model or a null username field drops the typed text instead of throwing.
            if ((model) != (null) && (model.username) != (null)) {
                model.username.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path for the password: the text is read from etPassword and written into model.password
     * when both exist.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            //         is model.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jaldevio.sdk.baselineapp.views.BindingAdapters.getText(etPassword);
            // localize variables for thread safety
            com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM model = mModel;
            if ((model) != (null) && (model.password) != (null)) {
                model.password.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivitySiteAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots: 0 root, 1 etUsername, 2 etPassword, 3 tvError, 4 btnLogin,
        // 5 btnForgotPassword, 6 btnGsso.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The parent constructor takes views in its own parameter order, so the slots are passed out
     * of sequence: 5, 6, 4, 2, 1, 3.
     */
    private ActivitySiteAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four observable slots: 0 model, 1 model.username, 2 model.password, 3 model.errorText.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.btnForgotPassword.setTag(null);
        this.btnGsso.setTag(null);
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.tvError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners: source 1 login, 2 forgot password, 3 GSSO
        mCallback1 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 3);
        // Leaves a full rebind pending, so the first pass attaches all listeners and sets every
        // text, to null while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing loses no work, since a full rebind redoes every view.
        synchronized(this) {
                // 0x10 is the full-rebind flag; every mask below includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM Model) {
        // Moves the slot-0 listener from the previous model to this one, or removes it for null,
        // before the field is swapped.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in all three text masks (0x13, 0x15, 0x19) but not 0x10, so a new model
            // re-reads every field and moves their registrations without attaching the listeners
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the reporting slot to its bit: 0 model 0x1, 1 username 0x2, 2 password 0x4, 3
        // errorText 0x8; a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM) object, fieldId);
            case 1 :
                return onChangeModelField(0x2L, fieldId);
            case 2 :
                return onChangeModelField(0x4L, fieldId);
            case 3 :
                return onChangeModelField(0x8L, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM Model, int fieldId) {
        return onChangeModelField(0x1L, fieldId);
    }
    private boolean onChangeModelField(long flag, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set sends) sets the
        // bit; a notifyPropertyChanged for one named property of the model returns false and
        // schedules nothing.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> modelErrorText = null;
        java.lang.String modelUsernameGet = null;
        java.lang.String modelPasswordGet = null;
        java.lang.String modelErrorTextGet = null;
        // Read once, so the whole pass uses one model even if setModel runs meanwhile.
        com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM model = mModel;

        // 0x1f is the union of all five bits, so any set bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Worked example: typing in etUsername sets model.username, whose notification sets
            // 0x2; 0x2 & 0x13 is nonzero, so only this block and the etUsername setText run, while
            // 0x2 & 0x15 and 0x2 & 0x19 are zero.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (model != null) {
                        // read model.username
                        modelUsername = model.username;
                    }
                    // Re-registers slot 1 on the field the current model holds, or unregisters it
                    // when the model or field is null.
                    updateRegistration(1, modelUsername);

                    if (modelUsername != null) {
                        // read model.username.get()
                        modelUsernameGet = modelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.password;
                    }
                    // Slot 2 follows model.password the same way slot 1 follows the username.
                    updateRegistration(2, modelPassword);

                    if (modelPassword != null) {
                        // read model.password.get()
                        modelPasswordGet = modelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.errorText
                        modelErrorText = model.errorText;
                    }
                    // Slot 3 watches errorText, so a set on it from the model refreshes tvError.
                    updateRegistration(3, modelErrorText);

                    if (modelErrorText != null) {
                        // read model.errorText.get()
                        modelErrorTextGet = modelErrorText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // With no model or field the value stays null and the EditText is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, modelUsernameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, modelPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // One-way only: tvError has no inverse listener, so nothing flows back into errorText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, modelErrorTextGet);
        }
        // Listeners and watchers are attached once per full rebind; they read mModel when called.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnForgotPassword.setOnClickListener(mCallback2);
            this.btnGsso.setOnClickListener(mCallback3);
            this.btnLogin.setOnClickListener(mCallback1);
            // Only the attribute-changed listener is passed, so each text change runs the inverse
            // listener that copies the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldevio.sdk.baselineapp.site.auth.SiteAuthVM model = mModel;
        // A click while no model is set is dropped.
        if ((model) == (null)) {
            return;
        }
        // Source ids 1 to 3 come from the callbacks built in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                model.onClickLogin(callbackArg_0);
                break;
            }
            case 2: {
                model.onClickForgotPassword(callbackArg_0);
                break;
            }
            case 3: {
                model.onClickGsso(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.username
        flag 2 (0x4L): model.password
        flag 3 (0x8L): model.errorText
        flag 4 (0x10L): null
    flag mapping end*/
}
