/*
 * Binds a layout that is inflated directly into a required parent, which then doubles as the
 * binding's root. inflate attaches the layout, checks six IDs beneath the parent in order, and
 * keeps the parent plus three of the views. addIcon, addTV and avatarIMG must exist but are not
 * kept. A missing ID stops the checks and is reported by resource name in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OwnerAddPoaViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, since the layout's views are added to it instead of being
   * returned under a root of their own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View addBtnBG;

  @NonNull
  public final Group addPOAGroup;

  @NonNull
  public final TextView nameTV;

  private OwnerAddPoaViewBinding(@NonNull View rootView, @NonNull View addBtnBG,
      @NonNull Group addPOAGroup, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.addBtnBG = addBtnBG;
    this.addPOAGroup = addPOAGroup;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerAddPoaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent, so every lookup below searches
    // parent.
    inflater.inflate(R.layout.owner_add_poa_view, parent);
    int id;
    missingId: {
      id = R.id.addBtnBG;
      View addBtnBG = ViewBindings.findChildViewById(parent, id);
      if (addBtnBG == null) {
        break missingId;
      }

      id = R.id.addIcon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(parent, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addPOAGroup;
      Group addPOAGroup = ViewBindings.findChildViewById(parent, id);
      if (addPOAGroup == null) {
        break missingId;
      }

      id = R.id.addTV;
      TextView addTV = ViewBindings.findChildViewById(parent, id);
      if (addTV == null) {
        break missingId;
      }

      id = R.id.avatarIMG;
      AppCompatImageView avatarIMG = ViewBindings.findChildViewById(parent, id);
      if (avatarIMG == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(parent, id);
      if (nameTV == null) {
        break missingId;
      }

      return new OwnerAddPoaViewBinding(parent, addBtnBG, addPOAGroup, nameTV);
    }
    // id still holds the ID whose lookup failed; if nameTV were missing, for example, the message
    // would end in ":id/nameTV".
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
