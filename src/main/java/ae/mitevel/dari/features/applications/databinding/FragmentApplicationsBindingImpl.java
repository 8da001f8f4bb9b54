/*
 * Wires the applications screen's layout to an ApplicationsContainerViewModel through data
 * binding. The constructor resolves the six id-bearing views into the base class fields via
 * sViewsWithIds, tags the root with the binding, and calls invalidateAll, which marks everything
 * dirty and schedules a pass. executeBindings takes and clears the dirty flags under the object's
 * lock, then installs the search click listener only when the full-rebind bit is set. setViewModel
 * only sets the view model bit and requests another pass, which leaves the listener as it was.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener;
import ae.mitevel.dari.features.applications.BR;
import ae.mitevel.dari.features.applications.container.ApplicationEvent;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the applications list. Its one expression is the search area's click, which asks
 * the container to open the search screen with the current search id.
 */
public class FragmentApplicationsBindingImpl extends FragmentApplicationsBinding {

  // View ids of the layout mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each index is the slot in the bindings array that the private constructor casts to that
    // view's type, so the two must change together.
    sViewsWithIds.put(R.id.RVApplications, 1);
    sViewsWithIds.put(R.id.emptyView, 2);
    sViewsWithIds.put(R.id.searchAreaClick, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.shimmerViewContainer, 5);
    sViewsWithIds.put(R.id.swipeToRefresh, 6);
  }

  // 0x1: viewModel, 0x2: rebind everything
  public long mDirtyFlags = -1L;

  @SuppressWarnings("this-escape")
  public FragmentApplicationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 7 is the root at slot 0 plus the six mapped views at slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "this-escape"})
  private FragmentApplicationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[1]
      , (EmptyView) bindings[2]
      , (View) bindings[3]
      , (SearchView) bindings[4]
      , (ShimmerWrapper) bindings[5]
      , (SwipeToRefreshMultiListener) bindings[6]
      );
    ((View) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the data-binding library find it again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    // Starts with a full rebind, so the first executeBindings installs the search click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. A pending 0x1 is replaced by the full-rebind bit, which covers
        // it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each setViewModel
      // or invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is recognised. Any other id returns false without touching
    // state, and an object of the wrong type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((ApplicationsContainerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ApplicationsContainerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only bit 0x1. The listener reads mViewModel at click time, so a new model takes
      // effect without reinstalling it, and a null model makes clicks do nothing.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a change made while this pass runs sets new
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener reads mViewModel at click time, so it is set once on the first pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.searchAreaClick.setOnClickListener(view -> {
        ApplicationsContainerViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // Posts a ClickOnSearchView carrying whatever getSearchApplicationID holds at the moment
          // of the click, not at bind time.
          viewModel.get_event().setValue(
              new ApplicationEvent.ClickOnSearchView(viewModel.getSearchApplicationID().getValue()));
        }
      });
    }
  }
}
