/*
 * Builds a ResourcesLoader by calling the module's provideResourcesLoader on each get, so every
 * call creates a new instance from the fragment's context.
 */
package ae.mitevel.dari.features.employee.list.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EmployeeListModule_ProvideResourcesLoaderFactory(
  val module: EmployeeListModule,
) : Factory<ResourcesLoader> {
  override fun get(): ResourcesLoader = module.provideResourcesLoader()
}
