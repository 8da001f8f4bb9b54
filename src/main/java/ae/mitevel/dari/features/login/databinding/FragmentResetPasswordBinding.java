/*
 * Declares the view references and the view-model slot of the reset-password layout's binding. The
 * concrete subclass fills the final fields through this constructor and implements setViewModel to
 * store the model and schedule a rebind.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.verifying.VerifyingFullScreenView;
import ae.mitevel.dari.features.login.resetpassword.password.ResetPasswordViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView BtnNeedHelp;

  @NonNull
  public final AppCompatButton BtnResetPassword;

  @NonNull
  public final InputFieldWithStates ETInput;

  @NonNull
  public final AppCompatTextView TVGuides;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final VerifyingFullScreenView fullScreenVerifyingView;

  /**
   * The click handlers read this when a click arrives. It is null until setViewModel is called,
   * and getViewModel returns it as it is.
   */
  @Bindable
  public ResetPasswordViewModel mViewModel;

  public FragmentResetPasswordBinding(Object _bindingComponent, View _root, TextView BtnNeedHelp,
      AppCompatButton BtnResetPassword, InputFieldWithStates ETInput,
      AppCompatTextView TVGuides, LoadingFullScreenView fullScreenLoadingView,
      VerifyingFullScreenView fullScreenVerifyingView) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which is why the
    // subclass's onFieldChange returns false.
    super(_bindingComponent, _root, 0);
    this.BtnNeedHelp = BtnNeedHelp;
    this.BtnResetPassword = BtnResetPassword;
    this.ETInput = ETInput;
    this.TVGuides = TVGuides;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.fullScreenVerifyingView = fullScreenVerifyingView;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
      return mViewModel;
  }
}
