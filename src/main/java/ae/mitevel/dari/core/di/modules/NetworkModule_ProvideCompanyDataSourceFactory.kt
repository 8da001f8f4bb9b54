/*
 * Supplies CompanyDataSource to Dagger. It reads a CompanyService, a Moshi instance and the
 * token-expiration state flow from their providers and passes all three to the data source
 * constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource
import ae.mitevel.dari.core.remote.service.CompanyService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The scope and qualifier metadata carry no values, so this factory holds no instance between
 * requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideCompanyDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val companyServiceProvider: Provider<CompanyService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<CompanyDataSource> {
  /**
   * Arguments are fetched in the order service, Moshi, flow, and every call builds a fresh
   * CompanyDataSource.
   */
  override fun get(): CompanyDataSource = CompanyDataSource(companyServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
