/*
 * Holds the views of the tasks list screen: the list, the empty state, the loading placeholder and
 * the pull-to-refresh container. It also keeps a bindable slot for the container ViewModel. Its
 * shape mirrors the applications list binding, minus the search controls.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTasksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVTasks;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerWrapper shimmerViewContainer;

  @NonNull
  public final SwipeToRefreshMultiListener swipeToRefresh;

  @Bindable
  public ApplicationsContainerViewModel mViewModel;

  public FragmentTasksBinding(Object _bindingComponent, View _root,
      RecyclerView RVTasks, EmptyView emptyView, ShimmerWrapper shimmerViewContainer,
      SwipeToRefreshMultiListener swipeToRefresh) {
    // Reserves one observable listener slot, the same count as the applications list binding.
    super(_bindingComponent, _root, 1);
    this.RVTasks = RVTasks;
    this.emptyView = emptyView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Nullable
  public ApplicationsContainerViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Left to the concrete binding; getViewModel simply returns the field that this setter is
   * expected to fill.
   */
  public abstract void setViewModel(@Nullable ApplicationsContainerViewModel viewModel);

}
