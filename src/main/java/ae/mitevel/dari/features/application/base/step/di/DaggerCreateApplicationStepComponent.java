/*
 * Assembles the component that injects CreateApplicationStepFragment with a
 * CreateApplicationViewModel. The Builder takes a step module plus two parent components,
 * CoreComponent and AnalyticComponent. build() wraps each dependency the view model factory needs
 * (application repository, Application, workflow analytics, applications analytics) in a small
 * provider that reads it from the matching parent, then passes them to a DoubleCheck-memoized view
 * model factory. inject() copies that memoized value into the fragment's viewModel field. All
 * three setters must be called before build(), and build() before inject.
 */
package ae.mitevel.dari.features.application.base.step.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.base.step.CreateApplicationStepFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCreateApplicationStepComponent {

    public static Builder builder() {
        return new Builder();
    }
    // Holds the three required inputs until build(); each stays null until its setter runs.
    public static final class Builder {
        public AnalyticComponent analyticComponent;

        public CoreComponent coreComponent;

        public CreateApplicationStepModule createApplicationStepModule;

        /**
         * Each setter throws NullPointerException on null, so only a setter that was never called
         * can leave a field null at build time.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder createApplicationStepModule(CreateApplicationStepModule createApplicationStepModule) {
            this.createApplicationStepModule = Preconditions.checkNotNull(createApplicationStepModule);
            return this;
        }

        /**
         * Checks run in the order module, core, analytic, so with several inputs missing the
         * IllegalStateException names the module first. Nothing is read from the parent components
         * here; they are only captured by the providers.
         */
        public final CreateApplicationStepComponent build() {
            Preconditions.checkBuilderRequirement(createApplicationStepModule, CreateApplicationStepModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            CreateApplicationStepComponentImpl impl = new CreateApplicationStepComponentImpl();
            // Repository and Application come from CoreComponent, the two analytics objects from
            // AnalyticComponent; each build() makes a new set of providers.
            CreateApplicationStepComponentImpl.ApplicationRepoProvider applicationRepoProvider = new CreateApplicationStepComponentImpl.ApplicationRepoProvider(coreComponent);
            CreateApplicationStepComponentImpl.ApplicationProvider applicationProvider = new CreateApplicationStepComponentImpl.ApplicationProvider(coreComponent);
            CreateApplicationStepComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new CreateApplicationStepComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            CreateApplicationStepComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new CreateApplicationStepComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            // Argument order must match the factory constructor: module, repository, Application,
            // workflow analytics, applications analytics. The inner providers are passed
            // unresolved, so no parent-component method is called during build().
            impl.provideViewModelProvider = DoubleCheck.provider(new CreateApplicationStepModule_ProvideViewModelFactory(createApplicationStepModule, applicationRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider));
            return impl;
        }
    }

    public static final class CreateApplicationStepComponentImpl implements CreateApplicationStepComponent {
        public Provider<Application> applicationProvider;

        public Provider<ApplicationRepo> applicationRepoProvider;

        public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

        public Provider<CreateApplicationViewModel> provideViewModelProvider;

        public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

        @Override
        public final void inject(CreateApplicationStepFragment createApplicationStepFragment) {
            createApplicationStepFragment.viewModel = provideViewModelProvider.get();
        }

        /**
         * Each provider here calls its parent component method on every get() without caching, and
         * checkNotNullFromComponent throws NullPointerException if the parent returns null.
         */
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

        /**
         * Reads the Application from CoreComponent, following the same pattern as the repository
         * provider.
         */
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
         * Reads WorkflowAnalytics from AnalyticComponent each time get() is called.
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
         * Reads ApplicationsAnalytic from AnalyticComponent; it is the last argument the view
         * model factory receives.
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
    }
}
