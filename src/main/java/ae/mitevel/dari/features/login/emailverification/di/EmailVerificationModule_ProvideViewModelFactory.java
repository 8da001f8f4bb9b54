/*
 * A Dagger Factory that builds the email verification view model on demand by calling
 * EmailVerificationModule.provideViewModel. The constructor only stores the module and one
 * Provider for each repository and for the key-value store, so nothing is resolved at
 * construction. Each call to get reads every Provider in the order the module method takes them
 * and hands the values over.
 */
package ae.mitevel.dari.features.login.emailverification.di;

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.AuthRepo;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailVerificationModule_ProvideViewModelFactory implements Factory<EmailVerificationViewModel> {
  public final EmailVerificationModule module;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<LoginRepo> loginRepoProvider;

  public final Provider<AuthRepo> authRepoProvider;

  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public EmailVerificationModule_ProvideViewModelFactory(EmailVerificationModule module,
      Provider<UserRepo> userRepoProvider, Provider<LoginRepo> loginRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<KeyValueDatabase> keyValueDatabaseProvider) {
    this.module = module;
    this.userRepoProvider = userRepoProvider;
    this.loginRepoProvider = loginRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
  }

  @Override
  public EmailVerificationViewModel get() {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get always
    // receive a non-null view model.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(userRepoProvider.get(), loginRepoProvider.get(), authRepoProvider.get(), keyValueDatabaseProvider.get()));
  }
}
