/*
 * Shows an update prompt whose title, message, cancelability and remind button follow the view
 * model's isForceUpdate value, and reacts to the view model's events. Injection goes through
 * ForceUpdateModule holding this dialog. After the view is created, the dialog observes event and
 * isForceUpdate: RemindMeLater dismisses it and UpdateNow opens the app's store page.
 */
package ae.mitevel.dari.features.forceupdate

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.forceupdate.databinding.ForceUpdateDialogBinding
import ae.mitevel.dari.features.forceupdate.di.DaggerForceUpdateComponent
import ae.mitevel.dari.features.forceupdate.di.ForceUpdateModule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

class ForceUpdateConfirmDialog : BaseDialog<ForceUpdateDialogBinding,ForceUpdateDialogViewModel>(R.layout.force_update_dialog){
    companion object{
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event,::handleEvent)
        observe(viewModel.isForceUpdate,::handleForceUpdate)
    }

    override fun onInitDependencyInjection() {
        // Hands this dialog to ForceUpdateModule before injecting into it.
        DaggerForceUpdateComponent.builder().forceUpdateModule(ForceUpdateModule(this)).build().inject(this)
    }

    private fun handleEvent(event:ForceUpdateDialogEvent){
        when(event){
            ForceUpdateDialogEvent.RemindMeLater -> {
                dismiss()
            }
            ForceUpdateDialogEvent.UpdateNow -> {
                val activity = requireActivity()
                // The market: URI with this app's package name targets its store listing; if no
                // installed app handles market links, startActivity throws
                // ActivityNotFoundException.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
                activity.startActivity(intent)
            }
        }
    }

    private fun handleForceUpdate(isForcUpdate:Boolean){
        viewBinding.run {
            // In forced mode the dialog cannot be closed by back press or outside touch, and the
            // remind button is hidden, leaving update as the only choice.
            isCancelable = !isForcUpdate
            val (title , message) = if(isForcUpdate) Pair(R.string.force_update_title,R.string.force_update_message)
            else Pair(R.string.re_new_title,R.string.re_new_message)
            TVTitle.text = getString(title)
            TVConfirmMessage.text = getString(message)
            btnRemind.setVisible(!isForcUpdate)
        }
    }
}
