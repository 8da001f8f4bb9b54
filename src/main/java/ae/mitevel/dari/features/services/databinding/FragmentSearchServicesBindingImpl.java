/*
 * Binds the search screen layout without any data expressions. The static ID map tells mapBindings
 * which array slot each view lands in, and the private constructor casts those slots into the base
 * fields. invalidateAll sets a single dirty bit. executeBindings only clears that bit, so binding
 * passes never change a view.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSearchServicesBindingImpl extends FragmentSearchServicesBinding {

    /**
     * Maps a layout view ID to its slot in the bindings array: 1 toolbar, 2 search view, 3 result
     * text, 4 recycler list. Slot 0 is the root, which is found without an ID entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.releventResultView, 3);
        sViewsWithIds.put(R.id.RVSearchResult, 4);
    }

    public FragmentSearchServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering the root at slot 0 plus the four
        // ID-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSearchServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the toolbar, is mapped but not kept in any field; only slots 2 to 4 reach the
        // base constructor.
        super(bindingComponent, root
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (SearchView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first frame runs executeBindings, which here only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses. It stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from invalidateAll until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only empties the dirty set.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
