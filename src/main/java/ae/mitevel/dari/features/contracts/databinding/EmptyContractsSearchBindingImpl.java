/*
 * Concrete binding for the empty search view: the constructor maps five view slots by id, passes
 * slots 3 and 4 on as the description and search button, tags the root and marks the binding
 * dirty. The layout has no variables, so setVariable rejects every id and executeBindings only
 * clears the dirty bit.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.contracts.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyContractsSearchBindingImpl extends EmptyContractsSearchBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public EmptyContractsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the FrameLayout root, and slots 1 to 4 are filled from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private EmptyContractsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], bindingComponent);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // View ids mapped to their slots in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pins_id_empty_contracts_search_1, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.descTV, 3);
        sViewsWithIds.put(R.id.searchBtn, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because this binding has no variables or observed fields to
            // track separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so callers setting any variable on this layout are told it
        // was not used.
        return false;
    }
}
