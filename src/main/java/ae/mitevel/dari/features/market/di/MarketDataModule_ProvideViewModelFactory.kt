/*
 * Wraps MarketDataModule.provideViewModel as a Factory: each get() pulls a KeyValueDatabase and a
 * HomeAnalytic from their providers and passes them to the module.
 */
package ae.mitevel.dari.features.market.di

import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.features.market.MarketDataViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MarketDataModule_ProvideViewModelFactory(
    val module: MarketDataModule,
    val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    val homeAnalyticProvider: Provider<HomeAnalytic>
) : Factory<MarketDataViewModel> {

    override fun get(): MarketDataViewModel {
        // Throws if the module returns null; nothing is cached here, so every get() calls the
        // module again.
        return Preconditions.checkNotNullFromProvides(
            module.provideViewModel(keyValueDatabaseProvider.get(), homeAnalyticProvider.get())
        )
    }
}
