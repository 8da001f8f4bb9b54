package ae.mitevel.dari.features.login.resetpassword.email.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.annotation.processing.Generated
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantVisibilityModifier"
)
public class EmailConfirmationModule_ProvideViewModelFactory(
  public val module: EmailConfirmationModule,
  public val loginRepoProvider: Provider<LoginRepo>,
) : Factory<EmailConfirmationViewModel> {
  public override fun get(): EmailConfirmationViewModel =
      Preconditions.checkNotNullFromProvides(module.provideViewModel(loginRepoProvider.get()))
}
