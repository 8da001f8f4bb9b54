/*
 * Base binding for an offices row. It holds a background image, a material button and title and
 * description text views, plus the bindable DariOfficesAndAtYourPlaceData item. Subclasses
 * implement setItem to store the item and schedule a refresh of the three texts.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.core.local.entity.DariOfficesAndAtYourPlaceData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RowDariOfficesAndAtYourPlaceDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  /**
   * The subclass writes the item's button text into this button.
   */
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Returned by getItem and written by the subclass setItem.
   */
  @Bindable
  public DariOfficesAndAtYourPlaceData mItem;

  public RowDariOfficesAndAtYourPlaceDataBinding(Object _bindingComponent, View _root,
      ImageView bgIv, MaterialButton btn, TextView descTv, TextView titleTv) {
    super(_bindingComponent, _root, 0);
    this.bgIv = bgIv;
    this.btn = btn;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Nullable
  public DariOfficesAndAtYourPlaceData getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable DariOfficesAndAtYourPlaceData item);
}
