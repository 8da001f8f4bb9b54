/*
 * Dagger factory that produces a ResourcesLoader by delegating to
 * EmployeeEditDetailsModule.provideResourcesLoader. Each get builds a new loader, because no scope
 * is applied and the module constructs one per call.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EmployeeEditDetailsModule_ProvideResourcesLoaderFactory(
  private val module: EmployeeEditDetailsModule,
) : Factory<ResourcesLoader> {
  override fun get(): ResourcesLoader = provideResourcesLoader(module)

  companion object {
    @JvmStatic
    fun provideResourcesLoader(module: EmployeeEditDetailsModule): ResourcesLoader {
      return module.provideResourcesLoader()
    }
  }
}
