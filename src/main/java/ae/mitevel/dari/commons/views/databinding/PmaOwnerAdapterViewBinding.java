/*
 * Wraps the owner row layout of the pma owner adapter, whose root is a ConstraintLayout holding an
 * avatar, a collapse button, name and index texts and an info container. Unlike the other bindings
 * here, inflate creates a detached view, using the parent only for layout parameters, and that new
 * view itself becomes the root. bind applies the same five lookups to an existing root. Both throw
 * a NullPointerException if any child is missing.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PmaOwnerAdapterViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so both factories cast their root to that class; a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final ImageView collapseBtn;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final LinearLayout otherInfoLL;

  @NonNull
  public final AppCompatTextView ownerIndexTV;

  /**
   * Parameters run collapseBtn, otherInfoLL, avatarIMG, nameTV, ownerIndexTV, rootView, which is
   * not the field order; both factories follow this order.
   */
  private PmaOwnerAdapterViewBinding(@NonNull ImageView collapseBtn,
      @NonNull LinearLayout otherInfoLL, @NonNull AppCompatImageView avatarIMG,
      @NonNull AppCompatTextView nameTV, @NonNull AppCompatTextView ownerIndexTV,
      @NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
      this.avatarIMG = avatarIMG;
      this.collapseBtn = collapseBtn;
      this.nameTV = nameTV;
      this.otherInfoLL = otherInfoLL;
      this.ownerIndexTV = ownerIndexTV;
  }

  @Override
  @NonNull
  public View getRoot() {
      return this.rootView;
  }

  /**
   * parent may be null because the view is not attached to it.
   */
  @NonNull
  public static PmaOwnerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
      final View view = inflater.inflate(R.layout.pma_owner_adapter_view, parent, false);
      // n tracks the id being searched and is updated before each lookup, so on failure it names
      // the first missing child; the nesting means later views are searched only when earlier ones
      // were found.
      int n = R.id.avatarIMG;
      final AppCompatImageView avatarIMG = ViewBindings.findChildViewById(view, R.id.avatarIMG);
      if (avatarIMG != null) {
          n = R.id.collapseBtn;
          final ImageView collapseBtn = (ImageView)ViewBindings.findChildViewById(view, R.id.collapseBtn);
          if (collapseBtn != null) {
              n = R.id.nameTV;
              final AppCompatTextView nameTV = ViewBindings.findChildViewById(view, R.id.nameTV);
              if (nameTV != null) {
                  n = R.id.otherInfoLL;
                  final LinearLayout otherInfoLL = ViewBindings.findChildViewById(view, R.id.otherInfoLL);
                  if (otherInfoLL != null) {
                      n = R.id.ownerIndexTV;
                      final AppCompatTextView ownerIndexTV = ViewBindings.findChildViewById(view, R.id.ownerIndexTV);
                      if (ownerIndexTV != null) {
                          // The cast assumes the layout's root is a ConstraintLayout.
                          return new PmaOwnerAdapterViewBinding(collapseBtn, otherInfoLL, avatarIMG, nameTV, ownerIndexTV, (ConstraintLayout)view);
                      }
                  }
              }
          }
      }
      // Reached from any failed check; if only otherInfoLL is missing, n was set to its id after
      // three finds, and the message carries its full resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
  }

    /**
     * Looks up all five children before checking any, so a single message covers every missing
     * case; it names the layout, not which view is absent.
     */
    @NonNull
    public static PmaOwnerAdapterViewBinding bind(View rootView) {
        ImageView collapseBtn = ViewBindings.findChildViewById(rootView, R.id.collapseBtn);
        LinearLayout otherInfoLL = ViewBindings.findChildViewById(rootView, R.id.otherInfoLL);
        AppCompatImageView avatarIMG = ViewBindings.findChildViewById(rootView, R.id.avatarIMG);
        AppCompatTextView nameTV = ViewBindings.findChildViewById(rootView, R.id.nameTV);
        AppCompatTextView ownerIndexTV = ViewBindings.findChildViewById(rootView, R.id.ownerIndexTV);
        if (collapseBtn == null || otherInfoLL == null || avatarIMG == null || nameTV == null || ownerIndexTV == null) {
            throw new NullPointerException("Missing required view in pma_owner_adapter_view");
        }
        return new PmaOwnerAdapterViewBinding(collapseBtn, otherInfoLL, avatarIMG, nameTV, ownerIndexTV, (ConstraintLayout) rootView);
    }
}
