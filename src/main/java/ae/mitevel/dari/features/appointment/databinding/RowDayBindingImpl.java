/*
 * Binds a day row layout to an Appointment set as its visitDay variable and exposes the date and
 * slot text views found by id. The constructor maps the layout into a three-entry array, hands
 * those views to the superclass, and calls invalidateAll, which sets a pending flag and asks for a
 * rebind. executeBindings then only clears the flags, so no view text is written from the
 * appointment by this class.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.core.remote.response.Appointment;
import ae.mitevel.dari.features.appointment.BR;
import ae.mitevel.dari.features.appointment.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowDayBindingImpl extends RowDayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; index 0 is not listed and is read
        // as the root ConstraintLayout in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textviewDate, 1);
        sViewsWithIds.put(R.id.textviewSlot, 2);
    }
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true before invalidateAll narrows
     * the flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    public RowDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings reads makes it return false
            // once a pass has run.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other variable id returns false, telling the caller the id was not consumed
            // here.
            if (BR.visitDay == variableId) {
                setVisitDay((Appointment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVisitDay(@Nullable Appointment visitDay) {
        this.mVisitDay = visitDay;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
