/*
 * Creates ApplicationsRepoImpl for Dagger from an applications data source, the database and a
 * documents data source, each reached through a provider stored at construction. Values are
 * fetched only inside get(), so building the factory creates no dependencies.
 */
package ae.mitevel.dari.core.repos.applications;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.ApplicationsDataSource;
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationsRepoImpl_Factory implements Factory<ApplicationsRepoImpl> {
  public final Provider<ApplicationsDataSource> applicationsDataSourceProvider;

  public final Provider<DariDatabase> databaseProvider;

  public final Provider<DocumentsDataSource> documentRemoteProvider;

  public ApplicationsRepoImpl_Factory(
      Provider<ApplicationsDataSource> applicationsDataSourceProvider,
      Provider<DariDatabase> databaseProvider,
      Provider<DocumentsDataSource> documentRemoteProvider) {
    this.applicationsDataSourceProvider = applicationsDataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.documentRemoteProvider = documentRemoteProvider;
  }

  @Override
  public ApplicationsRepoImpl get() {
    // Provider calls run in argument order, with the database before documents, and each call to
    // get() yields a separate repository object.
    return new ApplicationsRepoImpl(applicationsDataSourceProvider.get(), databaseProvider.get(), documentRemoteProvider.get());
  }
}
