/*
 * Maps the dialog's views by id into a four-slot array, then passes slot 3 as downloadBtn and slot
 * 1 as viewUnitBtn to the base class. No variables are declared, so executeBindings only resets
 * the dirty flags, invalidateAll sets one bit and requests a rebind, and setVariable returns
 * false.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DownloadViewUnitDialogBindingImpl extends DownloadViewUnitDialogBinding  {
    public DownloadViewUnitDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The static sViewsWithIds is initialised when the class loads, before this constructor
        // can run, even though it is declared further down.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DownloadViewUnitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices come from sViewsWithIds: viewUnitBtn is stored at 1 and downloadBtn at 3.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);

        this.getRoot().setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
                this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Each entry pairs a view id with its slot in the array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewUnitBtn, 1);
        sViewsWithIds.put(2131363690, 2);
        sViewsWithIds.put(R.id.downloadBtn, 3);

    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
