/*
 * Binds the section layout without any variables. The constructor resolves four views by ID into
 * slots 1 to 4, passes them to the superclass in parameter order and registers this binding on the
 * root. The only state is one dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PropertyDetailsSectionBindingImpl extends PropertyDetailsSectionBinding {
    /**
     * Maps each view ID to its array slot, using slots 1 to 4 with slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll call or a binding pass
     * changes it.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362796, 1);
        sparseIntArray.put(2131364662, 2);
        sparseIntArray.put(2131362587, 3);
        sparseIntArray.put(R.id.RVDetails, 4);
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag, because this layout has no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single tracked bit, replacing any earlier value, and schedules a pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PropertyDetailsSectionBindingImpl(@Nullable DataBindingComponent obj, @NonNull View view) {
        // Asks for 5 slots: the root plus four ID-mapped views.
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 5, null, sViewsWithIds));
    }

    private PropertyDetailsSectionBindingImpl(DataBindingComponent obj, View view, Object[] objArr) {
        // Slot 4 is the RecyclerView, slot 3 the collapse button, slot 1 the header container and
        // slot 2 the title.
        super(obj, view, (RecyclerView) objArr[4], (ImageView) objArr[3], (ConstraintLayout) objArr[1], (TextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the binding dirty after construction, so the first frame runs a pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable ID as unhandled, since the layout declares none.
        return false;
    }
}
