/*
 * Creates MortgageRepoImpl objects for Dagger by passing a MortgageDataSource and an
 * ApplicationRepo to its constructor. Both come from providers fixed when the factory is
 * constructed.
 */
package ae.mitevel.dari.core.repos.mortgage;

import ae.mitevel.dari.core.remote.datasource.MortgageDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata and QualifierMetadata mark the binding as unscoped and unqualified. This
 * factory caches nothing, so each get() yields a distinct repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MortgageRepoImpl_Factory implements Factory<MortgageRepoImpl> {
  public final Provider<MortgageDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public MortgageRepoImpl_Factory(Provider<MortgageDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public MortgageRepoImpl get() {
    return new MortgageRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
