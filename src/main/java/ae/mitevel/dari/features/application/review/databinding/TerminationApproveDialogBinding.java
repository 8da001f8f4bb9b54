/*
 * Holds the views of the termination approval dialog: the close image, the confirm-message and
 * title texts, and the cancel and terminate buttons. It keeps two settable variables, a
 * TerminateContractConfirmDialog.ScreenTxt and a TerminateContractConfirmDialogViewModel. The
 * getters return whatever was last assigned and may be null. The setters are abstract, and a
 * subclass must assign mScreenTxt and mViewModel in them for the getters to see the values.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog;
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TerminationApproveDialogBinding extends ViewDataBinding {
  public final ImageView IVCLose;

  public final AppCompatTextView TVConfirmMessage;

  public final AppCompatTextView TVTitle;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnTerminate;

  /**
   * The text holder is kept apart from the view model, so either can be set or replaced on its
   * own.
   */
  public TerminateContractConfirmDialog.ScreenTxt mScreenTxt;

  public TerminateContractConfirmDialogViewModel mViewModel;

  public TerminationApproveDialogBinding(Object _bindingComponent, View _root,
      ImageView IVCLose, AppCompatTextView TVConfirmMessage,
      AppCompatTextView TVTitle, AppCompatButton btnCancel, AppCompatButton btnTerminate) {
    // The 0 declares no observable local fields at this level; both variables change only through
    // their setters.
    super(_bindingComponent, _root, 0);
    this.IVCLose = IVCLose;
    this.TVConfirmMessage = TVConfirmMessage;
    this.TVTitle = TVTitle;
    this.btnCancel = btnCancel;
    this.btnTerminate = btnTerminate;
  }

  @Nullable
  public TerminateContractConfirmDialog.ScreenTxt getScreenTxt() {
      return mScreenTxt;
  }

  public abstract void setScreenTxt(TerminateContractConfirmDialog.ScreenTxt screenTxt);

  @Nullable
  public TerminateContractConfirmDialogViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(TerminateContractConfirmDialogViewModel viewModel);
}
