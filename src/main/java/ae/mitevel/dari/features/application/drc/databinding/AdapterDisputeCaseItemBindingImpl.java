/*
 * Concrete binding for the dispute case item that binds no variables. The constructor walks the
 * view tree with mapBindings into a nine-slot array, using sViewsWithIds to fix each view's slot.
 * It hands four of those views to the superclass and then schedules one rebind. executeBindings
 * only clears the dirty flags, and setVariable rejects every id.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.features.application.drc.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class AdapterDisputeCaseItemBindingImpl extends AdapterDisputeCaseItemBinding {
  /**
   * Maps view ids to slots 1 to 8 of the bindings array. Slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.radioButton, 1);
    sViewsWithIds.put(R.id.titleTV, 2);
    sViewsWithIds.put(R.id.initiatedTV, 3);
    sViewsWithIds.put(R.id.bottomGuidline, 4);
    sViewsWithIds.put(R.id.ImgArrow, 5);
    sViewsWithIds.put(R.id.submittedTV, 6);
    sViewsWithIds.put(R.id.EstimatedTV, 7);
    sViewsWithIds.put(R.id.DRCEstimatedTV, 8);
  }

  public AdapterDisputeCaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 9 slots, one for the root and one for each of the 8 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private AdapterDisputeCaseItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (RadioButton) bindings[1]
        , (TextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // setRootTag links the root view to this binding before invalidateAll asks for the first
    // rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit in use, so hasPendingBindings is true until executeBindings
        // resets it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set. invalidateAll in the constructor then replaces this with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables to set.
        return false;
    }
}
