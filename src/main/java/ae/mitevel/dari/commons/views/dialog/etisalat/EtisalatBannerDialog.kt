/*
 * Shows a banner dialog that can't be cancelled, with an image and a close button that both
 * dismiss it. Only a tap on the image also runs the onClickImg callback set by the caller.
 * Dependencies are injected through a Dagger component built with a module that holds this dialog.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.views.databinding.EtisalatDialogBinding
import ae.mitevel.dari.commons.views.dialog.etisalat.di.DaggerEtisalatDialogBannerComponent
import ae.mitevel.dari.commons.views.dialog.etisalat.di.EtisalatBannerDialogModule

import android.os.Bundle
import android.view.View

class EtisalatBannerDialog : BaseDialog<EtisalatDialogBinding, EtisalatBannerDialogViewModel>(
        R.layout.etisalat_dialog
) {
    /**
     * It does nothing by default, so tapping the image with no callback set only closes the
     * dialog.
     */
    var onClickImg: () -> Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside don't close the dialog, so the user has to tap the image
        // or the close button.
        isCancelable = false
        viewBinding.imageView.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dismiss()
            onClickImg()
        }
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onInitDependencyInjection() {
        DaggerEtisalatDialogBannerComponent
                .builder()
                .etisalatBannerDialogModule(EtisalatBannerDialogModule(this))
                .build()
                .inject(this)
    }

    override fun onInitDataBinding() {
    }

    companion object
}
