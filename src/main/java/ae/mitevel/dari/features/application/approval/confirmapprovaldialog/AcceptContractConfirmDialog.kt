/*
 * Shows a confirmation dialog configured through Bundle arguments set in show and driven by events
 * from its view model. show stores the submit callback on the instance and fills the arguments;
 * onViewCreated reads them to set the title, service row and checkboxes. The view model's event
 * stream routes submit, dismiss and navigation to handleEvent, which runs the callback and then
 * closes the dialog by emitting Dismiss. Because the callback lives only in memory, a recreated
 * dialog dismisses itself at once.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di.AcceptContractConfirmDialogModule
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di.DaggerAcceptContractConfirmDialogComponent
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.databinding.SignContractConfirmDialogBinding
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyFlowDirections

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

class AcceptContractConfirmDialog :
    BaseDialog<SignContractConfirmDialogBinding, AcceptContractConfirmDialogViewModel>(
        R.layout.sign_contract_confirm_dialog
    ) {
    /**
     * Builds the Dagger component around a module that holds this dialog, then injects the
     * dialog's dependencies.
     */
    override fun onInitDependencyInjection() {
        DaggerAcceptContractConfirmDialogComponent.builder()
            .acceptContractConfirmDialogModule(
                AcceptContractConfirmDialogModule(this)
            ).build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback cannot outlive recreation, so a restored dialog closes instead of doing
        // nothing.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        observe(viewModel.event, ::handleEvent)
        isCancelable = true

        val applicationType: ApplicationType? =
            arguments?.getParcelable(APPLICATION_TYPE_KEY)

        // A null or missing title falls back to the confirm_contract_info string; show stores null
        // when no title is given.
        viewBinding.TVTitle.text = arguments?.getString(DIALOG_TITLE_KEY)
            ?: getString(R.string.confirm_contract_info)
        // The service row is shown only when a service title string is present, otherwise removed
        // from layout with GONE.
        arguments?.getString(SERVICE_TITLE_KEY)?.let {
            viewBinding.TVServiceType.visibility = View.VISIBLE
            viewBinding.TVServiceType.text = it
        } ?: run {
            viewBinding.TVServiceType.visibility = View.GONE
        }
        /** hide check box from some application types **/
        if (applicationType != null && applicationType in arrayOf(LeaseClosure, PMACancellation)) {
            viewBinding.CBConfirm.visibility = View.GONE
            // Pre-checked because the hidden box can no longer be ticked by the user.
            viewBinding.CBConfirm.isChecked = true
        }

        // Missing arguments or key read as false. When true the pledge box is visible and starts
        // unchecked; when false, as show always passes, it is hidden and checked.
        val lowIncomePledge = arguments?.getBoolean(LOW_INCOME_PLEDGE_KEY, false) ?: false
        lowIncomePledge.also {
            viewBinding.lowIncomePledge.setVisible(it)
            viewBinding.lowIncomePledge.isChecked = !it
        }
    }

    private fun handleEvent(event: ConfirmContractDialogEvent) {
        when (event) {
            ConfirmContractDialogEvent.Dismiss -> dismiss()
            ConfirmContractDialogEvent.Submit -> {
                // The callback runs before Dismiss is set, so the dialog closes through the
                // Dismiss branch only after the caller has acted.
                onSubmitClick.invoke()
                viewModel._event.value = ConfirmContractDialogEvent.Dismiss
            }

            is ConfirmContractDialogEvent.ShowPropertyDetailsReview -> {
                navigate(
                    PropertyDetailsReviewFlowDirections.openReviewDetails(
                        plotId = event.plotId,
                        propertySystemType = event.propertySystemType,
                        applicationNumber = event.applicationNumber
                    )
                )
            }

            is ConfirmContractDialogEvent.ShowApplicationProperty -> {
                navigate(
                    ApplicationPropertyFlowDirections.toApplicationProperty(
                        applicationType = event.applicationType,
                        applicationId = event.applicationId
                    )
                )
            }

        }
    }


    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Held only on this instance, not in the arguments; a no-op until show replaces it.
     */
    private var onSubmitClick: () -> Unit = { }

    companion object {
        /**
         * Bundle keys shared between show, which writes them, and onViewCreated, which reads them.
         */
        private const val DIALOG_TITLE_KEY = "dialogTitle"
        private const val SERVICE_TITLE_KEY = "serviceTitle"
        private const val LOW_INCOME_PLEDGE_KEY = "low_income_pledge"
        private const val APPLICATION_TYPE_KEY = "applicationType"

        fun show(
            applicationType: ApplicationType? = null,
            dialogTitle: String? = null,
            serviceTitle: String? = null,
            manager: FragmentManager,
            onSubmitClick: () -> Unit
        ) {
            AcceptContractConfirmDialog().apply {
                this.onSubmitClick = onSubmitClick
                arguments = Bundle().apply {
                    putString(DIALOG_TITLE_KEY, dialogTitle)
                    putString(SERVICE_TITLE_KEY, serviceTitle)
                    putBoolean(LOW_INCOME_PLEDGE_KEY, false)
                    // Stored only when given, so otherwise getParcelable in onViewCreated yields
                    // null and the confirmation checkbox stays visible.
                    applicationType?.let {
                        putParcelable(APPLICATION_TYPE_KEY, it)
                    }
                }
            }.showSafely(manager)
        }
    }

}
