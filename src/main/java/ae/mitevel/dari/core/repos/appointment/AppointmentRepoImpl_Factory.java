/*
 * Holds a single appointment data source provider and, on each get(), builds a new
 * AppointmentRepoImpl from whatever that provider returns at that moment.
 */
package ae.mitevel.dari.core.repos.appointment;

import ae.mitevel.dari.core.remote.datasource.AppointmentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppointmentRepoImpl_Factory implements Factory<AppointmentRepoImpl> {
  public final Provider<AppointmentDataSource> remoteProvider;

  public AppointmentRepoImpl_Factory(Provider<AppointmentDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AppointmentRepoImpl get() {
    // The provider is asked again on every call, not cached here.
    return new AppointmentRepoImpl(remoteProvider.get());
  }
}
