/*
 * Declares the button, validation list and toolbar of the sub-PMA validation errors screen plus a
 * view model holder; a subclass supplies setViewModel and the binding logic.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSubPmaValidationErrorsBinding extends ViewDataBinding {
  /**
   * Written only through setViewModel; it may be null before the first call.
   */
  public SubPMAValidationsViewModel mViewModel;

  @NonNull
  public final AppCompatButton BtnNext;

  public final RecyclerView subPMAValidations;

  public final Toolbar toolbar;

  public FragmentSubPmaValidationErrorsBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnNext, RecyclerView subPMAValidations, Toolbar toolbar) {
    // The zero tells the base class that no local fields are observed.
    super(_bindingComponent, _root, 0);
    this.BtnNext = BtnNext;
    this.subPMAValidations = subPMAValidations;
    this.toolbar = toolbar;
  }

  @Nullable
  public SubPMAValidationsViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable SubPMAValidationsViewModel viewModel);
}
