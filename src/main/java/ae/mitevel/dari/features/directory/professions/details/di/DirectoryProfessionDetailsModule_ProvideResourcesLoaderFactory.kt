/*
 * Wraps DirectoryProfessionDetailsModule.provideResourcesLoader as a Factory. get() keeps nothing
 * between calls, so each call builds a new ResourcesLoader from the fragment's context at that
 * moment.
 */
package ae.mitevel.dari.features.directory.professions.details.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryProfessionDetailsModule_ProvideResourcesLoaderFactory(
  private val module: DirectoryProfessionDetailsModule
) : Factory<ResourcesLoader> {
  override fun get(): ResourcesLoader = provideResourcesLoader(module)

  companion object {
    @JvmStatic
    fun provideResourcesLoader(module: DirectoryProfessionDetailsModule): ResourcesLoader =
        module.provideResourcesLoader()
  }
}
