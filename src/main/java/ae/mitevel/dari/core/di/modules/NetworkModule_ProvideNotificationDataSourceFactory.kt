/*
 * Builds a NotificationsDataSource by taking a NotificationsService, a Moshi instance and a
 * token-expiration state flow from three injected providers and passing them to the data source
 * constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.NotificationsDataSource
import ae.mitevel.dari.core.remote.service.NotificationsService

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
public class NetworkModule_ProvideNotificationDataSourceFactory(
  public val module: NetworkModule,
  public val serviceProvider: Provider<NotificationsService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<NotificationsDataSource> {
  /**
   * Each call asks every provider again. Whether the result shares its service, Moshi or flow with
   * other callers depends on how those bindings are scoped.
   */
  public override fun `get`(): NotificationsDataSource {
    val service: NotificationsService = serviceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return NotificationsDataSource(service, moshi, flow)
  }
}
