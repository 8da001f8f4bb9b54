/*
 * Base binding for a law list row. It holds an image view, a title text view and the bindable
 * AbuDhabiLawsData item, and subclasses implement setItem to store the item and schedule the title
 * update.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.core.local.entity.AbuDhabiLawsData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowAbudhabiLawDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Returned by getItem and written by the subclass setItem.
   */
  @Bindable
  public AbuDhabiLawsData mItem;

  public RowAbudhabiLawDataBinding(Object _bindingComponent, View _root,
      ImageView itemIv, TextView titleTv) {
    super(_bindingComponent, _root, 0);
    this.itemIv = itemIv;
    this.titleTv = titleTv;
  }

  @Nullable
  public AbuDhabiLawsData getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable AbuDhabiLawsData item);
}
