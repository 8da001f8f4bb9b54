/*
 * Dagger factory that produces the permissions view model by resolving the repository and
 * key-value store from their providers and handing them to the module's provideViewModel.
 */
package ae.mitevel.dari.features.employee.edit.permission.di;

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.employee.edit.permission.EmployeeEditPermissionsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployeeEditPermissionsModule_ProvideViewModelFactory implements Factory<EmployeeEditPermissionsViewModel> {
  public final EmployeeEditPermissionsModule module;

  public final Provider<EmployeeRepo> empRepoProvider;

  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public EmployeeEditPermissionsModule_ProvideViewModelFactory(EmployeeEditPermissionsModule module,
      Provider<EmployeeRepo> empRepoProvider, Provider<KeyValueDatabase> keyValueDatabaseProvider) {
    this.module = module;
    this.empRepoProvider = empRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
  }

  @Override
  public EmployeeEditPermissionsViewModel get() {
    // Every get resolves both providers again and re-enters the module. The module goes through
    // ViewModelProvider, so repeated calls hand back the instance already stored for the fragment.
    // A null result from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(empRepoProvider.get(), keyValueDatabaseProvider.get()));
  }
}
