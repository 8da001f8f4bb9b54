/*
 * Supplies ProfessionalRepoImpl instances to Dagger by combining a professional data source, the
 * application repo and a documents data source, each drawn from its own provider.
 */
package ae.mitevel.dari.core.repos.professional;

import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource;
import ae.mitevel.dari.core.remote.datasource.ProfessionalDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfessionalRepoImpl_Factory implements Factory<ProfessionalRepoImpl> {
  public final Provider<ProfessionalDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DocumentsDataSource> documentsDataSourceProvider;

  /**
   * Keeps the three providers unresolved; they are first called in get(), so building this factory
   * does not touch the dependencies.
   */
  public ProfessionalRepoImpl_Factory(Provider<ProfessionalDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider,
      Provider<DocumentsDataSource> documentsDataSourceProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.documentsDataSourceProvider = documentsDataSourceProvider;
  }

  @Override
  public final ProfessionalRepoImpl get() {
    // Every call yields a new ProfessionalRepoImpl; whether the three arguments are shared across
    // calls depends on what each provider returns.
    return new ProfessionalRepoImpl(remoteProvider.get(), applicationRepoProvider.get(), documentsDataSourceProvider.get());
  }
}
