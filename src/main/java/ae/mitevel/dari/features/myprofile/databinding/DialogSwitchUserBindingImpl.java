/*
 * Implements the switch-user dialog binding. A static table tells mapBindings which layout to
 * include and which view ids go into which slot of a seven-entry array. The constructor then takes
 * the row, the frame and the list out of that array. Changes are tracked in a dirty bit mask
 * guarded by the object lock: invalidateAll and change callbacks from the included row set bits,
 * and executeBindings takes and clears them before rebinding the row.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSwitchUserBindingImpl extends DialogSwitchUserBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // Slot 1, the frame, includes the switch-user row layout, and the row's binding lands in slot
    // 2.
    sIncludes.setIncludes(1, 
            new String[] {"row_switch_user"},
            new int[] {2},
            new int[] {ae.mitevel.dari.features.myprofile.R.layout.row_switch_user});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids get slots 3 to 6, and only slot 6 is read back, as the users list.
    sViewsWithIds.put(2131363506, 3);
    sViewsWithIds.put(2131362873, 4);
    sViewsWithIds.put(2131363985, 5);
    sViewsWithIds.put(ae.mitevel.dari.features.myprofile.R.id.usersRV, 6);
  }

  public DialogSwitchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogSwitchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ae.mitevel.dari.features.myprofile.databinding.RowSwitchUserBinding) bindings[2]
      , (android.widget.FrameLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      );
    // Registers the included row so that its changes reach onFieldChange as local field 0.
    setContainedBinding(this.activeUserAccount);
    this.activeUserFrame.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so only the full-bind flag 0x4 is left set.
        mDirtyFlags = 0x4L;
    }
    activeUserAccount.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (activeUserAccount.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setViewModel(ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    activeUserAccount.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeActiveUserAccount((ae.mitevel.dari.features.myprofile.databinding.RowSwitchUserBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActiveUserAccount(ae.mitevel.dari.features.myprofile.databinding.RowSwitchUserBinding ActiveUserAccount, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
          // Marks the row dirty, though executeBindings rebinds the row through executeBindingsOn
          // on every pass anyway.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask under the lock lets changes that arrive during binding set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only when invalidateAll has set 0x4, which is on the first bind or a forced full
        // rebind.
        activeUserAccount.setIsActive();
    }
    executeBindingsOn(activeUserAccount);
  }
  /**
   * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to 0x4.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activeUserAccount
      flag 2 (0x4L): null
    flag mapping end*/
}
