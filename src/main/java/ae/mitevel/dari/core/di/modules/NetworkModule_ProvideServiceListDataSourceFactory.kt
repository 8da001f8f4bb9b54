/*
 * Creates a ServiceListDataSource when asked, feeding it a ServiceListService, a Moshi instance
 * and the token-expiration MutableStateFlow taken from their providers at that moment.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource
import ae.mitevel.dari.core.remote.service.ServiceListService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only providers are stored, so the dependencies are not resolved when the factory is constructed.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideServiceListDataSourceFactory(
  public val module: NetworkModule,
  public val serviceListServiceProvider: Provider<ServiceListService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<ServiceListDataSource> {
  /**
   * Constructs a new ServiceListDataSource per call after asking each provider once, in the order
   * the constructor takes them.
   */
  public override fun `get`(): ServiceListDataSource =
      ServiceListDataSource(serviceListServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
