/*
 * Supplies a CertificateDataSource to Dagger, building a new instance on every get call from the
 * CertificateService, Moshi and the token-expiration state flow, each resolved from its own
 * provider.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.CertificateDataSource
import ae.mitevel.dari.core.remote.service.CertificateService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class NetworkModule_ProvideCertificateDataSourceFactory(
  public val module: NetworkModule,
  public val certificateServiceProvider: Provider<CertificateService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<CertificateDataSource> {
  public override fun `get`(): CertificateDataSource {
    // Arguments follow the constructor order: service, Moshi, flow. This factory adds no caching,
    // so each injection point that asks for it gets a separate CertificateDataSource unless a
    // scope is applied elsewhere.
    return CertificateDataSource(certificateServiceProvider.get(),
        moshiProvider.get(), tokenExpirationFlowProvider.get())
  }
}
