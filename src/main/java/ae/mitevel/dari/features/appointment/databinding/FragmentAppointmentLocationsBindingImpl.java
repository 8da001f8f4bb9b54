/*
 * Wires the locations screen's toolbar back button to its view model. The constructor pulls five
 * views out of the root through sViewsWithIds and layout tags, clears those tags, creates callback
 * mCallback7 and calls invalidateAll. invalidateAll sets dirty bit 0x2 and schedules
 * executeBindings. That bit is the only one executeBindings acts on, attaching mCallback7 as the
 * toolbar's back listener; setViewModel sets bit 0x1, which causes a rebind pass but changes no
 * view. A back click reaches _internalCallbackOnClick, which reads mViewModel at click time and,
 * if it is non-null, sets its _event to AppointmentLocationEvent.Dismiss.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.appointment.location.AppointmentLocationEvent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAppointmentLocationsBindingImpl extends FragmentAppointmentLocationsBinding implements ae.mitevel.dari.features.appointment.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 and 4 feed searchView and RVLocations below; indexes 0 and 1, the root and the
        // toolbar, are found by their layout tags instead.
        sViewsWithIds.put(2131362033, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.RVLocations, 4);
    }
    // listeners
    public final ae.mitevel.dari.features.appointment.generated.callback.OnClickListener mCallback7;

    public FragmentAppointmentLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering indexes 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentAppointmentLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ae.mitevel.dari.commons.views.searchview.SearchView) bindings[3]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ae.mitevel.dari.features.appointment.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with just the
                // listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45: binding id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel) variable);
        }
        else {
            // Other ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during binding survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while the view model is null is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel._event.setValue(AppointmentLocationEvent.Dismiss.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
