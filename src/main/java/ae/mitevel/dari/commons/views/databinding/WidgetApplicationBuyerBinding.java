/*
 * Binds the widget_application_buyer layout, whose views are inflated straight into a parent the
 * caller supplies. inflate adds the layout's views to that parent, finds each required child below
 * it, and returns an object that holds them, with the parent itself as the root. If any required
 * view is absent, construction stops with a NullPointerException that names that view's full
 * resource name, so a half-filled binding is never returned. All fields are final and set once by
 * the private constructor, and callers read them directly.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationBuyerBinding implements ViewBinding {
  /**
   * The parent passed to inflate, not a view from the layout itself; getRoot returns this same
   * object.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final AppCompatTextView deleteBtn;

  @NonNull
  public final AppCompatTextView editBtn;

  @NonNull
  public final TextView nameAr;

  @NonNull
  public final TextView nameEn;

  @NonNull
  public final LinearLayout otherInfoLL;

  @NonNull
  public final TextView titleTV;

  private WidgetApplicationBuyerBinding(@NonNull View rootView, @NonNull AppCompatImageView avatarIMG,
      @NonNull AppCompatTextView deleteBtn, @NonNull AppCompatTextView editBtn,
      @NonNull TextView nameAr, @NonNull TextView nameEn, @NonNull LinearLayout otherInfoLL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.avatarIMG = avatarIMG;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.nameAr = nameAr;
    this.nameEn = nameEn;
    this.otherInfoLL = otherInfoLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time; a null parent fails here with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so every lookup below searches parent's subtree.
    inflater.inflate(R.layout.widget_application_buyer, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.avatarIMG;
      AppCompatImageView avatarIMG = ViewBindings.findChildViewById(parent, id);
      if (avatarIMG == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AppCompatTextView deleteBtn = ViewBindings.findChildViewById(parent, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatTextView editBtn = ViewBindings.findChildViewById(parent, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.nameAr;
      TextView nameAr = ViewBindings.findChildViewById(parent, id);
      if (nameAr == null) {
        break missingId;
      }

      id = R.id.nameEn;
      TextView nameEn = ViewBindings.findChildViewById(parent, id);
      if (nameEn == null) {
        break missingId;
      }

      id = R.id.optionsDivider;
      View optionsDivider = ViewBindings.findChildViewById(parent, id);
      if (optionsDivider == null) {
        break missingId;
      }

      id = R.id.otherInfoLL;
      LinearLayout otherInfoLL = ViewBindings.findChildViewById(parent, id);
      if (otherInfoLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view; parent becomes rootView.
      return new WidgetApplicationBuyerBinding(parent, avatarIMG, deleteBtn,
          editBtn, nameAr, nameEn, otherInfoLL, titleTV);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before it searches;
    // getResourceName turns it into package:type/entry form, so a missing avatarIMG is reported as
    // its full id resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
