/*
 * Builds the dependency graph for the primary-contact profile screen from a
 * ProfilePrimaryContactModule, a CoreComponent and an AnalyticComponent. build() creates one
 * UserRepo provider and shares it among the user use-case factories. The logged-in check reads the
 * DariDatabase instead. All nine use cases are then combined into a UserUseCases factory that
 * feeds the module's view-model factory. DoubleCheck caches the resulting view model per
 * component, so fragments injected by the same component share one instance. All three setters
 * must be called before build().
 */
package ae.mitevel.dari.features.myprofile.primarycontact.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.GetProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsBankUserUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsCompanySelectedUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsNationalUserUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsSignatoryUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsUserLoggedInUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.RemoveProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.SelectProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.UserUseCases_Factory;
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactFragment;
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerProfilePrimaryContactComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public ProfilePrimaryContactModule profilePrimaryContactModule;

      /**
       * Each setter rejects null at once through checkNotNull, so a bad argument fails here and
       * not inside build().
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder profilePrimaryContactModule(ProfilePrimaryContactModule profilePrimaryContactModule) {
          this.profilePrimaryContactModule = Preconditions.checkNotNull(profilePrimaryContactModule);
          return this;
      }

    /**
     * The requirement checks throw IllegalStateException naming the missing class. The order is
     * module, then CoreComponent, then AnalyticComponent. The AnalyticComponent must be set even
     * though no provider below reads from it.
     */
    public final ProfilePrimaryContactComponent build() {
      Preconditions.checkBuilderRequirement(profilePrimaryContactModule, ProfilePrimaryContactModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      ProfilePrimaryContactComponentImpl impl = new ProfilePrimaryContactComponentImpl();
      // This must be assigned first because the factories on the following lines capture
      // impl.userRepoProvider when they are constructed. If it were assigned later, they would
      // hold null.
      impl.userRepoProvider = new ProfilePrimaryContactComponentImpl.UserRepoProvider(coreComponent);
      impl.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(impl.userRepoProvider);
      impl.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(impl.userRepoProvider);
      impl.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(impl.userRepoProvider);
      impl.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(impl.userRepoProvider);
      // This is the only use case that depends on the DariDatabase rather than UserRepo. Its
      // provider is created inline here and not kept in a field.
      impl.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(new ProfilePrimaryContactComponentImpl.DariDatabaseProvider(coreComponent));
      impl.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
      impl.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
      impl.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
      // The use-case factories are not wrapped in DoubleCheck, so each get() on them builds fresh
      // use cases. Only the view model is memoized. The add-contact factory is created inline
      // because nothing else uses it.
      impl.provideViewModelProvider = DoubleCheck.provider(new ProfilePrimaryContactModule_ProvideViewModelFactory(profilePrimaryContactModule, new UserUseCases_Factory(impl.isBankUserUseCaseProvider, impl.isSignatoryUseCaseProvider, impl.isNationalUserUseCaseProvider, impl.isCompanySelectedUseCaseProvider, impl.isUserLoggedInUseCaseProvider, impl.getProfilePrimaryContactUseCaseProvider, impl.removeProfilePrimaryContactUseCaseProvider, impl.selectProfilePrimaryContactUseCaseProvider, new AddProfilePrimaryContactUseCase_Factory(impl.userRepoProvider))));
      return impl;
    }
  }

  public static final class ProfilePrimaryContactComponentImpl implements ProfilePrimaryContactComponent {
    public Provider<UserRepo> userRepoProvider;

    /**
     * These fields keep the concrete factory types so build() can pass them straight into
     * UserUseCases_Factory.
     */
    public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

    public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

    public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

    public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

    public Provider<DariDatabase> dariDatabaseProvider;

    public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

    public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

    public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

    public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

    /**
     * This is a raw Provider, so inject() casts its result to ProfilePrimaryContactViewModel.
     */
    public Provider provideViewModelProvider;

    @Override
    public final void inject(ProfilePrimaryContactFragment fragment) {
      // The first injection triggers the whole chain, from the use cases to the view model. Later
      // injections from the same component reuse the cached view model.
      fragment.viewModel = (ProfilePrimaryContactViewModel) provideViewModelProvider.get();
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // A null from coreComponent.userRepo() raises a NullPointerException here rather than
        // reaching any use case.
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DariDatabase get() {
        // As with UserRepo, a null DariDatabase from the CoreComponent throws here at lookup time.
        return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
      }
    }
  }
}
