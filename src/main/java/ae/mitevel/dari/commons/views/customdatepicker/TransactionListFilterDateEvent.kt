/*
 * One-shot actions for the dialog: submit a chosen from-to range, or close without one.
 */
package ae.mitevel.dari.commons.views.customdatepicker

import java.util.Date

sealed class TransactionListFilterDateEvent {
    data class SubmitDateRange(val fromDate: Date, val toDate: Date) : TransactionListFilterDateEvent()
    object Dismiss : TransactionListFilterDateEvent()
}
