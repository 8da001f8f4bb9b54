/*
 * Shows a dialog with two contract choices as radio buttons and reports the choice to whoever set
 * onSubmitClick. When the view is created, it observes the view model's events, fills the title
 * and message from arguments with string-resource fallbacks, and adds the built radio views to
 * fieldsLL. Picking a radio stores its id in selectedOption. A Submit event calls onSubmitClick
 * with true only when that id is "withSecondPartyOption", then posts Dismiss, which closes the
 * dialog.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.utils.toRadioGroupView
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di.ContractClosureOptionsDialogModule
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di.DaggerContractClosureOptionsDialogComponent
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.databinding.ContractClosureOptionsDialogBinding

import android.os.Bundle
import android.view.View

class ContractClosureOptionsDialog : BaseDialog<ContractClosureOptionsDialogBinding, ContractClosureOptionsDialogViewModel>(R.layout.contract_closure_options_dialog) {

    companion object

    /**
     * Stays null until a radio is picked, so a Submit with no pick passes false to onSubmitClick.
     */
    var selectedOption: String? = null

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerContractClosureOptionsDialogComponent.builder().contractClosureOptionsDialogModule(ContractClosureOptionsDialogModule(this)).build().inject(this)
    }

    /**
     * The default does nothing, so the caller must assign this before Submit arrives or the choice
     * is dropped.
     */
    var onSubmitClick: (isTwoPartyContract: Boolean) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        setCancelable(true)
        viewBinding.TVTitle.text = arguments?.getString("dialogTitle") ?: getString(R.string.system_rejection_title)
        viewBinding.TVMessage.text = arguments?.getString("dialogMessage") ?: getString(R.string.closing_contract_q)

        // These ids must match the literal compared in handleEvent; renaming one without the other
        // makes the callback always receive false.
        val twoPartyContractOption = Option("withSecondPartyOption", getString(R.string.custom_contract), null, null, false)
        val defaultContractOption = Option("withoutSecondPartyOption", getString(R.string.default_contract), null, null, false)
        val radioField = RadioGroupField("", "", listOf(twoPartyContractOption, defaultContractOption), "contractTypeOptions", 0, false, null)
        radioField.toRadioGroupView(requireContext()) { _, selectable ->
            selectedOption = (selectable as? Selectable)?.selectedId
        }.forEach { viewBinding.fieldsLL.addView(it) }
    }

    private fun handleEvent(event: ContractClosureOptionsDialogEvent) {
        when (event) {
            ContractClosureOptionsDialogEvent.Dismiss -> dismiss()
            ContractClosureOptionsDialogEvent.Submit -> {
                // The flag is true only for "withSecondPartyOption"; both
                // "withoutSecondPartyOption" and null give false.
                onSubmitClick.invoke(selectedOption == "withSecondPartyOption")
                // Closing goes back through the view model's event rather than calling dismiss()
                // directly; the observer then handles Dismiss here and calls dismiss().
                viewModel._event.value = ContractClosureOptionsDialogEvent.Dismiss
            }
        }
    }
}
