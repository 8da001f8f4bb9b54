/*
 * Produces EmployeeRepoImpl instances for injection by combining five providers: local storage,
 * the application repository, the application and employee remote sources, and the user
 * repository. The constructor only records the providers. Each get call resolves all five and
 * hands them to a new repository, so whether the underlying objects are shared depends on how
 * those providers are bound, not on this class.
 */
package ae.mitevel.dari.core.repos.employee.list;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource;
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployeeRepoImpl_Factory implements Factory<EmployeeRepoImpl> {
  public final Provider<DariDatabase> dbProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<ApplicationDataSource> applicationDataSourceProvider;

  public final Provider<EmployeeDataSource> employeeDataSourceProvider;

  public final Provider<UserRepo> userRepoProvider;

  public EmployeeRepoImpl_Factory(Provider<DariDatabase> dbProvider,
      Provider<ApplicationRepo> applicationRepoProvider,
      Provider<ApplicationDataSource> applicationDataSourceProvider,
      Provider<EmployeeDataSource> employeeDataSourceProvider,
      Provider<UserRepo> userRepoProvider) {
    this.dbProvider = dbProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    this.employeeDataSourceProvider = employeeDataSourceProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public EmployeeRepoImpl get() {
    // The five values are resolved left to right and passed in the same order as the
    // EmployeeRepoImpl constructor parameters. A provider that throws stops construction before
    // the repository exists.
    return new EmployeeRepoImpl(dbProvider.get(), applicationRepoProvider.get(), applicationDataSourceProvider.get(), employeeDataSourceProvider.get(), userRepoProvider.get());
  }
}
