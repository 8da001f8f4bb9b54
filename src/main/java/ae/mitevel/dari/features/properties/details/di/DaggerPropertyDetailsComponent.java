/*
 * Wires the property details screen's dependencies. A builder takes a core component, an analytic
 * component and a module, checks that all three are set, and then assembles a chain of providers.
 * Small provider classes fetch repositories, the key-value store, the database and analytics from
 * the two parent components on every get, and reject null. Use-case factories are built over the
 * user repository and database providers and bundled into one user use-case factory. That bundle
 * and the repository providers feed the module's view-model factory, which is memoized, so inject
 * hands the same view model to every fragment injected by one component instance.
 */
package ae.mitevel.dari.features.properties.details.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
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
import ae.mitevel.dari.features.properties.details.FragmentPropertyDetails;
import ae.mitevel.dari.features.properties.details.PropertyDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPropertyDetailsComponent {


    /**
     * Returns a new builder on each call. Each build call creates a separate component with its
     * own cached view model, so two builds never share a view model.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Collects the three required inputs. The setters may be called in any order and repeated,
     * with the last value kept, because only build reads them.
     */
    public static final class Builder {

        public CoreComponent coreComponent;

        public AnalyticComponent analyticComponent;

        public PropertyDetailsModule propertyDetailsModule;

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder coreComponent(CoreComponent coreComponent) {
            // A null argument fails here at once with NullPointerException, so a wrong caller is
            // found at setup rather than when a dependency is first fetched.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same rule as the core setter: null is rejected immediately.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        /**
         * Same rule again: null is rejected immediately.
         */
        public Builder propertyDetailsModule(PropertyDetailsModule propertyDetailsModule) {
            this.propertyDetailsModule = Preconditions.checkNotNull(propertyDetailsModule);
            return this;
        }

        public final PropertyDetailsComponent build() {
            // Each check throws IllegalStateException naming the class if that setter was never
            // called, so an incomplete builder fails before any provider exists. The module is
            // checked first, so with all three missing the error names PropertyDetailsModule.
            Preconditions.checkBuilderRequirement(propertyDetailsModule, PropertyDetailsModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);

            PropertyDetailsComponentImpl impl = new PropertyDetailsComponentImpl();
            // The parent-component providers are created first because the factories below are
            // handed these provider objects. A field passed on before it is assigned would hand
            // null to that factory, so moving these lines below their users breaks the graph.
            impl.propertyListRepoProvider = new PropertyDetailsComponentImpl.PropertyListRepoProvider(coreComponent);
            impl.keyValueDataBaseProvider = new PropertyDetailsComponentImpl.KeyValueDataBaseProvider(coreComponent);
            impl.applicationsRepoProvider = new PropertyDetailsComponentImpl.ApplicationsRepoProvider(coreComponent);
            impl.serviceListRepoProvider = new PropertyDetailsComponentImpl.ServiceListRepoProvider(coreComponent);
            impl.propertiesAnalyticsProvider = new PropertyDetailsComponentImpl.PropertiesAnalyticsProvider(analyticComponent);
            impl.userRepoProvider = new PropertyDetailsComponentImpl.UserRepoProvider(coreComponent);
            // All eight user use-case factories that take a repository share this one
            // userRepoProvider, so every one of their lookups goes through the core component's
            // userRepo method.
            impl.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(impl.userRepoProvider);
            impl.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(impl.userRepoProvider);
            impl.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(impl.userRepoProvider);
            impl.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(impl.userRepoProvider);
            // The database provider is only handed to the logged-in use case, not kept on the component
            PropertyDetailsComponentImpl.DariDatabaseProvider dariDatabaseProvider =
                    new PropertyDetailsComponentImpl.DariDatabaseProvider(coreComponent);
            // The database provider reaches this factory as a local variable, so the impl's
            // dariDatabaseProvider field stays null after build.
            impl.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(dariDatabaseProvider);
            impl.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
            impl.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
            impl.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(impl.userRepoProvider);
            // The bundle factory exists only as a local and is passed on to the view-model
            // factory. Its nine arguments are positional and must follow that constructor's
            // parameter order. The add-contact factory is created inline and has no field on the
            // component.
            UserUseCases_Factory userUseCasesProvider = new UserUseCases_Factory(impl.isBankUserUseCaseProvider,
                    impl.isSignatoryUseCaseProvider, impl.isNationalUserUseCaseProvider, impl.isCompanySelectedUseCaseProvider,
                    impl.isUserLoggedInUseCaseProvider, impl.getProfilePrimaryContactUseCaseProvider,
                    impl.removeProfilePrimaryContactUseCaseProvider, impl.selectProfilePrimaryContactUseCaseProvider,
                    new AddProfilePrimaryContactUseCase_Factory(impl.userRepoProvider));
            // DoubleCheck wraps the module's factory, so the first get creates the view model and
            // later gets return that same cached instance for this component. None of the other
            // providers are wrapped this way, so they are not cached here. The arguments are
            // positional and must match the factory constructor.
            impl.provideViewModelProvider = DoubleCheck.provider(new PropertyDetailsModule_ProvideViewModelFactory(propertyDetailsModule,
                    impl.propertyListRepoProvider, impl.keyValueDataBaseProvider, impl.applicationsRepoProvider,
                    impl.serviceListRepoProvider, impl.propertiesAnalyticsProvider, userUseCasesProvider));
            return impl;
        }

    }

    /**
     * Holds the provider graph assembled by the builder. Its fields are public and filled in after
     * construction, so an instance made directly rather than through build has null providers, and
     * inject would throw.
     */
    public static final class PropertyDetailsComponentImpl implements PropertyDetailsComponent {

        public Provider propertyListRepoProvider;

        public Provider keyValueDataBaseProvider;

        public Provider applicationsRepoProvider;

        public Provider serviceListRepoProvider;

        public Provider propertiesAnalyticsProvider;

        public Provider userRepoProvider;

        public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

        public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

        public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

        public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

        public Provider dariDatabaseProvider;

        public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

        public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

        public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

        public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

        /**
         * The only field that inject reads. Because it is a raw Provider, the element type is
         * lost, which is why inject needs a cast.
         */
        public Provider provideViewModelProvider;

        @Override
        public final void inject(FragmentPropertyDetails fragmentPropertyDetails) {

            // A wrong type from the module's factory would surface here as ClassCastException.
            // Writing straight into the fragment's field means the fragment's viewModel must not
            // be private, and it must be injected before the field is used.
            fragmentPropertyDetails.viewModel = (PropertyDetailsViewModel) provideViewModelProvider.get();

        }

        /**
         * Adapts CoreComponent.propertyListRepo to a Provider. The core component is asked again
         * on every get; nothing is cached at this level.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {

            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {

                this.coreComponent = coreComponent;

            }

            @Override
            public final PropertyRepo get() {

                PropertyRepo propertyRepo = coreComponent.propertyListRepo();
                // Throws NullPointerException if the core component returns null, so a missing
                // binding fails at lookup rather than later inside the view model.
                Preconditions.checkNotNullFromComponent(propertyRepo);
                return propertyRepo;

            }

        }

        /**
         * Adapts CoreComponent.keyValueDataBase to a Provider, looked up again on each get.
         */
        public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {

            public final CoreComponent coreComponent;

            public KeyValueDataBaseProvider(CoreComponent coreComponent) {

                this.coreComponent = coreComponent;

            }

            @Override
            public final KeyValueDatabase get() {

                KeyValueDatabase keyValueDatabase = coreComponent.keyValueDataBase();
                Preconditions.checkNotNullFromComponent(keyValueDatabase);
                return keyValueDatabase;

            }

        }

        /**
         * Adapts CoreComponent.applicationsRepo to a Provider, looked up again on each get.
         */
        public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {

            public final CoreComponent coreComponent;

            public ApplicationsRepoProvider(CoreComponent coreComponent) {

                this.coreComponent = coreComponent;

            }

            @Override
            public final ApplicationsRepo get() {

                ApplicationsRepo applicationsRepo = coreComponent.applicationsRepo();
                Preconditions.checkNotNullFromComponent(applicationsRepo);
                return applicationsRepo;

            }

        }

        /**
         * Adapts CoreComponent.serviceListRepo to a Provider, looked up again on each get.
         */
        public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {

            public final CoreComponent coreComponent;

            public ServiceListRepoProvider(CoreComponent coreComponent) {

                this.coreComponent = coreComponent;

            }

            @Override
            public final ServiceRepo get() {

                ServiceRepo serviceRepo = coreComponent.serviceListRepo();
                Preconditions.checkNotNullFromComponent(serviceRepo);
                return serviceRepo;

            }

        }

        /**
         * This is the only provider backed by the analytic component rather than the core one,
         * which is why the builder requires both.
         */
        public static final class PropertiesAnalyticsProvider implements Provider<PropertiesAnalytics> {

            public final AnalyticComponent analyticComponent;

            public PropertiesAnalyticsProvider(AnalyticComponent analyticComponent) {

                this.analyticComponent = analyticComponent;

            }

            @Override
            public final PropertiesAnalytics get() {

                PropertiesAnalytics propertiesAnalytics = analyticComponent.propertiesAnalytics();
                Preconditions.checkNotNullFromComponent(propertiesAnalytics);
                return propertiesAnalytics;

            }

        }

        /**
         * Supplies the user repository for every user use-case factory. Each get calls userRepo on
         * the core component again.
         */
        public static final class UserRepoProvider implements Provider<UserRepo> {

            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {

                this.coreComponent = coreComponent;

            }

            @Override
            public final UserRepo get() {

                UserRepo userRepo = coreComponent.userRepo();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            }

        }

        /**
         * Used only by the logged-in use-case factory. A null database from the core component
         * fails in get, just as with the other providers.
         */
        public static final class DariDatabaseProvider implements Provider<DariDatabase> {

            public final CoreComponent coreComponent;

            public DariDatabaseProvider(CoreComponent coreComponent) {

                this.coreComponent = coreComponent;

            }

            @Override
            public final DariDatabase get() {

                DariDatabase dariDatabase = coreComponent.dariDatabase();
                Preconditions.checkNotNullFromComponent(dariDatabase);
                return dariDatabase;

            }

        }

    }

}
