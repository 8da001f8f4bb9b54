/*
 * Shows a two-button dialog for viewing or downloading a unit: each button dismisses the dialog
 * and then runs a callback the host assigns. Injection wires the view model through the module,
 * and onResume resizes and places the window on every resume.
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.views.databinding.DownloadViewUnitDialogBinding
import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di.DaggerDownloadAndViewUnitDialogComponent
import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di.DownloadAndViewUnitDialogModule

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

class DownloadAndViewUnitDialog :
    BaseDialog<DownloadViewUnitDialogBinding, DownloadAndViewUnitDialogViewModel>(R.layout.download_view_unit_dialog) {

    companion object

    /**
     * Both callbacks default to no-ops and are plain fields, so a dialog recreated by the system
     * starts again with empty callbacks.
     */
    var onClickViewUnit: () -> Unit = {}
    var onClickDownload: () -> Unit = {}

    override fun onInitDependencyInjection() {
        DaggerDownloadAndViewUnitDialogComponent.builder()
            .downloadAndViewUnitDialogModule(DownloadAndViewUnitDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
    }


    override fun onResume() {
        super.onResume()
        dialog?.let {
            val window = it.window
            if (window != null) {
                val sideMargin = this.resources.getDimensionPixelSize(R.dimen.dp24)
                val dialogHeight = this.resources.getDimensionPixelSize(R.dimen.dp175)

                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, dialogHeight)
                // With Gravity.CENTER these are offsets from the centre; they are written straight
                // into the attributes, and the setGravity call below pushes the changed attributes
                // to the window.
                window.attributes.y = this.resources.getDimensionPixelSize(R.dimen.dp180)
                window.attributes.x = sideMargin
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewUnitBtn.setOnClickListener {
            // Dismissing first means the callback runs after the dialog has already started
            // closing.
            dismiss()
            onClickViewUnit.invoke()
        }
        viewBinding.downloadBtn.setOnClickListener {
            dismiss()
            onClickDownload.invoke()
        }
    }
}
