/*
 * Builds DocumentsRepoImpl objects from a single remote DocumentsDataSource, with no local storage
 * passed in.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource;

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
    "rawtypes"
})
public final class DocumentsRepoImpl_Factory implements Factory<DocumentsRepoImpl> {
  public final Provider<DocumentsDataSource> remoteProvider;

  public DocumentsRepoImpl_Factory(Provider<DocumentsDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DocumentsRepoImpl get() {
    // The data source is fetched on each call and a new repository is made every time; this
    // factory keeps no instance between calls.
    return new DocumentsRepoImpl(remoteProvider.get());
  }
}
