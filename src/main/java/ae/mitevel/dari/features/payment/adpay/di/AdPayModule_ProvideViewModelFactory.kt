/*
 * Adapts AdPayModule.provideViewModel to Dagger's Factory interface. The init block keeps the
 * module and both providers in fields, and each get() call resolves both repositories and hands
 * them to the module.
 */
package ae.mitevel.dari.features.payment.adpay.di

import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AdPayModule_ProvideViewModelFactory constructor(
    module: AdPayModule,
    provider: Provider<PaymentRepo>,
    provider2: Provider<WalletRepo>
) : Factory<AdPayViewModel> {
    val module: AdPayModule
    val paymentRepoProvider: Provider<PaymentRepo>
    val walletRepoProvider: Provider<WalletRepo>

    /**
     * Repositories are fetched from their providers on every call, while the module's
     * ViewModelProvider decides whether a new view model is made.
     */
    override fun get(): AdPayViewModel {
        val instance = this.module.provideViewModel(
            paymentRepo = this.paymentRepoProvider.get(),
            walletRepo = walletRepoProvider.get()
        )
        // A null result from the provides method is rejected with an exception rather than
        // returned.
        Preconditions.checkNotNullFromProvides(instance)
        return instance
    }

    init {
        this.module = module
        paymentRepoProvider = provider
        walletRepoProvider = provider2
    }
}
