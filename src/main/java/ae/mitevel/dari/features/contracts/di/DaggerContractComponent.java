/*
 * Builds the object graph that supplies the contracts screen with its view model. Callers set a
 * ContractListModule, a CoreComponent and an AnalyticComponent on the Builder, then call build.
 * Build wraps the two components in small providers for the contract, lookup and user repositories
 * and for the contracts analytics. It hands those providers to
 * ContractListModule_ProvideViewModelFactory and memoizes the result, so inject writes the same
 * ContractsViewModel into every FragmentContracts served by one component.
 */
package ae.mitevel.dari.features.contracts.di;

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.contract.list.ContractRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.contracts.ContractsViewModel;
import ae.mitevel.dari.features.contracts.FragmentContracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerContractComponent {

    /**
     * Returns a fresh Builder each time; builders share nothing, so each build yields an
     * independent component with its own view model.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * The setters may be called in any order and repeated, with the last value winning. Each one
     * throws NullPointerException at once on a null argument instead of waiting for build.
     */
    public static final class Builder {
        public AnalyticComponent analyticComponent;
        public ContractListModule contractListModule;
        public CoreComponent coreComponent;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder contractListModule(ContractListModule contractListModule) {
            this.contractListModule = Preconditions.checkNotNull(contractListModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * All three inputs are checked before any provider is created, so a builder with a missing
         * input throws IllegalStateException naming that type and never returns a partly wired
         * component.
         */
        public final ContractComponent build() {
            Preconditions.checkBuilderRequirement(this.contractListModule, ContractListModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            ContractListModule contractListModuleParam = this.contractListModule;
            CoreComponent coreComponentParam = this.coreComponent;
            AnalyticComponent analyticComponentParam = this.analyticComponent;
            ContractComponentImpl contractComponentImpl = new ContractComponentImpl();
            // The three repository providers read from the same CoreComponent, and none of them
            // caches: every get asks the core component again.
            ContractComponentImpl.ContractRepoProvider contractRepoProvider = new ContractComponentImpl.ContractRepoProvider(coreComponentParam);
            ContractComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new ContractComponentImpl.LookUpsRepoProvider(coreComponentParam);
            ContractComponentImpl.UserRepoProvider userRepoProvider = new ContractComponentImpl.UserRepoProvider(coreComponentParam);
            ContractComponentImpl.ContractsAnalyticsProvider contractsAnalyticsProvider = new ContractComponentImpl.ContractsAnalyticsProvider(analyticComponentParam);
            // DoubleCheck creates the view model on the first get and returns that instance
            // afterwards; without it each inject would construct a new view model.
            contractComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ContractListModule_ProvideViewModelFactory(contractListModuleParam, contractRepoProvider, lookUpsRepoProvider, userRepoProvider, contractsAnalyticsProvider));
            return contractComponentImpl;
        }
    }

    public static final class ContractComponentImpl implements ContractComponent {
        public Provider<ContractRepo> contractRepoProvider;

        public Provider<ContractsAnalytics> contractsAnalyticsProvider;

        public Provider<LookUpsRepo> lookUpsRepoProvider;

        public Provider<ContractsViewModel> provideViewModelProvider;

        public Provider<UserRepo> userRepoProvider;

        @Override
        public final void inject(final FragmentContracts fragmentContracts) {
            // Several fragments injected from one component receive the same view model instance,
            // because the provider here is the memoized one set up in build.
            fragmentContracts.viewModel = provideViewModelProvider.get();
        }

        /**
         * Defers CoreComponent.contractRepo until get is called, so the core component is
         * consulted only when the view model factory asks for the repository.
         */
        public static final class ContractRepoProvider implements Provider<ContractRepo> {
            public final CoreComponent coreComponent;

            public ContractRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ContractRepo get() {
                // checkNotNullFromComponent throws NullPointerException if the core component
                // returns null, so the factory never receives a null repository.
                return Preconditions.checkNotNullFromComponent(coreComponent.contractRepo());
            }
        }

        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LookUpsRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
            }
        }

        public static final class UserRepoProvider implements Provider<UserRepo> {
            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final UserRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
            }
        }

        public static final class ContractsAnalyticsProvider implements Provider<ContractsAnalytics> {
            public final AnalyticComponent analyticComponent;

            public ContractsAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ContractsAnalytics get() {
                return Preconditions.checkNotNullFromComponent(analyticComponent.contractsAnalytics());
            }
        }
    }
}
