/*
 * Declares the view fields and the SelectLeaseTypeViewModel variable for a lease type selection
 * screen. The views are a toolbar, single-unit and multiple-unit radio buttons with their texts,
 * and submit and cancel buttons. A concrete subclass fills the final view fields once in its
 * constructor and implements setViewModel to store the model and request a rebind.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeViewModel;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectLeaseTypeBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoadingAnimation BtnSubmit;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatRadioButton multipleUnitRadioBtn;

  @NonNull
  public final TextView multipleUnitText;

  @NonNull
  public final AppCompatRadioButton singleUnitRadioBtn;

  @NonNull
  public final TextView singleUnitText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through setViewModel and read by the subclass when a click arrives; it may be null.
   */
  @Bindable
  public SelectLeaseTypeViewModel mViewModel;

  public SelectLeaseTypeBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnSubmit, AppCompatButton btnCancel,
      AppCompatRadioButton multipleUnitRadioBtn, TextView multipleUnitText,
      AppCompatRadioButton singleUnitRadioBtn, TextView singleUnitText, Toolbar toolbar) {
    // 0 observable fields: nothing inside the view model is watched for rebinds.
    super(_bindingComponent, _root, 0);
    this.BtnSubmit = BtnSubmit;
    this.btnCancel = btnCancel;
    this.multipleUnitRadioBtn = multipleUnitRadioBtn;
    this.multipleUnitText = multipleUnitText;
    this.singleUnitRadioBtn = singleUnitRadioBtn;
    this.singleUnitText = singleUnitText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SelectLeaseTypeViewModel viewModel);

    @Nullable
    public SelectLeaseTypeViewModel getViewModel() {
        return mViewModel;
    }
}
