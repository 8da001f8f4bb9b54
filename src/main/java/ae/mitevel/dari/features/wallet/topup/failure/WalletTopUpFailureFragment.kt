/*
 * Shows the top-up failure screen. The component builder and data binding are wired through
 * BaseFragment's hooks. Once the view exists, the fragment observes the view model's event stream
 * and responds to Dismiss by navigating to the wallet overview screen.
 */
package ae.mitevel.dari.features.wallet.topup.failure

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.wallet.R
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletTopUpFailureBinding
import ae.mitevel.dari.features.wallet.topup.failure.di.DaggerWalletTopUpFailureComponent
import ae.mitevel.dari.features.wallet.topup.failure.di.WalletTopUpFailureModule

import android.os.Bundle
import android.view.View

class WalletTopUpFailureFragment :
    BaseFragment<FragmentWalletTopUpFailureBinding, WalletTopUpFailureViewModel>(R.layout.fragment_wallet_top_up_failure) {

    override fun onInitDataBinding() {
        // Hands the injected view model to the layout's binding variable so the layout can reach
        // it.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerWalletTopUpFailureComponent.builder()
            .walletTopUpFailureModule(WalletTopUpFailureModule(this))
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
    }

    private fun handleEvent(event: WalletTopUpFailureEvent) {
        // Each new WalletTopUpFailureEvent case needs its own branch here. Otherwise it leads to
        // no navigation.
        when(event) {
            WalletTopUpFailureEvent.Dismiss -> {
                navigate(WalletTopUpFailureFragmentDirections.actionWalletTopUpFailureFragmentToWalletOverviewFragment())
            }
        }
    }
}
