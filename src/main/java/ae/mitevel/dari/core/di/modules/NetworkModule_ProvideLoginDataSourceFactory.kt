/*
 * Assembles a LoginDataSource from two remote services, LoginService and OTPService, plus Moshi
 * and the token-expiration state flow. All four are resolved through Providers at request time.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.service.LoginService
import ae.mitevel.dari.core.remote.service.OTPService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NetworkModule_ProvideLoginDataSourceFactory(
  public val `module`: NetworkModule,
  public val loginServiceProvider: Provider<LoginService>,
  public val otpServiceProvider: Provider<OTPService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<LoginDataSource> {
  /**
   * The argument order is login service, OTP service, Moshi, then flow. The two services are
   * distinct types, so swapping their providers fails to compile rather than silently miswiring.
   */
  override fun `get`(): LoginDataSource = LoginDataSource(loginServiceProvider.get(),
      otpServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
