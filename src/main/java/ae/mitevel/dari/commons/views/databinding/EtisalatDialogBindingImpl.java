/*
 * Concrete dialog binding that collects the layout's views into numbered slots, passes the two
 * typed views to the base class and tracks whether a rebind is pending. The constructor gathers
 * the views, tags the root with this binding and then invalidates it, so the framework schedules a
 * first run of executeBindings. That run only clears the dirty flag because the layout has nothing
 * to bind.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class EtisalatDialogBindingImpl extends EtisalatDialogBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Layout IDs map to slots 1 and 2 of the array that mapBindings fills; slot 0 is the root
    // ConstraintLayout, which is why the array size is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.imageView, 2);
  }

  /**
   * A nonzero value means a rebind is pending: the field starts at -1, invalidateAll sets it to 1
   * and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public EtisalatDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private EtisalatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 
      (ImageButton) bindings[1]
      , (ImageView) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, so the binding can later be
    // retrieved from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0L;
    }
  }

  // The layout declares no variables
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returning false tells the caller that no variable ID was recognised.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
