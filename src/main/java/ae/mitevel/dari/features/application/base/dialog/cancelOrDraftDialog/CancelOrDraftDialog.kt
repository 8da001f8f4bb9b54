/*
 * Shows a dialog whose model emits one of three events. Each event either just closes the dialog
 * or runs a caller-supplied lambda and then closes it. show builds the dialog, stores the two
 * lambdas in fields and displays it through showSafely. Injection supplies viewModel, the binding
 * receives it, and events are observed once the view exists.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.databinding.DialogCancelOrDraftBindingImpl
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di.CancelOrDraftDialogModule
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di.DaggerCancelOrDraftDialogComponent

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

class CancelOrDraftDialog : BaseDialog<DialogCancelOrDraftBindingImpl, CancelOrDraftViewModel>(R.layout.dialog_cancel_or_draft) {

    override fun onInitDependencyInjection() {
        DaggerCancelOrDraftDialogComponent.builder()
            .cancelOrDraftDialogModule(CancelOrDraftDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        // Gives the binding the injected model so the layout can post events to it.
        viewBinding.mViewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callbacks cannot outlive recreation, so a restored dialog closes instead of doing nothing.
        if (savedInstanceState != null) {
            dismiss()
            // Returning here skips the observe call, so no event from the restored model reaches
            // handleEvent.
            return
        }
        observe(viewModel.event, ::handleEvent)
    }

    /**
     * Plain fields that show sets before display; the defaults do nothing, so SaveDraft and
     * CancelApplication then only close the dialog.
     */
    var onSaveDraft: () -> Unit = {  }
    var onCancelApplication: () -> Unit = {  }


    /**
     * In each branch the caller's lambda runs before dismiss is called.
     */
    private fun handleEvent(event: CancelOrDraftEvent) {
        when (event) {
            CancelOrDraftEvent.Dismiss -> {
                dismiss()
            }
            CancelOrDraftEvent.SaveDraft -> {
                onSaveDraft()
                dismiss()
            }
            CancelOrDraftEvent.CancelApplication -> {
                onCancelApplication()
                dismiss()
            }
        }
    }

    companion object {
        fun show(
            manager: FragmentManager,
            onSaveDraft: () -> Unit = {  },
            onCancelApplication: () -> Unit = {  }
        ) {
            // The lambdas are assigned before showSafely, so they are in place before the view is
            // created and events can arrive.
            CancelOrDraftDialog().also {
                it.onSaveDraft = onSaveDraft
                it.onCancelApplication = onCancelApplication
            }.showSafely(manager)
        }
    }

}
