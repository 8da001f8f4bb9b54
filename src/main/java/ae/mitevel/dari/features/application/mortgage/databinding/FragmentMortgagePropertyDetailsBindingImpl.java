/*
 * Finds views through a fixed id-to-slot table, fills the parent's typed fields from those slots,
 * and tracks pending rebinds with mDirtyFlags. invalidateAll marks the binding dirty and schedules
 * executeBindings, which only clears the flags.
 */
package ae.mitevel.dari.features.application.mortgage.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.mortgage.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMortgagePropertyDetailsBindingImpl extends FragmentMortgagePropertyDetailsBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, so ids map to slots 1 to 15. Entries keyed by raw numbers work
        // the same way as those keyed by R.id constants.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.propertyDetailsHeader, 2);
        sViewsWithIds.put(2131362538, 3);
        sViewsWithIds.put(2131362096, 4);
        sViewsWithIds.put(R.id.propertyDetailsArrow, 5);
        sViewsWithIds.put(R.id.propertyDetailsLayout, 6);
        sViewsWithIds.put(R.id.propertyIcon, 7);
        sViewsWithIds.put(R.id.TVType, 8);
        sViewsWithIds.put(R.id.unitNumberTV, 9);
        sViewsWithIds.put(R.id.regNumber, 10);
        sViewsWithIds.put(R.id.addressTV, 11);
        sViewsWithIds.put(2131362974, 12);
        sViewsWithIds.put(R.id.detailsRV, 13);
        sViewsWithIds.put(R.id.contentLayout, 14);
        sViewsWithIds.put(2131363471, 15);
    }

    public FragmentMortgagePropertyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus fifteen mapped views. The null argument means there
        // are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentMortgagePropertyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, e.g. slot 8 becomes TVType and slot 1 becomes the Toolbar,
        // so a change to sViewsWithIds must change these indices too.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (LoadingFullScreenView) bindings[15]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work, and hasPendingBindings reports true until
                // executeBindings resets it.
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
        // Returns true only for BR.viewModel (21), after calling setViewModel; any other id, e.g.
        // 0, returns false.
        if (BR.viewModel == variableId) {
            setViewModel();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock as invalidateAll and hasPendingBindings,
            // so all three see a consistent value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
