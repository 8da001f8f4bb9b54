/*
 * Declares the views and five bindable variables of the property list selection layout, and leaves
 * every setter abstract for a subclass. The constructor stores the resolved views in final fields.
 * One of them, emptyView, is itself a binding for an included layout rather than a plain view.
 * Each getter returns its m-prefixed field as it stands, so the result is null until the matching
 * setter has stored a value.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPropertyListSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnNext;

  @NonNull
  public final RecyclerView RVProperties;

  @NonNull
  public final Group btnGroup;

  /**
   * Typed as another binding, not a View, so callers reach the views of the included layout
   * through its fields.
   */
  @NonNull
  public final WidgetEmptyPropertiesListBinding emptyView;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and not final so a subclass's setter can assign it; getViewModel returns it unchanged.
   */
  public PropertySelectionViewModel mViewModel;

  /**
   * Boxed like the other three flags, so a flag that was never set reads as null rather than
   * false, and callers must handle null as well as true and false.
   */
  public Boolean mShowEmpty;

  public Boolean mShowLoading;

  public Boolean mIsViewOnly;

  public Boolean mIsUnitSelectionMode;

  public FragmentPropertyListSelectionBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnNext, RecyclerView RVProperties, Group btnGroup,
      WidgetEmptyPropertiesListBinding emptyView, LoadingFullScreenView fullScreenLoadingView,
      Toolbar toolbar) {
    // two observed local fields
    super(_bindingComponent, _root, 2);
    this.BtnNext = BtnNext;
    this.RVProperties = RVProperties;
    this.btnGroup = btnGroup;
    this.emptyView = emptyView;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
  }

  @Nullable
  public PropertySelectionViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Abstract, like the four flag setters below; a getter reflects a new value only after an
   * implementation stores it in the matching field.
   */
  public abstract void setViewModel(@Nullable PropertySelectionViewModel viewModel);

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

  @Nullable
  public Boolean getIsViewOnly() {
      return mIsViewOnly;
  }

  public abstract void setIsViewOnly(@Nullable Boolean isViewOnly);

  @Nullable
  public Boolean getIsUnitSelectionMode() {
      return mIsUnitSelectionMode;
  }

  public abstract void setIsUnitSelectionMode(@Nullable Boolean isUnitSelectionMode);
}
