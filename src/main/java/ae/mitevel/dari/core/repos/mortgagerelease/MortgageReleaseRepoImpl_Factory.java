/*
 * Hands Dagger new MortgageReleaseRepoImpl objects. Each is built from one
 * MortgageReleaseDataSource and one ApplicationRepo, resolved through providers set when the
 * factory was constructed.
 */
package ae.mitevel.dari.core.repos.mortgagerelease;

import ae.mitevel.dari.core.remote.datasource.MortgageReleaseDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MortgageReleaseRepoImpl_Factory implements Factory<MortgageReleaseRepoImpl> {
  /**
   * The fields are public and final: assigned once in the constructor, readable by other code, and
   * never reassigned.
   */
  public final Provider<MortgageReleaseDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public MortgageReleaseRepoImpl_Factory(
      Provider<MortgageReleaseDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public MortgageReleaseRepoImpl get() {
    // The argument order must match the repository constructor: data source first, then
    // ApplicationRepo.
    return new MortgageReleaseRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
