/*
 * show puts the four texts in the fragment arguments and the callback in a field, then shows the
 * dialog. onViewCreated fills the binding from those arguments and observes the view model's
 * events. A Confirm event runs the callback and then dismisses; a Dismiss event only dismisses.
 */
package ae.mitevel.dari.commons.views.dialog.confirm

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.DialogConfirmBinding
import ae.mitevel.dari.commons.views.dialog.confirm.di.ConfirmDialogModule
import ae.mitevel.dari.commons.views.dialog.confirm.di.DaggerConfirmDialogComponent

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to confirm; callback runs only on the positive button.
 */
class ConfirmDialog : BaseDialog<DialogConfirmBinding, ConfirmDialogViewModel>(R.layout.dialog_confirm) {

    /**
     * Held only in memory, not in arguments, which is why a restored dialog has none.
     */
    private var callback: () -> Unit = {}

    override fun onInitDataBinding() {
        // Gives the layout's expressions access to the view model.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds a fresh component for each dialog instance, with this dialog as the module's
        // owner.
        DaggerConfirmDialogComponent.builder()
            .confirmDialogModule(ConfirmDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback cannot outlive recreation, so a restored dialog closes instead of doing nothing.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        observe(viewModel.event, ::handleEvent)

        viewBinding.apply {
            // A missing argument becomes empty text instead of null.
            title = arguments?.getString(TITLE).orEmpty()
            desc = arguments?.getString(MESSAGE).orEmpty()
            confirm = arguments?.getString(POSITIVE).orEmpty()
            dismiss = arguments?.getString(NEGATIVE).orEmpty()
        }
    }

    private fun handleEvent(event: ConfirmDialogEvent) {
        when (event) {
            ConfirmDialogEvent.Dismiss -> dismiss()
            // The callback runs before dismiss, so if it throws, the dialog stays open.
            ConfirmDialogEvent.Confirm -> callback.invoke().also { dismiss() }
        }
    }

    companion object {

        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            positiveButtonTitle: String,
            negativeButtonTitle: String,
            callback: () -> Unit
        ) {
            ConfirmDialog().apply {
                // Only the texts go in the bundle, and they are what a recreated instance would
                // still have.
                arguments = bundleOf(
                    TITLE to title,
                    MESSAGE to message,
                    POSITIVE to positiveButtonTitle,
                    NEGATIVE to negativeButtonTitle
                )
                // Set on the instance before showing, so it is in place before any event can
                // arrive.
                this.callback = callback
            }.showSafely(fragmentManager)
        }
    }
}
