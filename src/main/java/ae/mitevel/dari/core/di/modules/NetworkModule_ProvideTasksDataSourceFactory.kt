/*
 * Although named for tasks, it builds an ApplicationsDataSource, passing it an
 * ApplicationsService, a Moshi instance and the token-expiration MutableStateFlow taken from
 * providers.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ApplicationsDataSource
import ae.mitevel.dari.core.remote.service.ApplicationsService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Dependencies are kept as providers and resolved only inside get.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideTasksDataSourceFactory(
  public val module: NetworkModule,
  public val applicationsServiceProvider: Provider<ApplicationsService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<ApplicationsDataSource> {
  /**
   * A new ApplicationsDataSource is returned on every call, built after each of the three
   * providers is asked once, in constructor order.
   */
  public override fun `get`(): ApplicationsDataSource =
      ApplicationsDataSource(applicationsServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
