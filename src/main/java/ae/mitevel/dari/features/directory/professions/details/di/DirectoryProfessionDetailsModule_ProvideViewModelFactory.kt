/*
 * Adapts DirectoryProfessionDetailsModule.provideViewModel to the Factory interface. get() takes
 * one value from each of the four providers, in repo, key-value database, loader and analytics
 * order. It hands them to the static method, which calls the module and rejects a null result.
 */
package ae.mitevel.dari.features.directory.professions.details.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionDetailsViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryProfessionDetailsModule_ProvideViewModelFactory(
  private val module: DirectoryProfessionDetailsModule,
  private val repoProvider: Provider<DirectoryRepo>,
  private val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
  private val resourcesLoaderProvider: Provider<ResourcesLoader>,
  private val directoryAnalyticsProvider: Provider<DirectoryAnalytics>
) : Factory<DirectoryProfessionDetailsViewModel> {
  /**
   * There is no caching here: every call asks each provider again. Whether a new ViewModel is
   * built is decided inside the module by the fragment's ViewModelStore.
   */
  override fun get(): DirectoryProfessionDetailsViewModel = provideViewModel(module,
      repoProvider.get(), keyValueDatabaseProvider.get(), resourcesLoaderProvider.get(),
      directoryAnalyticsProvider.get())

  companion object {
    @JvmStatic
    fun provideViewModel(
      module: DirectoryProfessionDetailsModule,
      repo: DirectoryRepo,
      keyValueDatabase: KeyValueDatabase,
      resourcesLoader: ResourcesLoader,
      directoryAnalytics: DirectoryAnalytics
    ): DirectoryProfessionDetailsViewModel =
        Preconditions.checkNotNullFromProvides(module.provideViewModel(repo, keyValueDatabase,
        resourcesLoader, directoryAnalytics))
  }
}
