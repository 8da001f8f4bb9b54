/*
 * Base binding for the cancel-application dialog layout. It holds the three clickable views (No,
 * Yes and close) and the dialog's view model, and leaves setViewModel and the click wiring to the
 * concrete subclass.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancelApplicationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; it stays null until
   * then.
   */
  @Bindable
  public CancelApplicationDialogViewModel mViewModel;

  public DialogCancelApplicationBinding(Object _bindingComponent, View _root,
      AppCompatButton btnNo, AppCompatButton btnYes, ImageView closeBtn) {
    // Passing 0 tells ViewDataBinding that this layout has no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.closeBtn = closeBtn;
  }

  @Nullable
  public CancelApplicationDialogViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable CancelApplicationDialogViewModel viewModel);
}
