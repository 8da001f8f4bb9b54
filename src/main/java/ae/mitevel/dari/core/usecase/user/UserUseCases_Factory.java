/*
 * Assembles a UserUseCases bundle for Dagger from nine separate use-case providers, one per
 * constructor parameter. The constructor only records the providers, and nothing is resolved until
 * get() runs. At that point each provider is asked exactly once, and the results are passed to
 * UserUseCases in a fixed positional order.
 */
package ae.mitevel.dari.core.usecase.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCases_Factory implements Factory<UserUseCases> {
  // Each of these nine fields feeds exactly one UserUseCases constructor argument. Because all
  // nine types differ, wiring one into the wrong position fails to compile rather than passing the
  // wrong object.
  public final Provider<IsBankUserUseCase> isBankUserProvider;

  public final Provider<IsSignatoryUseCase> isSignatoryProvider;

  public final Provider<IsNationalUserUseCase> isNationalProvider;

  public final Provider<IsCompanySelectedUseCase> isCompanySelectedUseCaseProvider;

  public final Provider<IsUserLoggedInUseCase> isLoggedInProvider;

  public final Provider<GetProfilePrimaryContactUseCase> profilePrimaryContactUseCaseProvider;

  public final Provider<RemoveProfilePrimaryContactUseCase> removeProfilePrimaryContactUseCaseProvider;

  public final Provider<SelectProfilePrimaryContactUseCase> selectProfilePrimaryContactUseCaseProvider;

  public final Provider<AddProfilePrimaryContactUseCase> addProfilePrimaryContactUseCaseProvider;

  // Storing the providers without calling them lets this factory exist before any of the use cases
  // it combines have been created.
  public UserUseCases_Factory(Provider<IsBankUserUseCase> isBankUserProvider,
      Provider<IsSignatoryUseCase> isSignatoryProvider,
      Provider<IsNationalUserUseCase> isNationalProvider,
      Provider<IsCompanySelectedUseCase> isCompanySelectedUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isLoggedInProvider,
      Provider<GetProfilePrimaryContactUseCase> profilePrimaryContactUseCaseProvider,
      Provider<RemoveProfilePrimaryContactUseCase> removeProfilePrimaryContactUseCaseProvider,
      Provider<SelectProfilePrimaryContactUseCase> selectProfilePrimaryContactUseCaseProvider,
      Provider<AddProfilePrimaryContactUseCase> addProfilePrimaryContactUseCaseProvider) {
    this.isBankUserProvider = isBankUserProvider;
    this.isSignatoryProvider = isSignatoryProvider;
    this.isNationalProvider = isNationalProvider;
    this.isCompanySelectedUseCaseProvider = isCompanySelectedUseCaseProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.profilePrimaryContactUseCaseProvider = profilePrimaryContactUseCaseProvider;
    this.removeProfilePrimaryContactUseCaseProvider = removeProfilePrimaryContactUseCaseProvider;
    this.selectProfilePrimaryContactUseCaseProvider = selectProfilePrimaryContactUseCaseProvider;
    this.addProfilePrimaryContactUseCaseProvider = addProfilePrimaryContactUseCaseProvider;
  }

  @Override
  public final UserUseCases get() {
    // Java evaluates these arguments left to right, so the bank-user provider is asked first and
    // the add-contact provider last. If, for example, the fourth provider throws, the remaining
    // five are never asked and no UserUseCases is returned.
    return new UserUseCases(isBankUserProvider.get(), isSignatoryProvider.get(), isNationalProvider.get(), isCompanySelectedUseCaseProvider.get(), isLoggedInProvider.get(), profilePrimaryContactUseCaseProvider.get(), removeProfilePrimaryContactUseCaseProvider.get(), selectProfilePrimaryContactUseCaseProvider.get(), addProfilePrimaryContactUseCaseProvider.get());
  }
}
