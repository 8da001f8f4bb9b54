/*
 * Dagger Factory around WalletTopUpSuccessModule.provideViewModel. Each get() pulls a
 * PaymentAnalytics from its provider, hands it to the module, and returns the resulting view
 * model.
 */
package ae.mitevel.dari.features.wallet.topup.success.di

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WalletTopUpSuccessModule_ProvideViewModelFactory(
  val module: WalletTopUpSuccessModule,
  val paymentAnalyticsProvider: Provider<PaymentAnalytics>,
) : Factory<WalletTopUpSuccessViewModel> {
  override fun `get`(): WalletTopUpSuccessViewModel {
    // checkNotNullFromProvides throws if the provides method returns null, so callers never
    // receive a null view model.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(paymentAnalyticsProvider.get()))
  }
}
