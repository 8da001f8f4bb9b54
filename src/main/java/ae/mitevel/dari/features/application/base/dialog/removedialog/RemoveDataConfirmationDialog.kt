/*
 * Shows a confirmation dialog whose title and message come from its argument Bundle, and turns
 * view-model events into calls to caller-supplied callbacks. show creates the dialog, writes title
 * and message into the arguments, assigns the two callbacks and displays it through showSafely.
 * Once the view exists, the dialog observes the view model's event stream, and each event is
 * routed through handleEvent.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.databinding.DialogRemoveFieldDataBinding
import ae.mitevel.dari.features.application.base.dialog.removedialog.di.DaggerRemoveDataConfirmationDialogComponent
import ae.mitevel.dari.features.application.base.dialog.removedialog.di.RemoveDataConfirmationDialogModule
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

class RemoveDataConfirmationDialog :
    BaseDialog<DialogRemoveFieldDataBinding, RemoveDataConfirmationDialogViewModel>(
        R.layout.dialog_remove_field_data
    ) {

    /**
     * No-op defaults let handleEvent call either callback even when show did not set one.
     */
    var onDiscardClicked: () -> Unit = {}
    var onRemoveClicked: () -> Unit = {}

    companion object {
        /**
         * Keys shared by show, which writes the Bundle, and onViewCreated, which reads it back.
         */
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MSG = "msg"

        /**
         * Only onRemoveClicked is required; leaving out onDiscardClicked keeps the no-op default,
         * so Discard then just closes the dialog.
         */
        fun show(
            manager: FragmentManager,
            title: String?,
            msg: String?,
            onDiscardClicked: () -> Unit = {},
            onRemoveClicked: () -> Unit,
        ) {
            val dialog = RemoveDataConfirmationDialog()
            // Title and message go into the arguments Bundle, while the callbacks are kept only as
            // fields of this instance.
            dialog.arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MSG, msg)
            }
            dialog.onDiscardClicked = onDiscardClicked
            dialog.onRemoveClicked = onRemoveClicked
            dialog.showSafely(manager)
        }
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The component is built with a module wrapping this dialog and then injects into it, so
        // viewModel is set through this call.
        DaggerRemoveDataConfirmationDialogComponent
            .builder()
            .removeDataConfirmationDialogModule(RemoveDataConfirmationDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered with this dialog as its owner, so events reach handleEvent
        // only while the dialog is observing.
        observe(viewModel.event, ::handleEvent)

        // When the arguments or a key are missing, the getString calls give null and the TextView
        // shows empty text.
        viewBinding.TVTitle.text = this.arguments?.getString(EXTRA_TITLE)
        viewBinding.TVConfirmMessage.text = this.arguments?.getString(EXTRA_MSG)
    }

    // Runs the matching callback, then closes the dialog for any event
    private fun handleEvent(event: RemoveDataConfirmationEvent) {
        when (event) {
            RemoveDataConfirmationEvent.Discard -> onDiscardClicked()
            RemoveDataConfirmationEvent.Remove -> onRemoveClicked()
            else -> Unit
        }
        dismiss()
    }
}
