/*
 * Connects the tasks screen's layout to an ApplicationsContainerViewModel through data binding,
 * though no view reads from the model. The constructor casts the four mapped views into the base
 * class fields, tags the root with the binding and marks everything dirty via invalidateAll.
 * setViewModel stores the model and sets bit 0x1. Both paths request a pass that only resets the
 * flags.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener;
import ae.mitevel.dari.features.applications.BR;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the tasks list. It binds no expressions, so a binding pass only clears the dirty
 * flags.
 */
public class FragmentTasksBindingImpl extends FragmentTasksBinding {

  // View ids of the layout mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indices 1 to 4 are the bindings-array slots the private constructor casts. Slot 0 is the
    // root, which is why the public constructor asks mapBindings for 5 slots.
    sViewsWithIds.put(R.id.RVTasks, 1);
    sViewsWithIds.put(R.id.emptyView, 2);
    sViewsWithIds.put(R.id.shimmerViewContainer, 3);
    sViewsWithIds.put(R.id.swipeToRefresh, 4);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2 before any
   * pass runs.
   */
  public long mDirtyFlags = -1L;

  @SuppressWarnings("this-escape")
  public FragmentTasksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "this-escape"})
  private FragmentTasksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[1]
      , (EmptyView) bindings[2]
      , (ShimmerWrapper) bindings[3]
      , (SwipeToRefreshMultiListener) bindings[4]
      );
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the first pass, which only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Reports pending work until the next executeBindings zeroes the flags, even though that
        // pass changes no view.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Other ids return false and leave the binding unchanged.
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
      // Bit 0x1 marks the model as changed. No expression reads it, so the pass this triggers only
      // clears the flag.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock the setters use keeps hasPendingBindings consistent with the
      // flags.
      mDirtyFlags = 0;
    }
  }
}
