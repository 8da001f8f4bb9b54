/*
 * Supplies ConfigsDataSource to Dagger by taking a ConfigsService, Moshi and the token-expiration
 * flow from their providers and handing them to the constructor in that order.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ConfigsDataSource
import ae.mitevel.dari.core.remote.service.ConfigsService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * There is no scope here, so repeated lookups through this factory do not share one data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideConfigsDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val configsServiceProvider: Provider<ConfigsService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<ConfigsDataSource> {
  /**
   * Each call reads all three providers once and returns a newly built ConfigsDataSource.
   */
  override fun get(): ConfigsDataSource = ConfigsDataSource(configsServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
