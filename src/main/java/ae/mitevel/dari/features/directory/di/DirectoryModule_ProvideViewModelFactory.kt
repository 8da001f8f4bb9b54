/*
 * Supplies DirectoryViewModel to the directory component by calling
 * DirectoryModule.provideViewModel with values taken from the analytics and lookups repository
 * providers at the moment get is called.
 */
package ae.mitevel.dari.features.directory.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.directory.DirectoryViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class DirectoryModule_ProvideViewModelFactory(
    module: DirectoryModule,
    directoryAnalyticsProvider: Provider<DirectoryAnalytics>,
    lookUpsRepoProvider: Provider<LookUpsRepo>
) : Factory<DirectoryViewModel> {
    val module: DirectoryModule

    val directoryAnalyticsProvider: Provider<DirectoryAnalytics>

    val lookUpsRepoProvider: Provider<LookUpsRepo>

    init {
        this.module = module
        this.directoryAnalyticsProvider = directoryAnalyticsProvider
        this.lookUpsRepoProvider = lookUpsRepoProvider
    }

    /**
     * Nothing is cached here: each call asks both providers again and re-enters provideViewModel,
     * whose ViewModelProvider decides whether a new model is built.
     */
    public override fun `get`(): DirectoryViewModel {
        val `provideViewModelResult`: DirectoryViewModel = module.provideViewModel(
                directoryAnalyticsProvider.get(), lookUpsRepoProvider.get())
        // Throws if provideViewModel yields null, so a null result never reaches the injected
        // field.
        return Preconditions.checkNotNullFromProvides(`provideViewModelResult`)
    }
}
