/*
 * Holds the views of the email login layout as final fields assigned once in the constructor: the
 * login and help buttons, the email and password fields, the welcome text, the included error
 * binding and a full-screen loading view. mViewModel stores the EmailViewModel. The concrete
 * subclass sets it through setViewModel, and getViewModel returns it, possibly null.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.login.email.EmailViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton BtnLogin;

    @NonNull
    public final TextView BtnNeedHelp;

    @NonNull
    public final InputFieldWithStates ETEmail;

    @NonNull
    public final InputFieldWithStates ETPassword;

    @NonNull
    public final AppCompatTextView TVWelcome;

    /**
     * A binding object, not a View; FragmentEmailBindingImpl builds it with bindLoginVerify from
     * the included layout.
     */
    @NonNull
    public final EmailPasswordLoginErrorBinding ViewLoginVerify;

    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;

    /**
     * Public and non-final so the subclass can assign it in setViewModel; the subclass's click
     * handlers read it when a click happens and do nothing while it is null.
     */
    public EmailViewModel mViewModel;

    public FragmentEmailBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            @NonNull AppCompatButton BtnLogin,
            @NonNull TextView BtnNeedHelp,
            @NonNull InputFieldWithStates ETEmail,
            @NonNull InputFieldWithStates ETPassword,
            @NonNull AppCompatTextView TVWelcome,
            @NonNull EmailPasswordLoginErrorBinding ViewLoginVerify,
            @NonNull LoadingFullScreenView fullScreenLoadingView
    ) {
        // Zero observed local fields, matching onFieldChange in the subclass, which never reports
        // a change.
        super(_bindingComponent, _root, 0);
        this.BtnLogin = BtnLogin;
        this.BtnNeedHelp = BtnNeedHelp;
        this.ETEmail = ETEmail;
        this.ETPassword = ETPassword;
        this.TVWelcome = TVWelcome;
        this.ViewLoginVerify = ViewLoginVerify;
        this.fullScreenLoadingView = fullScreenLoadingView;
    }

    public abstract void setViewModel(@Nullable EmailViewModel viewModel);

    @Nullable
    public EmailViewModel getViewModel() {
        return mViewModel;
    }
}
