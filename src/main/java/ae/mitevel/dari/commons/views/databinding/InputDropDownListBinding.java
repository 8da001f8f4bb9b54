/*
 * Binds a drop-down input merged into a caller's ViewGroup: a title, a card, a Spinner, an arrow
 * icon, a clickable view, a disabled-state view and an inline error text. inflate attaches the
 * layout to parent, then resolves seven children in a fixed order, and the caller's container
 * becomes the root. Any missing child aborts with a NullPointerException naming it, so a caller
 * receives either all seven references or an exception.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class InputDropDownListBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView inlineErrorTV;

  @NonNull
  public final Spinner spinner;

  /**
   * clickableView and spinnerDisabled are typed as plain View, so the cast in inflate succeeds
   * whatever widget class the layout uses for them.
   */
  @NonNull
  public final View spinnerDisabled;

  @NonNull
  public final TextView titleTV;

  private InputDropDownListBinding(@NonNull View rootView, @NonNull AppCompatImageView arrowIcon,
      @NonNull MaterialCardView card, @NonNull View clickableView,
      @NonNull TextView inlineErrorTV, @NonNull Spinner spinner,
      @NonNull View spinnerDisabled, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.card = card;
    this.clickableView = clickableView;
    this.inlineErrorTV = inlineErrorTV;
    this.spinner = spinner;
    this.spinnerDisabled = spinnerDisabled;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected even though it is annotated NonNull, because the merged children
    // need a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are added to parent before any lookup, so when a lookup fails the views stay
    // attached even though inflate throws.
    inflater.inflate(R.layout.input_drop_down_list, parent);
    int id;
    missingId: {
      // The order is arrowIcon, card, clickableView, inlineErrorTV, spinner, spinnerDisabled,
      // titleTV; with both spinner and titleTV missing, the message names spinner because it is
      // checked first.
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(parent, id);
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

      id = R.id.inlineErrorTV;
      TextView inlineErrorTV = ViewBindings.findChildViewById(parent, id);
      if (inlineErrorTV == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(parent, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerDisabled;
      View spinnerDisabled = ViewBindings.findChildViewById(parent, id);
      if (spinnerDisabled == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      return new InputDropDownListBinding(parent, arrowIcon, card, clickableView, inlineErrorTV,
          spinner, spinnerDisabled, titleTV);
    }
    // id still holds the failed lookup's id when a break lands here, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
