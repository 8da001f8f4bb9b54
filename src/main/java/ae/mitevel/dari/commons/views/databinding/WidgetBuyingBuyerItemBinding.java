package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Buyer row views, including the share percentage input. All fields are final and non-null.
 */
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

  /**
   * The arguments are stored as given. The caller owns lookup and inflation, and must pass views
   * from one layout.
   */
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
    // Returns the rootView supplied at construction.
    return rootView;
  }
}
