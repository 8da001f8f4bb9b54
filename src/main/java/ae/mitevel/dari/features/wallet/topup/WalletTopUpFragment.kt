/*
 * Drives the top-up screen from WalletTopUpViewModel state. The button passes the typed text to
 * startTopUp and, on a valid amount, opens the card page. The view model then reports the card
 * page's result as a new state. handleState turns each state into error text, button enablement,
 * the loading widget, or navigation to the success or failure screen.
 */
package ae.mitevel.dari.features.wallet.topup

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.payment.PaymentFlowDirections
import ae.mitevel.dari.features.wallet.R
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletTopUpBinding
import ae.mitevel.dari.features.wallet.topup.di.DaggerWalletTopUpComponent
import ae.mitevel.dari.features.wallet.topup.di.WalletTopUpModule

import android.os.Bundle
import android.view.View

/**
 * Top-up amount sheet: a positive amount opens the card page with topUpAmount; its result comes
 * back through the view model and opens the success or failure screen.
 */
class WalletTopUpFragment :
    BaseFragment<FragmentWalletTopUpBinding, WalletTopUpViewModel>(R.layout.fragment_wallet_top_up) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the screen's component from the core and analytics components plus a module
        // holding this fragment, then injects this fragment.
        DaggerWalletTopUpComponent.builder()
            .coreComponent(coreComponent)
            .walletTopUpModule(WalletTopUpModule(this))
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.onBackBtnClick = View.OnClickListener { popBackStack() }
        viewBinding.BtnTopUp.setOnClickListener {
            // Commas are dropped and the value must be above zero. For example, "1,250.5" gives
            // 1250.5, moves the state to TopUpLoading and returns the amount. "0" or "abc" gives
            // null, sets AmountInCorrect and does not navigate.
            val amount = viewModel.startTopUp(viewBinding.ETTopUpAmount.text, getString(R.string.aed))
            if (amount != null) {
                // The card page takes a Float, so the Double is narrowed. 1250.5 survives exactly,
                // while amounts with more digits round to float precision.
                navigate(PaymentFlowDirections.toAdPay(topUpAmount = amount.toFloat()))
            }
        }
        // Every state change goes through handleState, whether it comes from typing, from the
        // button, or from a payment result.
        observe(viewModel.state, ::handleState)
    }

    /**
     * The amount listener is set once the views have restored their state: coming back from the
     * card page restores the typed amount, which must not replace the payment's result.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewBinding.ETTopUpAmount.onTextChange = { viewModel.onAmountChanged(it) }
    }

    private fun handleState(state: WalletTopUpViewState) {
        // Set before the branch for every state, so leaving TopUpLoading hides the loading widget,
        // including on the navigation branches.
        viewBinding.loadingScreen.root.setVisible(state is WalletTopUpViewState.TopUpLoading)
        when (state) {
            // A valid amount clears any earlier error and enables the button. An invalid one does
            // the reverse, so the button is never left enabled for bad text.
            WalletTopUpViewState.AmountCorrect -> {
                viewBinding.ETTopUpAmount.setError(null)
                viewBinding.BtnTopUp.isEnabled = true
            }
            WalletTopUpViewState.AmountInCorrect -> {
                viewBinding.ETTopUpAmount.setError(getString(R.string.wallet_top_up_incorrect_amount))
                viewBinding.BtnTopUp.isEnabled = false
            }
            is WalletTopUpViewState.TopUpLoading -> viewBinding.loadingScreen.loadingScreenData = state
            is WalletTopUpViewState.TopUpSuccess -> navigate(
                WalletTopUpFragmentDirections.toWalletTopUpSuccess(state.confirmation)
            )
            WalletTopUpViewState.TopUpFailure -> navigate(WalletTopUpFragmentDirections.toWalletTopUpFailure())
        }
    }
}
