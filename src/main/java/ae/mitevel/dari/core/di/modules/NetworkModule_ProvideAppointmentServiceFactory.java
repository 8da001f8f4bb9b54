/*
 * Produces AppointmentService objects for Dagger by asking Retrofit to implement that interface.
 * The module and Retrofit provider are kept as final fields. Each get() repeats the lookup and the
 * create call without caching the result.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.AppointmentService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAppointmentServiceFactory implements Factory<AppointmentService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAppointmentServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppointmentService get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit.create throws IllegalArgumentException if the class given is not an interface.
    return retrofit.create(AppointmentService.class);
  }

}
