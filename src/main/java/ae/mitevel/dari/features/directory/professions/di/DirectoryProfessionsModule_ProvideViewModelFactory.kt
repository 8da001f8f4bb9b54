/*
 * Adapts DirectoryProfessionsModule.provideViewModel to the Factory interface. On every call get()
 * pulls the repo, the DirectoryViewModel, the loader and analytics from their providers. It passes
 * them to the static method, which calls the module and throws NullPointerException if the module
 * returns null.
 */
package ae.mitevel.dari.features.directory.professions.di

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.DirectoryViewModel
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryProfessionsModule_ProvideViewModelFactory(
  private val module: DirectoryProfessionsModule,
  private val repoProvider: Provider<DirectoryRepo>,
  private val directoryViewModelProvider: Provider<DirectoryViewModel>,
  private val resourcesLoaderProvider: Provider<ResourcesLoader>,
  private val directoryAnalyticsProvider: Provider<DirectoryAnalytics>
) : Factory<DirectoryProfessionsViewModel> {
  /**
   * The providers are asked even when the parent's store already holds a
   * DirectoryProfessionsViewModel. In that case the DirectoryViewModel resolved here goes unused.
   */
  override fun get(): DirectoryProfessionsViewModel = provideViewModel(module, repoProvider.get(),
      directoryViewModelProvider.get(), resourcesLoaderProvider.get(),
      directoryAnalyticsProvider.get())

  companion object {
    // Static, so callers that already hold the dependencies can reach the module without a factory
    // instance.
    @JvmStatic
    fun provideViewModel(
      module: DirectoryProfessionsModule,
      repo: DirectoryRepo,
      directoryViewModel: DirectoryViewModel,
      resourcesLoader: ResourcesLoader,
      directoryAnalytics: DirectoryAnalytics
    ): DirectoryProfessionsViewModel =
        Preconditions.checkNotNullFromProvides(module.provideViewModel(repo, directoryViewModel,
        resourcesLoader, directoryAnalytics))
  }
}
