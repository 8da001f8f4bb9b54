/*
 * Provides a ProfessionDataSource built from a ProfessionService, a Moshi instance and the
 * token-expiration flow, all pulled from providers kept as public fields.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ProfessionDataSource
import ae.mitevel.dari.core.remote.service.ProfessionService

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
public class NetworkModule_ProvideProfessionDataSourceFactory(
  public val module: NetworkModule,
  public val professionServiceProvider: Provider<ProfessionService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<ProfessionDataSource> {
  /**
   * The lookups run only when get is called, so creating this factory alone does not create the
   * service, Moshi or flow. Each get then constructs a fresh data source.
   */
  public override fun `get`(): ProfessionDataSource {
    val service: ProfessionService = professionServiceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return ProfessionDataSource(service, moshi, flow)
  }
}
