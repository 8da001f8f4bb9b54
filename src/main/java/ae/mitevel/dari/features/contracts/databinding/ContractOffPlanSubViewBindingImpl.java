/*
 * Concrete off-plan sub-view binding: the static map gives each view id a slot in a 9-slot array
 * built by mapBindings, and five slots become the base class fields. A dirty flag guarded by the
 * instance lock tracks pending rebinds; the constructor marks it, invalidateAll schedules a
 * rebind, and executeBindings clears it without changing any view, since no variables or observed
 * fields exist.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.contracts.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContractOffPlanSubViewBindingImpl extends ContractOffPlanSubViewBinding {
    /**
     * Shared map whose slots run from 1 to 8, all below the 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; it is read and written under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363497, 1);
        sViewsWithIds.put(2131361939, 2);
        sViewsWithIds.put(R.id.TVBuyerNameTitle, 3);
        sViewsWithIds.put(R.id.TVBuyerNameValue, 4);
        sViewsWithIds.put(2131362259, 5);
        sViewsWithIds.put(R.id.TvProjectNameValue, 6);
        sViewsWithIds.put(R.id.TvPlotAddressTitle, 7);
        sViewsWithIds.put(R.id.TvPlotAddressValue, 8);
    }

    public ContractOffPlanSubViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slot 0 of the array is the root ConstraintLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, (IncludedLayouts) null, sViewsWithIds));
    }

    private ContractOffPlanSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices come from the map: buyer title 3, buyer value 4, plot title 7, plot value 8,
        // project name 6, in the base constructor's order.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6]);
        // Views the binding does not keep; cast to check their types.
        AppCompatImageView icon = (AppCompatImageView) bindings[2];
        AppCompatTextView projectNameTitle = (AppCompatTextView) bindings[5];
        Guideline guideline = (Guideline) bindings[1];
        // Fully dirty until invalidateAll below overwrites the value.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The flag is set before this call, so a pending rebind is visible at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bind step only marks the binding clean; the views are left untouched.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }
}
