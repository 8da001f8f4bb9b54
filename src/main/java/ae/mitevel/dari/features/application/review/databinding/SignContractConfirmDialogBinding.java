/*
 * Holds the views of the contract-signing confirmation dialog. They are the two confirm
 * checkboxes, the low-income pledge checkbox, the close image, the title and service-type texts,
 * the bottom layout and the submit button. It also keeps the current
 * AcceptContractConfirmDialogViewModel. The views are fixed at construction, and the view model
 * goes through setViewModel, which a subclass implements and must use to assign mViewModel.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SignContractConfirmDialogBinding extends ViewDataBinding {
  public final AppCompatCheckBox CBConfirm;

  public final AppCompatCheckBox CBConfirm2;

  public final AppCompatImageView IVCLose;

  public final AppCompatTextView TVServiceType;

  public final AppCompatTextView TVTitle;

  public final ConstraintLayout bottomView;

  public final AppCompatButton btnSubmit;

  /**
   * The pledge checkbox is held here, but the bindings below use only the two confirm boxes to
   * enable submit.
   */
  public final AppCompatCheckBox lowIncomePledge;

  /**
   * This stays null until setViewModel assigns it, so getViewModel may return null.
   */
  public AcceptContractConfirmDialogViewModel mViewModel;

  public SignContractConfirmDialogBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox CBConfirm, AppCompatCheckBox CBConfirm2,
      AppCompatImageView IVCLose, AppCompatTextView TVServiceType, AppCompatTextView TVTitle,
      ConstraintLayout bottomView, AppCompatButton btnSubmit, AppCompatCheckBox lowIncomePledge) {
    // The 0 means no observable local fields are declared, so changes reach this binding only
    // through its own listeners.
    super(_bindingComponent, _root, 0);
    this.CBConfirm = CBConfirm;
    this.CBConfirm2 = CBConfirm2;
    this.IVCLose = IVCLose;
    this.TVServiceType = TVServiceType;
    this.TVTitle = TVTitle;
    this.bottomView = bottomView;
    this.btnSubmit = btnSubmit;
    this.lowIncomePledge = lowIncomePledge;
  }

  @Nullable
  public AcceptContractConfirmDialogViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(AcceptContractConfirmDialogViewModel viewModel);
}
