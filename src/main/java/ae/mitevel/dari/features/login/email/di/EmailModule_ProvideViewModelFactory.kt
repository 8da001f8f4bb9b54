/*
 * Dagger factory for the EmailViewModel binding: each get takes a LoginRepo from its provider,
 * passes it to EmailModule.provideViewModel and returns the result after a non-null check.
 */
package ae.mitevel.dari.features.login.email.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.email.EmailViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EmailModule_ProvideViewModelFactory(
  private val module: EmailModule,
  private val loginRepoProvider: Provider<LoginRepo>
) : Factory<EmailViewModel> {
  public override fun get(): EmailViewModel {
    val loginRepo = loginRepoProvider.get()
    // A null from provideViewModel throws here instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(module.`provideViewModel`(loginRepo))
  }
}
