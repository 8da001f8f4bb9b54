/*
 * Dagger factory for the edit details view model. get takes an EmployeeRepo and a ResourcesLoader
 * from their providers and passes them to the module's provideViewModel. The static
 * provideViewModel wraps the module's result in a not-null check, so a null result fails at
 * injection time.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.edit.employeedetails.EmployeeEditDetailsViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EmployeeEditDetailsModule_ProvideViewModelFactory(
  private val module: EmployeeEditDetailsModule,
  private val empRepoProvider: Provider<EmployeeRepo>,
  private val resourcesLoaderProvider: Provider<ResourcesLoader>,
) : Factory<EmployeeEditDetailsViewModel> {
  /**
   * Both providers are queried on every get, even when the ViewModelProvider hands back an
   * existing model.
   */
  override fun get(): EmployeeEditDetailsViewModel = provideViewModel(module, empRepoProvider.get(),
      resourcesLoaderProvider.get())

  companion object {
    @JvmStatic
    fun provideViewModel(
      module: EmployeeEditDetailsModule,
      empRepo: EmployeeRepo,
      resourcesLoader: ResourcesLoader,
    ): EmployeeEditDetailsViewModel {
      return Preconditions.checkNotNullFromProvides(module.provideViewModel(empRepo,
          resourcesLoader))
    }
  }
}
