/*
 * Builds the dependency graph that supplies PermitFragment with its view model. Builder collects a
 * PermitsModule, a CoreComponent and an AnalyticComponent in any order. build then wraps each
 * dependency the module's view-model factory needs in a small provider that fetches it from one of
 * the two components on every get. Because the factory is wrapped in DoubleCheck, every fragment
 * injected through one PermitsComponentImpl receives the same view model instance, created at the
 * first request.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.developerpermitsregistration.PermitFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPermitsComponent {


    /**
     * Each call returns a fresh Builder, and components built from separate builders share no view
     * model.
     */
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        public final PermitsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // its setter was never called, so build must come after all three setters.
            Preconditions.checkBuilderRequirement(this.permitsModule, PermitsModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            // The component is wired from the values held at this call, so setter calls made on
            // this Builder afterwards do not affect the returned component.
            PermitsModule permitsModule = this.permitsModule;
            CoreComponent coreComponent = this.coreComponent;
            AnalyticComponent analyticComponent = this.analyticComponent;
            PermitsComponentImpl permitsComponentImpl = new PermitsComponentImpl();
            PermitsComponentImpl.ApplicationRepoProvider applicationRepoProvider = new PermitsComponentImpl.ApplicationRepoProvider(coreComponent);
            PermitsComponentImpl.ApplicationProvider applicationProvider = new PermitsComponentImpl.ApplicationProvider(coreComponent);
            PermitsComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new PermitsComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            PermitsComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new PermitsComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            PermitsComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new PermitsComponentImpl.LookUpsRepoProvider(coreComponent);
            PermitsComponentImpl.DeveloperPermitsRepoProvider developerPermitsRepoProvider = new PermitsComponentImpl.DeveloperPermitsRepoProvider(coreComponent);
            PermitsComponentImpl.DirectoryRepoProvider directoryRepoProvider = new PermitsComponentImpl.DirectoryRepoProvider(coreComponent);
            // DoubleCheck memoizes the factory's first result, so the view model is created once
            // per component, at the first inject. The providers must be passed in the order of the
            // factory's constructor parameters.
            permitsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new PermitsModule_ProvideViewModelFactory(permitsModule,
                    applicationRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider,
                    lookUpsRepoProvider, developerPermitsRepoProvider, directoryRepoProvider));
            return permitsComponentImpl;
        }

        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;
        public PermitsModule permitsModule;

        public Builder permitsModule(PermitsModule permitsModule) {
            // checkNotNull throws at once on null, so a null argument fails here rather than
            // surfacing later as an unset requirement in build.
            this.permitsModule = Preconditions.checkNotNull(permitsModule);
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
    }

    /**
     * build assigns provideViewModelProvider, and inject reads it.
     */
    public static final class PermitsComponentImpl implements PermitsComponent {
        public Provider developerPermitsRepoProvider;
        public Provider directoryRepoProvider;
        public Provider lookUpsRepoProvider;
        public Provider applicationsAnalyticProvider;
        public Provider workflowAnalyticsProvider;
        public Provider applicationProvider;
        public Provider applicationRepoProvider;
        public Provider provideViewModelProvider;

        @Override
        public final void inject(PermitFragment permitFragment) {
            // The provider is the memoized one from build, so repeated injections on one component
            // receive the same instance. The cast throws ClassCastException if the factory yields
            // another type.
            permitFragment.viewModel = (CreateApplicationViewModel) this.provideViewModelProvider.get();
        }

        /**
         * Like each provider class below, this keeps one component and asks it again on every get,
         * with no caching. checkNotNullFromComponent throws if the component returns null, so a
         * missing binding fails when it is looked up, not when the graph is built.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                Application cc = this.coreComponent.application();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }

        /**
         * Supplies the application repository from the core component each time it is asked.
         */
        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationRepo get() {
                ApplicationRepo cc = this.coreComponent.applicationRepo();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }

        /**
         * Supplies the applications analytic from the analytic component on each get.
         */
        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                ApplicationsAnalytic cc = this.analyticComponent.applicationsAnalytic();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }

        /**
         * Supplies the developer permits repository from the core component on each get.
         */
        public static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {
            public final CoreComponent coreComponent;

            public DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DeveloperPermitsRepo get() {
                DeveloperPermitsRepo cc = this.coreComponent.developerPermitsRepo();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }

        /**
         * Supplies the directory repository from the core component on each get.
         */
        public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
            public final CoreComponent coreComponent;

            public DirectoryRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DirectoryRepo get() {
                DirectoryRepo cc = this.coreComponent.directoryRepo();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }

        /**
         * Supplies the lookups repository from the core component on each get.
         */
        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LookUpsRepo get() {
                LookUpsRepo cc = this.coreComponent.lookUpsRepo();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }

        /**
         * Supplies the workflow analytics from the analytic component on each get; like its
         * siblings, it rejects a null result.
         */
        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final WorkflowAnalytics get() {
                WorkflowAnalytics cc = this.analyticComponent.workflowAnalytics();
                Preconditions.checkNotNullFromComponent(cc);
                return cc;
            }
        }
    }
}
