/*
 * Concrete binding for the tooltip layout, whose root is itself the tooltip text view. The public
 * constructor collects that single view with mapBindings, and the private one passes it to the
 * base field and tags the root with this binding. No variables are bound, so mDirtyFlags only
 * records whether the first binding pass is still pending.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TooltipPopupBindingImpl extends TooltipPopupBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child view is addressed by id, so the map is null and mapBindings collects only the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public TooltipPopupBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // One slot, holding the root, which is also the text view passed to the base constructor.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TooltipPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, (AppCompatTextView) objArray[0]);
        // The root is the tooltip text view itself, so clearing this tag clears the root's plain
        // tag.
        this.toolTipTV.setTag(null);
        // Keeps this binding on the root under the dataBinding key so it can be recovered from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock shared with hasPendingBindings and executeBindings, so all
                // threads see the same flag.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
