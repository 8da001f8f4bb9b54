/*
 * Builds NetworkConnectionInterceptor objects for the dependency graph from an Android Context.
 */
package ae.mitevel.dari.core.remote.interceptors;

import android.content.Context;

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
public final class NetworkConnectionInterceptor_Factory implements Factory<NetworkConnectionInterceptor> {
  public final Provider<Context> mContextProvider;

  public NetworkConnectionInterceptor_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // The Context is fetched from its provider at each call, not once when the factory is made,
    // and every call returns a new interceptor.
    return new NetworkConnectionInterceptor(mContextProvider.get());
  }
}
