/*
 * Turns the confirmation screen's three clicks into view-model events. The constructor maps ten
 * views through sViewsWithIds and layout tags, clears those tags, creates callbacks with source
 * ids 1, 2 and 3, and calls invalidateAll, which sets dirty bit 0x4. On that bit executeBindings
 * attaches callback 2 to BtnAddToCalendar, callback 3 to BtnGoToApplications and callback 1 to the
 * toolbar back button. Every click lands in _internalCallbackOnClick, which picks the event by
 * source id. When mViewModel is non-null, it sets its _event to OpenApplications, Dismiss or an
 * AddEventToCalendar built from appointmentDetails.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.appointment.success.ConfirmAppointmentEvent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConfirmAppointmentBindingImpl extends FragmentConfirmAppointmentBinding implements ae.mitevel.dari.features.appointment.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 4, 6 and 8 feed TVConfirmTitle, TVDesc and fieldsLL below; indexes 0 to 3, the
        // root, the toolbar and both buttons, are found by their layout tags.
        sViewsWithIds.put(R.id.TVConfirmTitle, 4);
        sViewsWithIds.put(2131361913, 5);
        sViewsWithIds.put(R.id.TVDesc, 6);
        sViewsWithIds.put(2131364272, 7);
        sViewsWithIds.put(R.id.fieldsLL, 8);
        sViewsWithIds.put(2131362549, 9);
    }
    // listeners
    public final ae.mitevel.dari.features.appointment.generated.callback.OnClickListener mCallback3;
    public final ae.mitevel.dari.features.appointment.generated.callback.OnClickListener mCallback1;
    public final ae.mitevel.dari.features.appointment.generated.callback.OnClickListener mCallback2;

    public FragmentConfirmAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering indexes 0–9, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentConfirmAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        this.BtnAddToCalendar.setTag(null);
        this.BtnGoToApplications.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ae.mitevel.dari.features.appointment.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ae.mitevel.dari.features.appointment.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ae.mitevel.dari.features.appointment.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns only the listener bit, so the all-ones initial value and any pending
                // viewModel bit 0x2 are replaced.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
            setViewModel((ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel) variable);
        }
        else {
            // Any id other than 45 is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a pending rebind, but executeBindings changes nothing for it because
            // the callbacks read mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter running during binding
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll; later view model changes need no
        // reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.BtnAddToCalendar.setOnClickListener(mCallback2);
            this.BtnGoToApplications.setOnClickListener(mCallback3);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids come from the constructor. Tapping BtnAddToCalendar fires mCallback2, arrives
        // as 2 and takes case 2; 1 is the toolbar back button and 3 is the applications button.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel._event.setValue(ConfirmAppointmentEvent.OpenApplications.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel._event.setValue(ConfirmAppointmentEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // appointmentDetails is read at click time, so the event carries whatever the
                    // view model holds then.
                    ConfirmAppointmentEvent.AddEventToCalendar addEventToCalendar = new ConfirmAppointmentEvent.AddEventToCalendar(viewModel.appointmentDetails);
                    viewModel._event.setValue(addEventToCalendar);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
