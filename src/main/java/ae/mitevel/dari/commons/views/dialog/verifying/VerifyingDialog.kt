/*
 * Dialog that shows a description from its arguments and cannot be closed by the user. Injection
 * builds a Dagger component around this instance to obtain its view model, and onViewCreated then
 * locks cancellation and fills in the text.
 */
package ae.mitevel.dari.commons.views.dialog.verifying

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.DialogVerifyBinding
import ae.mitevel.dari.commons.views.dialog.verifying.di.DaggerVerifyingDialogComponent
import ae.mitevel.dari.commons.views.dialog.verifying.di.VerifyingDialogModule

import android.os.Bundle
import android.view.View

/**
 * A blocking "verifying" dialog; its owner shows it under TAG and dismisses it by that tag.
 */
class VerifyingDialog : BaseDialog<DialogVerifyBinding, VerifyingDialogViewModel>(R.layout.dialog_verify) {

    override fun onInitDataBinding() {
        viewBinding.setViewModel()
    }

    /**
     * A fresh module and component are built around this instance on each call, so the injected
     * view model comes from this dialog's store.
     */
    override fun onInitDependencyInjection() {
        DaggerVerifyingDialogComponent.builder()
            .verifyingDialogModule(VerifyingDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With false, back presses and taps outside do not dismiss the dialog; only code can close
        // it.
        isCancelable = false
        // A missing arguments bundle or a missing desc key both give an empty string instead of
        // null.
        viewBinding.desc = arguments?.getString(DESC).orEmpty()
    }

    companion object {
        const val TAG = "VerifyingDialog"
        private const val DESC = "desc"
    }
}
