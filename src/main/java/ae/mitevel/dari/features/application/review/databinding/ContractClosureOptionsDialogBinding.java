/*
 * Declares the typed view references and the view model slot for the contract closure options
 * dialog layout. A subclass supplies setViewModel and must store the model in mViewModel for
 * getViewModel to return it.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContractClosureOptionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView IVCLose;

  @NonNull
  public final AppCompatTextView TVMessage;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Left null until setViewModel is called; getViewModel returns it as is.
   */
  public ContractClosureOptionsDialogViewModel mViewModel;

  public ContractClosureOptionsDialogBinding(Object _bindingComponent, View _root,
      AppCompatImageView IVCLose, AppCompatTextView TVMessage,
      AppCompatTextView TVTitle, AppCompatButton btnSubmit, LinearLayout fieldsLL,
      ConstraintLayout topView) {
    // Passes 0 as the count of observable fields, so no change listener is registered for any
    // field of this layout.
    super(_bindingComponent, _root, 0);
    this.IVCLose = IVCLose;
    this.TVMessage = TVMessage;
    this.TVTitle = TVTitle;
    this.btnSubmit = btnSubmit;
    this.fieldsLL = fieldsLL;
    this.topView = topView;
  }

  @Nullable
  public ContractClosureOptionsDialogViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable ContractClosureOptionsDialogViewModel viewModel);
}
