/*
 * Wires AddPOAFragment to a CreateApplicationViewModel whose dependencies come from CoreComponent
 * and AnalyticComponent, plus an AddPOAModule. The Builder collects all three, and build checks
 * each was supplied. build then wraps each needed parent accessor in a small Provider adapter and
 * hands the seven adapters, with the module, to AddPOAModule_ProvideViewModelFactory. That factory
 * is wrapped in DoubleCheck, so inject on one built component always assigns the same view model.
 * The adapters cache nothing and ask the parent component on every get.
 */
package ae.mitevel.dari.features.application.addpoa.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.POARepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.addpoa.AddPOAFragment;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddPOAComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AddPOAModule addPOAModule;
        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;

        public Builder addPOAModule(AddPOAModule addPOAModule) {
            // Each setter rejects null at once with NullPointerException; a second call overwrites
            // the first value.
            this.addPOAModule = Preconditions.checkNotNull(addPOAModule);
            return this;
        }

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public final AddPOAComponent build() {
            // Checked in this order, so when several are missing the IllegalStateException names
            // AddPOAModule first, then CoreComponent, then AnalyticComponent.
            Preconditions.checkBuilderRequirement(this.addPOAModule, AddPOAModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            AddPOAModule addPOAModule = this.addPOAModule;
            CoreComponent coreComponent = this.coreComponent;
            AnalyticComponent analyticComponent = this.analyticComponent;
            AddPOAComponentImpl addPOAComponentImpl = new AddPOAComponentImpl();
            // Five adapters read from CoreComponent and two from AnalyticComponent; each only
            // stores its component and defers the call until get.
            AddPOAComponentImpl.PoaRepoProvider poaRepoProvider = new AddPOAComponentImpl.PoaRepoProvider(coreComponent);
            AddPOAComponentImpl.ApplicationRepoProvider applicationRepoProvider = new AddPOAComponentImpl.ApplicationRepoProvider(coreComponent);
            AddPOAComponentImpl.UserRepoProvider userRepoProvider = new AddPOAComponentImpl.UserRepoProvider(coreComponent);
            AddPOAComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new AddPOAComponentImpl.LookUpsRepoProvider(coreComponent);
            AddPOAComponentImpl.ApplicationProvider applicationProvider = new AddPOAComponentImpl.ApplicationProvider(coreComponent);
            AddPOAComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new AddPOAComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            AddPOAComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new AddPOAComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            // Argument order must match the factory constructor: the module, then the POA,
            // application, user and lookups repositories, the Application, then workflow and
            // applications analytics. DoubleCheck makes the first get create the view model, and
            // later gets return that same instance.
            addPOAComponentImpl.provideViewModelProvider = DoubleCheck.provider(new AddPOAModule_ProvideViewModelFactory(addPOAModule, poaRepoProvider, applicationRepoProvider, userRepoProvider, lookUpsRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider));
            return addPOAComponentImpl;
        }
    }

    public static final class AddPOAComponentImpl implements AddPOAComponent {
        public Provider applicationProvider;
        public Provider applicationRepoProvider;
        public Provider applicationsAnalyticProvider;
        public Provider lookUpsRepoProvider;
        public Provider poaRepoProvider;
        /**
         * build assigns this field and inject reads it; on an instance not made by build it stays
         * null and inject throws NullPointerException.
         */
        public Provider provideViewModelProvider;
        public Provider userRepoProvider;
        public Provider workflowAnalyticsProvider;

        /**
         * Adapts CoreComponent.application() to a Provider; like the other adapters it calls the
         * parent on every get without caching.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                Application application = this.coreComponent.application();
                // Throws NullPointerException if the parent component returns null, so a missing
                // upstream value fails where it is first used.
                Preconditions.checkNotNullFromComponent(application);
                return application;
            }
        }

        /**
         * Fetches ApplicationRepo from CoreComponent on every get, null-checked the same way.
         */
        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationRepo get() {
                ApplicationRepo applicationRepo = this.coreComponent.applicationRepo();
                Preconditions.checkNotNullFromComponent(applicationRepo);
                return applicationRepo;
            }
        }

        /**
         * Reads from AnalyticComponent rather than CoreComponent, so its constructor takes the
         * analytic component.
         */
        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                ApplicationsAnalytic applicationsAnalytic = this.analyticComponent.applicationsAnalytic();
                Preconditions.checkNotNullFromComponent(applicationsAnalytic);
                return applicationsAnalytic;
            }
        }

        /**
         * Fetches LookUpsRepo from CoreComponent on each get.
         */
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
         * Fetches POARepo through CoreComponent.poaRepo() on each get.
         */
        public static final class PoaRepoProvider implements Provider<POARepo> {
            public final CoreComponent coreComponent;

            public PoaRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final POARepo get() {
                POARepo poaRepo = this.coreComponent.poaRepo();
                Preconditions.checkNotNullFromComponent(poaRepo);
                return poaRepo;
            }
        }

        /**
         * Fetches UserRepo from CoreComponent on each get.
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

        /**
         * Reads WorkflowAnalytics from AnalyticComponent on each get.
         */
        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final WorkflowAnalytics get() {
                WorkflowAnalytics workflowAnalytics = this.analyticComponent.workflowAnalytics();
                Preconditions.checkNotNullFromComponent(workflowAnalytics);
                return workflowAnalytics;
            }
        }

        @Override
        public final void inject(AddPOAFragment addPOAFragment) {
            // The raw Provider returns Object, hence the cast. The first call runs the module
            // factory through DoubleCheck, and later calls on this component reuse its result.
            addPOAFragment.viewModel = (CreateApplicationViewModel) this.provideViewModelProvider.get();
        }
    }
}
