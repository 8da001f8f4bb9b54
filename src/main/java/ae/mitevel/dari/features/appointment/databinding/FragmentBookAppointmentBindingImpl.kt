/*
 * Binds the book-appointment screen layout to two variables, a show-empty flag and a view model,
 * and turns three click sources into events on the view model. Each setter records which input
 * changed in a bit mask and asks for a rebind. executeBindings later reads and clears that mask,
 * then updates only the views tied to the changed bits. The click listeners are attached once, on
 * the first pass after invalidateAll.
 */
package ae.mitevel.dari.features.appointment.databinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.features.appointment.R
import ae.mitevel.dari.features.appointment.book.BookAppointmentEvent
import ae.mitevel.dari.features.appointment.book.BookAppointmentViewModel
import ae.mitevel.dari.features.appointment.generated.callback.OnClickListener

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Unpacks the mapped view array into the typed fields by fixed slot index; slot 0 holds the root
 * ConstraintLayout, which is not passed up but is cleared in init.
 */
class FragmentBookAppointmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : FragmentBookAppointmentBinding(
    component,
    view,
    bindings[6] as RecyclerView,
    bindings[7] as View,
    bindings[9] as RecyclerView,
    bindings[5] as AppCompatTextView,
    bindings[8] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[10] as View,
    bindings[11] as AppCompatButton,
    bindings[4] as AppCompatButton,
    bindings[12] as EmptyView,
    bindings[13] as LoadingFullScreenView,
    bindings[3] as AppCompatTextView,
    bindings[1] as Toolbar,
), OnClickListener.Listener {

    /**
     * Maps 14 view slots from the inflated tree; sViewsWithIds supplies the slot of the loading
     * view, which is found by its id rather than by a binding tag.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds),
    )

    /**
     * Bit mask of pending work: 1 means showEmpty changed, 2 means the view model changed, 4 means
     * a full rebind including click listeners; -1 sets every bit until invalidateAll runs.
     */
    var mDirtyFlags = -1L

    /**
     * Click adapters that call _internalCallbackOnClick with ids 2, 3 and 1; they must exist
     * before the first executeBindings attaches them.
     */
    val mCallback5: OnClickListener
    val mCallback6: OnClickListener
    val mCallback4: OnClickListener

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Clears the tags mapBindings read, ties this binding to the root view, then builds the
     * callbacks before invalidateAll so the first pass can attach them.
     */
    init {
        RVDays.tag = null
        RVLocationsDivider.tag = null
        RVSlots.tag = null
        TVDate.tag = null
        TVDay.tag = null
        TVLocation.tag = null
        bottomDivider.tag = null
        btnBookAppointment.tag = null
        btnChange.tag = null
        emptyView.tag = null
        locationView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback5 = OnClickListener(this, 2)
        mCallback6 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 4 alone is enough for both
            // the visibility pass and the listener pass.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Dispatches by variable id: 34 is showEmpty and 45 is viewModel; any other id returns
        // false so the caller knows it was not handled.
        if (34 == variableId) {
            (setShowEmpty(variable as Boolean?))
        } else if (45 == variableId) {
            (setViewModel(variable as BookAppointmentViewModel?))
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setShowEmpty(showEmpty: Boolean?) {
        this.mShowEmpty = showEmpty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setViewModel(viewModel: BookAppointmentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun executeBindings() {
        var showEmptyViewModel = false
        var showEmptyViewModelBoolean0 = false
        var mDirtyFlags: Long
        // Copies and clears the mask under the lock, so a setter called while views are being
        // updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        var showEmpty: Boolean?
        if (mDirtyFlags and 5L != 0L) {
            showEmpty = mShowEmpty
            showEmptyViewModelBoolean0 = ViewDataBinding.safeUnbox(showEmpty)
            showEmptyViewModel = !showEmptyViewModelBoolean0
        }

        // The empty view gets the flag itself and every content view gets its negation, so the two
        // groups always receive opposite values.
        if (mDirtyFlags and 5L != 0L) {
            RVDays.setVisible(showEmptyViewModel)
            RVLocationsDivider.setVisible(showEmptyViewModel)
            RVSlots.setVisible(showEmptyViewModel)
            TVDate.setVisible(showEmptyViewModel)
            TVDay.setVisible(showEmptyViewModel)
            TVLocation.setVisible(showEmptyViewModel)
            bottomDivider.setVisible(showEmptyViewModel)
            btnBookAppointment.setVisible(showEmptyViewModel)
            btnChange.setVisible(showEmptyViewModel)
            emptyView.setVisible(showEmptyViewModelBoolean0)
            locationView.setVisible(showEmptyViewModel)
        }

        // Listeners are set only on a full rebind, since the callback objects never change after
        // construction.
        if ((mDirtyFlags and 4L) != 0L) {
            btnBookAppointment.setOnClickListener(mCallback6)
            btnChange.setOnClickListener(mCallback5)
            toolbar.setOnBackBtnClickListener(mCallback4)
        }
    }

    /**
     * Ids 1 and 2 both post Dismiss; with no view model set, any click does nothing.
     */
    override fun _internalCallbackOnClick(id: Int) {
        when (id) {
            1 -> {
                mViewModel?._event?.value = BookAppointmentEvent.Dismiss
            }
            2 -> {
                mViewModel?._event?.value = BookAppointmentEvent.Dismiss
            }
            // Booking is posted only when both date and slot are non-null and non-empty, which
            // also makes the !! below hold; otherwise the click is ignored.
            3 -> {
                mViewModel?.let { viewModel ->
                    if (!viewModel.visitDate.isNullOrEmpty() && !viewModel.visitSlot.isNullOrEmpty()) {
                        viewModel._event.value = BookAppointmentEvent.BookAppointment(
                            viewModel.applicationId,
                            viewModel.appointmentLocation.locationId,
                            viewModel.visitDate!!,
                            viewModel.visitSlot!!,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Views that have an id but no binding expression, keyed by id to their slot in the
         * bindings array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.fullScreenLoadingView, 13)
        }
    }
}
