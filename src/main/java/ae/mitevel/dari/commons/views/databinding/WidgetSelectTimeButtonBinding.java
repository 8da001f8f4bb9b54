/*
 * Wraps the views of the select-time button layout so callers get typed references instead of
 * repeated lookups. The static inflate method inflates the layout straight into a caller-supplied
 * parent. It then searches that parent for each required child by ID and builds the binding only
 * when every one is found; otherwise it throws, naming the first ID that was not found. The parent
 * itself becomes the root returned by getRoot, so the binding never holds a separate top-level
 * view.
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

public final class WidgetSelectTimeButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final Group descGroup;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final TextView inlineErrorTV;

  @NonNull
  public final TextView titleTV;

  /**
   * The parent passed to inflate, not a view created from the layout; getRoot returns it.
   */
  @NonNull
  public final View rootView;

  private WidgetSelectTimeButtonBinding(@NonNull View rootView, @NonNull MaterialCardView card,
      @NonNull TextView dateTV, @NonNull Group descGroup, @NonNull AppCompatTextView descTV,
      @NonNull TextView inlineErrorTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.card = card;
    this.dateTV = dateTV;
    this.descGroup = descGroup;
    this.descTV = descTV;
    this.inlineErrorTV = inlineErrorTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectTimeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated children are attached to it directly, which is why every
    // lookup below searches parent.
    inflater.inflate(R.layout.widget_select_time_button, parent);
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Any failed lookup leaves this block early and skips the constructor call.
    missingId: {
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

      return new WidgetSelectTimeButtonBinding(parent, card, dateTV, descGroup, descTV,
          inlineErrorTV, titleTV);
    }
    // Example: if dateTV is absent, id still holds R.id.dateTV, and the message ends with that
    // ID's full resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
