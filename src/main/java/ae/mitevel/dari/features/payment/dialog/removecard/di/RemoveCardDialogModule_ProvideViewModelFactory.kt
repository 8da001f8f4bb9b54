/*
 * Dagger factory for the module's view-model binding. Each get pulls a PaymentRepo from its
 * provider and calls provideViewModel, so the ViewModelProvider lookup runs again on every
 * request.
 */
package ae.mitevel.dari.features.payment.dialog.removecard.di

import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RemoveCardDialogModule_ProvideViewModelFactory : Factory<RemoveCardViewModel> {
  private val module: RemoveCardDialogModule

  private val paymentRepoProvider: Provider<PaymentRepo>

  constructor(module: RemoveCardDialogModule, paymentRepoProvider: Provider<PaymentRepo>) {
    this.module = module
    this.paymentRepoProvider = paymentRepoProvider
  }

  /**
   * checkNotNullFromProvides throws if provideViewModel returns null, so callers never receive a
   * null view model.
   */
  override fun get(): RemoveCardViewModel =
    Preconditions.checkNotNullFromProvides(module.provideViewModel(paymentRepoProvider.get()))
}
