/*
 * Builds the dependency graph for ProfessionalFragment. A Builder collects a ProfessionalModule
 * and the core and analytic components, and build checks that all three are present. The component
 * wraps the module's view model factory in DoubleCheck and feeds it small providers that each
 * forward to one getter on the core or analytic component. One view model is thus created on first
 * use and shared by every inject on the same component, and inject stores it into the fragment's
 * viewModel field.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerProfessionalComponent {


    /**
     * Each call returns a new Builder, so builders are never shared.
     */
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public ProfessionalModule professionalModule;
        public CoreComponent coreComponent;
        public AnalyticComponent analyticComponent;

        public Builder professionalModule(ProfessionalModule professionalModule) {
            // Rejects null at once with a NullPointerException, so build never receives an
            // explicitly passed null. Each setter returns the builder for chaining.
            this.professionalModule = Preconditions.checkNotNull(professionalModule);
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

        public ProfessionalComponent build() {
            // Throws IllegalStateException naming the missing type when its setter was never
            // called. The checks run in this order, so the first missing dependency is the one
            // reported.
            Preconditions.checkBuilderRequirement(professionalModule, ProfessionalModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            return new ProfessionalComponentImpl(professionalModule, coreComponent, analyticComponent);
        }
    }

    /**
     * Holds one scoped provider, so two built components yield two independent view model
     * instances.
     */
    public static final class ProfessionalComponentImpl implements ProfessionalComponent {
        public Provider provideViewModelProvider;

        private ProfessionalComponentImpl(ProfessionalModule professionalModuleParam, CoreComponent coreComponentParam, AnalyticComponent analyticComponentParam) {
            initialize(professionalModuleParam, coreComponentParam, analyticComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ProfessionalModule professionalModuleParam,
                                final CoreComponent coreComponentParam,
                                final AnalyticComponent analyticComponentParam) {
            // DoubleCheck makes the provider create the view model on its first get and return
            // that same instance afterwards, with thread-safe initialization. The eight
            // dependencies are passed as providers whose constructors only store the component, so
            // no core or analytic getter runs here.
            this.provideViewModelProvider = DoubleCheck.provider(new ProfessionalModule_ProvideViewModelFactory(professionalModuleParam, new ApplicationRepoProvider(coreComponentParam), new ApplicationProvider(coreComponentParam), new WorkflowAnalyticsProvider(analyticComponentParam), new ApplicationsAnalyticProvider(analyticComponentParam), new ProfessionalRepoProvider(coreComponentParam), new ServiceListRepoProvider(coreComponentParam), new LookUpsRepoProvider(coreComponentParam), new UserRepoProvider(coreComponentParam)));
        }

        @Override
        public void inject(ProfessionalFragment professionalFragment) {
            injectProfessionalFragment(professionalFragment);
        }

        private ProfessionalFragment injectProfessionalFragment(ProfessionalFragment instance) {
            // The provider is raw, so its result is cast, and a view model of another type would
            // fail here with ClassCastException.
            instance.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
            return instance;
        }

        /**
         * Forwards to the core component on every get and caches nothing itself.
         * checkNotNullFromComponent throws NullPointerException if the getter returns null, and
         * the providers below follow the same pattern.
         */
        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public ApplicationRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
            }
        }

        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.application());
            }
        }

        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public WorkflowAnalytics get() {
                return Preconditions.checkNotNullFromComponent(analyticComponent.workflowAnalytics());
            }
        }

        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public ApplicationsAnalytic get() {
                return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
            }
        }

        public static final class ProfessionalRepoProvider implements Provider<ProfessionalRepo> {
            public final CoreComponent coreComponent;

            public ProfessionalRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public ProfessionalRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.professionalRepo());
            }
        }

        /**
         * Supplies ServiceRepo through the core component's serviceListRepo getter.
         */
        public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
            public final CoreComponent coreComponent;

            public ServiceListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public ServiceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
            }
        }

        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public LookUpsRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
            }
        }

        public static final class UserRepoProvider implements Provider<UserRepo> {
            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
            }
        }
    }
}
