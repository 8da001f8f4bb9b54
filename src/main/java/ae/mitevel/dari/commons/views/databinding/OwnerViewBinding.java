/*
 * Binds the owner view layout to typed fields for its owner image, name and order texts and its
 * edit and delete buttons. inflate adds the layout into a supplied parent and treats that parent
 * as the root, while bind reads the same children from an existing view. Both require the image
 * and the two text views and throw a NullPointerException naming the first absent one; the two
 * buttons are looked up in both paths but never checked.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OwnerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

    /**
     * Filled from an unchecked lookup, so these hold whatever ViewBindings.findChildViewById
     * returned for editBtn and deleteBtn.
     */
    @NonNull
    public final ImageView deleteBtn;

    @NonNull
    public final ImageView editBtn;

  @NonNull
  public final ImageView IVOwner;

  @NonNull
  public final AppCompatTextView TVOwnerName;

  @NonNull
  public final AppCompatTextView TVOwnerOrder;

  /**
   * The buttons come last in the parameter list, editBtn before deleteBtn, after the three checked
   * views, while the fields declare them first; callers must follow the parameter order.
   */
  private OwnerViewBinding(@NonNull View rootView, @NonNull ImageView IVOwner,
      @NonNull AppCompatTextView TVOwnerName, @NonNull AppCompatTextView TVOwnerOrder, @NonNull ImageView editBtn, @NonNull ImageView deleteBtn) {
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
    this.rootView = rootView;
    this.IVOwner = IVOwner;
    this.TVOwnerName = TVOwnerName;
    this.TVOwnerOrder = TVOwnerOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so the lookups and the returned root are both the parent
    // itself.
    inflater.inflate(R.layout.owner_view, parent);
    // Looks up each required child in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.IVOwner;
      ImageView IVOwner = ViewBindings.findChildViewById(parent, id);
      if (IVOwner == null) {
        break missingId;
      }

      id = R.id.TVOwnerName;
      AppCompatTextView TVOwnerName = ViewBindings.findChildViewById(parent, id);
      if (TVOwnerName == null) {
        break missingId;
      }

      id = R.id.TVOwnerOrder;
      AppCompatTextView TVOwnerOrder = ViewBindings.findChildViewById(parent, id);
      if (TVOwnerOrder == null) {
        break missingId;
      }

      // Only the first three lookups set id and can leave the block; these two sit outside that
      // chain, so they never cause an exception here.
      ImageView editBtn = ViewBindings.findChildViewById(parent, R.id.editBtn);

      ImageView deleteBtn = ViewBindings.findChildViewById(parent, R.id.deleteBtn);

      return new OwnerViewBinding(parent, IVOwner, TVOwnerName, TVOwnerOrder, editBtn, deleteBtn);
    }
    // id names the checked lookup that failed, one of IVOwner, TVOwnerName or TVOwnerOrder.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Checks the three required children in order under rootView, each failure giving a message with
   * the literal view name, then passes rootView through as the root.
   */
  @NonNull
  public static OwnerViewBinding bind(@NonNull View rootView) {
    ImageView IVOwner = ViewBindings.findChildViewById(rootView, R.id.IVOwner);
    if (IVOwner == null) {
      throw new NullPointerException("Missing required view with ID: IVOwner");
    }
    AppCompatTextView TVOwnerName = ViewBindings.findChildViewById(rootView, R.id.TVOwnerName);
    if (TVOwnerName == null) {
      throw new NullPointerException("Missing required view with ID: TVOwnerName");
    }
    AppCompatTextView TVOwnerOrder = ViewBindings.findChildViewById(rootView, R.id.TVOwnerOrder);
    if (TVOwnerOrder == null) {
      throw new NullPointerException("Missing required view with ID: TVOwnerOrder");
    }
    ImageView editBtn = ViewBindings.findChildViewById(rootView, R.id.editBtn);
    ImageView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
    return new OwnerViewBinding(rootView, IVOwner, TVOwnerName, TVOwnerOrder, editBtn, deleteBtn);
  }
}
