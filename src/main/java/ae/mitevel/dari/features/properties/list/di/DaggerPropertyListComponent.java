/*
 * Assembles the object graph that hands a PropertiesListViewModel to FragmentPropertiesList. The
 * Builder collects a CoreComponent, a PropertyListModule and an AnalyticComponent. build()
 * requires all three, wraps the parent components' accessors in small Provider adapters and layers
 * the user use-case factories on one shared UserRepo provider. It then feeds repos, use cases,
 * analytics and local storage into the module's view-model factory. inject() reads a single
 * memoized provider from that graph, so all three setters must run before build(), and build()
 * must run before inject().
 */
package ae.mitevel.dari.features.properties.list.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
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
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList;
import ae.mitevel.dari.features.properties.list.PropertiesListViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPropertyListComponent {


    /**
     * Each call returns an empty Builder, so components built from separate builders share nothing
     * beyond what the parent components themselves return.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Setters may be called in any order and more than once; each simply overwrites its field, so
     * the last non-null value wins.
     */
    public static final class Builder {

        public CoreComponent coreComponent;

        public PropertyListModule propertyListModule;

        public AnalyticComponent analyticComponent;

        /**
         * Rejects null at once with a NullPointerException through Preconditions.checkNotNull, so
         * a null dependency fails here rather than inside build(); the other two setters behave
         * the same way.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder propertyListModule(PropertyListModule propertyListModule) {
            this.propertyListModule = Preconditions.checkNotNull(propertyListModule);
            return this;
        }

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public final PropertyListComponent build() {
            // Each check throws IllegalStateException naming the class whose setter was never
            // called, so build() fails before any provider is created if one of the three is
            // absent.
            Preconditions.checkBuilderRequirement(this.propertyListModule, PropertyListModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            PropertyListModule propertyListModule = this.propertyListModule;
            CoreComponent coreComponent = this.coreComponent;
            AnalyticComponent analyticComponent = this.analyticComponent;
            // The component starts empty and its public provider fields are filled below; order
            // matters where a later factory reads a field set earlier, such as userRepoProvider.
            PropertyListComponentImpl propertyListComponentImpl = new PropertyListComponentImpl();
            propertyListComponentImpl.propertyListRepoProvider = new PropertyListComponentImpl.PropertyListRepoProvider(coreComponent);
            propertyListComponentImpl.lookUpsRepoProvider = new PropertyListComponentImpl.LookUpsRepoProvider(coreComponent);
            // Kept both in a local and in the field so the same UserRepoProvider instance backs
            // all nine user use-case factories; each get() on it still calls
            // CoreComponent.userRepo() again, so whether they share one UserRepo depends on the
            // core component.
            PropertyListComponentImpl.UserRepoProvider userRepoProvider = new PropertyListComponentImpl.UserRepoProvider(coreComponent);
            propertyListComponentImpl.userRepoProvider = userRepoProvider;
            propertyListComponentImpl.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(userRepoProvider);
            propertyListComponentImpl.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(propertyListComponentImpl.userRepoProvider);
            propertyListComponentImpl.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(propertyListComponentImpl.userRepoProvider);
            propertyListComponentImpl.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(propertyListComponentImpl.userRepoProvider);
            // The database provider feeds only the logged-in check; the other eight user use-case
            // factories are built over the user repo provider.
            PropertyListComponentImpl.DariDatabaseProvider dariDatabaseProvider = new PropertyListComponentImpl.DariDatabaseProvider(coreComponent);
            propertyListComponentImpl.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(dariDatabaseProvider);
            propertyListComponentImpl.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(propertyListComponentImpl.userRepoProvider);
            propertyListComponentImpl.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(propertyListComponentImpl.userRepoProvider);
            propertyListComponentImpl.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(propertyListComponentImpl.userRepoProvider);
            // Bundles the nine use-case factories into one factory that the view-model factory
            // receives; the add-primary-contact factory is created inline and is not kept on the
            // component.
            UserUseCases_Factory userUseCases_Factory = new UserUseCases_Factory(propertyListComponentImpl.isBankUserUseCaseProvider, propertyListComponentImpl.isSignatoryUseCaseProvider, propertyListComponentImpl.isNationalUserUseCaseProvider, propertyListComponentImpl.isCompanySelectedUseCaseProvider, propertyListComponentImpl.isUserLoggedInUseCaseProvider, propertyListComponentImpl.getProfilePrimaryContactUseCaseProvider, propertyListComponentImpl.removeProfilePrimaryContactUseCaseProvider, propertyListComponentImpl.selectProfilePrimaryContactUseCaseProvider, new AddProfilePrimaryContactUseCase_Factory(propertyListComponentImpl.userRepoProvider));
            // Analytics come from the AnalyticComponent, while the service DAO and key-value store
            // come from CoreComponent; these three adapters are passed straight to the view-model
            // factory below.
            PropertyListComponentImpl.PropertiesAnalyticsProvider propertiesAnalyticsProvider = new PropertyListComponentImpl.PropertiesAnalyticsProvider(analyticComponent);
            PropertyListComponentImpl.ServiceDaoProvider serviceDaoProvider = new PropertyListComponentImpl.ServiceDaoProvider(coreComponent);
            PropertyListComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new PropertyListComponentImpl.KeyValueDataBaseProvider(coreComponent);
            // DoubleCheck memoizes the first view model the module factory returns, so every later
            // get(), from any thread, yields that same instance for the life of this component;
            // without it each injection would build a new view model.
            propertyListComponentImpl.provideViewModelProvider = DoubleCheck.provider(new PropertyListModule_ProvideViewModelFactory(propertyListModule, propertyListComponentImpl.propertyListRepoProvider, propertyListComponentImpl.lookUpsRepoProvider, userUseCases_Factory, propertiesAnalyticsProvider, serviceDaoProvider, keyValueDataBaseProvider));
            return propertyListComponentImpl;
        }
    }

    /**
     * Factories receive their provider objects at build time, so reassigning a field afterwards
     * affects only inject(), which reads provideViewModelProvider on each call.
     */
    public static final class PropertyListComponentImpl implements PropertyListComponent {

        public Provider keyValueDataBaseProvider;

        public Provider lookUpsRepoProvider;

        public Provider<PropertiesListViewModel> provideViewModelProvider;

        public Provider propertiesAnalyticsProvider;

        public Provider propertyListRepoProvider;

        public Provider serviceDaoProvider;

        public Provider userRepoProvider;

        public Provider dariDatabaseProvider;

        public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

        public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

        public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

        public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

        public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

        public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

        public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

        public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

        /**
         * Writes the fragment's viewModel field directly; since the provider is memoized, two
         * fragments injected through the same component get the same view model, and a null
         * fragment makes the field write throw NullPointerException.
         */
        @Override
        public final void inject(FragmentPropertiesList fragmentPropertiesList) {
            fragmentPropertiesList.viewModel = this.provideViewModelProvider.get();
        }

        /**
         * Each adapter below keeps a reference to its parent component and calls the matching
         * accessor on every get(), with no caching of its own.
         */
        public static final class DariDatabaseProvider implements Provider<DariDatabase> {

            public final CoreComponent coreComponent;

            public DariDatabaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DariDatabase get() {
                DariDatabase dariDatabase = this.coreComponent.dariDatabase();
                // Throws NullPointerException if the core component returns null, so a null
                // database never reaches the logged-in use case; every adapter applies the same
                // check to its result.
                Preconditions.checkNotNullFromComponent(dariDatabase);
                return dariDatabase;
            }
        }

        public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {

            public final CoreComponent coreComponent;

            public KeyValueDataBaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final KeyValueDatabase get() {
                KeyValueDatabase keyValueDataBase = this.coreComponent.keyValueDataBase();
                Preconditions.checkNotNullFromComponent(keyValueDataBase);
                return keyValueDataBase;
            }
        }

        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {

            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LookUpsRepo get() {
                LookUpsRepo lookUpsRepo = this.coreComponent.lookUpsRepo();
                Preconditions.checkNotNullFromComponent(lookUpsRepo);
                return lookUpsRepo;
            }
        }

        /**
         * The only adapter backed by AnalyticComponent; every other adapter reads CoreComponent.
         */
        public static final class PropertiesAnalyticsProvider implements Provider<PropertiesAnalytics> {

            public final AnalyticComponent analyticComponent;

            public PropertiesAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final PropertiesAnalytics get() {
                PropertiesAnalytics propertiesAnalytics = this.analyticComponent.propertiesAnalytics();
                Preconditions.checkNotNullFromComponent(propertiesAnalytics);
                return propertiesAnalytics;
            }
        }

        /**
         * Yields a PropertyRepo from CoreComponent.propertyListRepo(); this is the repo the
         * view-model factory receives right after the module.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {

            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                PropertyRepo propertyListRepo = this.coreComponent.propertyListRepo();
                Preconditions.checkNotNullFromComponent(propertyListRepo);
                return propertyListRepo;
            }
        }

        public static final class ServiceDaoProvider implements Provider<ServiceDao> {

            public final CoreComponent coreComponent;

            public ServiceDaoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ServiceDao get() {
                ServiceDao serviceDao = this.coreComponent.serviceDao();
                Preconditions.checkNotNullFromComponent(serviceDao);
                return serviceDao;
            }
        }

        /**
         * Called each time a user use case is constructed, so a core component that returns a new
         * UserRepo per call would give each use case its own repo.
         */
        public static final class UserRepoProvider implements Provider<UserRepo> {

            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final UserRepo get() {
                UserRepo userRepo = this.coreComponent.userRepo();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;
            }
        }
    }
}
