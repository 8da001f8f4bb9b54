/*
 * Abstract data binding for the row_home_news layout holding a LatestNewsResponse. It keeps the
 * image, title, date and reading-time views and the root ConstraintLayout, stores the item in
 * mItem through the subclass's setItem, and exposes static factories. Factories without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads inflate or bind using the layout's resource id.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.remote.response.LatestNewsResponse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeNewsBinding extends ViewDataBinding {
    public static final int classInitFlag;
    public final AppCompatImageView IvNews;
    public final AppCompatTextView TvReadingTime;
    public final AppCompatTextView TvTitle;
    public final AppCompatTextView Tvdate;
    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    public LatestNewsResponse mItem;
    public final ConstraintLayout rootView;

    public abstract void setItem(LatestNewsResponse latestNewsResponse);

    public LatestNewsResponse getItem() {
        return mItem;
    }

    static {
        classInitFlag = 0;
    }

    /**
     * Passes 0 local fields, so the base binding observes no observable objects for this row.
     */
    public RowHomeNewsBinding(Object _bindingComponent, View _root, AppCompatImageView appCompatImageView, AppCompatTextView tvReadingTime, AppCompatTextView appCompatTextView, AppCompatTextView tvdate, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, 0);
        this.IvNews = appCompatImageView;
        this.TvReadingTime = tvReadingTime;
        this.TvTitle = appCompatTextView;
        this.Tvdate = tvdate;
        this.rootView = constraintLayout;
    }

  @NonNull
  public static RowHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<RowHomeNewsBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.row_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<RowHomeNewsBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.row_home_news, null, false, component);
  }

  public static RowHomeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from row_home_news; the cast assumes the view came from that
    // layout.
    return (RowHomeNewsBinding)bind(component, view, ae.mitevel.dari.commons.ui.R.layout.row_home_news);
  }
}
