/*
 * Builds AuthTokenAuthenticator objects for the dependency graph, giving each one a deferred
 * handle to AuthRepo rather than an AuthRepo itself.
 */
package ae.mitevel.dari.core.remote.authenticator;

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
public final class AuthTokenAuthenticator_Factory implements Factory<AuthTokenAuthenticator> {
  public final Provider<AuthRepo> authRepoProvider;

  public AuthTokenAuthenticator_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public AuthTokenAuthenticator get() {
    // DoubleCheck.lazy asks the provider for AuthRepo only on the handle's first get, then returns
    // that same object afterwards; every call here makes a new authenticator with its own handle.
    return new AuthTokenAuthenticator(DoubleCheck.lazy(authRepoProvider));
  }
}
