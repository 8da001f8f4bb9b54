/*
 * Builds a MortgageModificationDataSource from its MortgageModificationService, a Moshi instance
 * and the token-expiration state flow, each resolved through a Provider at request time.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.MortgageModificationDataSource
import ae.mitevel.dari.core.remote.service.MortgageModificationService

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
public class NetworkModule_ProvideMortgageModificationDataSourceFactory(
  public val `module`: NetworkModule,
  public val serviceProvider: Provider<MortgageModificationService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<MortgageModificationDataSource> {
  /**
   * Each call queries the service provider first, then Moshi, then the flow. It passes them in
   * that order to a newly constructed MortgageModificationDataSource.
   */
  override fun `get`(): MortgageModificationDataSource =
      MortgageModificationDataSource(serviceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
