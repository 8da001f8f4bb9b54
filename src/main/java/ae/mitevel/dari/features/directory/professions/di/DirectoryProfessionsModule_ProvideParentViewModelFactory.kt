/*
 * Adapts DirectoryProfessionsModule.provideParentViewModel to the Factory interface. get() takes
 * one value each from the loader, analytics and lookups providers and passes them through the
 * static method. That method forwards them to the module and throws NullPointerException on a null
 * result.
 */
package ae.mitevel.dari.features.directory.professions.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.directory.DirectoryViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryProfessionsModule_ProvideParentViewModelFactory(
  private val module: DirectoryProfessionsModule,
  private val resourcesLoaderProvider: Provider<ResourcesLoader>,
  private val directoryAnalyticsProvider: Provider<DirectoryAnalytics>,
  private val lookUpsRepoProvider: Provider<LookUpsRepo>
) : Factory<DirectoryViewModel> {
  /**
   * There is no caching here. Each call returns whatever the parent fragment's ViewModelStore
   * holds and creates a DirectoryViewModel only when it holds none.
   */
  override fun get(): DirectoryViewModel = provideParentViewModel(module, resourcesLoaderProvider.get(),
      directoryAnalyticsProvider.get(), lookUpsRepoProvider.get())

  companion object {
    @JvmStatic
    fun provideParentViewModel(
      module: DirectoryProfessionsModule,
      resourcesLoader: ResourcesLoader,
      directoryAnalytics: DirectoryAnalytics,
      lookUpsRepo: LookUpsRepo
    ): DirectoryViewModel =
        Preconditions.checkNotNullFromProvides(module.provideParentViewModel(resourcesLoader,
        directoryAnalytics, lookUpsRepo))
  }
}
