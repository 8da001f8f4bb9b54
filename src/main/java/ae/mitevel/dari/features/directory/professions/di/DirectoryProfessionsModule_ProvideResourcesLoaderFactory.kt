/*
 * Exposes DirectoryProfessionsModule.provideResourcesLoader as a Factory. get() keeps nothing
 * between calls, so each call builds a new ResourcesLoader and needs the fragment to be attached
 * at that moment.
 */
package ae.mitevel.dari.features.directory.professions.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryProfessionsModule_ProvideResourcesLoaderFactory(
  private val module: DirectoryProfessionsModule
) : Factory<ResourcesLoader> {
  override fun get(): ResourcesLoader = provideResourcesLoader(module)

  companion object {
    @JvmStatic
    fun provideResourcesLoader(module: DirectoryProfessionsModule): ResourcesLoader =
        module.provideResourcesLoader()
  }
}
