/*
 * Builds the dependency graph that hands the contract-accepted fragment its view model. The
 * builder takes a module and a core component, wraps the core component's repository and key-value
 * database accessors in small providers, and passes them to the module's view model factory.
 * DoubleCheck memoizes that factory, so every inject call on one built component receives the same
 * view model. Both builder setters must be called before build, which throws IllegalStateException
 * otherwise.
 */
package ae.mitevel.dari.features.contractaccepted.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.features.contractaccepted.ContractAcceptedViewModel;
import ae.mitevel.dari.features.contractaccepted.FragmentContractAccepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dependency graph for {@link ContractAcceptedComponent}.
 */
@DaggerGenerated
public final class DaggerContractAcceptedComponent {

  /**
   * Builds an instance of {@link ContractAcceptedComponent} in an application.
   */

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public ContractAcceptedModule contractAcceptedModule;

    public CoreComponent coreComponent;

      public Builder contractAcceptedModule(ContractAcceptedModule contractAcceptedModule) {
          // checkNotNull rejects a null argument with a NullPointerException here, so a bad value
          // fails at the setter rather than later at build.
          this.contractAcceptedModule = Preconditions.checkNotNull(contractAcceptedModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    /**
     * Creates a new instance of {@link ContractAcceptedComponent} using the {@link ContractAcceptedModule} and configurations specified on this builder.
     *
     * @throws IllegalStateException if any module is missing
     */
    public final ContractAcceptedComponent build() {
      // Both values are required; checkBuilderRequirement throws IllegalStateException naming the
      // class of whichever one was never set.
      Preconditions.checkBuilderRequirement(contractAcceptedModule, ContractAcceptedModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ContractAcceptedComponentImpl contractAcceptedComponentImpl = new ContractAcceptedComponentImpl();
      // The provider keeps only the core component and asks it for the repository on each get, not
      // at build time.
      ContractAcceptedComponentImpl.ApplicationReviewRepoProvider applicationReviewRepoProvider =
          new ContractAcceptedComponentImpl.ApplicationReviewRepoProvider(coreComponent);
      ContractAcceptedComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider =
          new ContractAcceptedComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // DoubleCheck creates the view model on the first get and returns that same instance
      // afterwards, so the repository and database are fetched from the core component only once.
      contractAcceptedComponentImpl.provideViewModelProvider = DoubleCheck.provider(
          new ContractAcceptedModule_ProvideViewModelFactory(contractAcceptedModule,
              applicationReviewRepoProvider, keyValueDataBaseProvider));
      return contractAcceptedComponentImpl;
    }
  }

  public static final class ContractAcceptedComponentImpl implements ContractAcceptedComponent {
    public Provider applicationReviewRepoProvider;

    public Provider keyValueDataBaseProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(FragmentContractAccepted contractAcceptedFragment) {
      // The cast is needed because the provider field is declared as a raw Provider.
      contractAcceptedFragment.viewModel = (ContractAcceptedViewModel) provideViewModelProvider.get();
    }

    public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
      public final CoreComponent coreComponent;

      public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationReviewRepo get() {
        // checkNotNullFromComponent throws a NullPointerException if the core component hands back
        // null for this accessor.
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationReviewRepo());
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }
  }
}
