/*
 * Abstract data-binding type for a layout whose views are a container ConstraintLayout, an
 * AppCompatRadioButton, a radioButtonDisable text view, and a TVWarning text with a WarningGroup
 * Group. A subclass resolves these views and hands them to this constructor, which stores them as
 * public final fields. inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.item_radio_button.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView TVWarning;

  @NonNull
  public final Group WarningGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView radioButtonDisable;

  /**
   * The 0 passed to super is the count of observable local fields, so this binding watches no
   * fields for changes.
   */
  public ItemRadioButtonBinding(Object _bindingComponent, View _root,
      TextView TVWarning, Group WarningGroup, ConstraintLayout container,
      AppCompatRadioButton radioButton, TextView radioButtonDisable) {
    super(_bindingComponent, _root, 0);
    this.TVWarning = TVWarning;
    this.WarningGroup = WarningGroup;
    this.container = container;
    this.radioButton = radioButton;
    this.radioButtonDisable = radioButtonDisable;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // attachToRoot is fixed to false, so root only supplies layout parameters and the caller must
    // add the view to a parent itself; the trailing null means no DataBindingComponent is
    // supplied.
    return ViewDataBinding.<ItemRadioButtonBinding>inflateInternal(inflater, R.layout.item_radio_button, root, false, null);
  }
}
