/*
 * Base binding for a market data row. It holds title, total volume and value text views and a
 * title icon, plus two bindable values: a MarketData item and a nullable isWeekly flag. Subclasses
 * implement the two setters. inflate creates a binding from the row_market_data layout with the
 * default component.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.local.entity.MarketData;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RowMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final AppCompatTextView TVTotalVolume;

  @NonNull
  public final AppCompatTextView TVValueResult;

  @NonNull
  public final ImageView titleIcon;

  @Bindable
  public MarketData mItem;

  /**
   * A boxed Boolean, so it can also be null as well as true or false.
   */
  @Bindable
  public Boolean mIsWeekly;

  public RowMarketDataBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVTitle, AppCompatTextView TVTotalVolume, AppCompatTextView TVValueResult,
      ImageView titleIcon) {
    // Passes zero local observable fields, so no field listeners are registered.
    super(_bindingComponent, _root, 0);
    this.TVTitle = TVTitle;
    this.TVTotalVolume = TVTotalVolume;
    this.TVValueResult = TVValueResult;
    this.titleIcon = titleIcon;
  }

  @Nullable
  public MarketData getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable MarketData item);

  @Nullable
  public Boolean getIsWeekly() {
      return mIsWeekly;
  }

  /**
   * Implemented by the subclass, which decides how the flag affects the row's views.
   */
  public abstract void setIsWeekly(@Nullable Boolean isWeekly);

  @NonNull
  public static RowMarketDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_market_data, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
