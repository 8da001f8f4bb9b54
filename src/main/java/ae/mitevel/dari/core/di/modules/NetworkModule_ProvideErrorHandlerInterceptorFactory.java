/*
 * Builds the ErrorHandlerInterceptor for Dagger, passing it the CleverTapAPI obtained from an
 * injected provider. Retrofit is not involved here. A new interceptor is constructed on each get()
 * call, and the CleverTapAPI is looked up again every time.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.interceptors.ErrorHandlerInterceptor;

import com.clevertap.android.sdk.CleverTapAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideErrorHandlerInterceptorFactory implements Factory<ErrorHandlerInterceptor> {
  public final NetworkModule module;

  public final Provider<CleverTapAPI> clevertapAPIProvider;

  public NetworkModule_ProvideErrorHandlerInterceptorFactory(NetworkModule module,
      Provider<CleverTapAPI> clevertapAPIProvider) {
    this.module = module;
    this.clevertapAPIProvider = clevertapAPIProvider;
  }

  @Override
  public ErrorHandlerInterceptor get() {
    // No null check is done on the provider's result before it is passed to the interceptor's
    // constructor.
    return new ErrorHandlerInterceptor(clevertapAPIProvider.get());
  }

}
