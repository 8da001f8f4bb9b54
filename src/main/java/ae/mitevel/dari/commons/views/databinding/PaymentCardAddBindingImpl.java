/*
 * Concrete data binding for the add-payment-card layout, with no bound variables or observed
 * fields. The constructor maps the layout's views, tags the root with this binding and marks it
 * dirty, and executeBindings then only clears the dirty flags.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PaymentCardAddBindingImpl extends PaymentCardAddBinding {
  /**
   * Maps each listed view id to its slot in the array built by mapBindings; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardIcon, 1);
    sViewsWithIds.put(R.id.ImgNext, 2);
    sViewsWithIds.put(R.id.BtnNext, 3);
    sViewsWithIds.put(R.id.TVTitle, 4);
  }

  /**
   * Starts with every bit set and is reset to 1 by invalidateAll; hasPendingBindings reports true
   * while it is nonzero.
   */
  private long mDirtyFlags = -1L;
  public PaymentCardAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
    // Five slots: the root plus the four ids registered above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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

  /**
   * Accepts any id and value, stores nothing and reports it as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
