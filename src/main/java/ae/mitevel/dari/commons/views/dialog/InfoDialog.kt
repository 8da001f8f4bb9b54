/*
 * Shows a one-button information dialog. The static show builds an instance, puts the title,
 * description and optional button label into its arguments, stores the two callbacks in fields and
 * hands the instance to showSafely. Once the view exists, the labels are read back from the
 * arguments into the binding. Events from the view model's event stream are routed to handleEvent,
 * which runs the matching callback and then closes the dialog.
 */
package ae.mitevel.dari.commons.views.dialog

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.DialogInfoBinding
import ae.mitevel.dari.commons.views.dialog.di.DaggerInfoDialogComponent
import ae.mitevel.dari.commons.views.dialog.di.InfoDialogModule

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

class InfoDialog : BaseDialog<DialogInfoBinding, InfoDialogViewModel>(R.layout.dialog_info) {

    private var onDismiss: () -> Unit = {}
    private var onCTAClicked: () -> Unit = {}

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerInfoDialogComponent.builder()
            .infoDialogModule(InfoDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event, ::handleEvent)

        viewBinding.apply {
            // Missing arguments or keys give empty text here, but a missing button label falls
            // back to the ok string. When cta is omitted, show stores a null label, which lands on
            // that fallback.
            title = arguments?.getString(DESC_TITLE).orEmpty()
            desc = arguments?.getString(DESC).orEmpty()
            cta = arguments?.getString(DESC_CTA) ?: getString(R.string.ok)
        }
    }

    private fun handleEvent(event: InfoDialogEvent) {
        when (event) {
            // For either event the caller's callback runs first and dismiss follows it.
            InfoDialogEvent.Dismiss -> onDismiss.invoke().also { dismiss() }
            InfoDialogEvent.CTAClicked -> onCTAClicked.invoke().also { dismiss() }
        }
    }

    companion object {

        private const val DESC = "desc"
        private const val DESC_TITLE = "title"
        private const val DESC_CTA = "cta"

        fun show(
            manager: FragmentManager,
            title: String,
            desc: String,
            cta: String? = null,
            onCTAClicked: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ) {
            InfoDialog().apply {
                arguments = bundleOf(
                    DESC_TITLE to title,
                    DESC to desc,
                    DESC_CTA to cta
                )
                this.onDismiss = onDismiss
                this.onCTAClicked = onCTAClicked
            }.showSafely(manager)
        }
    }
}
