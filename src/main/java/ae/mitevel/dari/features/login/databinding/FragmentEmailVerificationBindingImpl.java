/*
 * Connects the email-verification screen's views to an EmailVerificationViewModel and turns clicks
 * into view-model state or events. The constructor pulls the views out of the inflated layout
 * once. After that, setViewModel and changes to the otherLanguage LiveData raise bits in
 * mDirtyFlags, and executeBindings consumes those bits to refresh the language button's text. The
 * first bind also attaches the three click listeners and sets up the password field. Each click
 * reaches _internalCallbackOnClick with the source id of its OnClickListener and acts on whatever
 * view model is set at that moment.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.login.emailverification.EmailVerificationEvent;
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel;
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewState;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class FragmentEmailVerificationBindingImpl extends FragmentEmailVerificationBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 6 through 12 of the bindings array, for views found by id
     * rather than by tag; slot 12 becomes the loading view handed to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362520, 6);
        sViewsWithIds.put(2131362883, 7);
        sViewsWithIds.put(2131362094, 8);
        sViewsWithIds.put(2131363737, 9);
        sViewsWithIds.put(R.id.TVTitle, 10);
        sViewsWithIds.put(R.id.TVGuides, 11);
        sViewsWithIds.put(2131363471, 12);
    }
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;

    public FragmentEmailVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root at 0, the tagged views at 1 to 5 and the seven id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentEmailVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[1]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[12]
            , (ae.mitevel.dari.commons.views.verifying.VerifyingFullScreenView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.BtnNeedHelp.setTag(null);
        this.BtnSubmit.setTag(null);
        this.ETPassword.setTag(null);
        this.fullScreenVerifyingView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.otherLangBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // The field initializer has already set every bit of mDirtyFlags; this narrows it to 0x4,
        // the setup bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x4 lies inside the 0x7 mask
                // and so also re-reads otherLanguage.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id this binding uses for viewModel; any other id returns false so the caller
        // knows the variable was not taken.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x7 mask, so the next pass reads otherLanguage from the new
            // view model and observes its LiveData instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the otherLanguage LiveData registered in executeBindings, is the only
        // observed slot; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherLanguage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtherLanguage(androidx.lifecycle.LiveData<java.lang.String> ViewModelOtherLanguage, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are updating sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtherLanguageGet = null;
        ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOtherLanguage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otherLanguage
                    viewModelOtherLanguage = viewModel.getOtherLanguage();
                }
                // Registering on every pass keeps slot 0 tied to the current view model's
                // LiveData; with no view model the value read stays null and otherLangBtn gets
                // null text.
                updateLiveDataRegistration(0, viewModelOtherLanguage);


                if (viewModelOtherLanguage != null) {
                    // read viewModel.otherLanguage.getValue()
                    viewModelOtherLanguageGet = viewModelOtherLanguage.getValue();
                }
        }
        // Only invalidateAll sets 0x4, so listeners, hint, title, normal state and the verifying
        // title are applied on the first bind, not on each language change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.BtnNeedHelp.setOnClickListener(mCallback7);
            this.BtnSubmit.setOnClickListener(mCallback6);
                this.ETPassword.setHint(this.ETPassword.getResources().getString(R.string.login_password_hint));
                this.ETPassword.setState(ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates.NORMAL_STATE);
                this.ETPassword.setTitle(this.ETPassword.getResources().getString(R.string.login_password_title));
                this.fullScreenVerifyingView.setTitle(this.fullScreenVerifyingView.getResources().getString(R.string.verifying_please_wait));
                this.otherLangBtn.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherLangBtn, viewModelOtherLanguageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        EmailVerificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case uses the view model captured above and does nothing when it is null, so a
        // click before setViewModel is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle between Arabic and English
                    String language = viewModel.resourcesLoader.isAr() ? "en" : "ar";
                    // The pick rests on the current resources: when they report Arabic, "en" is
                    // stored, otherwise "ar". The value is saved before SwitchLanguageAndRestart,
                    // carrying viewModel.email, is posted.
                    viewModel.keyValueDatabase.setAppLanguage(language);
                    viewModel._event.setValue(new EmailVerificationEvent.SwitchLanguageAndRestart(viewModel.email));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    InputFieldWithStates passwordField = this.ETPassword;
                    if (passwordField != null) {
                        String password = passwordField.getText();
                        SingleLiveData state = viewModel._state;
                        // Checks stop at the first failure. "" gives PasswordEmptyNotValid, and
                        // "Ab1!" at 4 characters gives PasswordLengthNotValid, so only passwords
                        // of 8 or more characters reach the pattern.
                        if (password == null || password.length() == 0) {
                            state.setValue(EmailVerificationViewState.PasswordEmptyNotValid.INSTANCE);
                        } else if (password.length() < 8) {
                            state.setValue(EmailVerificationViewState.PasswordLengthNotValid.INSTANCE);
                        } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[-+_@#$%^&*!=()])(?=\\S+$).{8,}$")
                                .matcher(password).matches()) {
                            // The pattern needs a digit, a lowercase and an uppercase letter, one
                            // of - + _ @ # $ % ^ & * ! = ( ), and no whitespace. "abcdefg1" lacks
                            // an uppercase letter and a symbol, and "Abc def1!" fails on its
                            // space; both land here.
                            state.setValue(EmailVerificationViewState.PasswordFormatNotValid.INSTANCE);
                        } else {
                            // Reached by a password such as "Abcdef1!" that passes all three
                            // checks.
                            viewModel._event.setValue(new EmailVerificationEvent.CreatePassword(password, viewModel.email));
                        }
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(EmailVerificationEvent.OpenContactUsScreen.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otherLanguage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
