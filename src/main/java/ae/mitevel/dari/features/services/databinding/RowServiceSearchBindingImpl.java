/*
 * Concrete binding for the search-result row: it maps the root layout and the result text view
 * into slots and tags the root with this binding. Here setItem only stores the item in mItem; it
 * sets no dirty bit and schedules no rebind. executeBindings writes nothing to the views and only
 * clears mDirtyFlags, after which hasPendingBindings returns false.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.ui.model.Service;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class RowServiceSearchBindingImpl extends RowServiceSearchBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The result text view is looked up by its id and placed in slot 1, which becomes
        // TVSearchResult.
        sViewsWithIds.put(ae.mitevel.dari.features.services.R.id.TVSearchResult, 1);
    }
    // bit 0 (0x1L): item changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = -1L;

    public RowServiceSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the result view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RowServiceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ae.mitevel.dari.commons.ui.R.id.dataBinding, this);
        // Sets the full-rebind bit; hasPendingBindings reports true until executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 23: id of the "item" variable
            if (23 == variableId) {
                setItem((Service) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable Service Item) {
        this.mItem = Item;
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
}
