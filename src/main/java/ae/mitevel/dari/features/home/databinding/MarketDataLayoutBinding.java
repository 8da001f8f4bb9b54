/*
 * Base binding for the market data layout. It holds twelve views found by the subclass: a recycler
 * list, weekly and monthly tab texts with their click views and line views, arabicLine and
 * englishLine texts, a last-updated text, a view-all text and a web view. It also holds a bindable
 * Carousel item. Subclasses decide how setItem affects the views. inflate creates a binding from
 * the market_data_layout resource with the default component.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MarketDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVItem;

  @NonNull
  public final TextView TVViewAll;

  @NonNull
  public final TextView arabicLine;

  /**
   * The subclass fills this with the days format string and the number 30 on a full rebind.
   */
  @NonNull
  public final TextView btnMonthly;

  /**
   * The subclass fills this with the days format string and the number 7 on a full rebind.
   */
  @NonNull
  public final TextView btnWeekly;

  @NonNull
  public final TextView englishLine;

  @NonNull
  public final TextView lastUpdatedDate;

  @NonNull
  public final View monthlyClickView;

  @NonNull
  public final View monthlyLine;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View weeklyClickView;

  @NonNull
  public final View weeklyLine;

  /**
   * Stored by the subclass setItem. Its executeBindings does not read it.
   */
  @Bindable
  public Carousel mItem;

  public MarketDataLayoutBinding(Object _bindingComponent, View _root,
      RecyclerView RVItem, TextView TVViewAll, TextView arabicLine, TextView btnMonthly,
      TextView btnWeekly, TextView englishLine, TextView lastUpdatedDate, View monthlyClickView,
      View monthlyLine, WebView webView, View weeklyClickView, View weeklyLine) {
    // Passes zero local observable fields, so no field listeners are registered.
    super(_bindingComponent, _root, 0);
    this.RVItem = RVItem;
    this.TVViewAll = TVViewAll;
    this.arabicLine = arabicLine;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.englishLine = englishLine;
    this.lastUpdatedDate = lastUpdatedDate;
    this.monthlyClickView = monthlyClickView;
    this.monthlyLine = monthlyLine;
    this.webView = webView;
    this.weeklyClickView = weeklyClickView;
    this.weeklyLine = weeklyLine;
  }

  @Nullable
  public Carousel getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable Carousel item);

  @NonNull
  public static MarketDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_data_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
