/*
 * Produces a WaiverMusatahaDataSource by taking a WaiverMusatahaService, a Moshi instance and the
 * token-expiration MutableStateFlow from providers at request time and passing them to its
 * constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.WaiverMusatahaDataSource
import ae.mitevel.dari.core.remote.service.WaiverMusatahaService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Providers are held unresolved; the service one is named plainly serviceProvider.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideWaiverMusatahaDataSourceFactory(
  public val module: NetworkModule,
  public val serviceProvider: Provider<WaiverMusatahaService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<WaiverMusatahaDataSource> {
  /**
   * A new WaiverMusatahaDataSource is built on every call after each provider is asked once, in
   * constructor order.
   */
  public override fun `get`(): WaiverMusatahaDataSource =
      WaiverMusatahaDataSource(serviceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
