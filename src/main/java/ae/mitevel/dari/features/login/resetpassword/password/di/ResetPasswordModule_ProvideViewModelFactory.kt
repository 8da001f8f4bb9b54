/*
 * Adapts ResetPasswordModule.provideViewModel to Dagger's Factory interface. A component gets the
 * view model by resolving the three repositories from their providers and passing them to the
 * module.
 */
package ae.mitevel.dari.features.login.resetpassword.password.di

import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.features.login.resetpassword.password.ResetPasswordViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ResetPasswordModule_ProvideViewModelFactory(
  private val module: ResetPasswordModule,
  private val loginRepoProvider: Provider<LoginRepo>,
  private val authRepoProvider: Provider<AuthRepo>,
  private val userRepoProvider: Provider<UserRepo>
) : Factory<ResetPasswordViewModel> {
  /**
   * Each call asks every provider for an instance and then calls the module again. The module's
   * ViewModelProvider decides whether a new view model is actually built.
   */
  override fun get(): ResetPasswordViewModel =
      provideViewModel(module, loginRepoProvider.get(), authRepoProvider.get(),
      userRepoProvider.get())

  public companion object {
    @JvmStatic
    public fun provideViewModel(
      module: ResetPasswordModule,
      loginRepo: LoginRepo,
      authRepo: AuthRepo,
      userRepo: UserRepo
    ): ResetPasswordViewModel =
        Preconditions.checkNotNullFromProvides(module.provideViewModel(loginRepo, authRepo,
            userRepo))
  }
}
