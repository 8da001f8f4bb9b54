/*
 * Builds the dependency graph that supplies AddPrimaryContactFragment with its view model. The
 * caller sets an AddContactModule and a CoreComponent on the Builder and then calls build. build
 * wraps the core component's parties, user and leasing repositories in providers and feeds the
 * user and leasing providers to the two primary-contact use case factories. It passes the module,
 * the parties provider and both use case factories to the module's view model factory. That
 * factory sits behind a DoubleCheck, so every fragment injected through one component receives the
 * same view model, created on the first injection.
 */
package ae.mitevel.dari.commons.views.addprimarycontact.di;

import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactFragment;
import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactViewModel;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.usecase.application.lease.AddLeasePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerAddContactComponent {
  private DaggerAddContactComponent() {
  }

  /**
   * Each call returns a fresh Builder with neither dependency set, so both setters must run before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public AddContactModule addContactModule;

    public CoreComponent coreComponent;
    /**
     * A null argument fails here at once with NullPointerException rather than later in build;
     * returning this lets the setters chain.
     */
    public Builder addContactModule(AddContactModule addContactModule) {
      this.addContactModule = Preconditions.checkNotNull(addContactModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }


    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped. Each
     * call yields an independent component with its own cached view model.
     */
    public final AddContactComponent build() {
      Preconditions.checkBuilderRequirement(this.addContactModule, AddContactModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      AddContactModule addContactModule = this.addContactModule;
      CoreComponent coreComponent = this.coreComponent;
      AddContactComponentImpl impl = new AddContactComponentImpl();
      // The repository providers are created before the view model factory because its constructor
      // takes them; none of them calls the core component until its get runs.
      impl.partiesRepoProvider = new AddContactComponentImpl.PartiesRepoProvider(coreComponent);
      AddContactComponentImpl.UserRepoProvider userRepoProvider =
          new AddContactComponentImpl.UserRepoProvider(coreComponent);
      impl.addProfilePrimaryContactUseCaseProvider =
          new AddProfilePrimaryContactUseCase_Factory(userRepoProvider);
      AddContactComponentImpl.LeasingRepoProvider leasingRepoProvider =
          new AddContactComponentImpl.LeasingRepoProvider(coreComponent);
      AddLeasePrimaryContactUseCase_Factory addLeasePrimaryContactUseCaseFactory =
          new AddLeasePrimaryContactUseCase_Factory(leasingRepoProvider);
      // DoubleCheck memoizes the first get, so the repositories and use cases behind the view
      // model are resolved lazily on the first inject and never again for this component.
      impl.provideViewModelProvider = DoubleCheck.provider(new AddContactModule_ProvideViewModelFactory(
          addContactModule, impl.partiesRepoProvider, impl.addProfilePrimaryContactUseCaseProvider,
          addLeasePrimaryContactUseCaseFactory));
      return impl;
    }
  }

  public static final class AddContactComponentImpl implements AddContactComponent {
    public Provider LeasingRepoProvider;

    public AddProfilePrimaryContactUseCase_Factory addProfilePrimaryContactUseCaseProvider;

    public Provider partiesRepoProvider;

    public Provider provideViewModelProvider;

    public Provider userRepoProvider;

    @Override
    public final void inject(AddPrimaryContactFragment fragment) {
      // The provider field is untyped, so the result needs a cast; injecting a second fragment
      // through the same component hands it the same view model object.
      fragment.viewModel = (AddPrimaryContactViewModel) provideViewModelProvider.get();
    }

    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PartiesRepo get() {
        PartiesRepo repo = coreComponent.partiesRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo repo = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class LeasingRepoProvider implements Provider<LeasingRepo> {
      public final CoreComponent coreComponent;

      public LeasingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LeasingRepo get() {
        // Same pattern as the other repository providers: no caching here, and a null from the
        // core component ends in NullPointerException.
        LeasingRepo repo = coreComponent.LeasingRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
