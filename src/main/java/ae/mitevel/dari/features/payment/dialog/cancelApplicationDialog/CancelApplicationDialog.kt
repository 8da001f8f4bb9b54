/*
 * Shows the cancel-application confirmation dialog and binds its layout to a
 * CancelApplicationDialogViewModel, which is injected through a Dagger component built with this
 * dialog. Once the view exists, the dialog observes the view model's events. A Dismiss event just
 * closes it, while a CancelApplication event runs the caller's onCancelApplication first and then
 * closes it.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.databinding.DialogCancelApplicationBinding
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di.CancelApplicationDialogModule
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di.DaggerCancelApplicationDialogComponent

import android.os.Bundle
import android.view.View

class CancelApplicationDialog :
    BaseDialog<DialogCancelApplicationBinding, CancelApplicationDialogViewModel>(R.layout.dialog_cancel_application) {
    /**
     * Set by whoever opens the dialog; if it is left as the default no-op, confirming only closes
     * the dialog.
     */
    var onCancelApplication: () -> Unit = {}
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerCancelApplicationDialogComponent.builder()
            .cancelApplicationDialogModule(CancelApplicationDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event) {
            when (it) {
                CancelApplicationEvent.Dismiss -> dismiss()
                CancelApplicationEvent.CancelApplication -> {
                    onCancelApplication.invoke()
                    dismiss()
                }
            }
        }
    }

    companion object
}
