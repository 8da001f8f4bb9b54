/*
 * Creates a PMADataSource by wiring together a PMAService, a Moshi instance and a state flow of
 * SingleEvent<Long> used for token expiration, all resolved from injected providers.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.PMADataSource
import ae.mitevel.dari.core.remote.service.PMAService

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
public class NetworkModule_ProvidePMADataSourceFactory(
  public val module: NetworkModule,
  public val serviceProvider: Provider<PMAService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<PMADataSource> {
  /**
   * Each invocation resolves its three providers and returns a new PMADataSource. An exception
   * from any provider propagates out before the constructor runs.
   */
  public override fun `get`(): PMADataSource {
    val service: PMAService = serviceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return PMADataSource(service, moshi, flow)
  }
}
