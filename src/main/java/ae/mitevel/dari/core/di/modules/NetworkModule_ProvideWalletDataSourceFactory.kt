/*
 * Creates a WalletDataSource on demand from a WalletService, a Moshi instance and the
 * token-expiration MutableStateFlow, each taken from its provider.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.WalletDataSource
import ae.mitevel.dari.core.remote.service.WalletService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps providers rather than instances, so nothing is resolved until get.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideWalletDataSourceFactory(
  public val module: NetworkModule,
  public val walletServiceProvider: Provider<WalletService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<WalletDataSource> {
  /**
   * Each call asks all three providers again and returns a newly constructed WalletDataSource.
   */
  public override fun `get`(): WalletDataSource = WalletDataSource(
      walletServiceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
