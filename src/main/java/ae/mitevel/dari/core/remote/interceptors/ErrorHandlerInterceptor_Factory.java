/*
 * Builds ErrorHandlerInterceptor objects for the dependency graph from a CleverTapAPI instance.
 */
package ae.mitevel.dari.core.remote.interceptors;

import com.clevertap.android.sdk.CleverTapAPI;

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
public final class ErrorHandlerInterceptor_Factory implements Factory<ErrorHandlerInterceptor> {
  public final Provider<CleverTapAPI> clevertapAPIProvider;

  public ErrorHandlerInterceptor_Factory(Provider<CleverTapAPI> clevertapAPIProvider) {
    this.clevertapAPIProvider = clevertapAPIProvider;
  }

  @Override
  public ErrorHandlerInterceptor get() {
    // Unlike the two AuthRepo-based factories, this one fetches CleverTapAPI eagerly, so the
    // provider runs on every call before the interceptor exists, and each call returns a new
    // interceptor.
    return new ErrorHandlerInterceptor(clevertapAPIProvider.get());
  }
}
