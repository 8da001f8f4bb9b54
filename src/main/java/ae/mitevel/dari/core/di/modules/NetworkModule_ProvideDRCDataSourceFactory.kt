/*
 * Supplies DRCDataSource to Dagger by pulling a DRCService, a Moshi instance and the
 * token-expiration state flow from providers and passing them to the data source constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.DRCDataSource
import ae.mitevel.dari.core.remote.service.DRCService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The scope metadata is empty, so each request through this factory may produce a separate data
 * source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideDRCDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val drcServiceProvider: Provider<DRCService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<DRCDataSource> {
  /**
   * Reads the service, Moshi and flow providers in that order and constructs a new DRCDataSource
   * on every call.
   */
  override fun get(): DRCDataSource = DRCDataSource(drcServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
