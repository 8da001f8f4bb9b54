/*
 * Produces ContractDataSource for the object graph. It gathers a ContractServices instance, a
 * Moshi instance and the token-expiration state flow from their providers and passes them to the
 * data source constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.remote.service.ContractServices

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Unscoped factory: nothing is cached, and the caller's binding decides how often get is invoked.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideContractDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val contractServicesProvider: Provider<ContractServices>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<ContractDataSource> {
  /**
   * Providers are read left to right, so ContractServices is resolved before Moshi and the flow,
   * and each call yields a new object.
   */
  override fun get(): ContractDataSource = ContractDataSource(contractServicesProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
