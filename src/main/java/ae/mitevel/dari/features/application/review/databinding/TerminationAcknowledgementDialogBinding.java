/*
 * Holds the views of the termination acknowledgement dialog: one confirm checkbox, the close
 * image, the header, message and title texts, the submit button and the top layout. It also keeps
 * the current TerminateContractAcknowledgementViewModel. The views are supplied once to the
 * constructor. setViewModel is abstract, and the implementing class has to set mViewModel for
 * getViewModel to return it.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TerminationAcknowledgementDialogBinding extends ViewDataBinding {
  public final AppCompatCheckBox CBConfirm;

  public final AppCompatImageView IVCLose;

  public final AppCompatTextView TVHeader;

  public final AppCompatTextView TVMessage;

  public final AppCompatTextView TVTitle;

  public final AppCompatButton btnSubmit;

  /**
   * The top layout is the binding's root view, as the implementing class casts it from slot 0.
   */
  public final ConstraintLayout topView;

  /**
   * This is null until setViewModel assigns it, so callers of getViewModel must handle null.
   */
  public TerminateContractAcknowledgementViewModel mViewModel;

  public TerminationAcknowledgementDialogBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox CBConfirm, AppCompatImageView IVCLose,
      AppCompatTextView TVHeader, AppCompatTextView TVMessage, AppCompatTextView TVTitle,
      AppCompatButton btnSubmit, ConstraintLayout topView) {
    // The 0 declares no observable local fields here.
    super(_bindingComponent, _root, 0);
    this.CBConfirm = CBConfirm;
    this.IVCLose = IVCLose;
    this.TVHeader = TVHeader;
    this.TVMessage = TVMessage;
    this.TVTitle = TVTitle;
    this.btnSubmit = btnSubmit;
    this.topView = topView;
  }

  @Nullable
  public TerminateContractAcknowledgementViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(TerminateContractAcknowledgementViewModel viewModel);
}
