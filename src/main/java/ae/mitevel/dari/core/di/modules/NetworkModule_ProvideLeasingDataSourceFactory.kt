/*
 * Constructs a LeasingDataSource from a LeasingService, a Moshi instance and a token-expiration
 * state flow. Each one is resolved through its Provider when the factory is asked for an instance.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource
import ae.mitevel.dari.core.remote.service.LeasingService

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
public class NetworkModule_ProvideLeasingDataSourceFactory(
  public val `module`: NetworkModule,
  public val leasingServiceProvider: Provider<LeasingService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<LeasingDataSource> {
  /**
   * Creates a new LeasingDataSource on every call. Kotlin evaluates the arguments left to right,
   * so a failure while resolving the service surfaces before Moshi or the flow is requested.
   */
  override fun `get`(): LeasingDataSource = LeasingDataSource(leasingServiceProvider.get(),
      moshiProvider.get(), tokenExpirationFlowProvider.get())
}
