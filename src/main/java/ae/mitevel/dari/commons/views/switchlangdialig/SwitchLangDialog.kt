/*
 * Shows a language picker: tapping the English or Arabic view passes a language code to onDismiss
 * and then closes the dialog. onInitDependencyInjection builds the Dagger component that injects
 * this dialog. Once the view exists, the dialog observes the view model's event stream so that a
 * Dismiss event also closes it. The "lang" argument flag sets which language the layout shows as
 * current.
 */
package ae.mitevel.dari.commons.views.switchlangdialig

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.DialogSwitchLangBinding
import ae.mitevel.dari.commons.views.switchlangdialig.di.DaggerSwitchLangDialogComponent
import ae.mitevel.dari.commons.views.switchlangdialig.di.SwitchLangDialogModule

import android.os.Bundle
import android.view.View

class SwitchLangDialog :
    BaseDialog<DialogSwitchLangBinding, SwitchLangDialogViewModel>(R.layout.dialog_switch_lang) {

    override fun isCancelable(): Boolean {
        return true
    }

    companion object {}

    /**
     * Receives "en" or "ar" before dismiss() runs; a Dismiss event closes the dialog without
     * calling it.
     */
    var onDismiss: (String) -> Unit = {}

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerSwitchLangDialogComponent.builder()
            .switchLangDialogModule(SwitchLangDialogModule(this))
            .build().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        // Null when no arguments bundle is set, false when the bundle lacks the key.
        viewBinding.isEnglish=(arguments?.getBoolean("lang"))

        viewBinding.TVEnglish.setOnClickListener {
            onDismiss("en")
            dismiss()
        }
        viewBinding.ArabicView.setOnClickListener {
            onDismiss("ar")
            dismiss()
        }
    }


    private fun handleEvent(event: SwitchLangDialogEvent) {
      when(event){
          SwitchLangDialogEvent.Dismiss ->  dismiss()
      }
    }

}
