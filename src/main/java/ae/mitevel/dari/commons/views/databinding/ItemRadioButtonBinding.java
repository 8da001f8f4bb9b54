/*
 * Declares the data binding class for a layout with a text view, a radio button and a second text
 * view. inflate asks the data binding library to inflate that layout unattached and with no
 * binding component, and the library supplies the concrete instance.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVTxt;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView radioButtonDisable;

  protected ItemRadioButtonBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVTxt, AppCompatRadioButton radioButton, TextView radioButtonDisable) {
    // The final 0 tells ViewDataBinding that this layout tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.TVTxt = TVTxt;
    this.radioButton = radioButton;
    this.radioButtonDisable = radioButtonDisable;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    return ViewDataBinding.<ItemRadioButtonBinding>inflateInternal(inflater, R.layout.item_radio_button, root, false, null);
  }
}
