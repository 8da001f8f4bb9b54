/*
 * Produces ApplicationReviewDataSource for Dagger from an ApplicationReviewServices instance,
 * Moshi and the token-expiration flow. Each dependency comes from its own provider and goes
 * straight into the constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.ApplicationReviewDataSource
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Although its name mentions contract review, the factory's type argument and get both deal only
 * in ApplicationReviewDataSource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideContractReviewDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val applicationReviewServicesProvider: Provider<ApplicationReviewServices>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<ApplicationReviewDataSource> {
  /**
   * The data source receives whatever flow instance the provider returns. Whether it shares that
   * flow with other data sources therefore depends on how the flow is bound.
   */
  override fun get(): ApplicationReviewDataSource = ApplicationReviewDataSource(applicationReviewServicesProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
