/*
 * Wires a MortgageDataSource from a MortgageService, Moshi and the token-expiration state flow,
 * each obtained lazily through a Provider.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.MortgageDataSource
import ae.mitevel.dari.core.remote.service.MortgageService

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
public class NetworkModule_ProvideMortgageDataSourceFactory(
  public val `module`: NetworkModule,
  public val serviceProvider: Provider<MortgageService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<MortgageDataSource> {
  /**
   * Returns a new MortgageDataSource per call. Whether the three dependencies are shared between
   * calls depends entirely on what each Provider returns.
   */
  override fun `get`(): MortgageDataSource = MortgageDataSource(serviceProvider.get(),
      moshiProvider.get(), tokenExpirationFlowProvider.get())
}
