/*
 * Concrete binding for the application manager layout that locates its views once and keeps a
 * dirty-flag word to track pending work. The constructor maps the views through the id table and
 * hands three of them to the parent. It then registers itself on the root view tag and schedules a
 * first rebind. No variables or expressions are bound, so executeBindings only clears the flags.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FragmentApplicationManagerBindingImpl extends FragmentApplicationManagerBinding {

  // View ids of the layout mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indices must stay below the seven slots passed to mapBindings; slot zero is taken by the
    // root ConstraintLayout, which is why no entry here uses it.
    sViewsWithIds.put(2131362533, 1);
    sViewsWithIds.put(2131363067, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tabs, 4);
    sViewsWithIds.put(2131364500, 5);
    sViewsWithIds.put(R.id.loadingView, 6);
  }

  /**
   * Every bit starts set, so the binding reports pending work until the constructor's
   * invalidateAll narrows the flags to a single bit.
   */
  public long mDirtyFlags = -1L;

  @SuppressWarnings("this-escape")
  public FragmentApplicationManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots is one more than the highest index in the id table, so index six is the last one
    // filled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "this-escape"})
  private FragmentApplicationManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (LoadingFullScreenView) bindings[6]
      , (CustomTabLayout) bindings[4]
      , (Toolbar) bindings[3]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding on the root
    // return this instance.
    root.setTag(R.id.dataBinding, this);
    // Runs only after the parent has stored the view handles, so the scheduled rebind sees a fully
    // built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because there are no bound expressions to push into views;
      // hasPendingBindings reports false afterward.
      mDirtyFlags = 0;
    }
  }
}
