/*
 * Creates a NationalHousingDataSource from a NationalHousingService, Moshi and the
 * token-expiration state flow, each resolved through its own Provider only on request.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.NationalHousingDataSource
import ae.mitevel.dari.core.remote.service.NationalHousingService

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
public class NetworkModule_ProvideNationalHousingDataSourceFactory(
  public val `module`: NetworkModule,
  public val serviceProvider: Provider<NationalHousingService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<NationalHousingDataSource> {
  /**
   * Every call resolves the service, Moshi and flow providers in that order and returns a new
   * NationalHousingDataSource built from them.
   */
  override fun `get`(): NationalHousingDataSource =
      NationalHousingDataSource(serviceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
