/*
 * Produces MortgageModificationRepoImpl for Dagger. The constructor keeps a data-source provider
 * and an ApplicationRepo provider, and get() resolves both and builds a new repository from them.
 */
package ae.mitevel.dari.core.repos.mortgagemodification;

import ae.mitevel.dari.core.remote.datasource.MortgageModificationDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MortgageModificationRepoImpl_Factory implements Factory<MortgageModificationRepoImpl> {
  public final Provider<MortgageModificationDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  /**
   * No null check is made here, so a null provider fails only when get() dereferences it.
   */
  public MortgageModificationRepoImpl_Factory(
      Provider<MortgageModificationDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public MortgageModificationRepoImpl get() {
    // Each call resolves both providers again before constructing the repository.
    return new MortgageModificationRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
