/*
 * Wires the dependencies for the add-employee screen with Dagger and hands its fragment a view
 * model. Builder collects an AddEmployeeModule, a CoreComponent and an AnalyticComponent, and
 * build() checks that all three were supplied before creating AddEmployeeComponentImpl and running
 * its initialize step. initialize wraps the parent components in small providers, layers use-case
 * factories on the user repository, and feeds all of them into one view-model factory. That
 * factory is cached per component instance. inject then copies the cached view model into the
 * fragment, so build() must finish before inject is called.
 */
package ae.mitevel.dari.features.application.addemployee.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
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
import ae.mitevel.dari.features.application.addemployee.AddEmployeeFragment;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ProtectedMemberInFinalClass",
    "RedundantSuppression"
})
public final class DaggerAddEmployeeComponent {

    // Component instance returned by Builder.build(). Its provider fields are null until
    // initialize runs, and Builder calls initialize right after construction, before handing the
    // instance out.
    public static final class AddEmployeeComponentImpl implements AddEmployeeComponent {
        /**
         * These providers read from the parent components on every get(). None of them is cached
         * here, so whether repeated calls return the same object depends on CoreComponent and
         * AnalyticComponent.
         */
        public Provider<EmployeeRepo> employeeRepoProvider;

        public Provider<PartiesRepo> partiesRepoProvider;

        public Provider<Application> applicationProvider;

        public Provider<PropertyRepo> propertyListRepoProvider;

        public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

        public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

        public Provider<CompanyRepo> companyRepoProvider;

        public Provider<UserRepo> userRepoProvider;

        public Provider<DariDatabase> dariDatabaseProvider;

        /**
         * These factories are kept in their concrete factory types and later passed into
         * UserUseCases_Factory. All but the login-status factory read from userRepoProvider.
         */
        public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

        public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

        public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

        public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

        public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

        public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

        public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

        public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

        /**
         * Wrapped in DoubleCheck, so the view model is created once per component instance and
         * then reused on later get() calls.
         */
        public Provider<CreateApplicationViewModel> provideViewModelProvider;

        /**
         * Order matters. Each factory captures the provider reference it is given at construction,
         * so userRepoProvider must be assigned before the use-case factories that take it. All of
         * those must exist before the final view-model factory is built, or they would be captured
         * as null.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AddEmployeeModule addEmployeeModuleParam,
                final CoreComponent coreComponentParam,
                final AnalyticComponent analyticComponentParam) {
            this.employeeRepoProvider = new EmployeeRepoProvider(coreComponentParam);
            this.partiesRepoProvider = new PartiesRepoProvider(coreComponentParam);
            this.applicationProvider = new ApplicationProvider(coreComponentParam);
            this.propertyListRepoProvider = new PropertyListRepoProvider(coreComponentParam);
            this.workflowAnalyticsProvider = new WorkflowAnalyticsProvider(analyticComponentParam);
            this.applicationsAnalyticProvider = new ApplicationsAnalyticProvider(analyticComponentParam);
            this.companyRepoProvider = new CompanyRepoProvider(coreComponentParam);
            this.userRepoProvider = new UserRepoProvider(coreComponentParam);
            // These reuse the single userRepoProvider created just above, so each use case asks
            // the same provider for its repository.
            this.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(userRepoProvider);
            this.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(userRepoProvider);
            this.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(userRepoProvider);
            this.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(userRepoProvider);
            // The database provider is only handed to the login use case; the field stays unset.
            DariDatabaseProvider databaseProvider = new DariDatabaseProvider(coreComponentParam);
            this.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(databaseProvider);
            this.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(userRepoProvider);
            this.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(userRepoProvider);
            this.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(userRepoProvider);
            // UserUseCases_Factory gets the eight stored use-case factories plus a fresh
            // AddProfilePrimaryContactUseCase_Factory, nine in all. The result is passed to the
            // view-model factory along with the module, seven more providers and userRepoProvider,
            // ten arguments in total. DoubleCheck makes the first get() run this whole chain and
            // cache the result.
            this.provideViewModelProvider = DoubleCheck.provider(new AddEmployeeModule_ProvideViewModelFactory(addEmployeeModuleParam, employeeRepoProvider, partiesRepoProvider, applicationProvider, propertyListRepoProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, companyRepoProvider, new UserUseCases_Factory(isBankUserUseCaseProvider, isSignatoryUseCaseProvider, isNationalUserUseCaseProvider, isCompanySelectedUseCaseProvider, isUserLoggedInUseCaseProvider, getProfilePrimaryContactUseCaseProvider, removeProfilePrimaryContactUseCaseProvider, selectProfilePrimaryContactUseCaseProvider, new AddProfilePrimaryContactUseCase_Factory(userRepoProvider)), userRepoProvider));
        }

        @Override
        public final void inject(AddEmployeeFragment fragment) {
            // Because provideViewModelProvider is cached, injecting two fragments from the same
            // component instance gives both the same view model. A second build() gives a new
            // component with its own view model.
            fragment.viewModel = provideViewModelProvider.get();
        }

        /**
         * Adapts one CoreComponent accessor to a Provider. The other nested provider classes below
         * follow the same pattern, each with its own accessor.
         */
        public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
            public final CoreComponent coreComponent;

