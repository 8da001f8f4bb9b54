/*
 * Supplies a TransactionsDataSource by passing a TransactionsService, a Moshi instance and the
 * token-expiration MutableStateFlow, each taken from its provider, to the constructor when an
 * instance is requested.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.TransactionsDataSource
import ae.mitevel.dari.core.remote.service.TransactionsService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores only providers, so the service, Moshi and flow are resolved at request time.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideTransactionsDataSourceFactory(
  public val module: NetworkModule,
  public val transactionServiceProvider: Provider<TransactionsService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<TransactionsDataSource> {
  /**
   * Every call asks each provider again and constructs a fresh TransactionsDataSource.
   */
  public override fun `get`(): TransactionsDataSource =
      TransactionsDataSource(transactionServiceProvider.get(), moshiProvider.get(),
      tokenExpirationFlowProvider.get())
}
