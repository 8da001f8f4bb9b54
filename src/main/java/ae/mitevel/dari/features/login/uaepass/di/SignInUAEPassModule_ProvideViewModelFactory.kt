/*
 * Provider that hands SignInUAEPassViewModel to the component. It holds the module and one
 * Provider per dependency. Each get call resolves all five, wraps them in
 * SignInUAEPassViewModelFactory and asks the fragment's ViewModelProvider for the instance. It
 * repeats the body of the module's provideViewModel rather than calling that method.
 */
package ae.mitevel.dari.features.login.uaepass.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.login.uaepass.SignInUAEPassViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "ArrayInDataClass",
    "EnumOrdinal",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantVisibilityModifier",
    "PrivatePropertyName",
    "UnusedImports",
    "unchecked",
    "LocalVariableName"
)
public class SignInUAEPassModule_ProvideViewModelFactory(
  public val module: SignInUAEPassModule,
  public val loginRepoProvider: Provider<LoginRepo>,
  public val userRepoProvider: Provider<UserRepo>,
  public val taskRepoProvider: Provider<TaskRepo>,
  public val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
  public val loginAnalyticProvider: Provider<LoginAnalytic>,
) : Factory<SignInUAEPassViewModel> {
  public override fun `get`(): SignInUAEPassViewModel {
    // All five providers are resolved on every get, even when the ViewModel already exists in the
    // fragment's store.
    val loginRepo = loginRepoProvider.get()
    val userRepo = userRepoProvider.get()
    val taskRepo = taskRepoProvider.get()
    val keyValueDatabase = keyValueDatabaseProvider.get()
    val loginAnalytic = loginAnalyticProvider.get()
    val factory = SignInUAEPassViewModelFactory(module, loginRepo, userRepo, taskRepo, keyValueDatabase, loginAnalytic)
    // Keyed on module.fragment, so a repeat get returns the stored ViewModel and the newly built
    // factory goes unused.
    val model = ViewModelProvider(module.fragment, factory)[SignInUAEPassViewModel::class.java]
    // Throws NullPointerException if the result is null, which keeps the non-null return type
    // honest.
    return Preconditions.checkNotNullFromProvides(model)
  }
}
