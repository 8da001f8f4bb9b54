/*
 * Yields a POADataSource by fetching a POAService, a Moshi instance and a token-expiration
 * MutableStateFlow from injected providers and passing them in the order the constructor expects.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.POADataSource
import ae.mitevel.dari.core.remote.service.POAService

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
public class NetworkModule_ProvidePOADataSourceFactory(
  public val module: NetworkModule,
  public val poaServiceProvider: Provider<POAService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<POADataSource> {
  /**
   * The flow is mutable, so any data source that receives the same instance can both emit and
   * observe SingleEvent<Long> values through it. Whether instances are shared depends on that
   * binding's scope.
   */
  public override fun `get`(): POADataSource {
    val service: POAService = poaServiceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return POADataSource(service, moshi, flow)
  }
}
