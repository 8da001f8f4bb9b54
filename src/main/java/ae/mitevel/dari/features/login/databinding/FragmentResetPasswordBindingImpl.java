/*
 * Binds the reset-password layout and turns its two button clicks into view-model state or events.
 * The constructor maps the view tree into ten slots, passes six of them to the parent, creates two
 * click listeners whose numbers select the case in _internalCallbackOnClick, and schedules the
 * first pass. That pass, run by executeBindings when bit 0x2 is set, attaches the listeners and
 * the verifying view's title. setViewModel only stores the model and sets bit 0x1, which
 * executeBindings does not test, so the handlers read mViewModel when a click arrives. A reset
 * click validates the password and either sets an error state or emits a reset event.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.verifying.VerifyingFullScreenView;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;
import ae.mitevel.dari.features.login.resetpassword.password.CreatePasswordEvent;
import ae.mitevel.dari.features.login.resetpassword.password.CreatePasswordViewState;
import ae.mitevel.dari.features.login.resetpassword.password.ResetPasswordViewModel;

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

import java.util.regex.Pattern;

@SuppressWarnings("InnerClassReferencingStaticField")
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements OnClickListener.Listener {
    /**
     * Slots 4 to 9 are filled from these ids. Slots 1 to 3 come from binding tags and slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363737, 4);
        sViewsWithIds.put(2131362244, 5);
        sViewsWithIds.put(R.id.TVGuides, 6);
        sViewsWithIds.put(R.id.ETInput, 7);
        sViewsWithIds.put(2131363471, 8);
        sViewsWithIds.put(2131362520, 9);
    }
    // listeners
    public final OnClickListener mCallback25;
    /**
     * mCallback25 carries sourceId 1 and is attached to the reset button; this listener carries 2
     * and is attached to the need-help text.
     */
    public final OnClickListener mCallback26;
    // Represents, by index, the active fields as being dirty/changed.
    // Each index represents a single candidate change.
    public long mDirtyFlags = -1;
    @SuppressWarnings("PMD.NPathComplexity")
    public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
            , null, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[2]
            , (InputFieldWithStates) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (LoadingFullScreenView) bindings[8]
            , (VerifyingFullScreenView) bindings[1]
            );
        this.BtnNeedHelp.setTag(null);
        this.BtnResetPassword.setTag(null);
        this.fullScreenVerifyingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // The listeners are created before invalidateAll so that the first executeBindings has
        // them to attach.
        mCallback26 = new OnClickListener(this, 2);
        invalidateAll();
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void executeBindings() {

        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit triggers this block. A view-model change alone (0x1)
        // leaves the listeners and the title as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.BtnNeedHelp.setOnClickListener(mCallback26);
            this.BtnResetPassword.setOnClickListener(mCallback25);
            fullScreenVerifyingView.setTitle(fullScreenVerifyingView.getResources().getString(R.string.verifying_please_wait));
        }
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is BR.viewModel, the only variable of this layout.
        if (45 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit and notifies observers of property 45. The rebind that
            // follows finds no block keyed on this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @SuppressWarnings({"PMD.AvoidDeeplyNestedIfStmts", "PMD.NPathComplexity"})
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ResetPasswordViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    InputFieldWithStates input = ETInput;
                    if (input != null) {
                        input.getText();
                        String password = input.getText();
                        // Error states go to _state and the success event goes to _event, both
                        // taken from the model captured above.
                        SingleLiveData state = viewModel._state;
                        if (password != null && password.length() != 0) {
                            // The checks run in this order: an empty or null password gives
                            // PasswordEmptyNotValid, fewer than 8 characters gives
                            // PasswordLengthNotValid, and then the pattern is tested. For example,
                            // "abc" stops at the length check, "abcdefgh" passes the length check
                            // but fails the pattern with PasswordFormatNotValid, and "Abcdefg1!"
                            // reaches the reset event.
                            if (password.length() < 8) {
                                state.setValue(CreatePasswordViewState.PasswordLengthNotValid.INSTANCE);
                            // needs a digit, a lowercase and an uppercase letter, a symbol and no whitespace
                            } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[-+_@#$%^&*!=()])(?=\\S+$).{8,}$")
                                    .matcher(password).matches()) {
                                state.setValue(CreatePasswordViewState.PasswordFormatNotValid.INSTANCE);
                            } else {
                                // The event pairs the model's email with the password that was
                                // entered.
                                CreatePasswordEvent.ResetPassword event = new CreatePasswordEvent.ResetPassword(viewModel.email,
                                        password);
                                viewModel._event.setValue(event);
                            }
                        } else {
                            state.setValue(CreatePasswordViewState.PasswordEmptyNotValid.INSTANCE);
                        }
                    }
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // The need-help click needs no input, only a bound model. With no model set,
                    // both cases do nothing.
                    viewModel._event.setValue(CreatePasswordEvent.OpenContactUsScreen.INSTANCE);
                }
                break;
            }
        }
    }
}
