/*
 * Shows a confirm-or-dismiss dialog that needs a terms checkbox ticked before confirming. The
 * static show puts the title and description into the arguments, stores the callbacks in fields
 * and shows the instance. After the view is created, the texts are bound and view model events go
 * to handleEvent. Dismiss always runs its callback and closes the dialog. Confirm does so only
 * when the checkbox is ticked; otherwise it shows an error hint and leaves the dialog open.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.DialogAcknowledgementBinding
import ae.mitevel.dari.commons.views.dialog.acknowledgement.di.AcknowledgementDialogModule
import ae.mitevel.dari.commons.views.dialog.acknowledgement.di.DaggerAcknowledgementDialogComponent

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.StyledTextField

class AcknowledgementDialog : BaseDialog<DialogAcknowledgementBinding, AcknowledgementDialogViewModel>(R.layout.dialog_acknowledgement) {

    private var onDismiss: () -> Unit = {}
    private var onConfirm: () -> Unit = {}

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerAcknowledgementDialogComponent.builder()
            .acknowledgementDialogModule(AcknowledgementDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event, ::handleEvent)

        viewBinding.apply {
            title = arguments?.getString(DESC_TITLE).orEmpty()
            desc = arguments?.getString(DESC).orEmpty()
            // Both button labels fall back to the proceed and not_now strings when absent. show
            // always stores null for them, so dialogs opened through it use these defaults.
            confirm = arguments?.getString(DESC_CONFIRM) ?: getString(R.string.proceed)
            dismiss = arguments?.getString(DESC_DISMISS) ?: getString(R.string.not_now)
        }
    }

    private fun handleEvent(event: AcknowledgementDialogEvent) {
        when (event) {
            AcknowledgementDialogEvent.Dismiss -> onDismiss.invoke().also { dismiss() }
            AcknowledgementDialogEvent.Confirm -> {
                // The box is read at the moment of the event. An unticked box keeps the dialog
                // open and onConfirm is not called, and each further try sets the same error hint
                // again.
                if (viewBinding.termsCheckBox.isChecked){
                    onConfirm.invoke().also { dismiss() }
                }else{
                    viewBinding.hintError.hintField = HintField(
                        title = "",
                        groupKey = "",
                        texts = listOf(StyledTextField(getString(R.string.agree_text))),
                        hintType = HintType.ERROR
                    )
                }
            }
        }
    }

    companion object {

        private const val DESC = "desc"
        private const val DESC_TITLE = "title"
        private const val DESC_CONFIRM = "confirm"
        private const val DESC_DISMISS = "dismiss"

        /**
         * onConfirm has no default, so every caller must supply it, while onDismiss defaults to
         * doing nothing.
         */
        fun show(
            manager: FragmentManager,
            title: String,
            desc: String,
            onDismiss: () -> Unit = {},
            onConfirm: () -> Unit
        ) {
            AcknowledgementDialog().apply {
                arguments = bundleOf(
                    DESC_TITLE to title,
                    DESC to desc,
                    DESC_CONFIRM to null,
                    DESC_DISMISS to null
                )
                this.onDismiss = onDismiss
                this.onConfirm = onConfirm
            }.showSafely(manager)
        }
    }
}
