/*
 * Holds the views of a row with an ownerCheckbox, a collapseBtn image, nameTV and titleTV texts,
 * and a LinearLayout named textFieldsGroup, all under a plain View root. The constructor stores
 * them unchanged and getRoot returns that root, so callers work through the typed fields.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class OwnerSelectionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView collapseBtn;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final AppCompatCheckBox ownerCheckbox;

  /**
   * Typed as a LinearLayout rather than a Group, so it is a real container whose child views can
   * be added, removed or hidden along with it.
   */
  @NonNull
  public final LinearLayout textFieldsGroup;

  @NonNull
  public final TextView titleTV;

  /**
   * nameTV, the third argument, and titleTV, the sixth, are both TextView, so swapping them would
   * compile and put each text into the other's field.
   */
  public OwnerSelectionItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView collapseBtn, @NonNull TextView nameTV,
      @NonNull AppCompatCheckBox ownerCheckbox, @NonNull LinearLayout textFieldsGroup,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.collapseBtn = collapseBtn;
    this.nameTV = nameTV;
    this.ownerCheckbox = ownerCheckbox;
    this.textFieldsGroup = textFieldsGroup;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
