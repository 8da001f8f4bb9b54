/*
 * Holds the chosen from and to dates, seeded from an optional filter value, and turns them into a
 * one-shot validity state for the dialog.
 */
package ae.mitevel.dari.commons.views.customdatepicker

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Date

class TransactionListFilterDateViewModel(
    value: DateRangeFilterValue?
) : ViewModel() {
    val _event = SingleLiveData<TransactionListFilterDateEvent>()
    val event: SingleLiveData<TransactionListFilterDateEvent> = _event
    val _state = SingleLiveData<TransactionListFilterViewState>()
    val state: SingleLiveData<TransactionListFilterViewState> = _state


    val _fromDate = MutableLiveData<Date?>()
    val fromDate: MutableLiveData<Date?> = _fromDate

    val _toDate = MutableLiveData<Date?>()
    val toDate: MutableLiveData<Date?> = _toDate
    /**
     * Each date is copied through Date(it.time), so changes to these Date objects leave the
     * passed-in filter value untouched. No state is posted here, so validity is first computed at
     * the next checkRage call.
     */
    init {
        _fromDate.value = value?.fromDate?.let { Date(it.time) }
        _toDate.value = value?.toDate?.let { Date(it.time) }
    }

    /**
     * A range is valid only when both dates are set and from is not after to. For example, equal
     * dates are valid, from one day after to is invalid, and a null on either side is invalid.
     */
    fun checkRage() {
        val fromDate = _fromDate.value
        val toDate = _toDate.value

        val isValid = if (fromDate != null && toDate != null) {
            !fromDate.after(toDate)
        } else {
            false
        }

        _state.value = if (isValid) {
            TransactionListFilterViewState.ValidDateRange
        } else {
            TransactionListFilterViewState.InvalidDateRange
        }
    }
}
