/*
 * Concrete data binding for a dialog layout that has no variables: its constructor maps the
 * layout's id-bearing views into an array and passes the two buttons to the base class. A single
 * dirty flag marks a rebind as pending, and executeBindings clears it without changing any view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DownloadViewUnitDialogBindingImpl extends DownloadViewUnitDialogBinding {

    /**
     * Maps view ids to array slots for mapBindings: viewUnitBtn goes to 1, line to 2 and
     * downloadBtn to 3, which leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewUnitBtn, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.downloadBtn, 3);
    }

    /**
     * All bits set at start; the constructor's invalidateAll replaces this with the single flag
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public DownloadViewUnitDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slot 0 for the root plus the three slots registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DownloadViewUnitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by index: 3 becomes downloadBtn and 1 becomes viewUnitBtn, and slot 2,
        // the line view, is not stored.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library find the binding from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
