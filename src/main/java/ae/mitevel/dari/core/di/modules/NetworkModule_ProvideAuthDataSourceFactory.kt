/*
 * Supplies an AuthDataSource to Dagger, creating a new one on every get call from the AuthService,
 * Moshi and the MutableStateFlow of SingleEvent<Long>, each obtained through its provider.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.AuthDataSource
import ae.mitevel.dari.core.remote.service.AuthService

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
public class NetworkModule_ProvideAuthDataSourceFactory(
  public val module: NetworkModule,
  public val authServiceProvider: Provider<AuthService>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<AuthDataSource> {
  public override fun `get`(): AuthDataSource {
    // The flow passed in is the writable MutableStateFlow, not a read-only view, so the data
    // source receives the same mutable flow object that the provider returns.
    return AuthDataSource(authServiceProvider.get(), moshiProvider.get(),
        tokenExpirationFlowProvider.get())
  }
}
