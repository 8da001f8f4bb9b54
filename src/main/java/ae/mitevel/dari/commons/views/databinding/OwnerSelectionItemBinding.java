/*
 * Gives typed access to the owner selection item's children after adding that layout into a
 * caller's parent. inflate attaches the layout to the parent, checks six children in a fixed order
 * and keeps five of them in final fields, with the parent serving as the root. If any child is
 * missing, construction stops with a NullPointerException naming the first absent id.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OwnerSelectionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView collapseBtn;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final AppCompatCheckBox ownerCheckbox;

  @NonNull
  public final LinearLayout textFieldsGroup;

  @NonNull
  public final TextView titleTV;

  /**
   * Stores references only; callers cannot construct it directly, so every field has passed the
   * null checks in inflate.
   */
  private OwnerSelectionItemBinding(@NonNull View rootView, @NonNull AppCompatImageView collapseBtn,
      @NonNull TextView nameTV, @NonNull AppCompatCheckBox ownerCheckbox,
      @NonNull LinearLayout textFieldsGroup, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.collapseBtn = collapseBtn;
    this.nameTV = nameTV;
    this.ownerCheckbox = ownerCheckbox;
    this.textFieldsGroup = textFieldsGroup;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null since it receives the inflated children and becomes the root.
   */
  @NonNull
  public static OwnerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.owner_selection_item, parent);
    // Looks up each required child in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      // avatarIMG must exist but is not kept, so it has no field even though its absence still
      // fails inflation.
      id = R.id.avatarIMG;
      AppCompatImageView avatarIMG = ViewBindings.findChildViewById(parent, id);
      if (avatarIMG == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      AppCompatImageView collapseBtn = ViewBindings.findChildViewById(parent, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(parent, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.ownerCheckbox;
      AppCompatCheckBox ownerCheckbox = ViewBindings.findChildViewById(parent, id);
      if (ownerCheckbox == null) {
        break missingId;
      }

      id = R.id.textFieldsGroup;
      LinearLayout textFieldsGroup = ViewBindings.findChildViewById(parent, id);
      if (textFieldsGroup == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      return new OwnerSelectionItemBinding(parent, collapseBtn, nameTV, ownerCheckbox,
          textFieldsGroup, titleTV);
    }
    // id was set just before the failed lookup, so the message names exactly that view; a layout
    // lacking only titleTV passes five checks and reports titleTV's resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
