/*
 * Declares the landing screen's binding: five sign-in, sign-up and guest buttons, a language
 * button and a loading view, plus the LandingViewModel slot that FragmentLandingBindingImpl fills
 * through setViewModel.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.login.landing.LandingViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLandingBinding extends ViewDataBinding {

    @NonNull
    public final TextView BtnContinueAsGuest;

    @NonNull
    public final Button BtnSignInEmail;

    @NonNull
    public final Button BtnSignInUAEPass;

    @NonNull
    public final Button BtnSignUpWithEID;

    @NonNull
    public final Button BtnSignupWithUnifiedNumber;

    public final LoadingFullScreenView loadingView;

    @NonNull
    public final TextView otherLangBtn;
    // variables
    @Bindable
    public LandingViewModel mViewModel;

    public FragmentLandingBinding(Object _bindingComponent, View _root
        , TextView BtnContinueAsGuest
        , Button BtnSignInEmail
        , Button BtnSignInUAEPass
        , Button BtnSignUpWithEID
        , Button BtnSignupWithUnifiedNumber
        , LoadingFullScreenView loadingView
        , TextView otherLangBtn
    ) {
        // The 1 matches the single observed slot, local field 0, where FragmentLandingBindingImpl
        // registers the otherLanguage LiveData.
        super(_bindingComponent, _root, 1);
        this.BtnContinueAsGuest = BtnContinueAsGuest;
        this.BtnSignInEmail = BtnSignInEmail;
        this.BtnSignInUAEPass = BtnSignInUAEPass;
        this.BtnSignUpWithEID = BtnSignUpWithEID;
        this.BtnSignupWithUnifiedNumber = BtnSignupWithUnifiedNumber;
        this.loadingView = loadingView;
        this.otherLangBtn = otherLangBtn;
    }
    public abstract void setViewModel(@Nullable LandingViewModel ViewModel);

    @Nullable
    public LandingViewModel getViewModel() {
        // Returns the last model stored by setViewModel, or null before one is set.
        return mViewModel;
    }
}
