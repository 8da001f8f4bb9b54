/*
 * Inflates buyer_add_poa_view straight into a caller-supplied parent and binds the views it
 * contains, using the parent itself as the root. inflate checks seven ids in a fixed order and
 * stops at the first one missing. It keeps four of them as fields and checks the rest only to
 * confirm they exist. The binding holds no state beyond these view references.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerAddPoaViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View addBtnBG;

  @NonNull
  public final Group addPOAGroup;

  @NonNull
  public final TextView buyerIndexTV;

  @NonNull
  public final TextView nameTV;

  private BuyerAddPoaViewBinding(@NonNull View rootView, @NonNull View addBtnBG,
      @NonNull Group addPOAGroup, @NonNull TextView buyerIndexTV, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.addBtnBG = addBtnBG;
    this.addPOAGroup = addPOAGroup;
    this.buyerIndexTV = buyerIndexTV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerAddPoaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated into parent and parent becomes the root, so a null parent is rejected
    // at once rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and every lookup below
    // searches parent rather than a separate root.
    inflater.inflate(R.layout.buyer_add_poa_view, parent);
    int id;
    missingId: {
      id = R.id.addBtnBG;
      View addBtnBG = ViewBindings.findChildViewById(parent, id);
      if (addBtnBG == null) {
        break missingId;
      }

      // addIcon, addTV and avatarIMG are looked up only so that their absence throws; they are not
      // passed to the constructor.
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

      id = R.id.buyerIndexTV;
      TextView buyerIndexTV = ViewBindings.findChildViewById(parent, id);
      if (buyerIndexTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(parent, id);
      if (nameTV == null) {
        break missingId;
      }

      // parent is passed as rootView, so getRoot() returns the container the caller gave, not a
      // view created here.
      return new BuyerAddPoaViewBinding(parent, addBtnBG, addPOAGroup, buyerIndexTV, nameTV);
    }
    // Reached only through a break; for example, if addPOAGroup is absent, id equals
    // R.id.addPOAGroup and the message carries its resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
