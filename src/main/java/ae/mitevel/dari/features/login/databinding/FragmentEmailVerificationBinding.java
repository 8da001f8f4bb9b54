/*
 * Holds the views of the email verification layout as final fields assigned once in the
 * constructor: the help and submit buttons, a password field, full-screen loading and verifying
 * views and a language button. mViewModel stores the EmailVerificationViewModel. A concrete
 * subclass sets it through setViewModel, and getViewModel returns it, possibly null.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.verifying.VerifyingFullScreenView;
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailVerificationBinding extends ViewDataBinding {

    @NonNull
    public final TextView BtnNeedHelp;

    @NonNull
    public final AppCompatButton BtnSubmit;

    @NonNull
    public final InputFieldWithStates ETPassword;

    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;

    /**
     * A second full-screen view beside the loading view, so the layout can show a verifying
     * overlay separately from loading.
     */
    @NonNull
    public final VerifyingFullScreenView fullScreenVerifyingView;

    @NonNull
    public final TextView otherLangBtn;

    /**
     * Public and non-final so the implementing subclass can assign it; null until setViewModel is
     * called.
     */
    public EmailVerificationViewModel mViewModel;

    public FragmentEmailVerificationBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            @NonNull TextView BtnNeedHelp,
            @NonNull AppCompatButton BtnSubmit,
            @NonNull InputFieldWithStates ETPassword,
            @NonNull LoadingFullScreenView fullScreenLoadingView,
            @NonNull VerifyingFullScreenView fullScreenVerifyingView,
            @NonNull TextView otherLangBtn
    ) {
        // Passes 1 as the observed local field count, unlike the other bindings here, which pass
        // 0, so an implementing subclass can watch one observable value and rebind when it
        // changes.
        super(_bindingComponent, _root, 1);
        this.BtnNeedHelp = BtnNeedHelp;
        this.BtnSubmit = BtnSubmit;
        this.ETPassword = ETPassword;
        this.fullScreenLoadingView = fullScreenLoadingView;
        this.fullScreenVerifyingView = fullScreenVerifyingView;
        this.otherLangBtn = otherLangBtn;
    }

    /**
     * Left abstract so the concrete subclass can store the model and register anything the one
     * observed field needs.
     */
    public abstract void setViewModel(@Nullable EmailVerificationViewModel viewModel);

    @Nullable
    public EmailVerificationViewModel getViewModel() {
        return mViewModel;
    }
}
