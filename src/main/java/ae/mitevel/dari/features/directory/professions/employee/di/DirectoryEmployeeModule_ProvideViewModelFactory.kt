/*
 * Lets the component obtain the fragment's view model on demand, with the ResourcesLoader taken
 * from a Provider and both handed to DirectoryEmployeeModule.provideViewModel.
 */
package ae.mitevel.dari.features.directory.professions.employee.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * A creation functor for instances of [DirectoryEmployeeDetailsViewModel].
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryEmployeeModule_ProvideViewModelFactory(private val module: DirectoryEmployeeModule,
      private val resourcesLoaderProvider: Provider<ResourcesLoader>) :
    Factory<DirectoryEmployeeDetailsViewModel> {
  /**
   * Each call resolves a fresh loader, but the module looks the model up in the fragment's
   * ViewModelStore, so repeated calls return the same view model and later loaders go unused.
   */
  override fun get(): DirectoryEmployeeDetailsViewModel {
    return provideViewModel(module, resourcesLoaderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(module: DirectoryEmployeeModule, resourcesLoaderProvider: Provider<ResourcesLoader>):
        DirectoryEmployeeModule_ProvideViewModelFactory = DirectoryEmployeeModule_ProvideViewModelFactory(module,
        resourcesLoaderProvider)

    /**
     * Throws if the module's result is null.
     */
    @JvmStatic
    fun provideViewModel(module: DirectoryEmployeeModule, resourcesLoader: ResourcesLoader):
        DirectoryEmployeeDetailsViewModel =
        Preconditions.checkNotNullFromProvides(module.provideViewModel(resourcesLoader))
  }
}
