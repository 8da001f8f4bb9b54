/*
 * Dagger Factory for WalletTopUpViewModel. Each get pulls PaymentAnalytics from its provider and
 * hands it to the module's provideViewModel, so the module's ViewModelProvider logic decides which
 * instance is returned.
 */
package ae.mitevel.dari.features.wallet.topup.di

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata("ae.mitevel.dari.core.di.scopes.FeatureScope")
@QualifierMetadata
@DaggerGenerated
class WalletTopUpModule_ProvideViewModelFactory(
  private val module: WalletTopUpModule,
  private val paymentAnalyticsProvider: Provider<PaymentAnalytics>
) : Factory<WalletTopUpViewModel> {
  override fun `get`(): WalletTopUpViewModel {
    val instance = module.provideViewModel(paymentAnalyticsProvider.get())
    // A null from provideViewModel raises an exception here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
