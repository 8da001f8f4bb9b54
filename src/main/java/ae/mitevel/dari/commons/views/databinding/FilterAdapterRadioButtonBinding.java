/*
 * Inflates the radio-button filter row without attaching it and wraps its ConstraintLayout root,
 * background view and radio button in one holder, so an adapter keeps direct references instead of
 * searching the tree on each bind. inflate either returns a binding with every reference filled or
 * throws.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterRadioButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatRadioButton radio;

  private FilterAdapterRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull AppCompatRadioButton radio) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false leaves attaching to the caller's container; a non-null parent still supplies
    // the layout parameters for the root.
    View root = inflater.inflate(R.layout.filter_adapter_radio_button, parent, false);
    int id;
    // Each lookup stores its id before testing the result, so a break reaches the error path
    // knowing which child failed: if bgView exists but radio does not, the message names the radio
    // resource.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(root, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.radio;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(root, id);
      if (radio == null) {
        break missingId;
      }

      return new FilterAdapterRadioButtonBinding((ConstraintLayout) root, bgView, radio);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
