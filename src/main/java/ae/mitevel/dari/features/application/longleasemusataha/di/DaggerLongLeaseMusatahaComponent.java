/*
 * Wires the long-lease-to-Musataha screen. A Builder takes a CoreComponent, an AnalyticComponent
 * and a LongLeaseMusatahaModule. It wraps seven services those components expose in small
 * delegating providers and feeds them, with the module, into one memoized view model provider.
 * inject then hands that CreateApplicationViewModel to a LongLeaseToMusatahaFragment. The
 * delegating providers ask their component on every get, while the view model is built once per
 * component instance, at its first injection.
 */
package ae.mitevel.dari.features.application.longleasemusataha.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLongLeaseMusatahaComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        /**
         * Each input stays null until its setter is called; build checks all three.
         */
        private AnalyticComponent analyticComponent;

        private CoreComponent coreComponent;

        private LongLeaseMusatahaModule longLeaseMusatahaModule;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            // A null argument throws NullPointerException here, and the other two setters follow
            // the same rule.
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder longLeaseMusatahaModule(LongLeaseMusatahaModule longLeaseMusatahaModule) {
            this.longLeaseMusatahaModule = Preconditions.checkNotNull(longLeaseMusatahaModule);
            return this;
        }

        public final LongLeaseMusatahaComponent build() {
            // build throws IllegalStateException for the first missing input, checking in this
            // order: module, core component, analytic component.
            Preconditions.checkBuilderRequirement(longLeaseMusatahaModule, LongLeaseMusatahaModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            LongLeaseMusatahaComponentImpl impl = new LongLeaseMusatahaComponentImpl();
            // Each core-backed provider keeps only a reference to coreComponent, so no repository
            // is fetched until something calls get on it.
            LongLeaseMusatahaComponentImpl.ApplicationRepoProvider applicationRepoProvider = new LongLeaseMusatahaComponentImpl.ApplicationRepoProvider(coreComponent);
            LongLeaseMusatahaComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new LongLeaseMusatahaComponentImpl.PropertyListRepoProvider(coreComponent);
            LongLeaseMusatahaComponentImpl.LongLeaseMusatahaRepoProvider longLeaseMusatahaRepoProvider = new LongLeaseMusatahaComponentImpl.LongLeaseMusatahaRepoProvider(coreComponent);
            LongLeaseMusatahaComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new LongLeaseMusatahaComponentImpl.LookUpsRepoProvider(coreComponent);
            LongLeaseMusatahaComponentImpl.ApplicationProvider applicationProvider = new LongLeaseMusatahaComponentImpl.ApplicationProvider(coreComponent);
            // The two analytics providers follow the same pattern over analyticComponent.
            LongLeaseMusatahaComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new LongLeaseMusatahaComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            LongLeaseMusatahaComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new LongLeaseMusatahaComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            // DoubleCheck runs the module's view model factory at the first get, and every later
            // get on this component returns that same object. The seven providers are passed in
            // the order the factory's constructor takes them.
            impl.provideViewModelProvider = DoubleCheck.provider(new LongLeaseMusatahaModule_ProvideViewModelFactory(longLeaseMusatahaModule, applicationRepoProvider, propertyListRepoProvider, longLeaseMusatahaRepoProvider, lookUpsRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider));
            return impl;
        }
    }

    /**
     * Component instance returned by build; its nested classes adapt component accessor methods to
     * the Provider interface.
     */
    public static final class LongLeaseMusatahaComponentImpl implements LongLeaseMusatahaComponent {
        public Provider<Application> applicationProvider;

        public Provider<ApplicationRepo> applicationRepoProvider;

        public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

        public Provider<LongLeaseToMusatahaRepo> longLeaseMusatahaRepoProvider;

        public Provider<LookUpsRepo> lookUpsRepoProvider;

        public Provider<PropertyRepo> propertyListRepoProvider;

        public Provider<CreateApplicationViewModel> provideViewModelProvider;

        public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

        @Override
        public final void inject(LongLeaseToMusatahaFragment fragment) {
            // Repeated inject calls, on the same fragment or on different ones, receive the same
            // view model instance from this component.
            fragment.viewModel = provideViewModelProvider.get();
        }

        /**
         * Calls coreComponent.applicationRepo on every get without caching.
         * checkNotNullFromComponent throws NullPointerException if the component returns null.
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
         * Backs the PropertyRepo binding with coreComponent.propertyListRepo, fetched fresh on
         * each get under the same non-null check.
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
         * Delegates to coreComponent.longLeaseMusatahaRepo on each get; a null result throws
         * NullPointerException.
         */
        public static final class LongLeaseMusatahaRepoProvider implements Provider<LongLeaseToMusatahaRepo> {
            public final CoreComponent coreComponent;

            public LongLeaseMusatahaRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LongLeaseToMusatahaRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.longLeaseMusatahaRepo());
            }
        }

        /**
         * Delegates to coreComponent.lookUpsRepo on each get, with the same null check.
         */
        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LookUpsRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
            }
        }

        /**
         * Supplies the Android Application object from coreComponent.application on each get and
         * rejects null.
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
         * Reads workflowAnalytics from the AnalyticComponent, not the core component, on each get
         * and rejects null.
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
         * Reads applicationsAnalytic from the AnalyticComponent on each get; a null result throws
         * NullPointerException.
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
