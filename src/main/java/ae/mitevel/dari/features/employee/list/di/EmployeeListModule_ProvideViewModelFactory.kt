/*
 * Resolves the repository and the resources loader from their providers on each get and hands them
 * to the module's provideViewModel.
 */
package ae.mitevel.dari.features.employee.list.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.list.EmployeesViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EmployeeListModule_ProvideViewModelFactory(
  val module: EmployeeListModule,
  val employeeRepoProvider: Provider<EmployeeRepo>,
  val resourcesLoaderProvider: Provider<ResourcesLoader>,
) : Factory<EmployeesViewModel> {
  /**
   * checkNotNullFromProvides throws if the module returns null; both providers are read even when
   * the view model store already holds an instance.
   */
  override fun get(): EmployeesViewModel = Preconditions.checkNotNullFromProvides(module.provideViewModel(
      employeeRepoProvider.get(), resourcesLoaderProvider.get()))
}
