/*
 * Hands out a ProfessionalDataSource composed of a ProfessionalService, a Moshi instance and a
 * MutableStateFlow of SingleEvent<Long> carrying token-expiration events, with each one resolved
 * from a provider.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ProfessionalDataSource
import ae.mitevel.dari.core.remote.service.ProfessionalService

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
public class NetworkModule_ProvideProfessionalDataSourceFactory(
  public val module: NetworkModule,
  public val professionalServiceProvider: Provider<ProfessionalService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<ProfessionalDataSource> {
  /**
   * No state is kept between calls. Every get repeats the three provider lookups in order and
   * returns a newly constructed ProfessionalDataSource.
   */
  public override fun `get`(): ProfessionalDataSource {
    val service: ProfessionalService = professionalServiceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return ProfessionalDataSource(service, moshi, flow)
  }
}
