/*
 * Declares the typed handle for the termination-date dialog layout. It holds final references to
 * the close icon, title, both buttons, hint, card and date texts, plus the view model the layout
 * binds to. A subclass supplies the view lookup and setViewModel, and getViewModel only returns
 * the stored field.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.terminationdate.TerminationDateDialogViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TerminationDateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView IVCLose;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnTerminate;

  @NonNull
  public final HintView cancelHintText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dateFieldTitle;

  @NonNull
  public final TextView dateTV;

  /**
   * Written by the subclass's setViewModel and read when a click arrives, so it stays null until a
   * view model is set.
   */
  public TerminationDateDialogViewModel mViewModel;

  public TerminationDateDialogBinding(Object _bindingComponent, View _root,
      ImageView IVCLose, AppCompatTextView TVTitle, AppCompatButton btnCancel,
      AppCompatButton btnTerminate, HintView cancelHintText, MaterialCardView card,
      TextView dateFieldTitle, TextView dateTV) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so no field change ever
    // triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.IVCLose = IVCLose;
    this.TVTitle = TVTitle;
    this.btnCancel = btnCancel;
    this.btnTerminate = btnTerminate;
    this.cancelHintText = cancelHintText;
    this.card = card;
    this.dateFieldTitle = dateFieldTitle;
    this.dateTV = dateTV;
  }

  public abstract void setViewModel(@Nullable TerminationDateDialogViewModel viewModel);

    @Nullable
    public TerminationDateDialogViewModel getViewModel() {
        return mViewModel;
    }
}
