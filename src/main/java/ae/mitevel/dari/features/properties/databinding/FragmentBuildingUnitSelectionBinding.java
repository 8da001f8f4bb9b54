/*
 * Declares the view fields for a unit-selection screen and three bindable variables: building
 * details, a loading flag and a selection flag. The getters return the stored m-prefixed values.
 * The abstract setters are where a subclass stores each value and schedules view updates. The 0
 * passed to the super constructor means no observable fields are watched, so a change inside a
 * BuildingDetails object shows only after setBuilding is called again.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.commons.ui.model.BuildingDetails;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBuildingUnitSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoadingAnimation BtnNext;

  @NonNull
  public final AppCompatTextView biuldingNumTV;

  @NonNull
  public final AppCompatTextView biuldingRegNumTV;

  @NonNull
  public final ImageView buildingImg;

  @NonNull
  public final ConstraintLayout consSelectAll;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final View listDivider;

  @NonNull
  public final AppCompatTextView propertyUsageTV;

  @NonNull
  public final TextView selectUnselectAll;

  @NonNull
  public final ImageView selectUnselectAllBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalCountTV;

  @NonNull
  public final View touchInterceptorView;

  @NonNull
  public final RecyclerView unitsRV;

  /**
   * Source of the building name, registration number and property usage texts. Null clears all
   * three.
   */
  public BuildingDetails mBuilding;

  /**
   * Null counts as false when it is applied to views.
   */
  public Boolean mShowLoading;

  /**
   * Drives the select-all row, the divider and a group of views. Null counts as false.
   */
  public Boolean mShowSelection;

  /**
   * Each argument is one view found in the inflated layout. The fields are final, so the set of
   * views is fixed for the life of the binding.
   */
  public FragmentBuildingUnitSelectionBinding(Object _bindingComponent, View _root,
      ButtonWithLoadingAnimation BtnNext, AppCompatTextView biuldingNumTV,
      AppCompatTextView biuldingRegNumTV, ImageView buildingImg, ConstraintLayout consSelectAll,
      LoadingFullScreenView fullScreenLoadingView, View listDivider,
      AppCompatTextView propertyUsageTV, TextView selectUnselectAll, ImageView selectUnselectAllBtn,
      Toolbar toolbar, AppCompatTextView totalCountTV, View touchInterceptorView,
      RecyclerView unitsRV) {
    super(_bindingComponent, _root, 0);
    this.BtnNext = BtnNext;
    this.biuldingNumTV = biuldingNumTV;
    this.biuldingRegNumTV = biuldingRegNumTV;
    this.buildingImg = buildingImg;
    this.consSelectAll = consSelectAll;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.listDivider = listDivider;
    this.propertyUsageTV = propertyUsageTV;
    this.selectUnselectAll = selectUnselectAll;
    this.selectUnselectAllBtn = selectUnselectAllBtn;
    this.toolbar = toolbar;
    this.totalCountTV = totalCountTV;
    this.touchInterceptorView = touchInterceptorView;
    this.unitsRV = unitsRV;
  }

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

  @Nullable
  public Boolean getShowSelection() {
      return mShowSelection;
  }

  public abstract void setShowSelection(@Nullable Boolean showSelection);
}
