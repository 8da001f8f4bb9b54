/*
 * Builds AuthHeaderInterceptor objects for the dependency graph, passing a deferred AuthRepo
 * handle so that no AuthRepo is created when the interceptor is.
 */
package ae.mitevel.dari.core.remote.interceptors;

import ae.mitevel.dari.core.repos.AuthRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class AuthHeaderInterceptor_Factory implements Factory<AuthHeaderInterceptor> {
  public final Provider<AuthRepo> authRepoProvider;

  public AuthHeaderInterceptor_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // The handle resolves AuthRepo once, on its first get, and keeps it; each factory call yields
    // a fresh interceptor and a fresh handle.
    return new AuthHeaderInterceptor(DoubleCheck.lazy(authRepoProvider));
  }
}
