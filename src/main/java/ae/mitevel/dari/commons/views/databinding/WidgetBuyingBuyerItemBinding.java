/*
 * Holds the views of one buyer row: avatar, index, divider, name, percentage input and share text.
 * The layout is merged into a parent supplied by the caller, so inflate adds the views to that
 * parent and bind then searches the parent, which becomes the binding's root. bind throws
 * NullPointerException naming the first of the six ids it cannot find.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WidgetBuyingBuyerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final TextView buyerIndexTV;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final InputFieldWithStates percentageInput;

  @NonNull
  public final TextView sharePercentTV;

  public WidgetBuyingBuyerItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView avatarIMG, @NonNull TextView buyerIndexTV, @NonNull View divider,
      @NonNull TextView nameTV, @NonNull InputFieldWithStates percentageInput,
      @NonNull TextView sharePercentTV) {
    this.rootView = rootView;
    this.avatarIMG = avatarIMG;
    this.buyerIndexTV = buyerIndexTV;
    this.divider = divider;
    this.nameTV = nameTV;
    this.percentageInput = percentageInput;
    this.sharePercentTV = sharePercentTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which then acts as the root.
   */
  @NonNull
  public static WidgetBuyingBuyerItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument form attaches to parent, which a merge layout requires; its return value is
    // ignored because bind is handed parent directly.
    inflater.inflate(R.layout.widget_buying_buyer_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBuyingBuyerItemBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order, and the first missing view stops bind with an exception
    // naming its id.
    AppCompatImageView avatarIMG = ViewBindings.findChildViewById(rootView, R.id.avatarIMG);
    if (avatarIMG == null) {
      throw new NullPointerException("Missing required view with ID: avatarIMG");
    }
    TextView buyerIndexTV = ViewBindings.findChildViewById(rootView, R.id.buyerIndexTV);
    if (buyerIndexTV == null) {
      throw new NullPointerException("Missing required view with ID: buyerIndexTV");
    }
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: divider");
    }
    TextView nameTV = ViewBindings.findChildViewById(rootView, R.id.nameTV);
    if (nameTV == null) {
      throw new NullPointerException("Missing required view with ID: nameTV");
    }
    // The generic lookup makes the local's type the cast, so a view with this id but another class
    // fails here with ClassCastException.
    InputFieldWithStates percentageInput = ViewBindings.findChildViewById(rootView, R.id.percentageInput);
    if (percentageInput == null) {
      throw new NullPointerException("Missing required view with ID: percentageInput");
    }
    TextView sharePercentTV = ViewBindings.findChildViewById(rootView, R.id.sharePercentTV);
    if (sharePercentTV == null) {
      throw new NullPointerException("Missing required view with ID: sharePercentTV");
    }
    // All six views were found, so every @NonNull field is satisfied.
    return new WidgetBuyingBuyerItemBinding(rootView, avatarIMG, buyerIndexTV, divider, nameTV, percentageInput, sharePercentTV);
  }
}
