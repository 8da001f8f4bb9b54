/*
 * Produces a PartiesDataSource from a PartiesService, a Moshi instance and the token-expiration
 * state flow, each obtained from a provider held in a constructor field.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource
import ae.mitevel.dari.core.remote.service.PartiesService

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
public class NetworkModule_ProvideOwnerDataSourceFactory(
  public val module: NetworkModule,
  public val ownerServiceProvider: Provider<PartiesService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<PartiesDataSource> {
  /**
   * The service comes from ownerServiceProvider, which is typed to PartiesService. On each call
   * the three lookups happen in declaration order, and a new data source is then created from
   * them.
   */
  public override fun `get`(): PartiesDataSource {
    val service: PartiesService = ownerServiceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return PartiesDataSource(service, moshi, flow)
  }
}
