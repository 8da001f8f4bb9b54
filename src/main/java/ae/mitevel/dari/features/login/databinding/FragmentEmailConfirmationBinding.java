/*
 * Holds the views of the email confirmation layout in the resetpassword package as final fields
 * assigned once in the constructor: the forgot-password and help buttons, the email input field, a
 * guide text and a full-screen loading view. mViewModel stores the EmailConfirmationViewModel. The
 * concrete subclass sets it through setViewModel, and getViewModel returns it, possibly null.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton BtnForgotPassword;

    @NonNull
    public final TextView BtnNeedHelp;

    /**
     * The field whose text the subclass validates and sends when the forgot-password button is
     * clicked.
     */
    @NonNull
    public final InputFieldWithStates ETInput;

    @NonNull
    public final AppCompatTextView TVGuides;

    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;

    /**
     * Read by the subclass's click handlers when a click happens; a null value makes every click a
     * no-op.
     */
    public EmailConfirmationViewModel mViewModel;

    public FragmentEmailConfirmationBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            @NonNull AppCompatButton BtnForgotPassword,
            @NonNull TextView BtnNeedHelp,
            @NonNull InputFieldWithStates ETInput,
            @NonNull AppCompatTextView TVGuides,
            @NonNull LoadingFullScreenView fullScreenLoadingView
    ) {
        // Zero observed local fields: changes on the view model reach the views only through
        // events and states, not through field observation.
        super(_bindingComponent, _root, 0);
        this.BtnForgotPassword = BtnForgotPassword;
        this.BtnNeedHelp = BtnNeedHelp;
        this.ETInput = ETInput;
        this.TVGuides = TVGuides;
        this.fullScreenLoadingView = fullScreenLoadingView;
    }

    public abstract void setViewModel(@Nullable EmailConfirmationViewModel viewModel);

    @Nullable
    public EmailConfirmationViewModel getViewModel() {
        return mViewModel;
    }
}
