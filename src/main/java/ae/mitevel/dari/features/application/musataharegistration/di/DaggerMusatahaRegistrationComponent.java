/*
 * Builds the dependency graph that gives the Musataha registration fragment its
 * application-creation view model. The builder needs a module, a core component and an analytics
 * component, and build checks all three. It then wraps three core accessors (registration
 * repository, application repository, Android Application) and two analytics accessors (workflow
 * and applications analytics) in small providers. The module and those five providers go to the
 * module's view-model factory. That factory provider is cached, so the view model is created on
 * the first inject and the same instance goes to later injects on the same component.
 */
package ae.mitevel.dari.features.application.musataharegistration.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMusatahaRegistrationComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        private MusatahaRegistrationModule musatahaRegistrationModule;

        private AnalyticComponent analyticComponent;

        private CoreComponent coreComponent;

        /**
         * Null is rejected immediately with a NullPointerException. Calling a setter again
         * overwrites the earlier value, and the setters may be called in any order.
         */
        public Builder musatahaRegistrationModule(MusatahaRegistrationModule musatahaRegistrationModule) {
            this.musatahaRegistrationModule = Preconditions.checkNotNull(musatahaRegistrationModule);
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

        public final MusatahaRegistrationComponent build() {
            // Checks run in the order module, core, analytics, whatever the setter order was, so
            // IllegalStateException reports the first missing part in that order. For example,
            // with only the module set, the core component is reported.
            Preconditions.checkBuilderRequirement(musatahaRegistrationModule, MusatahaRegistrationModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            MusatahaRegistrationComponentImpl impl = new MusatahaRegistrationComponentImpl();
            // The five providers only hold a component reference; no repository or analytics
            // object is fetched until the view-model factory calls get.
            MusatahaRegistrationComponentImpl.MusatahaRegistrationRepoProvider musatahaRegistrationRepoProvider =
                    new MusatahaRegistrationComponentImpl.MusatahaRegistrationRepoProvider(coreComponent);
            MusatahaRegistrationComponentImpl.ApplicationRepoProvider applicationRepoProvider =
                    new MusatahaRegistrationComponentImpl.ApplicationRepoProvider(coreComponent);
            MusatahaRegistrationComponentImpl.ApplicationProvider applicationProvider =
                    new MusatahaRegistrationComponentImpl.ApplicationProvider(coreComponent);
            MusatahaRegistrationComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider =
                    new MusatahaRegistrationComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            MusatahaRegistrationComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider =
                    new MusatahaRegistrationComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            // DoubleCheck makes the wrapped factory run at most once per component, which keeps
            // one view model per component rather than one per inject.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new MusatahaRegistrationModule_ProvideViewModelFactory(
                                    musatahaRegistrationModule, musatahaRegistrationRepoProvider,
                                    applicationRepoProvider, applicationProvider, workflowAnalyticsProvider,
                                    applicationsAnalyticProvider));
            return impl;
        }
    }

    public static final class MusatahaRegistrationComponentImpl implements MusatahaRegistrationComponent {
        public Provider musatahaRegistrationRepoProvider;

        public Provider applicationRepoProvider;

        public Provider applicationProvider;

        public Provider workflowAnalyticsProvider;

        public Provider applicationsAnalyticProvider;

        public Provider provideViewModelProvider;

        /**
         * Overwrites the fragment's viewModel field on each call; the cast expects the module
         * factory to return a CreateApplicationViewModel.
         */
        @Override
        public final void inject(MusatahaRegistrationFragment musataharegistrationFragment) {
            musataharegistrationFragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
        }

        /**
         * Each of the five nested providers has the same shape: it reads one accessor of its
         * component on every get, without caching, and throws a NullPointerException if that
         * accessor returns null.
         */
        public static final class MusatahaRegistrationRepoProvider implements Provider<MusatahaRegistrationRepo> {
            public final CoreComponent coreComponent;

            public MusatahaRegistrationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final MusatahaRegistrationRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.musatahaRegistrationRepo());
            }
        }

        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
            }
        }

        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.application());
            }
        }

        /**
         * This provider and the next read from the analytics component rather than the core one,
         * which is why build requires that component as well.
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
    }
}
