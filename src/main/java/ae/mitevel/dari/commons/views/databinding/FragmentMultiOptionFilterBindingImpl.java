/*
 * Binds the multi-option filter layout, which has no variables. The constructor collects ten views
 * by id through mapBindings, hands seven of them to the parent type and requests a first rebind.
 * setVariable rejects every id and executeBindings only zeroes mDirtyFlags, so rebinding sets no
 * view property.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMultiOptionFilterBindingImpl extends FragmentMultiOptionFilterBinding {

    /**
     * Ten entries fill slots 1 to 10. Slots 3, 7 and 8 use raw resource ids; they are mapped but
     * not exposed as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(2131362549, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.filtersRV, 5);
        sViewsWithIds.put(R.id.btnContainer, 6);
        sViewsWithIds.put(2131362863, 7);
        sViewsWithIds.put(2131362865, 8);
        sViewsWithIds.put(R.id.clearAllBtn, 9);
        sViewsWithIds.put(R.id.BtnApply, 10);
    }

    // Field states
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMultiOptionFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root CoordinatorLayout in slot 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentMultiOptionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[10]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (AppCompatButton) bindings[9]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (SearchView) bindings[4]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // registers this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1, replacing the all-ones initial value, until executeBindings
        // zeroes it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings; reading under the
            // lock pairs with the writes in those methods.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist, so every call returns false.
        switch(variableId) {
        default:
        variableSet = false;
    }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so the only work is clearing the flags so that
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
