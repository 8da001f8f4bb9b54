/*
 * Screen shown after a wallet top-up succeeds: it builds its Dagger graph, binds the view model to
 * the layout, then observes the view model's event and confirmation streams. Confirmation data
 * fills the layout and a formatted currency amount, and a Dismiss event navigates away.
 */
package ae.mitevel.dari.features.wallet.topup.success

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.local.entity.TopUpConfirmation
import ae.mitevel.dari.features.wallet.R
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletTopUpSuccessBinding
import ae.mitevel.dari.features.wallet.topup.success.di.DaggerWalletTopUpSuccessComponent
import ae.mitevel.dari.features.wallet.topup.success.di.WalletTopUpSuccessModule

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections

class WalletTopUpSuccessFragment :
    BaseFragment<FragmentWalletTopUpSuccessBinding, WalletTopUpSuccessViewModel>(R.layout.fragment_wallet_top_up_success) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * The builder gets a module wrapping this fragment plus the shared analytic component, and
     * Dagger's build() throws if either is not set.
     */
    override fun onInitDependencyInjection() {
        DaggerWalletTopUpSuccessComponent.builder()
            .walletTopUpSuccessModule(WalletTopUpSuccessModule(this))
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        // confirmationData is a plain MutableLiveData, so a value posted before this subscription
        // is still delivered when the observer registers.
        observe(viewModel.confirmationData, ::handleConfirmationData)
    }

    private fun handleEvent(event: WalletTopUpSuccessEvent) {
        when (event) {
            WalletTopUpSuccessEvent.Dismiss -> {
                // Action leaving the top-up success screen
                navigate(ActionOnlyNavDirections(R.id.action_walletTopUpSuccess_done))
            }
        }
    }

    private fun handleConfirmationData(data: TopUpConfirmation) {
        viewBinding.confirmation = data
        // Fills the wallet_hint_currency string with the currency code as the first argument and
        // the formatted amount as the second.
        viewBinding.TVAmount.text =
            getString(R.string.wallet_hint_currency, data.currency, data.amount.formatCurrency())
    }

}
