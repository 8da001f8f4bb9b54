/*
 * Binds the landing screen's buttons to a LandingViewModel. Each click posts a navigation event,
 * and the language button's text follows the view model's otherLanguage LiveData. The constructor
 * maps fourteen slots and creates six OnClickListener objects with source ids 1 to 6;
 * invalidateAll leaves bit 0x4, so the first executeBindings attaches them. setViewModel sets 0x2
 * and LiveData changes set 0x1; each pass clears the flags, re-reads otherLanguage and sets the
 * text. _internalCallbackOnClick maps the source id to an event on the current view model.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;
import ae.mitevel.dari.features.login.landing.LandingEvent;
import ae.mitevel.dari.features.login.landing.LandingViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLandingBindingImpl extends FragmentLandingBinding implements OnClickListener.Listener {

    /**
     * Slots 7 to 13 are located by view id; slot 13 becomes the loading view passed to the base
     * class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362520, 7);
        sViewsWithIds.put(2131362883, 8);
        sViewsWithIds.put(R.id.TVTitle, 9);
        sViewsWithIds.put(2131363981, 10);
        sViewsWithIds.put(2131363980, 11);
        sViewsWithIds.put(2131363982, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }
    /**
     * Source ids: mCallback16 is 1 for BtnSignUpWithEID, 17 is 2 for BtnSignupWithUnifiedNumber,
     * 18 is 3 for BtnSignInEmail, 19 is 4 for BtnSignInUAEPass, 20 is 5 for BtnContinueAsGuest and
     * 21 is 6 for otherLangBtn. The pairing is fixed in executeBindings.
     */
    @Nullable
    public final OnClickListener mCallback16;
    @Nullable
    public final OnClickListener mCallback17;
    @Nullable
    public final OnClickListener mCallback21;
    @Nullable
    public final OnClickListener mCallback18;
    @Nullable
    public final OnClickListener mCallback19;
    @Nullable
    public final OnClickListener mCallback20;

    public FragmentLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, the six tagged buttons at 1 to 6 and seven id-mapped
        // views at 7 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.BtnContinueAsGuest.setTag(null);
        this.BtnSignInEmail.setTag(null);
        this.BtnSignInUAEPass.setTag(null);
        this.BtnSignUpWithEID.setTag(null);
        this.BtnSignupWithUnifiedNumber.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.otherLangBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 4);
        mCallback20 = new OnClickListener(this, 5);
        // Replaces the all-ones starting value of mDirtyFlags with the setup bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since it lies in the 0x7 mask that also re-reads
                // otherLanguage.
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
        // 45 is the id used for viewModel here; other ids return false.
        if (45 == variableId) {
            setViewModel((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read otherLanguage from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the otherLanguage LiveData, is observed.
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
                    // Returning true with 0x1 set leads to a rebind that copies the new value to
                    // otherLangBtn.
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
            // Flags are copied and cleared under the lock, so a change during the bind raises new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtherLanguageGet = null;
        LandingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOtherLanguage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otherLanguage
                    viewModelOtherLanguage = viewModel.getOtherLanguage();
                }
                // Re-registering each pass keeps slot 0 on the current view model's LiveData; with
                // no view model the button text becomes null.
                updateLiveDataRegistration(0, viewModelOtherLanguage);


                if (viewModelOtherLanguage != null) {
                    // read viewModel.otherLanguage.getValue()
                    viewModelOtherLanguageGet = viewModelOtherLanguage.getValue();
                }
        }
        // Listeners are attached only for the setup bit, once per invalidateAll, not on each
        // language change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.BtnContinueAsGuest.setOnClickListener(mCallback20);
            this.BtnSignInEmail.setOnClickListener(mCallback18);
            this.BtnSignInUAEPass.setOnClickListener(mCallback19);
            this.BtnSignUpWithEID.setOnClickListener(mCallback16);
            this.BtnSignupWithUnifiedNumber.setOnClickListener(mCallback17);
            this.otherLangBtn.setOnClickListener(mCallback21);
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
        LandingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case uses the captured view model and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(LandingEvent.OpenEIDScreen.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(LandingEvent.OpenUnifiedNumberScreen.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(LandingEvent.OpenEmailScreen.INSTANCE);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel._event.setValue(LandingEvent.OpenUAEPassScreen.INSTANCE);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Guest entry and the language toggle are the only clicks reported to
                    // splashAnalytics; here the report comes before LoginAsGuest is posted.
                    viewModel.splashAnalytics.continueAsGuest();
                    viewModel._event.setValue(LandingEvent.LoginAsGuest.INSTANCE);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle between Arabic and English
                    String language = viewModel.resourcesLoader.isAr() ? "en" : "ar";
                    KeyValueDatabase keyValueDatabase = viewModel.keyValueDatabase;
                    keyValueDatabase.setAppLanguage(language);
                    // Analytics receives the language read back from keyValueDatabase, not the
                    // local value, and "en" when that read returns null.
                    String appLanguage = keyValueDatabase.getAppLanguage();
                    viewModel.splashAnalytics.switchLanguage(appLanguage != null ? appLanguage : "en");
                    // Unlike the email-verification screen's switch event, this one carries no
                    // data.
                    viewModel._event.setValue(LandingEvent.SwitchLanguageAndRestart.INSTANCE);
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
