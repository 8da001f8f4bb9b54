/*
 * Supplies DirectoryDataSource to Dagger. A DirectoryService, a Moshi instance and the
 * token-expiration state flow are read from their providers and passed to the constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource
import ae.mitevel.dari.core.remote.service.DirectoryService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The factory is unscoped, so sharing a single DirectoryDataSource has to come from the binding
 * that calls get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideDirectoryDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val directoryServiceProvider: Provider<DirectoryService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<DirectoryDataSource> {
  /**
   * The service is resolved first, then Moshi, then the flow, and a fresh data source is returned
   * every time.
   */
  override fun get(): DirectoryDataSource = DirectoryDataSource(directoryServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
