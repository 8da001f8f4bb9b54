/*
 * Wraps a single EtisalatDataSource provider so the injection graph can build EtisalatRepoImpl.
 * Each get call fetches the source from the provider and returns a new repository.
 */
package ae.mitevel.dari.core.repos.etisalat;

import ae.mitevel.dari.core.remote.datasource.EtisalatDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EtisalatRepoImpl_Factory implements Factory<EtisalatRepoImpl> {
  public final Provider<EtisalatDataSource> etisalatDataSourceProvider;

  public EtisalatRepoImpl_Factory(Provider<EtisalatDataSource> etisalatDataSourceProvider) {
    this.etisalatDataSourceProvider = etisalatDataSourceProvider;
  }

  @Override
  public EtisalatRepoImpl get() {
    return new EtisalatRepoImpl(etisalatDataSourceProvider.get());
  }
}
