/*
 * Builds a TransactionListFilterDateViewModel for the module's dialog, seeding it with the
 * DateRangeFilterValue parcelable stored in the dialog's arguments under that class's name.
 */
package ae.mitevel.dari.commons.views.customdatepicker.di

import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateViewModel
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionListFilterDateViewModelFactory constructor(
    private val module: TransactionListFilterDateDialogModule
): ViewModelProvider.Factory{
    /**
     * modelClass is never checked, so the result is cast unchecked to T; with no arguments bundle
     * the view model starts with null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        module.dialog.arguments?.let {
            return TransactionListFilterDateViewModel(
                it.getParcelable(DateRangeFilterValue::class.java.name)
            ) as T
        }

        return TransactionListFilterDateViewModel(
            null
        ) as T
    }

}
