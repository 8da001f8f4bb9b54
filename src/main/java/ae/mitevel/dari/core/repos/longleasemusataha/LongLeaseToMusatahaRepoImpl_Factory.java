/*
 * Builds LongLeaseToMusatahaRepoImpl for Dagger. Two providers are stored once at construction,
 * and every get() call asks each one for a dependency and hands both to a new repository.
 */
package ae.mitevel.dari.core.repos.longleasemusataha;

import ae.mitevel.dari.core.remote.datasource.LongLeaseMusatahaDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LongLeaseToMusatahaRepoImpl_Factory implements Factory<LongLeaseToMusatahaRepoImpl> {
  public final Provider<LongLeaseMusatahaDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public LongLeaseToMusatahaRepoImpl_Factory(
      Provider<LongLeaseMusatahaDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public LongLeaseToMusatahaRepoImpl get() {
    // Java evaluates arguments left to right, so the data source is fetched before the
    // ApplicationRepo. If either provider throws, no repository is created.
    return new LongLeaseToMusatahaRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
