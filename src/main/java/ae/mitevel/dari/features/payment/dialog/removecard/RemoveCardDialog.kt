/*
 * Shows a bottom sheet that asks the user to confirm removing one payment card. Injection builds
 * the graph from the core component plus a module wrapping this dialog. The layout binds directly
 * to the view model. Three observed streams drive the sheet: events close it, a successful removal
 * reports the card id upward and then closes it, and the card stream renders the selected card.
 */
package ae.mitevel.dari.features.payment.dialog.removecard

import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.databinding.DialogRemoveCardBinding
import ae.mitevel.dari.features.payment.dialog.removecard.di.DaggerRemoveCardDialogComponent
import ae.mitevel.dari.features.payment.dialog.removecard.di.RemoveCardDialogModule
import android.os.Bundle
import android.view.View

class RemoveCardDialog : BaseBottomSheetDialogFragment<DialogRemoveCardBinding, RemoveCardViewModel>(R.layout.dialog_remove_card) {

    /**
     * Defaults to a no-op, so a caller that never assigns it still sees the sheet close but never
     * receives the card id.
     */
    var onCardRemovedSuccessfully: (String) -> Unit = {}

    override fun onInitDependencyInjection() {
        DaggerRemoveCardDialogComponent.builder()
            .coreComponent(coreComponent)
            .removeCardDialogModule(RemoveCardDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Dismiss is acted on here; RemoveCard is handled inside the view model's event
        // mapping.
        observe(viewModel.event) {
            when (it) {
                RemoveCardEvent.Dismiss -> dismiss()
                else -> {}
            }
        }

        observe(viewModel.state) {
            when (it) {
                is RemoveCardViewState.RemovedSuccessfully -> {
                    // The caller is notified before dismiss, while this dialog is still attached.
                    onCardRemovedSuccessfully.invoke(it.cardId)
                    dismiss()
                }
            }
        }

        observe(viewModel.card) {
            viewBinding.selectedCardView.bindCard(it)
        }
    }

    companion object
}
