/*
 * Shows a dialog with two date inputs, from and to, for filtering a transaction list. Each pick
 * writes its date into the view model and calls checkRage, and the validity state that comes back
 * enables or disables the submit button. Events from the view model either pass a submitted range
 * to onDateRangeSelected and then close the dialog, or just close it. Dependency injection
 * supplies the view model through a module built with this dialog, and the observers are attached
 * in onViewCreated after the base class has run.
 */
package ae.mitevel.dari.commons.views.customdatepicker

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.customdatepicker.di.DaggerTransactionListFilterDateDialogComponent
import ae.mitevel.dari.commons.views.customdatepicker.di.TransactionListFilterDateDialogModule
import ae.mitevel.dari.commons.views.databinding.DialogFilterDateBinding

import android.os.Bundle
import android.view.View

import java.util.Date

class TransactionListFilterDateDialog :
    BaseDialog<DialogFilterDateBinding, TransactionListFilterDateViewModel>(
        R.layout.dialog_filter_date
    ) {
    /**
     * The default does nothing, so a submit with no listener assigned only dismisses the dialog.
     */
    var onDateRangeSelected: (fromDate: Date, toDate: Date) -> Unit = { _, _ ->
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }


    override fun onInitDependencyInjection() {
        DaggerTransactionListFilterDateDialogComponent.builder()
            .transactionListFilterDateDialogModule(TransactionListFilterDateDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)

        viewBinding.fromInput.apply {
            title = getString(R.string.from)
            setTitleAndMandatory(title, isMandatory)
            // The date is written into the backing LiveData, then validity is recomputed so the
            // button reflects both current dates.
            onDateSelected = { date ->
                viewModel._fromDate.value = date
                viewModel.checkRage()
            }
            this.isEnabled = true
        }
        viewBinding.toInput.apply {
            title = getString(R.string.to)
            setTitleAndMandatory(title, isMandatory)
            onDateSelected = { date ->
                viewModel._toDate.value = date
                viewModel.checkRage()
            }
            this.isEnabled = true
        }
    }

    private fun handleEvent(event: TransactionListFilterDateEvent) {
        when (event) {
            is TransactionListFilterDateEvent.SubmitDateRange -> {
                // The listener receives the range first, and the dialog closes afterwards.
                onDateRangeSelected.invoke(event.fromDate, event.toDate)
                dismiss()
            }
            TransactionListFilterDateEvent.Dismiss -> {
                dismiss()
            }
        }
    }
    private fun handleState(state: TransactionListFilterViewState) {
        // Submit can only be pressed after checkRage has approved both dates.
        when (state) {
            TransactionListFilterViewState.InvalidDateRange -> {
                viewBinding.BtnSubmit.isEnabled = false
            }

            TransactionListFilterViewState.ValidDateRange -> {
              viewBinding.BtnSubmit.isEnabled = true
            }
        }
    }

    companion object
}
