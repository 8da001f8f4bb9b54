/*
 * Shows a cancellable confirmation dialog whose title, header and message come from fragment
 * arguments, with string resources as fallbacks. The caller's callback lives in a plain field that
 * the companion's show sets before showing. The view model's single-event stream drives the
 * dialog: Submit runs the callback and then posts Dismiss, and Dismiss closes the dialog.
 * Dependency injection builds a component from a module that wraps this dialog.
 */
package ae.mitevel.dari.features.application.approval.acknowledgementterminate

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.di.DaggerTerminateContractAcknowledgementComponent
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.di.TerminateContractAcknowledgementModule
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.databinding.TerminationAcknowledgementDialogBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

class TerminateContractAcknowledgementDialog :
    BaseDialog<TerminationAcknowledgementDialogBinding, TerminateContractAcknowledgementViewModel>(
        R.layout.termination_acknowledgement_dialog
    ) {
    /**
     * Hands the view model to the layout binding; if viewBinding is null, nothing is bound.
     */
    override fun onInitDataBinding() {
        viewBinding?.viewModel = viewModel
    }

    /**
     * Defaults to a no-op. It is not kept in arguments, which is why a restored dialog dismisses
     * itself.
     */
    var onSubmitClick: () -> Unit = {}

    override fun onInitDependencyInjection() = DaggerTerminateContractAcknowledgementComponent.builder()
        .terminateContractAcknowledgementModule(TerminateContractAcknowledgementModule(this))
        .build()
        .inject(this)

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

        viewBinding?.apply {
            // show stores null under all three keys, so getString returns null and each text falls
            // back to its resource. Only a non-null argument overrides the default.
            TVTitle.text = arguments?.getString("dialogTitle") ?: getString(R.string.dialog_cancel_application_title)
            TVHeader.text = arguments?.getString("dialogHeader") ?: getString(R.string.dialog_cancel_application_header)
            TVMessage.text = arguments?.getString("dialogMessage") ?: getString(R.string.dialog_cancel_application_message)
        }
    }


    private fun handleEvent(event: TerminateContractAcknowledgementEvent) {
        when (event) {
            TerminateContractAcknowledgementEvent.Dismiss -> dismiss()
            TerminateContractAcknowledgementEvent.Submit -> {
                onSubmitClick()
                // Closes the dialog by posting Dismiss rather than calling dismiss directly, so
                // closing goes back through the Dismiss branch above.
                viewModel._event.value = TerminateContractAcknowledgementEvent.Dismiss
            }
        }
    }

    companion object {
        /**
         * applicationType is added to the arguments only when non-null; onViewCreated does not
         * read it.
         */
        fun show(applicationType: ApplicationType?, manager: FragmentManager, onSubmitClick: () -> Unit) {
            TerminateContractAcknowledgementDialog().also {
                it.onSubmitClick = onSubmitClick
            }
                .apply {
                    arguments = Bundle().apply {
                        putString("dialogTitle", null)
                        putString("dialogHeader", null)
                        putString("dialogMessage", null)
                        applicationType?.let { type ->
                            putParcelable("applicationType", type)
                        }
                    }
                }
                .showSafely(manager)
        }
    }
}
