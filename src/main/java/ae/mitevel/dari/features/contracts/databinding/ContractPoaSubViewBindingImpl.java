/*
 * Concrete PoA sub-view binding: the static map gives each view id a slot in the 12-slot array
 * that mapBindings builds, and four slots become the base class fields. A dirty flag guarded by
 * the instance lock tracks pending rebinds. The constructor marks it, invalidateAll schedules a
 * rebind, and executeBindings clears it without writing to any view, since the layout declares no
 * variables or observed fields.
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

public class ContractPoaSubViewBindingImpl extends ContractPoaSubViewBinding {
    /**
     * Shared map with slots 1 to 11; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; it is read and written only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361947, 1);
        sViewsWithIds.put(2131362181, 2);
        sViewsWithIds.put(R.id.TVSecondPartyName, 3);
        sViewsWithIds.put(2131362159, 4);
        sViewsWithIds.put(R.id.TVPoATypeValue, 5);
        sViewsWithIds.put(2131362195, 6);
        sViewsWithIds.put(R.id.TVStartDateValue, 7);
        sViewsWithIds.put(2131362081, 8);
        sViewsWithIds.put(R.id.TVEndDateValue, 9);
        sViewsWithIds.put(2131363134, 10);
        sViewsWithIds.put(2131364271, 11);
    }

    public ContractPoaSubViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 12 must exceed the highest mapped slot, 11, to leave room for every view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, (IncludedLayouts) null, sViewsWithIds));
    }

    private ContractPoaSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The map gives TVEndDateValue slot 9, TVPoATypeValue 5, TVSecondPartyName 3 and
        // TVStartDateValue 7, in the base constructor's order.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7]);
        // Views the binding does not keep; cast to check their types.
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatTextView endDateTitle = (AppCompatTextView) bindings[8];
        AppCompatTextView poaTypeTitle = (AppCompatTextView) bindings[4];
        AppCompatTextView secondPartyTitle = (AppCompatTextView) bindings[2];
        AppCompatTextView startDateTitle = (AppCompatTextView) bindings[6];
        Guideline guideline = (Guideline) bindings[10];
        Guideline secondGuideline = (Guideline) bindings[11];
        // Every bit stays dirty until invalidateAll below sets the value.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The tag lets this binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The flag is already non-zero here, so a pending rebind shows at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero value, including the construction-time -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With zero observed fields, no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Marks the binding clean without writing to any view.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }
}
