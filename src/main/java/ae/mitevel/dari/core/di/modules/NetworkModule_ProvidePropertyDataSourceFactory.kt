/*
 * Builds a PropertyDataSource on demand by taking a PropertyService, a Moshi instance and a
 * token-expiration MutableStateFlow from their providers and passing them to its constructor in
 * that order.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.service.PropertyService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds providers rather than instances, so nothing is resolved until get runs.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvidePropertyDataSourceFactory(
  public val module: NetworkModule,
  public val propertyServiceProvider: Provider<PropertyService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<PropertyDataSource> {
  /**
   * Each call asks all three providers again and constructs a new PropertyDataSource; reuse
   * depends only on what the providers return.
   */
  public override fun `get`(): PropertyDataSource =
      PropertyDataSource(
      propertyServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
