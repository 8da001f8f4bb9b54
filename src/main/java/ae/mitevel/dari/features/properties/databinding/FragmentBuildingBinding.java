/*
 * Declares the view fields and two bindable variables, a building details view model and a loading
 * flag, for a building screen. The subclass fills the fields from the inflated layout. The getters
 * read the m-prefixed fields, and the abstract setters leave storing values and rebinding to the
 * subclass. The 0 passed to the super constructor means no observable fields are tracked, so views
 * change only when a setter runs.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.features.properties.building.BuildingDetailsViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBuildingBinding extends ViewDataBinding {
  @NonNull
  public final TextView buildingTitleTV;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final AppCompatTextView locationTV;

  @NonNull
  public final CustomTabLayout subTabs;

  @NonNull
  public final AppCompatTextView toDetailsBtn;

  @NonNull
  public final TextView totalCountTV;

  @NonNull
  public final RecyclerView unitsRV;

  /**
   * Stays null until setViewModel runs. The click handlers in the subclass read it at click time
   * and do nothing while it is null.
   */
  public BuildingDetailsViewModel mViewModel;

  public Boolean mShowLoading;

  public FragmentBuildingBinding(Object _bindingComponent, View _root,
      TextView buildingTitleTV, LoadingFullScreenView fullScreenLoadingView,
      AppCompatTextView locationTV, CustomTabLayout subTabs, AppCompatTextView toDetailsBtn,
      TextView totalCountTV, RecyclerView unitsRV) {
    super(_bindingComponent, _root, 0);
    this.buildingTitleTV = buildingTitleTV;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.locationTV = locationTV;
    this.subTabs = subTabs;
    this.toDetailsBtn = toDetailsBtn;
    this.totalCountTV = totalCountTV;
    this.unitsRV = unitsRV;
  }

  @Nullable
  public BuildingDetailsViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable BuildingDetailsViewModel viewModel);

  @Nullable
  public Boolean getShowLoading() {
      return mShowLoading;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);
}
