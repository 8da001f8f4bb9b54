/*
 * Builds OffPlanRepoImpl for Dagger by combining an OffPlanDataSource with an ApplicationRepo. The
 * two providers are fixed in the constructor and consulted again on every get().
 */
package ae.mitevel.dari.core.repos.offplan;

import ae.mitevel.dari.core.remote.datasource.OffPlanDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffPlanRepoImpl_Factory implements Factory<OffPlanRepoImpl> {
  public final Provider<OffPlanDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public OffPlanRepoImpl_Factory(Provider<OffPlanDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public OffPlanRepoImpl get() {
    // Each call creates a new repository. If a provider throws, the exception reaches the caller
    // and nothing is built.
    return new OffPlanRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
