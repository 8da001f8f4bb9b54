/*
 * Declares the OTP screen's binding, holding the views a subclass passes in along with the
 * OTPViewModel slot. These are the help, resend and verify buttons, the description and
 * mobile-number text, a nested info binding, the action container, the pin field and a
 * touch-interceptor view. The constructor only stores these views. setViewModel is left abstract,
 * and getViewModel returns the last stored model or null.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.inputfield.SquarePinField;
import ae.mitevel.dari.features.login.otp.OTPViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOtpBinding extends ViewDataBinding {

    @NonNull
    public final TextView BtnNeedHelp;

    @NonNull
    public final AppCompatButton BtnResendOTP;

    @NonNull
    public final ButtonWithLoadingAnimation BtnVerify;

    @NonNull
    public final AppCompatTextView TVDesc;

    @NonNull
    public final AppCompatTextView TVMobileNum;

    /**
     * ViewInfo is a nested WidgetOtpInfoBinding, so its views are reached through that binding,
     * not through fields of this class.
     */
    @NonNull
    public final WidgetOtpInfoBinding ViewInfo;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final SquarePinField squareField;
    @NonNull
    public final View touchInterceptorView;
    // variables
    @Bindable
    public OTPViewModel mViewModel;

    public FragmentOtpBinding(Object _bindingComponent, View _root
        , TextView BtnNeedHelp
        , AppCompatButton BtnResendOTP
        , ButtonWithLoadingAnimation BtnVerify
        , AppCompatTextView TVDesc
        , AppCompatTextView TVMobileNum
        , WidgetOtpInfoBinding ViewInfo
        , ConstraintLayout actionContainer
        , SquarePinField squareField
        , View touchInterceptorView
    ) {
        // The 3 is the count of observed fields a subclass can register, against 1 for the landing
        // screen and 0 for the expiration screen.
        super(_bindingComponent, _root, 3);
        this.BtnNeedHelp = BtnNeedHelp;
        this.BtnResendOTP = BtnResendOTP;
        this.BtnVerify = BtnVerify;
        this.TVDesc = TVDesc;
        this.TVMobileNum = TVMobileNum;
        this.ViewInfo = ViewInfo;
        this.actionContainer = actionContainer;
        this.squareField = squareField;
        this.touchInterceptorView = touchInterceptorView;
    }
    public abstract void setViewModel(@Nullable OTPViewModel ViewModel);

    @Nullable
    public OTPViewModel getViewModel() {
        return mViewModel;
    }
}
