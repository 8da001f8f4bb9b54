/*
 * Lets the component obtain a ResourcesLoader on demand, and each get() asks the module again,
 * which creates a new loader.
 */
package ae.mitevel.dari.features.directory.professions.employee.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * A creation functor for instances of [ResourcesLoader].
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DirectoryEmployeeModule_ProvideResourcesLoaderFactory(private val module: DirectoryEmployeeModule
      ) : Factory<ResourcesLoader> {
  override fun get(): ResourcesLoader {
    return provideResourcesLoader(module)
  }

  companion object {
    @JvmStatic
    fun create(module: DirectoryEmployeeModule): DirectoryEmployeeModule_ProvideResourcesLoaderFactory =
        DirectoryEmployeeModule_ProvideResourcesLoaderFactory(module)

    /**
     * get() routes through this helper, which throws if the module returns null.
     */
    @JvmStatic
    fun provideResourcesLoader(module: DirectoryEmployeeModule): ResourcesLoader =
        Preconditions.checkNotNullFromProvides(module.provideResourcesLoader())
  }
}
