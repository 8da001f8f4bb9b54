/*
 * Creates a LookUpDataSource from a LookUpService, Moshi and the token-expiration state flow, each
 * fetched from its Provider only when get() runs.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource
import ae.mitevel.dari.core.remote.service.LookUpService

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
public class NetworkModule_ProvideLookUpDataSourceFactory(
  public val `module`: NetworkModule,
  public val lookUpServiceProvider: Provider<LookUpService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<LookUpDataSource> {
  /**
   * Nothing is cached here: two calls produce two LookUpDataSource objects, and every provider is
   * queried again on each call.
   */
  override fun `get`(): LookUpDataSource = LookUpDataSource(lookUpServiceProvider.get(),
      moshiProvider.get(), tokenExpirationFlowProvider.get())
}
