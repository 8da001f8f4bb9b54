/*
 * Inflates a layout straight into a caller-supplied parent, so the parent itself becomes the
 * binding's root. inflate attaches the layout and then checks ten view IDs under the parent in a
 * fixed order. When all ten are found, it builds a binding holding the parent and seven of those
 * views. When any is missing, it stops there and throws with that ID's resource name. Fields are
 * final and set once by the private constructor, so a binding is only obtained through inflate.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class InputFieldWithDropdownBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view from the layout itself, and getRoot returns
   * it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView inlineErrorTV;

  @NonNull
  public final Spinner spinner;

  /**
   * A ConstraintLayout Group, so one visibility change on it reaches every view it references.
   */
  @NonNull
  public final Group spinnerGroup;

  @NonNull
  public final ImageView stateIconIV;

  @NonNull
  public final TextView titleTV;

  private InputFieldWithDropdownBinding(@NonNull View rootView, @NonNull MaterialCardView card,
      @NonNull View clickableView, @NonNull EditText edit, @NonNull TextView inlineErrorTV,
      @NonNull Spinner spinner, @NonNull Group spinnerGroup, @NonNull ImageView stateIconIV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.card = card;
    this.edit = edit;
    this.inlineErrorTV = inlineErrorTV;
    this.spinner = spinner;
    this.spinnerGroup = spinnerGroup;
    this.stateIconIV = stateIconIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldWithDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, which is why each lookup
    // below searches parent instead of a returned root.
    inflater.inflate(R.layout.input_field_with_dropdown, parent);
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the first view not found. arrowIcon, clickableView and separatorView are
    // required here even though no field keeps them.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(parent, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(parent, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(parent, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(parent, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.inlineErrorTV;
      TextView inlineErrorTV = ViewBindings.findChildViewById(parent, id);
      if (inlineErrorTV == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(parent, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(parent, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerGroup;
      Group spinnerGroup = ViewBindings.findChildViewById(parent, id);
      if (spinnerGroup == null) {
        break missingId;
      }

      id = R.id.stateIconIV;
      ImageView stateIconIV = ViewBindings.findChildViewById(parent, id);
      if (stateIconIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      return new InputFieldWithDropdownBinding(parent, card, clickableView, edit, inlineErrorTV,
          spinner, spinnerGroup, stateIconIV, titleTV);
    }
    // getResourceName turns the numeric ID into its package:type/name form; if the card lookup
    // failed, for example, the message ends in ":id/card".
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
