/*
 * Supplies FeedbackDataSource to Dagger by pulling a FeedbackService, Moshi and the
 * token-expiration state flow from their providers and passing them straight to the data source
 * constructor.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.FeedbackDataSource
import ae.mitevel.dari.core.remote.service.FeedbackService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The factory is unscoped, so how often a new FeedbackDataSource appears depends entirely on how
 * often get is called.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideFeedbackDataSourceFactory(
  @JvmField val `module`: NetworkModule,
  @JvmField val serviceProvider: Provider<FeedbackService>,
  @JvmField val moshiProvider: Provider<Moshi>,
  @JvmField val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<FeedbackDataSource> {
  /**
   * Providers are read in the order service, Moshi, flow, and the result is a fresh
   * FeedbackDataSource on every call.
   */
  override fun get(): FeedbackDataSource = FeedbackDataSource(serviceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