            public EmployeeRepoProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final EmployeeRepo get() {
              EmployeeRepo repo = coreComponent.employeeRepo();
              // If the parent component returns null, this throws instead of letting a null
              // repository reach the view model.
              Preconditions.checkNotNullFromComponent(repo);
              return repo;
            }
        }

        public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
            public final CoreComponent coreComponent;

            public PartiesRepoProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final PartiesRepo get() {
              PartiesRepo repo = coreComponent.partiesRepo();
              Preconditions.checkNotNullFromComponent(repo);
              return repo;
            }
        }

        /**
         * Supplies the Android Application from CoreComponent. It is passed to the view-model
         * factory with the repositories.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final Application get() {
              Application application = coreComponent.application();
              Preconditions.checkNotNullFromComponent(application);
              return application;
            }
        }

        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final PropertyRepo get() {
              PropertyRepo repo = coreComponent.propertyListRepo();
              Preconditions.checkNotNullFromComponent(repo);
              return repo;
            }
        }

        /**
         * Reads from AnalyticComponent rather than CoreComponent, as ApplicationsAnalyticProvider
         * below does too.
         */
        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponentParam) {
              this.analyticComponent = analyticComponentParam;
            }

            @Override
            public final WorkflowAnalytics get() {
              WorkflowAnalytics analytics = analyticComponent.workflowAnalytics();
              Preconditions.checkNotNullFromComponent(analytics);
              return analytics;
            }
        }

        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponentParam) {
              this.analyticComponent = analyticComponentParam;
            }

            @Override
            public final ApplicationsAnalytic get() {
              ApplicationsAnalytic analytic = analyticComponent.applicationsAnalytic();
              Preconditions.checkNotNullFromComponent(analytic);
              return analytic;
            }
        }

        public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
            public final CoreComponent coreComponent;

            public CompanyRepoProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final CompanyRepo get() {
              CompanyRepo repo = coreComponent.companyRepo();
              Preconditions.checkNotNullFromComponent(repo);
              return repo;
            }
        }

        /**
         * A single instance of this provider is shared by nine use-case factories and the
         * view-model factory, through the field assigned in initialize.
         */
        public static final class UserRepoProvider implements Provider<UserRepo> {
            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final UserRepo get() {
              UserRepo repo = coreComponent.userRepo();
              Preconditions.checkNotNullFromComponent(repo);
              return repo;
            }
        }

        /**
         * Used only as the source for IsUserLoggedInUseCase_Factory. As with the other providers,
         * a null database from CoreComponent fails in get().
         */
        public static final class DariDatabaseProvider implements Provider<DariDatabase> {
            public final CoreComponent coreComponent;

            public DariDatabaseProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public final DariDatabase get() {
              DariDatabase database = coreComponent.dariDatabase();
              Preconditions.checkNotNullFromComponent(database);
              return database;
            }
        }
    }


    // Each call returns a fresh Builder with no module or parent components set.
    public static Builder builder() {
        return new Builder();
    }
    // Every setter returns the same Builder, so calls can be chained. Calling a setter twice keeps
    // only the last value.
    public static final class Builder {
        public AddEmployeeModule addEmployeeModule;

        public CoreComponent coreComponent;

        public AnalyticComponent analyticComponent;

        public Builder addEmployeeModule(AddEmployeeModule addEmployeeModule) {
            // Passing null throws a NullPointerException right away, so missing values are only
            // possible by never calling the setter.
            this.addEmployeeModule = Preconditions.checkNotNull(addEmployeeModule);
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
         * Each call creates a new component instance from the values stored so far. The returned
         * instances share no view model cache.
         */
        public final AddEmployeeComponent build() {
            // Throws IllegalStateException naming the missing type if any of the three values was
            // never set. The checks run in the order module, core component, analytics component.
            Preconditions.checkBuilderRequirement(addEmployeeModule, AddEmployeeModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            AddEmployeeComponentImpl impl = new AddEmployeeComponentImpl();
            // Must run before the component is returned, because inject relies on
            // provideViewModelProvider being assigned.
            impl.initialize(addEmployeeModule, coreComponent, analyticComponent);
            return impl;
        }
    }
}
