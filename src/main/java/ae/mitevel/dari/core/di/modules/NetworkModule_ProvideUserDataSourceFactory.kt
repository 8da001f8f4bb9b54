/*
 * Builds a UserDataSource from four providers: a UserService, an AuthDao for local auth storage, a
 * Moshi instance and the token-expiration MutableStateFlow, resolved on each request.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.AuthDao
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.UserDataSource
import ae.mitevel.dari.core.remote.service.UserService

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes one more dependency than the other data-source factories: an AuthDao provider placed
 * between the service and Moshi.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class NetworkModule_ProvideUserDataSourceFactory(
  public val module: NetworkModule,
  public val userServiceProvider: Provider<UserService>,
  public val authDaoProvider: Provider<AuthDao>,
  public val moshiProvider: Provider<Moshi>,
  public val tokenExpirationFlowProvider: Provider<MutableStateFlow<SingleEvent<Long>>>,
) : Factory<UserDataSource> {
  /**
   * Constructor order is service, AuthDao, Moshi, flow; each call asks all four providers again
   * and returns a new UserDataSource.
   */
  public override fun `get`(): UserDataSource = UserDataSource(userServiceProvider.get(),
      authDaoProvider.get(), moshiProvider.get(), tokenExpirationFlowProvider.get())
}
