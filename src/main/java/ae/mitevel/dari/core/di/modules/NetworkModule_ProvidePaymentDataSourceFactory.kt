/*
 * Turns a PaymentService, a Moshi instance and a token-expiration state flow, each drawn from its
 * own provider, into a new PaymentDataSource whenever one is requested.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.PaymentDataSource
import ae.mitevel.dari.core.remote.service.PaymentService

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
public class NetworkModule_ProvidePaymentDataSourceFactory(
  public val module: NetworkModule,
  public val paymentServiceProvider: Provider<PaymentService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>
) : Factory<PaymentDataSource> {
  /**
   * Arguments go to the constructor positionally as service, moshi, flow. Their types all differ,
   * so a mismatch after a constructor change fails to compile rather than wiring values into the
   * wrong parameters.
   */
  public override fun `get`(): PaymentDataSource {
    val service: PaymentService = paymentServiceProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val flow: MutableStateFlow<SingleEvent<Long>> = tokenExpirationFlowProvider.get()
    return PaymentDataSource(service, moshi, flow)
  }
}
