/*
 * Builds AdPayViewModel for the ViewModelProvider in AdPayModule. It combines the injected
 * repositories with the fragment's navigation arguments, the handle from previousSavedStateHandle
 * and a resources loader on the hosting activity. The fragment is read from the module at creation
 * time, so it must be attached and carry arguments by then.
 */
package ae.mitevel.dari.features.payment.adpay.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel
import ae.mitevel.dari.features.payment.adpay.FragmentAdPay
import ae.mitevel.dari.features.payment.adpay.FragmentAdPayArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class AdPayViewModelFactory constructor(
    private val module: AdPayModule,
    private val paymentRepo: PaymentRepo,
    private val walletRepo: WalletRepo
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment: FragmentAdPay = this.module.fragment
        // NavArgsLazy parses FragmentAdPayArgs from the argument bundle on the first read of
        // value, and a fragment with no arguments throws IllegalStateException here.
        val provider = NavArgsLazy(FragmentAdPayArgs::class) {
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        val adPayRequest = provider.value.adPayRequest
        val topUpAmount = provider.value.topUpAmount
        val previousSavedStateHandle = fragment.previousSavedStateHandle()
        // modelClass is ignored and an AdPayViewModel is always returned. Because of the unchecked
        // cast, a request for any other class fails only where the result is used. requireActivity
        // throws if the fragment is detached.
        return AdPayViewModel(
            paymentRepo = this.paymentRepo,
            walletRepo = this.walletRepo,
            adPayRequest = adPayRequest,
            topUpAmount = topUpAmount,
            savedStateHandle = previousSavedStateHandle,
            resourcesLoader = ResourcesLoader(fragment.requireActivity())) as T
    }
}
