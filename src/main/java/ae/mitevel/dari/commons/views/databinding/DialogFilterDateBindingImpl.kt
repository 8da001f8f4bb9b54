/*
 * Binds a TransactionListFilterDateViewModel to the date filter dialog: its fromDate and toDate
 * LiveData feed two SelectDateView inputs, and the close and submit buttons become view-model
 * events. Setting the view model or a LiveData change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and pushes only the
 * affected values to the views. Each click callback carries source id 1 or 2, which
 * _internalCallbackOnClick maps to Dismiss or SubmitDateRange.
 */
package ae.mitevel.dari.commons.views.databinding

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateEvent
import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateViewModel
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import java.util.Date

/**
 * bindings holds the views found by mapBindings, indexed by slot; slot 0 is the root
 * ConstraintLayout and slots 4, 1, 2 and 3 go to the base class.
 */
class DialogFilterDateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogFilterDateBinding(
    bindingComponent, root, bindings[4] as AppCompatButton, bindings[1] as View,
    bindings[2] as SelectDateView, bindings[3] as SelectDateView
), OnClickListener.Listener {

    /**
     * Seven slots are mapped: 0–4 for the bound views and 5–6 for the title and start guideline
     * listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 7, null, sViewsWithIds
        )
    )

    // Dirty flag bits: 0x1 toDate, 0x2 fromDate, 0x4 viewModel, 0x8 initial binding
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Close button listener, source id 1.
     */
    @JvmField
    val mCallback16: OnClickListener

    /**
     * Submit button listener, source id 2.
     */
    @JvmField
    val mCallback17: OnClickListener

    /**
     * Clears the bound views' tags, registers this binding on the root under R.id.dataBinding,
     * creates both listeners and replaces the initial -1 flags with a first full bind.
     */
    init {
        this.BtnSubmit.tag = null
        this.closeBtn.tag = null
        this.fromInput.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.toInput.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback16 = OnClickListener(this, 1)
        mCallback17 = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Nothing is sent while no view model is set; for submit, both dates must hold values,
     * otherwise the !! reads throw.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                mViewModel?.let {
                    it._event.value = TransactionListFilterDateEvent.Dismiss
                }
            }

            2 -> {
                mViewModel?.let {
                    val from = it._fromDate.value!!
                    val to = it._toDate.value!!
                    it._event.value = TransactionListFilterDateEvent.SubmitDateRange(from, to)
                }
            }
        }
    }

    /**
     * Only bit 0x8 stays set, and it lies in both date masks of executeBindings, so the next pass
     * reads both dates and attaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Any nonzero dirty bit means a rebind is still due.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 45 is accepted and forwarded to setViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            45 -> {
                setViewModel(variable as TransactionListFilterDateViewModel?)
                return true
            }

        }
        return false
    }

    /**
     * Bit 0x4 makes the next pass fetch both LiveData from the new view model and re-register
     * their observers.
     */
    override fun setViewModel(viewModel: TransactionListFilterDateViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for toDate, 1 for fromDate.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelToDate(`object` as LiveData<Date>, fieldId)
            }

            1 -> {
                return onChangeViewModelFromDate(`object` as LiveData<Date>, fieldId)
            }

            else -> return false
        }
    }

    /**
     * Bit 0x1 matches only mask 0xd, so a toDate change refreshes toInput alone.
     */
    private fun onChangeViewModelToDate(
        viewModelToDate: LiveData<Date>, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }

        }
        return false
    }

    private fun onChangeViewModelFromDate(
        viewModelFromDate: LiveData<Date>, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2.toLong()
                }
                return true
            }

        }
        return false
    }


    /**
     * 0xd is toDate, viewModel and initial; 0xe is fromDate, viewModel and initial. For example, a
     * fromDate change leaves flags 0x2: 0x2 and 0xe is nonzero while 0x2 and 0xd is 0, so only
     * fromInput is updated.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var valueLiveDataViewModelFromDateValue: Date? = null
        val valueLiveDataViewModelToDateValue: Date?
        val viewModel = mViewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val liveDataViewModelToDate = viewModel?.toDate
                // Points observer slot 0 at the current view model's toDate, so later changes come
                // back through onFieldChange.
                updateLiveDataRegistration(
                    0, liveDataViewModelToDate
                )
                valueLiveDataViewModelToDateValue = liveDataViewModelToDate?.value
            } else valueLiveDataViewModelToDateValue = null
            if ((dirtyFlags and 0xeL) != 0L) {
                val liveDataViewModelFromDate = viewModel?.fromDate

                updateLiveDataRegistration(
                    1, liveDataViewModelFromDate
                )
                valueLiveDataViewModelFromDateValue = liveDataViewModelFromDate?.value
            }
        } else valueLiveDataViewModelToDateValue = null
        // Listeners never change, so they are attached only on the initial bind.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.BtnSubmit.setOnClickListener(mCallback17)
            this.closeBtn.setOnClickListener(mCallback16)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.fromInput.selectedDate = valueLiveDataViewModelFromDateValue
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.toInput.selectedDate = valueLiveDataViewModelToDateValue
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.startGuideLine, 6)
        }
    }
}
