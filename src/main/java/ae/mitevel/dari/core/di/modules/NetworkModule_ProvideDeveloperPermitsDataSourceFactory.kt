/*
 * Produces DeveloperPermitsDataSource for the object graph. It takes a DeveloperPermitsService,
 * Moshi and the token-expiration flow from their providers and feeds them to the constructor in
 * that order.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.DeveloperPermitsDataSource
import ae.mitevel.dari.core.remote.service.DeveloperPermitsService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The service provider field is named permitsServiceProvider, but its element type is
 * DeveloperPermitsService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideDeveloperPermitsDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val permitsServiceProvider: Provider<DeveloperPermitsService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<DeveloperPermitsDataSource> {
  /**
   * No caching happens here. Each invocation asks every provider once and returns a new
   * DeveloperPermitsDataSource built from those results.
   */
  override fun get(): DeveloperPermitsDataSource = DeveloperPermitsDataSource(permitsServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
