/*
 * Builds ApplicationRepoImp instances for Dagger from four providers, two for remote data sources
 * and two for DAOs. The constructor only stores them, and nothing is resolved until get() runs.
 */
package ae.mitevel.dari.core.repos.application;

import ae.mitevel.dari.core.local.dao.ApplicationDao;
import ae.mitevel.dari.core.local.dao.PageKeyDao;
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource;
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationRepoImp_Factory implements Factory<ApplicationRepoImp> {
  public final Provider<ApplicationDataSource> remoteProvider;

  public final Provider<DocumentsDataSource> documentRemoteProvider;

  public final Provider<ApplicationDao> applicationDaoProvider;

  public final Provider<PageKeyDao> keysDaoProvider;

  /**
   * A null provider is not rejected here; it shows up as a NullPointerException on the first
   * get().
   */
  public ApplicationRepoImp_Factory(Provider<ApplicationDataSource> remoteProvider,
      Provider<DocumentsDataSource> documentRemoteProvider,
      Provider<ApplicationDao> applicationDaoProvider, Provider<PageKeyDao> keysDaoProvider) {
    this.remoteProvider = remoteProvider;
    this.documentRemoteProvider = documentRemoteProvider;
    this.applicationDaoProvider = applicationDaoProvider;
    this.keysDaoProvider = keysDaoProvider;
  }

  @Override
  public ApplicationRepoImp get() {
    // Each call creates a new repository and queries the providers left to right; if one throws,
    // the later ones are skipped.
    return new ApplicationRepoImp(remoteProvider.get(), documentRemoteProvider.get(), applicationDaoProvider.get(), keysDaoProvider.get());
  }
}
