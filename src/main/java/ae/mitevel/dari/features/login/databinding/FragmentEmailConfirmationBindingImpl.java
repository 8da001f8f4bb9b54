/*
 * Connects the email confirmation layout to EmailConfirmationViewModel. The constructor maps the
 * layout's views, clears their tags and schedules a first pass, in which executeBindings attaches
 * the two click listeners. A click on BtnForgotPassword validates the input field and posts either
 * an EmailNotValid state or a ForgotPasswordRest event, and a click on BtnNeedHelp posts
 * OpenContactUsScreen. Both handlers read mViewModel when clicked, and mDirtyFlags, locked on
 * this, tracks whether a rebind is pending.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.StringExtensionsKt;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationEvent;
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationViewModel;
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationViewState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentEmailConfirmationBindingImpl extends FragmentEmailConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 of the 9-slot bindings array hold views found by id; slots 0 to 2 hold tagged
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 2L requests the listener setup; bit 1L is set when the view model changes and causes no
     * view work.
     */
    public long mDirtyFlags;
    /**
     * Id 1 routes to the forgot-password case and id 2 to the help case in
     * _internalCallbackOnClick.
     */
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback15;

    static {
        sViewsWithIds.put(2131362520, 3);
        sViewsWithIds.put(2131363737, 4);
        sViewsWithIds.put(2131362244, 5);
        sViewsWithIds.put(R.id.TVGuides, 6);
        sViewsWithIds.put(R.id.ETInput, 7);
        sViewsWithIds.put(2131363471, 8);
    }

    public FragmentEmailConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ETInput and TVGuides come from id slots 7 and 6 rather than from tags, so their tags are
        // left alone below.
        super(bindingComponent, root, (AppCompatButton) bindings[1], (TextView) bindings[2], (InputFieldWithStates) bindings[7], (AppCompatTextView) bindings[6], (LoadingFullScreenView) bindings[8]);
        // All bits are set only until invalidateAll replaces the value with 2L.
        this.mDirtyFlags = -1L;
        this.BtnForgotPassword.setTag(null);
        this.BtnNeedHelp.setTag(null);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback14 = new OnClickListener(this, 1);
        this.mCallback15 = new OnClickListener(this, 2);
        // Schedules the first pass so the click listeners are attached.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId) {
        EmailConfirmationViewModel viewModel;
        switch(callbackId) {
            // Forgot-password click: it requires a view model and the input field, then posts
            // EmailNotValid or a ForgotPasswordRest carrying the entered email.
            case 1: {
                viewModel = this.mViewModel;
                if(viewModel != null) {
                    InputFieldWithStates inputField = this.ETInput;
                    if(inputField != null) {
                        inputField.getText();
                        String email = inputField.getText();
                        // When isValidEmail accepts the text, the state is left unchanged and only
                        // the event is posted.
                        if(!StringExtensionsKt.isValidEmail(email)) {
                            viewModel._state.setValue(EmailConfirmationViewState.EmailNotValid.INSTANCE);
                        }
                        else {
                            // A null email sets a null event value instead of a
                            // ForgotPasswordRest.
                            EmailConfirmationEvent.ForgotPasswordRest forgotPasswordRest = email == null ? null : new EmailConfirmationEvent.ForgotPasswordRest(email);
                            viewModel._event.setValue(forgotPasswordRest);
                        }
                    }
                }
                return;
            }
            // The help button here posts OpenContactUsScreen, while the help button of the login
            // screen posts OpenForgotPasswordScreen.
            case 2: {
                viewModel = this.mViewModel;
                if(viewModel == null) {
                    return;
                }
                viewModel._event.setValue(EmailConfirmationEvent.OpenContactUsScreen.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together means a change made during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the listeners are set; unlike the email login binding, no hints, titles or texts
        // are set here.
        if((dirtyFlags & 2L) != 0L) {
            this.BtnForgotPassword.setOnClickListener(this.mCallback14);
            this.BtnNeedHelp.setOnClickListener(this.mCallback15);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 2L outright, replacing any pending 1L; only 2L matters to executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is BR.viewModel, the only variable of this layout.
        if (45 == variableId) {
            setViewModel((EmailConfirmationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable EmailConfirmationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the view model as changed; this requests a pass, but the pass does nothing
            // unless 2L is also set.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }
}
