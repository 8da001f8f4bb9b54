/*
 * Produces EtisalatDataSource for Dagger. It reads an EtisalatService, a Moshi instance and the
 * token-expiration flow from their providers and hands them to the constructor in that order.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.EtisalatDataSource
import ae.mitevel.dari.core.remote.service.EtisalatService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The service provider field has the generic name serviceProvider, and its element type is
 * EtisalatService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideEtisalatDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val serviceProvider: Provider<EtisalatService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<EtisalatDataSource> {
  /**
   * Each call fetches all three dependencies once and returns a newly built EtisalatDataSource,
   * with nothing kept between calls.
   */
  override fun get(): EtisalatDataSource = EtisalatDataSource(serviceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
