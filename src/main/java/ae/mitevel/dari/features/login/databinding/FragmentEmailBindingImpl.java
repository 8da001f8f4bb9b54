/*
 * Connects the email login layout to EmailViewModel. The constructor resolves the layout's views
 * into an array, hands them to the base class fields and schedules a first binding pass. In that
 * pass, executeBindings sets the two click listeners and the hints, titles and empty text of the
 * email and password fields. Clicks return through _internalCallbackOnClick, which reads the
 * current mViewModel and posts either a validation error state or a login or forgot-password
 * event. mDirtyFlags, read and written under synchronized(this) after construction, records what
 * needs rebinding between setViewModel, invalidateAll and executeBindings.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.StringExtensionsKt;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.login.email.EmailEvent;
import ae.mitevel.dari.features.login.email.EmailViewModel;
import ae.mitevel.dari.features.login.email.EmailViewState;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

public class FragmentEmailBindingImpl extends FragmentEmailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array from mapBindings; id slots 6 to 11
     * follow the tagged views in slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 2L means the listener, hint and title setup must run; bit 1L is set when the view model
     * changes.
     */
    public long mDirtyFlags;
    /**
     * The ids 1 and 2 given to these listeners select the matching case in
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback27;
    public final OnClickListener mCallback28;

    static {
        sViewsWithIds.put(R.id.ViewLoginVerify, 6);
        sViewsWithIds.put(2131362520, 7);
        sViewsWithIds.put(2131363737, 8);
        sViewsWithIds.put(2131362244, 9);
        sViewsWithIds.put(R.id.TVGuides, 10);
        sViewsWithIds.put(2131363471, 11);
    }

    public FragmentEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array: tagged views by their tag index, and
        // the views listed in sViewsWithIds by their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so changing the layout's tags or the sViewsWithIds entries
        // without updating these indices makes a cast fail at construction.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (TextView) bindings[5], (InputFieldWithStates) bindings[2], (InputFieldWithStates) bindings[3], (AppCompatTextView) bindings[9], bindLoginVerify(bindings[6]), (LoadingFullScreenView) bindings[11]);
        // All bits are set until invalidateAll below replaces the value with 2L.
        this.mDirtyFlags = -1L;
        // The tags served only to let mapBindings locate these views, so they are cleared once the
        // views are held in fields.
        this.BtnLogin.setTag(null);
        this.BtnNeedHelp.setTag(null);
        this.ETEmail.setTag(null);
        this.ETPassword.setTag(null);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        constraintLayout1.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback27 = new OnClickListener(this, 1);
        this.mCallback28 = new OnClickListener(this, 2);
        // Sets bit 2L and requests a rebind, so the listeners and field texts are applied on the
        // first pass.
        invalidateAll();
    }

    // Binds the included error layout; yields null when the layout is absent.
    @Nullable
    private static EmailPasswordLoginErrorBinding bindLoginVerify(@Nullable Object object) {
        if (object == null) {
            return null;
        }
        View view = (View) object;
        int id = R.id.ImageIconAlert;
        // The alert icon must exist even though it is not kept; id follows the last lookup so the
        // exception below names whichever child is missing.
        ImageView ImageIconAlert = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ImageIconAlert != null) {
            id = R.id.TVMsg;
            TextView TVMsg = (TextView) ViewBindings.findChildViewById(view, id);
            if (TVMsg != null) {
                return new EmailPasswordLoginErrorBinding((ConstraintLayout) view, TVMsg);
            }
        }
        // Reached when either child is missing. For example, with the icon present but no TVMsg,
        // id is R.id.TVMsg and that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId) {
        EmailViewModel viewModel;
        switch(callbackId) {
            // Login click: it does nothing without a view model; otherwise it checks the email
            // first, then the password, and posts StartLogin only if both pass.
            case 1: {
                viewModel = this.mViewModel;
                if(viewModel != null) {
                    InputFieldWithStates emailField = this.ETEmail;
                    if(emailField != null) {
                        emailField.getText();
                        InputFieldWithStates passwordField = this.ETPassword;
                        if(passwordField != null) {
                            passwordField.getText();
                            String email = emailField.getText();
                            String password = passwordField.getText();
                            // The email is checked first, so an invalid email with an empty
                            // password posts only EmailFormatError.
                            if(!StringExtensionsKt.isValidEmail(email)) {
                                viewModel._state.setValue(EmailViewState.EmailFormatError.INSTANCE);
                            }
                            else if(password == null || password.length() == 0) {
                                viewModel._state.setValue(EmailViewState.PasswordEmptyNotValid.INSTANCE);
                            }
                            else {
                                // StartLogin takes the password before the email; a null email
                                // sets a null event value instead of a StartLogin.
                                EmailEvent.StartLogin startLogin = email == null ? null : new EmailEvent.StartLogin(password, email);
                                viewModel._event.setValue(startLogin);
                            }
                        }
                    }
                }
                return;
            }
            // Help click posts OpenForgotPasswordScreen; with no view model it returns without
            // effect.
            case 2: {
                viewModel = this.mViewModel;
                if(viewModel == null) {
                    return;
                }
                viewModel._event.setValue(EmailEvent.OpenForgotPasswordScreen.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared in one locked step, so a change made while the views are
        // updated marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2L triggers work. For example, after setViewModel the flags are 1L, and 1 & 2
        // is 0, so the views stay as they are and later clicks simply read the new mViewModel.
        if((dirtyFlags & 2L) != 0L) {
            this.BtnLogin.setOnClickListener(this.mCallback27);
            this.BtnNeedHelp.setOnClickListener(this.mCallback28);
            this.ETEmail.setHint(this.ETEmail.getResources().getString(R.string.login_email_hint));
            // The text is cleared on every pass that has bit 2L set: the first pass and any pass
            // after invalidateAll.
            this.ETEmail.setText(null);
            this.ETEmail.setTitle(this.ETEmail.getResources().getString(R.string.login_email_title));
            this.ETPassword.setHint(this.ETPassword.getResources().getString(R.string.login_password_hint));
            this.ETPassword.setText(null);
            this.ETPassword.setTitle(this.ETPassword.getResources().getString(R.string.login_password_title));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag change until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 1L is replaced; executeBindings acts only on
            // 2L.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is BR.viewModel, the only variable of this layout.
        if (45 == variableId) {
            setViewModel((EmailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable EmailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORed in under the lock so a concurrent invalidateAll or executeBindings sees a
            // consistent value.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }
}
