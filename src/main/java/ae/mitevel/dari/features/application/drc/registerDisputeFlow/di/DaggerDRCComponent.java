/*
 * Wires DRCFragment to a CreateApplicationViewModel built by DRCModule. The Builder takes a
 * DRCModule, a CoreComponent and an AnalyticComponent, and build() refuses to finish unless all
 * three were set. build() then wraps six upstream accessors in small providers: the Application,
 * PropertyRepo, DRCRepo and UserRepo come from the CoreComponent, and the two analytics objects
 * come from the AnalyticComponent. It passes these providers to the module's view-model factory
 * behind DoubleCheck, so inject() hands the same view model to every fragment served by one built
 * component.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDRCComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        public DRCModule dRCModule;
        public CoreComponent coreComponent;
        public AnalyticComponent analyticComponent;

        public Builder dRCModule(DRCModule dRCModule) {
            // A null argument throws NullPointerException immediately; calling the setter twice
            // keeps only the last module.
            this.dRCModule = Preconditions.checkNotNull(dRCModule);
            return this;
        }

        /**
         * Supplies the application, property, DRC and user repository accessors used by four of
         * the providers below.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Supplies the workflow and applications analytics accessors for the two analytics
         * providers.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public final DRCComponent build() {
            // Each of the three requirements is checked separately, so the IllegalStateException
            // names the first missing class in this order: DRCModule, then CoreComponent, then
            // AnalyticComponent.
            Preconditions.checkBuilderRequirement(dRCModule, DRCModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            DRCModule dRCModuleParam = this.dRCModule;
            CoreComponent coreComponentParam = this.coreComponent;
            AnalyticComponent analyticComponentParam = this.analyticComponent;
            // The upstream objects are not fetched here; each provider only stores its component
            // and calls the accessor when get() is invoked.
            DRCComponentImpl impl = new DRCComponentImpl();
            DRCComponentImpl.ApplicationProvider applicationProvider =
                    new DRCComponentImpl.ApplicationProvider(coreComponentParam);
            DRCComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider =
                    new DRCComponentImpl.WorkflowAnalyticsProvider(analyticComponentParam);
            DRCComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider =
                    new DRCComponentImpl.ApplicationsAnalyticProvider(analyticComponentParam);
            DRCComponentImpl.PropertyListRepoProvider propertyListRepoProvider =
                    new DRCComponentImpl.PropertyListRepoProvider(coreComponentParam);
            DRCComponentImpl.DRCRepoProvider dRCRepoProvider =
                    new DRCComponentImpl.DRCRepoProvider(coreComponentParam);
            DRCComponentImpl.UserRepoProvider userRepoProvider =
                    new DRCComponentImpl.UserRepoProvider(coreComponentParam);
            // The factory receives the module and the six providers in this fixed order:
            // application, workflow analytics, applications analytics, property repo, DRC repo,
            // user repo. DoubleCheck keeps the first view model it produces and returns that same
            // instance on every later get(), including across fragments.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new DRCModule_ProvideViewModelFactory(
                                    dRCModuleParam,
                                    applicationProvider,
                                    workflowAnalyticsProvider,
                                    applicationsAnalyticProvider,
                                    propertyListRepoProvider,
                                    dRCRepoProvider,
                                    userRepoProvider));
            return impl;
        }
    }

    public static final class DRCComponentImpl implements DRCComponent {

        public Provider DRCRepoProvider;

        public Provider applicationProvider;

        public Provider applicationsAnalyticProvider;

        public Provider propertyListRepoProvider;

        public Provider provideViewModelProvider;

        public Provider userRepoProvider;

        public Provider workflowAnalyticsProvider;

        @Override
        public final void inject(DRCFragment fragment) {

            // provideViewModelProvider is a raw Provider, so its Object result is cast to the view
            // model type the fragment field expects.
            fragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
        }

        /**
         * Adapts CoreComponent.application() to a Provider so the factory can ask for the
         * Application lazily.
         */
        public static final class ApplicationProvider implements Provider<Application> {

            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                // A null Application from the CoreComponent throws NullPointerException here
                // rather than reaching the view model.
                return Preconditions.checkNotNullFromComponent(coreComponent.application());
            }
        }

        /**
         * Reads WorkflowAnalytics from the AnalyticComponent on each get(), with no caching at
         * this level.
         */
        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {

            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final WorkflowAnalytics get() {
                return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
            }
        }

        /**
         * Same pattern as WorkflowAnalyticsProvider, for the ApplicationsAnalytic accessor.
         */
        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {

            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
            }
        }

        /**
         * Delivers a PropertyRepo through the CoreComponent accessor named propertyListRepo().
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
         * Fetches DRCRepo from the CoreComponent on each get(); a null result throws
         * NullPointerException.
         */
        public static final class DRCRepoProvider implements Provider<DRCRepo> {

            public final CoreComponent coreComponent;

            public DRCRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DRCRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
            }
        }

        /**
         * Fetches UserRepo from the CoreComponent on each get(); a null result throws
         * NullPointerException.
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
    }
}
