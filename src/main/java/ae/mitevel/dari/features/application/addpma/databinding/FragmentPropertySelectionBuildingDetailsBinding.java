/*
 * Declares the views and three bindable variables of the building details layout used in property
 * selection: a view model, a BuildingDetails and a loading flag. All setters are left abstract for
 * a subclass. The constructor stores twelve resolved views in final fields. Each getter returns
 * its m-prefixed field unchanged, so it stays null until the matching setter has stored a value.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.commons.ui.model.BuildingDetails;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPropertySelectionBuildingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoadingAnimation BtnNext;

  @NonNull
  public final AppCompatTextView biuldingNumTV;

  @NonNull
  public final AppCompatTextView biuldingRegNumTV;

  @NonNull
  public final ConstraintLayout consSelectAll;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final AppCompatTextView propertyUsageTV;

  /**
   * A TextView, kept separate from the ImageView in selectUnselectAllBtn; the constructor takes
   * them in that order.
   */
  @NonNull
  public final TextView selectUnselectAll;

  @NonNull
  public final ImageView selectUnselectAllBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalCountTV;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touchInterceptorView;

  @NonNull
  public final RecyclerView unitsRV;

  public PropertySelectionBuildingDetailsViewModel mViewModel;

  /**
   * Null until a subclass's setBuilding stores a value; getBuilding returns it unchanged.
   */
  public BuildingDetails mBuilding;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  public Boolean mShowLoading;

  /**
   * Views arrive in parameter order. Swapping two of the same type, such as the four
   * AppCompatTextView parameters, would compile but store the wrong view in each field.
   */
  public FragmentPropertySelectionBuildingDetailsBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnNext, AppCompatTextView biuldingNumTV,
      AppCompatTextView biuldingRegNumTV, ConstraintLayout consSelectAll,
      LoadingFullScreenView fullScreenLoadingView, AppCompatTextView propertyUsageTV,
      TextView selectUnselectAll, ImageView selectUnselectAllBtn, Toolbar toolbar,
      AppCompatTextView totalCountTV, View touchInterceptorView, RecyclerView unitsRV) {
    // two observed local fields
    super(_bindingComponent, _root, 2);
    this.BtnNext = BtnNext;
    this.biuldingNumTV = biuldingNumTV;
    this.biuldingRegNumTV = biuldingRegNumTV;
    this.consSelectAll = consSelectAll;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.propertyUsageTV = propertyUsageTV;
    this.selectUnselectAll = selectUnselectAll;
    this.selectUnselectAllBtn = selectUnselectAllBtn;
    this.toolbar = toolbar;
    this.totalCountTV = totalCountTV;
    this.touchInterceptorView = touchInterceptorView;
    this.unitsRV = unitsRV;
  }

  @Nullable
  public PropertySelectionBuildingDetailsViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Abstract, like setBuilding and setShowLoading; getViewModel reflects a new value only after an
   * implementation assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable PropertySelectionBuildingDetailsViewModel viewModel);

  @Nullable
  public BuildingDetails getBuilding() {
      return mBuilding;
  }

  public abstract void setBuilding(@Nullable BuildingDetails building);

  @Nullable
  public Boolean getShowLoading() {
      return mShowLoading;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);
}
