/*
 * Produces a SellAndPurchaseDataSource by taking a SellAndPurchaseService, a Moshi instance and
 * the token-expiration MutableStateFlow from providers at request time and passing them to its
 * constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.SellAndPurchaseDataSource
import ae.mitevel.dari.core.remote.service.SellAndPurchaseService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The service dependency is held as ownerServiceProvider but is typed as a SellAndPurchaseService
 * provider.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideSellAndPurchaseDataSourceFactory(
  public val module: NetworkModule,
  public val ownerServiceProvider: Provider<SellAndPurchaseService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<SellAndPurchaseDataSource> {
  /**
   * Every call pulls from all three providers again and returns a new SellAndPurchaseDataSource
   * rather than a cached one.
   */
  public override fun `get`(): SellAndPurchaseDataSource =
      SellAndPurchaseDataSource(ownerServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
