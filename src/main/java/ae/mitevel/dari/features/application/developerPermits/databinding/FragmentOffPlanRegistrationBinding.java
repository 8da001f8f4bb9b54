/*
 * Declares the binding for the off-plan registration screen: five views fixed at construction and
 * two variables, a showEmpty flag and an OffPlanRegistrationViewModel.
 * FragmentOffPlanRegistrationBindingImpl supplies the setters and wires the buttons and toolbar to
 * the view model.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOffPlanRegistrationBinding extends ViewDataBinding {
  public final AppCompatButton BtnProceed;

  public final AppCompatButton dismissBtn;

  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public Boolean mShowEmpty;

  /**
   * The Impl's click callbacks read this field at click time, so a click before a view model is
   * set does nothing.
   */
  @Bindable
  public OffPlanRegistrationViewModel mViewModel;

  public FragmentOffPlanRegistrationBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnProceed, AppCompatButton dismissBtn,
      LinearLayout fieldsLL, LoadingFullScreenView fullScreenLoadingView, Toolbar toolbar) {
    // The 0 means no observed fields, which is why the Impl's onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.BtnProceed = BtnProceed;
    this.dismissBtn = dismissBtn;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
  }

  @Nullable
  public Boolean getShowEmpty() {
      return mShowEmpty;
  }

  /**
   * Part of the contract, but the implementation binds no view to the value.
   */
  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public OffPlanRegistrationViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable OffPlanRegistrationViewModel viewModel);
}
