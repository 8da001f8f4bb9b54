/*
 * Supplies an OffPlanDataSource by taking an OffPlanService, a Moshi instance and a
 * token-expiration state flow from its providers and passing them straight to the constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.OffPlanDataSource
import ae.mitevel.dari.core.remote.service.OffPlanService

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
public class NetworkModule_ProvideOffPlanDataSourceFactory(
  public val module: NetworkModule,
  public val serviceProvider: Provider<OffPlanService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<OffPlanDataSource> {
  /**
   * The factory caches nothing, so each call repeats the provider lookups and constructs a
   * separate OffPlanDataSource.
   */
  public override fun `get`(): OffPlanDataSource {
    val service: OffPlanService = serviceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return OffPlanDataSource(service, moshi, flow)
  }
}
