/*
 * Base binding for the add-card screen layout. It exposes the add button, the card-number, CVV and
 * expiry input fields, the toolbar and the AddCardViewModel, while the concrete subclass
 * implements setViewModel.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.payment.add.AddCardViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnAddCard;

  @NonNull
  public final InputFieldWithStates cardNumberField;

  @NonNull
  public final InputFieldWithStates cvvField;

  @NonNull
  public final InputFieldWithStates expiryField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass's setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  public AddCardViewModel mViewModel;

  public FragmentAddCardBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnAddCard, InputFieldWithStates cardNumberField,
      InputFieldWithStates cvvField, InputFieldWithStates expiryField, Toolbar toolbar) {
    // Passing 0 means the base class tracks no observable fields for this layout.
    super(_bindingComponent, _root, 0);
    this.BtnAddCard = BtnAddCard;
    this.cardNumberField = cardNumberField;
    this.cvvField = cvvField;
    this.expiryField = expiryField;
    this.toolbar = toolbar;
  }

  @Nullable
  public AddCardViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable AddCardViewModel viewModel);
}
