/*
 * Concrete PMA sub-view binding: a fourteen-entry static map gives each view id a slot in the
 * 15-slot array from mapBindings, and five slots become base class fields. A lock-guarded dirty
 * flag drives rebinding: the constructor marks it, invalidateAll schedules a rebind, and
 * executeBindings clears it without writing to views, since the layout has no variables or
 * observed fields.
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

public class ContractPmaSubViewBindingImpl extends ContractPmaSubViewBinding {
    /**
     * Slots run 1 to 14; the two last slots, 13 and 14, hold guidelines rather than text.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; it is accessed only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361940, 1);
        sViewsWithIds.put(2131362088, 2);
        sViewsWithIds.put(R.id.TVFirstPartyName, 3);
        sViewsWithIds.put(2131361947, 4);
        sViewsWithIds.put(2131362181, 5);
        sViewsWithIds.put(R.id.TVSecondPartyName, 6);
        sViewsWithIds.put(2131362195, 7);
        sViewsWithIds.put(R.id.TVStartDateValue, 8);
        sViewsWithIds.put(2131362081, 9);
        sViewsWithIds.put(R.id.TVEndDateValue, 10);
        sViewsWithIds.put(2131362148, 11);
        sViewsWithIds.put(R.id.TVPMATypeValue, 12);
        sViewsWithIds.put(2131363134, 13);
        sViewsWithIds.put(2131364271, 14);
    }

    public ContractPmaSubViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 15 covers the root in slot 0 plus the fourteen mapped views, so the map and this
        // count must change together.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, (IncludedLayouts) null, sViewsWithIds));
    }

    private ContractPmaSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // From the map: TVEndDateValue is 10, TVFirstPartyName 3, TVPMATypeValue 12,
        // TVSecondPartyName 6 and TVStartDateValue 8, matching the base constructor's parameter
        // order.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8]);
        // Views the binding does not keep; cast to check their types.
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatImageView secondIcon = (AppCompatImageView) bindings[4];
        AppCompatTextView endDateTitle = (AppCompatTextView) bindings[9];
        AppCompatTextView firstPartyTitle = (AppCompatTextView) bindings[2];
        AppCompatTextView pmaTypeTitle = (AppCompatTextView) bindings[11];
        AppCompatTextView secondPartyTitle = (AppCompatTextView) bindings[5];
        AppCompatTextView startDateTitle = (AppCompatTextView) bindings[7];
        Guideline guideline = (Guideline) bindings[13];
        Guideline secondGuideline = (Guideline) bindings[14];
        // Starts with every bit dirty; invalidateAll replaces the value at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The tag ties this binding to its root view for later lookup.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Scheduled after the flag is set, so hasPendingBindings is true until executeBindings
        // runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set during construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No field listeners were registered, so this always declines.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending state only; no text or visibility is changed on any view.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id; the layout declares no variables.
        return false;
    }
}
