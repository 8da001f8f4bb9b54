/*
 * Supplies a MarketDataViewModel tied to the fragment passed in, built from the injected
 * KeyValueDatabase and HomeAnalytic plus a ResourcesLoader over the fragment's context.
 */
package ae.mitevel.dari.features.market.di

import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.features.market.FragmentMarketData
import ae.mitevel.dari.features.market.MarketDataViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class MarketDataModule(val fragment: FragmentMarketData) {
    @Provides
    fun provideViewModel(
        keyValueDatabase: KeyValueDatabase,
        homeAnalytic: HomeAnalytic
    ): MarketDataViewModel {
        // ViewModelProvider calls the factory only when the fragment's store holds no
        // MarketDataViewModel yet; otherwise the stored instance is returned and the arguments
        // passed in here go unused.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so every request gets a MarketDataViewModel;
                    // requireContext throws if the fragment is not attached when this runs.
                    return MarketDataViewModel(
                        keyValueDatabase,
                        ResourcesLoader(fragment.requireContext()),
                        homeAnalytic
                    ) as T
                }
            }
        )[MarketDataViewModel::class.java]
    }
}
