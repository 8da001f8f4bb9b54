/*
 * Binds the select-date button layout after inflating it into a caller-supplied parent, exposing a
 * Material card, a date icon and text, a description group and text, an inline error text and a
 * title. inflate checks eight ids in a fixed order, and the first absent one produces a
 * NullPointerException with its resource name. descIcon is among the required views but is not
 * stored, so the binding offers no field for it. The parent passed in is kept as the root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class WidgetSelectDateButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateTV;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references;
   * the binding exposes the group itself, not its members.
   */
  @NonNull
  public final Group descGroup;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final TextView inlineErrorTV;

  @NonNull
  public final TextView titleTV;

  private WidgetSelectDateButtonBinding(@NonNull View rootView, @NonNull MaterialCardView card,
      @NonNull ImageView dateIcon, @NonNull TextView dateTV, @NonNull Group descGroup,
      @NonNull AppCompatTextView descTV, @NonNull TextView inlineErrorTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.card = card;
    this.dateIcon = dateIcon;
    this.dateTV = dateTV;
    this.descGroup = descGroup;
    this.descTV = descTV;
    this.inlineErrorTV = inlineErrorTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectDateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attached into parent; both the lookups and the stored root rely on this.
    inflater.inflate(R.layout.widget_select_date_button, parent);
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are missing: with both card
      // and titleTV absent, the message names card.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(parent, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(parent, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(parent, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.descGroup;
      Group descGroup = ViewBindings.findChildViewById(parent, id);
      if (descGroup == null) {
        break missingId;
      }

      id = R.id.descIcon;
      AppCompatImageView descIcon = ViewBindings.findChildViewById(parent, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.descTV;
      AppCompatTextView descTV = ViewBindings.findChildViewById(parent, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.inlineErrorTV;
      TextView inlineErrorTV = ViewBindings.findChildViewById(parent, id);
      if (inlineErrorTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      return new WidgetSelectDateButtonBinding(parent, card, dateIcon, dateTV, descGroup,
          descTV, inlineErrorTV, titleTV);
    }
    // getResourceName yields the package:id/name form of the first failed lookup, e.g. the descTV
    // entry when every earlier view was found.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
