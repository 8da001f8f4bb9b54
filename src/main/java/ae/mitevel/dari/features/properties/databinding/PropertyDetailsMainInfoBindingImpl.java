/*
 * Binds the main info layout without any variables. The constructor resolves the eight non-root
 * views by ID into an array, hands them to the superclass and tags the root view with this
 * binding. Binding state is one dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it because there is nothing to write into the views.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PropertyDetailsMainInfoBindingImpl extends PropertyDetailsMainInfoBinding {
    /**
     * Maps each view ID in the layout to its slot in the array filled by mapBindings. Slots 1 to 8
     * are used here, and slot 0 is always the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362538, 1);
        sparseIntArray.put(2131362096, 2);
        sparseIntArray.put(R.id.pins_id_property_main_info_3, 3);
        sparseIntArray.put(2131361898, 4);
        sparseIntArray.put(2131364275, 5);
        sparseIntArray.put(2131361957, 6);
        sparseIntArray.put(2131364274, 7);
        sparseIntArray.put(2131362184, 8);
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the same lock as hasPendingBindings and invalidateAll, so a
        // concurrent check never sees a half-updated value.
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
        // Overwrites rather than ORs the flags, since bit 1 is the only state this binding tracks.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PropertyDetailsMainInfoBindingImpl(@Nullable DataBindingComponent obj, @NonNull View view) {
        // Asks for 9 slots: the root at index 0 plus the 8 ID-mapped views.
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 9, null, sViewsWithIds));
    }

    private PropertyDetailsMainInfoBindingImpl(DataBindingComponent obj, View view, Object[] objArr) {
        // Reorders the mapped slots into the constructor's parameter order. For example, slot 4 is
        // the arrow ImageView and slot 1 is the background view.
        super(obj, view, (ImageView) objArr[4], (LinearLayout) objArr[6], (TextView) objArr[2], (TextView) objArr[8], (View) objArr[1], (View) objArr[7], (Group) objArr[5]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty right after construction, so the first frame runs a binding
        // pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable ID, because this layout declares no variables.
        return false;
    }
}
