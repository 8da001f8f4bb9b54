/*
 * Binds a layout whose only view is a radio button. inflate creates it unattached, under a parent
 * that may be null, and the binding's root is that button itself, with no child lookups.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

public final class ItemSimpleRadioBtnBinding implements ViewBinding {
  @NonNull
  public final AppCompatRadioButton rootView;

  private ItemSimpleRadioBtnBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_simple_radio_btn, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not an AppCompatRadioButton.
    return new ItemSimpleRadioBtnBinding((AppCompatRadioButton) rootView);
  }
}
