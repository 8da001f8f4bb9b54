/*
 * Supplies WaiverMusatahaRepoImpl instances to Dagger by holding one provider per constructor
 * dependency and combining them only inside get(). The constructor just stores the two providers,
 * so neither the data source nor the application repository is requested until a repository is
 * actually needed.
 */
package ae.mitevel.dari.core.repos.waiverMusataha;

import ae.mitevel.dari.core.remote.datasource.WaiverMusatahaDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WaiverMusatahaRepoImpl_Factory implements Factory<WaiverMusatahaRepoImpl> {
  public final Provider<WaiverMusatahaDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public WaiverMusatahaRepoImpl_Factory(Provider<WaiverMusatahaDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public final WaiverMusatahaRepoImpl get() {
    // Each call builds a new repository, asking the data-source provider first and the
    // application-repo provider second. Whether those dependencies are shared between calls
    // depends on the providers' own bindings.
    return new WaiverMusatahaRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
