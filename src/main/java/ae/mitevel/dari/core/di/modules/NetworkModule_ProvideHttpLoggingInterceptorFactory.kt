/*
 * Supplies an OkHttp HttpLoggingInterceptor set to full body logging, and needs nothing beyond the
 * module it holds.
 */
package ae.mitevel.dari.core.di.modules

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.logging.HttpLoggingInterceptor

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NetworkModule_ProvideHttpLoggingInterceptorFactory(
  public val `module`: NetworkModule,
) : Factory<HttpLoggingInterceptor> {
  /**
   * Every call returns a separate interceptor. At BODY level, it logs request and response lines,
   * headers and bodies.
   */
  override fun `get`(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    return interceptor
  }
}
