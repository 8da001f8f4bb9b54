/*
 * Builds the object graph for the contract details screen: a builder collects a module and two
 * parent components, and the component it returns hands FragmentContractDetails its view model.
 * Building only wires provider objects together. Each repository, database and analytics provider
 * defers to the matching CoreComponent or AnalyticComponent accessor until its get is called. The
 * view model provider is wrapped in DoubleCheck, so the first inject call resolves the whole chain
 * of repositories and user use cases once, and later inject calls on the same component receive
 * that same view model.
 */
package ae.mitevel.dari.features.contracts.details.di;

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.contract.list.ContractRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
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
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel;
import ae.mitevel.dari.features.contracts.details.FragmentContractDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the builder entry point and the component implementation as nested classes and keeps no
 * state of its own.
 */
@DaggerGenerated
public final class DaggerContractDetailsComponent {

    /**
     * Returns a fresh Builder on each call, so separate builds produce independent components,
     * each with its own cached view model.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Collects the three required dependencies. The setters may be called in any order, and
     * calling one again replaces the earlier value.
     */
    public static final class Builder {
        public ContractDetailsModule contractDetailsModule;
        public CoreComponent coreComponent;
        public AnalyticComponent analyticComponent;

        public Builder contractDetailsModule(ContractDetailsModule contractDetailsModule) {
            // Preconditions.checkNotNull throws a NullPointerException right here on null, so a
            // bad argument fails at the call site rather than later inside build.
            this.contractDetailsModule = Preconditions.checkNotNull(contractDetailsModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        /**
         * Checks that all three dependencies were set and throws an IllegalStateException naming
         * the missing class if any setter was skipped. It then creates the implementation and
         * wires it before returning it, so the caller only receives a component after initialize
         * has run.
         */
        public final ContractDetailsComponent build() {
            Preconditions.checkBuilderRequirement(this.contractDetailsModule, ContractDetailsModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            ContractDetailsComponentImpl impl = new ContractDetailsComponentImpl();
            impl.initialize(
                    this.contractDetailsModule,
                    this.coreComponent,
                    this.analyticComponent
            );
            return impl;
        }
    }

    /**
     * Component implementation whose Provider fields are filled by initialize during build; within
     * this class they are read afterwards only through inject.
     */
    public static final class ContractDetailsComponentImpl implements ContractDetailsComponent {
        public Provider applicationPropertyRepoProvider;
        public Provider applicationReviewRepoProvider;
        public Provider applicationsRepoProvider;
        public Provider contractRepoProvider;
        public Provider contractsAnalyticsProvider;
        public Provider dariDatabaseProvider;
        public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;
        public IsBankUserUseCase_Factory isBankUserUseCaseProvider;
        public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;
        public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;
        public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;
        public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;
        public Provider keyValueDataBaseProvider;
        public Provider propertyListRepoProvider;
        /**
         * Memoizing provider for the view model; whatever it returns first is what every later
         * inject on this component receives.
         */
        public Provider provideViewModelProvider;
        public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;
        public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;
        public Provider serviceListRepoProvider;
        public Provider userRepoProvider;

        @Override
        public final void inject(FragmentContractDetails fragment) {
            fragment.viewModel = (ContractsDetailsViewModel) provideViewModelProvider.get();
        }

        /**
         * Wires providers in dependency order. Each constructor only stores a reference, so no
         * repository is fetched here. A factory must still be handed an already-built provider,
         * which is why userRepoProvider is created before the use-case factories and
         * userUseCasesProvider before the view model factory.
         */
        private void initialize(ContractDetailsModule contractDetailsModuleParam,
                                CoreComponent coreComponentParam,
                                AnalyticComponent analyticComponentParam) {
            contractRepoProvider = new ContractRepoProvider(coreComponentParam);
            applicationReviewRepoProvider = new ApplicationReviewRepoProvider(coreComponentParam);
            applicationsRepoProvider = new ApplicationsRepoProvider(coreComponentParam);
            keyValueDataBaseProvider = new KeyValueDataBaseProvider(coreComponentParam);
            serviceListRepoProvider = new ServiceListRepoProvider(coreComponentParam);
            contractsAnalyticsProvider = new ContractsAnalyticsProvider(analyticComponentParam);
            applicationPropertyRepoProvider = new ApplicationPropertyRepoProvider(coreComponentParam);
            propertyListRepoProvider = new PropertyListRepoProvider(coreComponentParam);
            // A local is used so the one UserRepoProvider instance is stored in the field and
            // shared by every user use-case factory below.
            UserRepoProvider userRepoProvider = new UserRepoProvider(coreComponentParam);
            this.userRepoProvider = userRepoProvider;
            this.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(userRepoProvider);
            this.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(this.userRepoProvider);
            this.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(this.userRepoProvider);
            this.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(this.userRepoProvider);
            DariDatabaseProvider dariDatabaseProvider = new DariDatabaseProvider(coreComponentParam);
            // The logged-in use case is the only one fed from the database provider instead of the
            // user repository provider.
            this.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(dariDatabaseProvider);
            this.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(this.userRepoProvider);
            this.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(this.userRepoProvider);
            this.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(this.userRepoProvider);
            // Bundles the nine user use-case factories into one factory for the view model. The
            // add-contact factory is built inline here and is not kept in a field.
            UserUseCases_Factory userUseCasesProvider = new UserUseCases_Factory(
                    this.isBankUserUseCaseProvider,
                    this.isSignatoryUseCaseProvider,
                    this.isNationalUserUseCaseProvider,
                    this.isCompanySelectedUseCaseProvider,
                    this.isUserLoggedInUseCaseProvider,
                    this.getProfilePrimaryContactUseCaseProvider,
                    this.removeProfilePrimaryContactUseCaseProvider,
                    this.selectProfilePrimaryContactUseCaseProvider,
                    new AddProfilePrimaryContactUseCase_Factory(this.userRepoProvider)
            );
            // DoubleCheck.provider wraps the module's view model factory so that its get runs at
            // most once per component. The module passed here is the instance given to the
            // builder, so any state it holds carries into view model creation.
            this.provideViewModelProvider = DoubleCheck.provider(new ContractDetailsModule_ProvideViewModelFactory(
                    contractDetailsModuleParam,
                    contractRepoProvider,
                    applicationReviewRepoProvider,
                    applicationsRepoProvider,
                    keyValueDataBaseProvider,
                    serviceListRepoProvider,
                    contractsAnalyticsProvider,
                    applicationPropertyRepoProvider,
                    propertyListRepoProvider,
                    userUseCasesProvider
            ));
        }

        /**
         * Adapts CoreComponent.contractRepo to a Provider. Its get calls the accessor on every
         * call and throws a NullPointerException if that returns null. The providers below follow
         * the same pattern for their own accessors.
         */
        public static final class ContractRepoProvider implements Provider<ContractRepo> {
            public final CoreComponent coreComponent;

            public ContractRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ContractRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.contractRepo());
            }
        }

        /**
         * Same adapter for the application review repository; any caching across calls is up to
         * the CoreComponent accessor, since this class stores nothing but the component.
         */
        public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
            public final CoreComponent coreComponent;

            public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationReviewRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationReviewRepo());
            }
        }

        /**
         * Supplies the applications repository to the view model factory, which asks for it only
         * when the view model is first built.
         */
        public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {
            public final CoreComponent coreComponent;

            public ApplicationsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationsRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationsRepo());
            }
        }

        /**
         * Supplies the key-value store; like the others, it is looked up only when the view model
         * factory first runs, not during build.
         */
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

        /**
         * Wraps the serviceListRepo accessor, whose value is typed as ServiceRepo and passed to
         * the view model factory in the service list slot.
         */
        public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
            public final CoreComponent coreComponent;

            public ServiceListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ServiceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
            }
        }

        /**
         * This is the only provider backed by AnalyticComponent rather than CoreComponent, which
         * is why build requires both components to be set.
         */
        public static final class ContractsAnalyticsProvider implements Provider<ContractsAnalytics> {
            public final AnalyticComponent analyticComponent;

            public ContractsAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ContractsAnalytics get() {
                // Fails with a NullPointerException if the analytics component yields no
                // ContractsAnalytics, so the view model never receives a null tracker.
                return Preconditions.checkNotNullFromComponent(analyticComponent.contractsAnalytics());
            }
        }

        /**
         * Adapts the applicationPropertyRepo accessor; kept separate from the property list
         * provider below because they expose different repository types.
         */
        public static final class ApplicationPropertyRepoProvider implements Provider<ApplicationPropertyRepo> {
            public final CoreComponent coreComponent;

            public ApplicationPropertyRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationPropertyRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationPropertyRepo());
            }
        }

        /**
         * Wraps propertyListRepo, typed as PropertyRepo, for the view model factory.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
            }
        }

        /**
         * Shared by the bank, signatory, national, company-selected and primary-contact use-case
         * factories. Each of their gets goes back through this accessor.
         */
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

        /**
         * Feeds only the logged-in use-case factory; initialize keeps the instance it creates in a
         * local variable.
         */
        public static final class DariDatabaseProvider implements Provider<DariDatabase> {
            public final CoreComponent coreComponent;

            public DariDatabaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DariDatabase get() {
                // Throws a NullPointerException if the core component returns no database.
                return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
            }
        }
    }
}
