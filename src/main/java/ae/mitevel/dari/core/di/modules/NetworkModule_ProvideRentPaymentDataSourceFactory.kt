/*
 * Supplies a RentPaymentDataSource made from a RentPaymentService, a Moshi instance and the
 * token-expiration MutableStateFlow, each taken from its provider when an instance is requested.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.RentPaymentDataSource
import ae.mitevel.dari.core.remote.service.RentPaymentService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps only providers, so building this factory resolves none of its dependencies.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideRentPaymentDataSourceFactory(
  public val module: NetworkModule,
  public val serviceProvider: Provider<RentPaymentService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<RentPaymentDataSource> {
  /**
   * A fresh RentPaymentDataSource is built on every call, and each provider is asked again in
   * constructor order.
   */
  public override fun `get`(): RentPaymentDataSource =
      RentPaymentDataSource(
      serviceProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
