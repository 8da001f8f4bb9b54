/*
 * Shows a confirmation dialog for deactivating an employee, with an optional date range, and hands
 * the chosen dates to the caller through onApply. Input goes to the view model as intents or as
 * direct writes to its date holders. The dialog then reacts to two flows: the state flow shows or
 * hides the date group, and the effect flow closes the dialog.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.DeactivateEmployeeConfirmDialogBinding
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.di.DaggerDeactivateEmployeeDialogComponent
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.di.DeactivateEmployeeDialogModule

import android.os.Bundle
import android.view.View

import java.util.Date

class DeactivateEmployeeDialog : BaseDialog<DeactivateEmployeeConfirmDialogBinding,
        DeactivateEmployeeViewModel>(R.layout.deactivate_employee_confirm_dialog) {
    /**
     * Set by the caller and a no-op by default; either date can be null.
     */
    var onApply: (fromDate: Date?, toDate: Date?) -> Unit = { fromDate: Date?, toDate: Date? -> }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerDeactivateEmployeeDialogComponent.builder()
            .deactivateEmployeeDialogModule(DeactivateEmployeeDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectLatestWhenStarted(viewModel.uiState) {
            // A null expansion flag counts as collapsed, so the date group stays hidden.
            viewBinding.dateGroup.setVisible(it.isExpandedDialog ?: false)
        }
        collectWhenStarted(viewModel.effectFlow) {
            when(it){
                is DeactivateEmployeeDialogEffect.Apply -> {
                    // Dates are read from the view model when the effect arrives, before the
                    // dialog closes.
                    onApply(viewModel.fromDate.value, viewModel.toDate.value)
                    dismiss()
                }
                DeactivateEmployeeDialogEffect.Dismiss -> dismiss()
            }
        }
        // The checkbox only sends an Expand intent; the date group changes only through the state
        // collector above.
        viewBinding.deActivationDateCB.setOnCheckedChangeListener { _, b ->
            viewModel.performAction(DeactivateEmployeeDialogIntent.Expand(b))
        }
        viewBinding.deactivationFromDate.apply {
            // Each picked date is written straight into the view model and followed by checkRage,
            // so the range is checked again after either end changes.
            this.onDateSelected = {
                viewModel._fromDate.value = it
                viewModel.checkRage()
            }
            this.setEnabled(true)
        }
        viewBinding.deactivationToDate.apply {
            this.onDateSelected = {
                viewModel._toDate.value = it
                viewModel.checkRage()
            }
            this.setEnabled(true)
        }
        viewBinding.btnCancel.setOnClickListener {
            viewModel.performAction(DeactivateEmployeeDialogIntent.Dismiss)
        }
        viewBinding.btnUpdateNow.setOnClickListener {
            viewModel.performAction(DeactivateEmployeeDialogIntent.Apply)
        }
    }
    companion object {

    }
}
