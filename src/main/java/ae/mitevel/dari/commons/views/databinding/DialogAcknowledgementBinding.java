/*
 * Declares the binding for an acknowledgement dialog with title and description texts, confirm and
 * dismiss buttons, a close image, a terms checkbox and an error hint. Five bindable values feed
 * it: four strings for the title, description and two button labels, and an
 * AcknowledgementDialogViewModel. Concrete subclasses implement the setters; each getter returns
 * its matching field, which is null until its setter runs.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAcknowledgementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final AppCompatButton dismissBtn;

  @NonNull
  public final HintView hintError;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Label text for the confirm button, read through getConfirm.
   */
  @Bindable
  public String mConfirm;

  @Bindable
  public String mDesc;

  @Bindable
  public String mDismiss;

  @Bindable
  public String mTitle;

  /**
   * The dialog's view model, bindable alongside the four strings; it is null until setViewModel
   * runs.
   */
  @Bindable
  public AcknowledgementDialogViewModel mViewModel;

  public DialogAcknowledgementBinding(Object _bindingComponent, View _root,
      ImageView closeBtn, AppCompatButton confirmBtn, AppCompatTextView descTV,
      AppCompatButton dismissBtn, HintView hintError, AppCompatCheckBox termsCheckBox,
      AppCompatTextView titleTV) {
    // 0 means this layout observes no LiveData or observable fields, so only the setters trigger a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.descTV = descTV;
    this.dismissBtn = dismissBtn;
    this.hintError = hintError;
    this.termsCheckBox = termsCheckBox;
    this.titleTV = titleTV;
  }

  /**
   * As in the sibling bindings here, implementations store the value in its m-field and request a
   * rebind.
   */
  public abstract void setConfirm(@Nullable String confirm);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setDismiss(@Nullable String dismiss);

  public abstract void setTitle(@Nullable String title);

  /**
   * The view model is set the same way as the strings; which views it drives is up to the
   * implementing class.
   */
  public abstract void setViewModel(@Nullable AcknowledgementDialogViewModel viewModel);

    @Nullable
    public String getConfirm() {
        // Reads the field directly and does not trigger any pending binding pass.
        return mConfirm;
    }

    @Nullable
    public String getDesc() {
        return mDesc;
    }

    @Nullable
    public String getDismiss() {
        return mDismiss;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public AcknowledgementDialogViewModel getViewModel() {
        // Returns the view model last set, or null.
        return mViewModel;
    }
}
