/*
 * Produces a MusatahaRegistrationDataSource from a MusatahaRegistrationService, a Moshi instance
 * and the token-expiration state flow. Each is read from its Provider when get() is invoked.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.MusatahaRegistrationDataSource
import ae.mitevel.dari.core.remote.service.MusatahaRegistrationService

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
public class NetworkModule_ProvideMusatahaRegistrationDataSourceFactory(
  public val `module`: NetworkModule,
  public val serviceProvider: Provider<MusatahaRegistrationService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<MusatahaRegistrationDataSource> {
  /**
   * Constructs a fresh MusatahaRegistrationDataSource each time. The three arguments must match
   * the constructor's order: service, Moshi, then the MutableStateFlow of SingleEvent<Long>.
   */
  override fun `get`(): MusatahaRegistrationDataSource =
      MusatahaRegistrationDataSource(serviceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
