/*
 * Adapts EmployeeDetailsModule.provideViewModel to Dagger's Factory interface, holding one
 * Provider per module parameter. The providers and module are fixed at construction. Nothing is
 * cached in this class, so each get resolves every provider again and calls the module anew; any
 * reuse of the view model comes from the ViewModelProvider lookup inside the module.
 */
package ae.mitevel.dari.features.employee.details.di;

import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalytics;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.employee.details.EmployeeDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EmployeeDetailsModule_ProvideViewModelFactory implements Factory<EmployeeDetailsViewModel> {
  private final EmployeeDetailsModule module;

  private final Provider<EmployeeRepo> empRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  private final Provider<EmployeeAnalytics> employeeAnalyticsProvider;

  public EmployeeDetailsModule_ProvideViewModelFactory(EmployeeDetailsModule module,
      Provider<EmployeeRepo> empRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<EmployeeAnalytics> employeeAnalyticsProvider) {
    this.module = module;
    this.empRepoProvider = empRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.employeeAnalyticsProvider = employeeAnalyticsProvider;
  }

  @Override
  public EmployeeDetailsViewModel get() {
    // The four providers are resolved in parameter order before the module call.
    // checkNotNullFromProvides throws NullPointerException if provideViewModel returns null, which
    // its non-null Kotlin return type already excludes.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(empRepoProvider.get(), userRepoProvider.get(), keyValueDatabaseProvider.get(), employeeAnalyticsProvider.get()));
  }
}
