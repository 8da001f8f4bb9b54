/*
 * Concrete mortgage sub-view binding: the static map assigns each view id a slot, mapBindings
 * fills a 13-slot array from the inflated tree, and five slots become the base class fields. A
 * long dirty flag guarded by this object's lock tracks pending rebinds. The constructor marks it,
 * invalidateAll schedules a rebind, and executeBindings clears it without touching any view,
 * because the layout declares no variables and no observed fields.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.contracts.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContractMortgageSubViewBindingImpl extends ContractMortgageSubViewBinding {
    /**
     * Shared by every instance; the highest slot used is 12, which fits the 13 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending; it is accessed only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362052, 1);
        sViewsWithIds.put(R.id.TVContractAmountValue, 2);
        sViewsWithIds.put(2131362081, 3);
        sViewsWithIds.put(R.id.TVEndDateValue, 4);
        sViewsWithIds.put(2131363134, 5);
        sViewsWithIds.put(2131362195, 6);
        sViewsWithIds.put(R.id.TVStartDateValue, 7);
        sViewsWithIds.put(2131364271, 8);
        sViewsWithIds.put(2131362056, 9);
        sViewsWithIds.put(R.id.TVContractMortgageTypeValue, 10);
        sViewsWithIds.put(2131362127, 11);
        sViewsWithIds.put(R.id.TVMortgageBankValue, 12);
    }

    public ContractMortgageSubViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slot 0 of the returned array is the root ConstraintLayout, and the map fills the other
        // twelve.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, (IncludedLayouts) null, sViewsWithIds));
    }

    private ContractMortgageSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index comes from the map: TVContractAmountValue is 2, TVContractMortgageTypeValue
        // 10, TVEndDateValue 4, TVMortgageBankValue 12 and TVStartDateValue 7, in the order the
        // base constructor expects.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[7]);
        // Views the binding does not keep; cast to check their types.
        AppCompatTextView contractAmountTitle = (AppCompatTextView) bindings[1];
        AppCompatTextView mortgageTypeTitle = (AppCompatTextView) bindings[9];
        AppCompatTextView endDateTitle = (AppCompatTextView) bindings[3];
        AppCompatTextView mortgageBankTitle = (AppCompatTextView) bindings[11];
        AppCompatTextView startDateTitle = (AppCompatTextView) bindings[6];
        Guideline guideline = (Guideline) bindings[5];
        Guideline secondGuideline = (Guideline) bindings[8];
        // Starts fully dirty; invalidateAll below overwrites the value.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root with this binding so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // requestRebind runs after the lock is released, with the flag already non-zero.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the -1 set during construction, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No field listeners exist, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound into views; the step only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }
}
