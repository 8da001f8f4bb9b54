/*
 * Concrete binding for the intro page layout. mapBindings walks the inflated tree and fills a
 * four-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 3 are the views listed in
 * sViewsWithIds. The layout binds no variables, so the dirty flag only records whether a binding
 * pass is pending. invalidateAll sets the flag to 1 and schedules a rebind, and executeBindings
 * clears it.
 */
package ae.mitevel.dari.features.splash.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterIntroPageBindingImpl extends AdapterIntroPageBinding {
    /**
     * Maps view ids to slots in the array returned by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.IVImg, 1);
        sViewsWithIds.put(R.id.TVTitle, 2);
        sViewsWithIds.put(R.id.TVDesc, 3);
    }

    private AdapterIntroPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2]);
        // -1 marks every bit dirty until invalidateAll sets the real initial state.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag, so DataBindingUtil.getBinding
        // can find it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public AdapterIntroPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots: the root plus the three views with ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the instance lock, the same lock used by
            // hasPendingBindings and invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * Reports true for any id without storing anything.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }
}
