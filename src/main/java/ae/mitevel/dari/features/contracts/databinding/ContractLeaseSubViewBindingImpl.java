/*
 * Concrete lease sub-view binding: it finds the layout's views once, hands four of them to the
 * base class, and keeps a dirty flag that drives the rebind cycle. The static map gives each view
 * id a slot in the array that mapBindings fills, and slot 0 holds the root. Construction marks the
 * flag, invalidateAll schedules a rebind, and executeBindings only clears the flag, because the
 * layout has no variables or observed fields to push into views.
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

public class ContractLeaseSubViewBindingImpl extends ContractLeaseSubViewBinding {
    /**
     * Shared by all instances; every slot number must stay below the 12 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; it is read and written only while holding this object's
     * lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131362208, 2);
        sViewsWithIds.put(R.id.TVTenantNameValue, 3);
        sViewsWithIds.put(2131362195, 4);
        sViewsWithIds.put(R.id.TVStartDateValue, 5);
        sViewsWithIds.put(2131363134, 6);
        sViewsWithIds.put(2131362081, 7);
        sViewsWithIds.put(R.id.TVEndDateValue, 8);
        sViewsWithIds.put(2131364271, 9);
        sViewsWithIds.put(2131362229, 10);
        sViewsWithIds.put(R.id.TVUnitNumberValue, 11);
    }

    public ContractLeaseSubViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree and returns a 12-slot array indexed by the map, so
        // that count must grow if a slot is added.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, (IncludedLayouts) null, sViewsWithIds));
    }

    private ContractLeaseSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots follow the static map: R.id.TVEndDateValue maps to 8, so bindings[8] becomes
        // TVEndDateValue; likewise 5 is start date, 3 tenant name and 11 unit number.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11]);
        // Views the binding does not keep; cast to check their types.
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatTextView endDateTitle = (AppCompatTextView) bindings[7];
        AppCompatTextView startDateTitle = (AppCompatTextView) bindings[4];
        AppCompatTextView tenantNameTitle = (AppCompatTextView) bindings[2];
        AppCompatTextView unitNumberTitle = (AppCompatTextView) bindings[10];
        Guideline guideline = (Guideline) bindings[6];
        Guideline secondGuideline = (Guideline) bindings[9];
        // Marks every bit dirty until invalidateAll replaces the value below.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Storing this binding as a tag on the root lets DataBindingUtil find it again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that hasPendingBindings already reports true
            // when the rebind is queued.
            this.mDirtyFlags = 2;
        }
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
        // The base constructor registered zero observed fields, so no field change can ever mark
        // this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step: no values are written, so the text views
            // keep whatever callers set on them directly.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so callers fill the public text views themselves instead of
        // binding data.
        return false;
    }
}
