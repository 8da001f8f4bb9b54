/*
 * These are the two outcomes of checkRage that decide the submit button.
 */
package ae.mitevel.dari.commons.views.customdatepicker

sealed class TransactionListFilterViewState {
    object ValidDateRange : TransactionListFilterViewState()
    object InvalidDateRange : TransactionListFilterViewState()

}
