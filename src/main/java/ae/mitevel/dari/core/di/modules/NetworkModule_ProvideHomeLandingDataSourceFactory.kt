/*
 * Builds a CarouselDataSource from a HomeLandingService, a Moshi instance and a token-expiration
 * state flow. Each dependency is pulled from its own Provider only when an instance is requested.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.CarouselDataSource
import ae.mitevel.dari.core.remote.service.HomeLandingService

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
public class NetworkModule_ProvideHomeLandingDataSourceFactory(
  public val `module`: NetworkModule,
  public val homeLandingServiceProvider: Provider<HomeLandingService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<CarouselDataSource> {
  /**
   * Each call resolves all three providers and constructs a new CarouselDataSource. The arguments
   * are positional, so they must follow the constructor's order: service, Moshi, then flow.
   */
  override fun `get`(): CarouselDataSource =
      CarouselDataSource(homeLandingServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
