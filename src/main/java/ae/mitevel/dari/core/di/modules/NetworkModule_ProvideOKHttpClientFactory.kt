/*
 * Builds the OkHttpClient for remote calls. It resolves interceptors and an authenticator from
 * injected providers, sets all four timeouts to 90 seconds and registers everything on one builder
 * before building.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.remote.authenticator.AuthTokenAuthenticator
import ae.mitevel.dari.core.remote.interceptors.AuthHeaderInterceptor
import ae.mitevel.dari.core.remote.interceptors.ErrorHandlerInterceptor
import ae.mitevel.dari.core.remote.interceptors.NetworkConnectionInterceptor

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NetworkModule_ProvideOKHttpClientFactory(
  public val module: NetworkModule,
  public val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
  public val authHeaderInterceptorProvider: Provider<AuthHeaderInterceptor>,
  public val authenticatorProvider: Provider<AuthTokenAuthenticator>,
  public val internetConnectionInterceptorProvider: Provider<NetworkConnectionInterceptor>,
  public val errorHandlerInterceptorProvider: Provider<ErrorHandlerInterceptor>
) : Factory<OkHttpClient> {
  public override fun `get`(): OkHttpClient {
    // The logging interceptor is resolved but not attached to the client.
    val loggingInterceptor: HttpLoggingInterceptor = loggingInterceptorProvider.get()
    val authHeaderInterceptor: AuthHeaderInterceptor = authHeaderInterceptorProvider.get()
    val authenticator: AuthTokenAuthenticator = authenticatorProvider.get()
    val internetConnectionInterceptor: NetworkConnectionInterceptor =
        internetConnectionInterceptorProvider.get()
    val errorHandlerInterceptor: ErrorHandlerInterceptor = errorHandlerInterceptorProvider.get()
    val builder = OkHttpClient.Builder()
    val unit = TimeUnit.SECONDS
    builder.writeTimeout(90L, unit)
    builder.readTimeout(90L, unit)
    // callTimeout bounds the whole call, including connecting, redirects and authenticator
    // retries. So 90 seconds here caps the total, even though connect, write and read are each
    // also allowed 90 seconds on their own.
    builder.callTimeout(90L, unit)
    builder.connectTimeout(90L, unit)
    // Interceptors run in the order added on the way out and in reverse on the way back. The auth
    // header is set before the connectivity check, and the error handler meets the response before
    // the other two.
    builder.addInterceptor(authHeaderInterceptor)
    builder.addInterceptor(internetConnectionInterceptor)
    builder.addInterceptor(errorHandlerInterceptor)
    // On a 401 response OkHttp asks the authenticator for a retry request. That request does not
    // pass back through these interceptors, so it must carry its own auth header.
    builder.authenticator(authenticator)
    return builder.build()
  }
}
