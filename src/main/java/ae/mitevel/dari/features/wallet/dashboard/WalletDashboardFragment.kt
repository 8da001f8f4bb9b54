/*
 * Shows a wallet balance and a paged list of wallet transactions, and turns user actions and
 * view-model events into navigation, dialogs and filter screens. Dagger builds the component from
 * the core and analytic components plus a module holding this fragment, then injects into it.
 * onViewCreated sets up the list adapter and the top-up button, then starts collectors bound to
 * the view lifecycle for events, balance, transactions and filter state. Events go through
 * handleEvent, while the adapter's loading state drives the list, loader, placeholder and filter
 * button through handlePagingState.
 */
package ae.mitevel.dari.features.wallet.dashboard

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.commons.views.popup.MicroInteractionType
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.popup.showMicroInteraction
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardDialog
import ae.mitevel.dari.features.transactions.TransactionsFlowDirections
import ae.mitevel.dari.features.wallet.R
import ae.mitevel.dari.features.wallet.dashboard.di.DaggerWalletDashboardComponent
import ae.mitevel.dari.features.wallet.dashboard.di.WalletDashboardModule
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletDashboardBinding
import ae.mitevel.dari.features.wallet.transactionslist.TransactionsAdapter

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WalletDashboardFragment : BaseFragment<FragmentWalletDashboardBinding, WalletDashboardViewModel>(R.layout.fragment_wallet_dashboard) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerWalletDashboardComponent.builder()
            .coreComponent(coreComponent)
            .walletDashboardModule(WalletDashboardModule(this))
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.transactionsRV) {
            layoutManager = LinearLayoutManager(context)
            // Row clicks write directly into the view model's event holder, so they take the same
            // handleEvent path as events raised inside the view model.
            adapter = TransactionsAdapter(onClickListener = {
                viewModel._event.value = WalletDashboardEvent.OpenTransactionDetails(it)
            }).apply {
                // Loading states are collected in the view lifecycle scope, so collection ends
                // when the view is destroyed.
                listenToLoadingSate(viewLifecycleOwner.lifecycleScope, ::handlePagingState)
            }
        }
        viewBinding.walletBalanceLayout.btnTopUpWallet.setOnClickListener {
            // Opens the same destination as the OpenWalletTopUpScreen event, but navigates
            // directly instead of going through the view model.
            navigate(ActionOnlyNavDirections(R.id.openTopUpWalletSheet))
        }
        observe(viewModel.event, ::handleEvent)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished update when a newer wallet arrives. The
            // formatted balance is inserted into a string resource together with the currency
            // label.
            viewModel.wallet.collectLatest {
                viewBinding.walletBalanceLayout.TVBalance.text =
                    resources.getString(R.string.balance_dummy, resources.getString(R.string.aed), it.balance.formatCurrency())
            }
        }
        // The same flow feeds both the adapter and scrollToTopOnRefresh, so it is read once and
        // kept in a local.
        val pagedData = viewModel.transactions
        viewLifecycleOwner.lifecycleScope.launch {
            // The cast to TransactionsAdapter holds because the adapter was set above. Each
            // emission's pagingData replaces what the list shows.
            pagedData.collectLatest {
                (viewBinding.transactionsRV.adapter as TransactionsAdapter).submitData(it.pagingData)
            }
        }
        viewBinding.transactionsRV.scrollToTopOnRefresh(viewLifecycleOwner, pagedData, null)
        viewLifecycleOwner.lifecycleScope.launch {
            // The filter button icon follows each filter effect. If the fragment has no context,
            // the image is set to null and the button shows no icon.
            viewModel.filterEffects.collectLatest { effect ->
                viewBinding.transactionFiltersBtn.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, effect.filtersStateIcon) }
                )
            }
        }
    }

    private fun handleEvent(event: WalletDashboardEvent) {
        when (event) {
            WalletDashboardEvent.AddNewPaymentCard -> {
                navigate(DeepLinks.Destination.AddPaymentCard, false)
            }

            is WalletDashboardEvent.RemovePaymentCard -> {
                // The card travels to the dialog in its arguments under the key "card". A
                // successful removal shows a success micro-interaction on this fragment.
                val dialog = RemoveCardDialog().apply {
                    onCardRemovedSuccessfully = {
                        this@WalletDashboardFragment.showMicroInteraction(
                            MicroInteractionType.SUCCESS,
                            this@WalletDashboardFragment.getString(R.string.remove_card_success_message)
                        )
                    }
                    arguments = Bundle().apply {
                        putParcelable("card", event.card)
                    }
                }
                // Showing the dialog with the child fragment manager ties it to this fragment.
                dialog.show(childFragmentManager)
            }

            is WalletDashboardEvent.OpenTransactionDetails -> navigate(
                TransactionsFlowDirections.openTransactionDetails(event.transaction, -1L)
            )
            is WalletDashboardEvent.OpenWalletTopUpScreen -> navigate(ActionOnlyNavDirections(R.id.openTopUpWalletSheet))
            is WalletDashboardEvent.OpenFiltersScreen -> openMainFilterScreen(
                event.filters,
                getString(R.string.transactionFiltersTitle)
            )

            // Dismiss leaves the screen by popping the back stack.
            WalletDashboardEvent.Dismiss -> popBackStack()
        }
    }

    private fun handlePagingState(state: PagingLoadingState) {
        // Each view's visibility follows its own flag, so the list shows only on success, the
        // loader only while loading, and the placeholder only when empty.
        viewBinding.transactionsRV.setVisible(state.isSuccess)
        viewBinding.fullScreenLoadingView.setVisible(state.isLoading)
        // The filter button cannot be pressed while a load is running.
        viewBinding.transactionFiltersBtn.isEnabled = !state.isLoading
        viewBinding.noResultsPlaceholder.rootLayout.setVisible(state.isEmpty)
        // Any error is shown as a popup, and the view flags above are still applied.
        state.error?.let { showError(it) }
    }
}
