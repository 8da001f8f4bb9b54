/*
 * Abstract base of the force-update dialog binding: it holds the dialog's two text views, its two
 * buttons and the current view model, and leaves setViewModel to the subclass that wires the
 * views.
 */
package ae.mitevel.dari.features.forceupdate.databinding;

import ae.mitevel.dari.features.forceupdate.ForceUpdateDialogViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ForceUpdateDialogBinding extends ViewDataBinding {
  public final AppCompatTextView TVConfirmMessage;

  public final AppCompatTextView TVTitle;

  public final AppCompatButton btnRemind;

  public final AppCompatButton btnUpdateNow;

  public ForceUpdateDialogViewModel mViewModel;

  public ForceUpdateDialogBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVConfirmMessage, AppCompatTextView TVTitle, AppCompatButton btnRemind,
      AppCompatButton btnUpdateNow) {
    // The 0 passed up is the count of observed local fields, so this binding tracks no observable
    // data.
    super(_bindingComponent, _root, 0);
    this.TVConfirmMessage = TVConfirmMessage;
    this.TVTitle = TVTitle;
    this.btnRemind = btnRemind;
    this.btnUpdateNow = btnUpdateNow;
  }

  public abstract void setViewModel(ForceUpdateDialogViewModel viewModel);

    public ForceUpdateDialogViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null if it was never called.
        return mViewModel;
    }
}
