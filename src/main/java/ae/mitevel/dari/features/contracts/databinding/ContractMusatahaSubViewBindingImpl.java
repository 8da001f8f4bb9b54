/*
 * Concrete musataha sub-view binding: a five-entry static map gives each view id a slot in the
 * 6-slot array that mapBindings builds, and three slots go to the base class fields. A dirty flag
 * guarded by the instance lock drives the rebind cycle: the constructor marks it, invalidateAll
 * schedules a rebind, and executeBindings clears it without writing to views.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContractMusatahaSubViewBindingImpl extends ContractMusatahaSubViewBinding {
    /**
     * Slots 1 to 5; slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; it is guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361945, 1);
        sViewsWithIds.put(2131362254, 2);
        sViewsWithIds.put(R.id.TvFirstPartyNameValue, 3);
        sViewsWithIds.put(R.id.TvAnnualRentTitle, 4);
        sViewsWithIds.put(R.id.TvAnnualRentValue, 5);
    }

    public ContractMusatahaSubViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 6 covers the root plus the five mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    private ContractMusatahaSubViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // R.id.TvAnnualRentTitle maps to 4, TvAnnualRentValue to 5 and TvFirstPartyNameValue to 3,
        // giving the title, value, name order the base constructor needs.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        // Views the binding does not keep; cast to check their types.
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatTextView firstPartyNameTitle = (AppCompatTextView) bindings[2];
        // Every bit stays dirty until invalidateAll below resets the value.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The tag lets this binding be retrieved from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The flag is already set, so hasPendingBindings is true while the rebind waits.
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
        // There are no observed fields, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; view contents are left as callers set them.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout takes no variables, so every id is refused.
        return false;
    }
}
