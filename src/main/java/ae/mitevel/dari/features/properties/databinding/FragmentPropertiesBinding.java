/*
 * Declares the view fields for a properties list screen and four bindable variables: a list view
 * model and flags for empty, loading and selection mode. Getters return the stored values for
 * three of them, and all four setters are abstract, leaving storage and view updates to a
 * subclass.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.properties.list.PropertiesListViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton BtnNext;

  @NonNull
  public final RecyclerView RVProperties;

  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HintView infoView;

  @NonNull
  public final CustomTabLayout mainTabs;

  @NonNull
  public final ShimmerWrapper shimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View touchInterceptorView;

  public PropertiesListViewModel mViewModel;

  /**
   * Null until setShowEmpty runs. How it maps to views is decided by the subclass.
   */
  public Boolean mShowEmpty;

  public Boolean mShowLoading;

  public FragmentPropertiesBinding(Object _bindingComponent, View _root,
      MaterialButton BtnNext, RecyclerView RVProperties, LinearLayout bannerView,
      EmptyView emptyView, HintView infoView, CustomTabLayout mainTabs, ShimmerWrapper shimmer,
      Toolbar toolbar, View touchInterceptorView) {
    // Where the building bindings pass 0, this passes 2, which reserves two slots for observable
    // values that a subclass can watch through onFieldChange.
    super(_bindingComponent, _root, 2);
    this.BtnNext = BtnNext;
    this.RVProperties = RVProperties;
    this.bannerView = bannerView;
    this.emptyView = emptyView;
    this.infoView = infoView;
    this.mainTabs = mainTabs;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.touchInterceptorView = touchInterceptorView;
  }

  /**
   * Protected and without a getter, so outside code can only write it, through setIsSelectionMode.
   */
  @Nullable
  protected Boolean mIsSelectionMode;

  public abstract void setIsSelectionMode(@Nullable Boolean isSelectionMode);

  @Nullable
  public PropertiesListViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable PropertiesListViewModel viewModel);

  @Nullable
  public Boolean getShowEmpty() {
      return mShowEmpty;
  }

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public Boolean getShowLoading() {
      return mShowLoading;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);
}
