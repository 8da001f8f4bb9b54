/*
 * Holds the views of the applications list screen: the list, the empty state, the search controls,
 * the loading placeholder and the pull-to-refresh container. It also keeps a bindable slot for the
 * container ViewModel. All view fields are final and are filled once by the constructor from views
 * the concrete subclass has already located.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentApplicationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVApplications;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final View searchAreaClick;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerWrapper shimmerViewContainer;

  @NonNull
  public final SwipeToRefreshMultiListener swipeToRefresh;

  /**
   * Uses the same ViewModel type as the tasks list binding, so both lists can be driven by one
   * container ViewModel instance.
   */
  @Bindable
  public ApplicationsContainerViewModel mViewModel;

  public FragmentApplicationsBinding(Object _bindingComponent, View _root,
      RecyclerView RVApplications, EmptyView emptyView, View searchAreaClick, SearchView searchView,
      ShimmerWrapper shimmerViewContainer, SwipeToRefreshMultiListener swipeToRefresh) {
    // Reserves room for one observable field listener for the expressions bound against the
    // ViewModel.
    super(_bindingComponent, _root, 1);
    this.RVApplications = RVApplications;
    this.emptyView = emptyView;
    this.searchAreaClick = searchAreaClick;
    this.searchView = searchView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Nullable
  public ApplicationsContainerViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * A concrete subclass must implement this; getViewModel returns whatever it last stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ApplicationsContainerViewModel viewModel);

}
