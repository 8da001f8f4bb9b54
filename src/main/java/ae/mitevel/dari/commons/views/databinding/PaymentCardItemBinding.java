/*
 * Exposes the payment card item's scheme text, last-digits-and-expiry text, card icon, more-action
 * group and radio button as final fields. inflate attaches the layout to a given parent, checks
 * eight children in order and keeps five, while bind checks just those five under an existing
 * view. Each path fails on the first missing child with a NullPointerException that names it.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for payment_card_item, rooted at the parent.
 */
public final class PaymentCardItemBinding implements ViewBinding {
  /**
   * Is the parent after inflate and the argument after bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView TVCardScheme;

  @NonNull
  public final TextView TVLastDigitsAndExpiry;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final Group moreActionGroup;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The two TextViews come first, scheme then digits, and share a type, so swapping them at a call
   * site would compile without complaint.
   */
  private PaymentCardItemBinding(@NonNull View rootView, @NonNull TextView TVCardScheme,
      @NonNull TextView TVLastDigitsAndExpiry, @NonNull ImageView cardIcon,
      @NonNull Group moreActionGroup, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.TVCardScheme = TVCardScheme;
    this.TVLastDigitsAndExpiry = TVLastDigitsAndExpiry;
    this.cardIcon = cardIcon;
    this.moreActionGroup = moreActionGroup;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be null because the inflated children go into it and it becomes the root.
   */
  @NonNull
  public static PaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the children live directly under it, so each lookup below searches
    // parent.
    inflater.inflate(R.layout.payment_card_item, parent);
    // Looks up each required child in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      // BtnMoreAction and ImgMoreAction must be present but are not kept, so their absence stops
      // inflation though no field refers to them.
      id = R.id.BtnMoreAction;
      View BtnMoreAction = ViewBindings.findChildViewById(parent, id);
      if (BtnMoreAction == null) {
        break missingId;
      }

      id = R.id.ImgMoreAction;
      ImageView ImgMoreAction = ViewBindings.findChildViewById(parent, id);
      if (ImgMoreAction == null) {
        break missingId;
      }

      id = R.id.TVCardScheme;
      TextView TVCardScheme = ViewBindings.findChildViewById(parent, id);
      if (TVCardScheme == null) {
        break missingId;
      }

      id = R.id.TVLastDigitsAndExpiry;
      TextView TVLastDigitsAndExpiry = ViewBindings.findChildViewById(parent, id);
      if (TVLastDigitsAndExpiry == null) {
        break missingId;
      }

      // actionsBarrier is also required without being stored.
      id = R.id.actionsBarrier;
      Barrier actionsBarrier = ViewBindings.findChildViewById(parent, id);
      if (actionsBarrier == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(parent, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.moreActionGroup;
      Group moreActionGroup = ViewBindings.findChildViewById(parent, id);
      if (moreActionGroup == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(parent, id);
      if (radioButton == null) {
        break missingId;
      }

      return new PaymentCardItemBinding(parent, TVCardScheme, TVLastDigitsAndExpiry,
          cardIcon, moreActionGroup, radioButton);
    }
    // id holds the id of the lookup that failed; for a layout lacking only radioButton, seven
    // checks pass and the message gives radioButton's full resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Searches under rootView for the five stored children only, throwing with a literal name on the
   * first one absent; nothing is inflated or attached.
   */
  @NonNull
  public static PaymentCardItemBinding bind(@NonNull View rootView) {
    TextView TVCardScheme = ViewBindings.findChildViewById(rootView, R.id.TVCardScheme);
    if (TVCardScheme == null) {
      throw new NullPointerException("Missing required view with ID: TVCardScheme");
    }
    TextView TVLastDigitsAndExpiry = ViewBindings.findChildViewById(rootView, R.id.TVLastDigitsAndExpiry);
    if (TVLastDigitsAndExpiry == null) {
      throw new NullPointerException("Missing required view with ID: TVLastDigitsAndExpiry");
    }
    ImageView cardIcon = ViewBindings.findChildViewById(rootView, R.id.cardIcon);
    if (cardIcon == null) {
      throw new NullPointerException("Missing required view with ID: cardIcon");
    }
    Group moreActionGroup = ViewBindings.findChildViewById(rootView, R.id.moreActionGroup);
    if (moreActionGroup == null) {
      throw new NullPointerException("Missing required view with ID: moreActionGroup");
    }
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    if (radioButton == null) {
      throw new NullPointerException("Missing required view with ID: radioButton");
    }
    // rootView becomes the root exactly as given.
    return new PaymentCardItemBinding(rootView, TVCardScheme, TVLastDigitsAndExpiry, cardIcon, moreActionGroup, radioButton);
  }
}
