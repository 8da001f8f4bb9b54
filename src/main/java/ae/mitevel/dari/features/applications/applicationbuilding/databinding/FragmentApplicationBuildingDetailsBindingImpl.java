/*
 * Concrete binding for a layout with one mapped view and no variables, so binding work comes down
 * to clearing dirty flags. The constructor maps the root, registers itself on the view and calls
 * invalidateAll, which schedules one rebind. executeBindings then only resets mDirtyFlags to zero,
 * and hasPendingBindings reports whether that reset has happened yet.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.databinding;

import ae.mitevel.dari.features.applications.applicationbuilding.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentApplicationBuildingDetailsBindingImpl extends FragmentApplicationBuildingDetailsBinding {
    public long mDirtyFlags;

    public FragmentApplicationBuildingDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(0, view, dataBindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, which is where
        // DataBindingUtil looks a binding up.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
            // Bit 1 is the only flag this layout uses; any non-zero value means a rebind is
            // pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }
}
