/*
 * Binds a layout whose root is itself an AppCompatRadioButton, so the binding holds just that view
 * and getRoot returns it with the narrower type. inflate creates the view from
 * R.layout.item_simple_radio_btn and wraps it.
 */
package ae.mitevel.dari.commons.ui.databinding;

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

  public ItemSimpleRadioBtnBinding(@NonNull AppCompatRadioButton rootView) {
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
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned radio button to a parent.
    View root = inflater.inflate(R.layout.item_simple_radio_btn, parent, false);
    // Turns a null inflation result into a NullPointerException labelled rootView before the cast
    // below is reached.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root view is not an AppCompatRadioButton.
    return new ItemSimpleRadioBtnBinding((AppCompatRadioButton) root);
  }

}
