/*
 * Supplies a MortgageReleaseDataSource built from a MortgageReleaseService, Moshi and the
 * token-expiration state flow, all held as Providers until an instance is requested.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.MortgageReleaseDataSource
import ae.mitevel.dari.core.remote.service.MortgageReleaseService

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
public class NetworkModule_ProvideMortgageReleaseDataSourceFactory(
  public val `module`: NetworkModule,
  public val serviceProvider: Provider<MortgageReleaseService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<MortgageReleaseDataSource> {
  /**
   * Creates a new MortgageReleaseDataSource on every call. Any exception thrown by a provider
   * propagates out of get() before the constructor runs.
   */
  override fun `get`(): MortgageReleaseDataSource =
      MortgageReleaseDataSource(serviceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
