/*
 * Builds the dependency graph for the lease screen and hands its view model to a LeaseFragment.
 * The Builder collects three required inputs: a LeaseModule, a CoreComponent and an
 * AnalyticComponent. build() wraps nine accessors of the two parent components in small Provider
 * adapters and feeds all of them to the module's view-model factory. That factory is cached
 * through DoubleCheck, and inject() then reads the cached view model into the fragment. The
 * setters must run before build(), and inject() works only on the object that build() returns.
 */
package ae.mitevel.dari.features.application.lease.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.lease.LeaseFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Has no state of its own and only gives access to the Builder, as in
 * builder().analyticComponent(a).coreComponent(c).leaseModule(m).build().
 */
@DaggerGenerated
public final class DaggerLeaseComponent {


    /**
     * Returns a new Builder on every call, so inputs set for one component never leak into
     * another.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * The three fields stay null until their setters run, and build() refuses to proceed while any
     * of them is still null.
     */
    public static final class Builder {
        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;
        public LeaseModule leaseModule;

        /**
         * Rejects null right away with a NullPointerException from checkNotNull rather than
         * failing later in build(). A second call replaces the earlier value, and returning this
         * allows calls to be chained in any order.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder leaseModule(LeaseModule leaseModule) {
            this.leaseModule = Preconditions.checkNotNull(leaseModule);
            return this;
        }

        /**
         * Throws an IllegalStateException naming the missing class when an input was never set.
         * The module is checked first, then core, then analytics, so only the first missing one in
         * that order is reported.
         */
        public final LeaseComponent build() {
            Preconditions.checkBuilderRequirement(this.leaseModule, LeaseModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            // Copies the fields into locals so that the graph captures the values held at this
            // moment. Later setter calls on the same builder therefore cannot change a component
            // that has already been built.
            LeaseModule leaseModule = this.leaseModule;
            CoreComponent coreComponent = this.coreComponent;
            AnalyticComponent analyticComponent = this.analyticComponent;
            LeaseComponentImpl leaseComponentImpl = new LeaseComponentImpl();
            // Each of these adapters only keeps a reference to its parent component and asks it
            // again on every get(). None of them caches a value itself.
            LeaseComponentImpl.LeasingRepoProvider leasingRepoProvider = new LeaseComponentImpl.LeasingRepoProvider(coreComponent);
            LeaseComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new LeaseComponentImpl.PropertyListRepoProvider(coreComponent);
            LeaseComponentImpl.ApplicationPropertyRepoProvider applicationPropertyRepoProvider = new LeaseComponentImpl.ApplicationPropertyRepoProvider(coreComponent);
            LeaseComponentImpl.CompanyRepoProvider companyRepoProvider = new LeaseComponentImpl.CompanyRepoProvider(coreComponent);
            LeaseComponentImpl.ApplicationProvider applicationProvider = new LeaseComponentImpl.ApplicationProvider(coreComponent);
            LeaseComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new LeaseComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            LeaseComponentImpl.LeaseAnalyticProvider leaseAnalyticProvider = new LeaseComponentImpl.LeaseAnalyticProvider(analyticComponent);
            LeaseComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new LeaseComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            LeaseComponentImpl.ServiceListRepoProvider serviceListRepoProvider = new LeaseComponentImpl.ServiceListRepoProvider(coreComponent);
            // DoubleCheck makes the factory run at most once per built component, lazily on the
            // first get(), and returns that same instance afterwards. A second build() creates a
            // separate cache and so a separate view model.
            leaseComponentImpl.provideViewModelProvider = DoubleCheck.provider(new LeaseModule_ProvideViewModelFactory(leaseModule, leasingRepoProvider, propertyListRepoProvider, applicationPropertyRepoProvider, companyRepoProvider, applicationProvider, workflowAnalyticsProvider, leaseAnalyticProvider, applicationsAnalyticProvider, serviceListRepoProvider));
            return leaseComponentImpl;
        }
    }

    /**
     * The component object returned by build(). Its view-model provider is assigned only inside
     * build(), so an instance created any other way would hit a null provider in inject().
     */
    public static final class LeaseComponentImpl implements LeaseComponent {
        public Provider LeasingRepoProvider;
        public Provider applicationPropertyRepoProvider;
        public Provider applicationProvider;
        public Provider applicationsAnalyticProvider;
        public Provider companyRepoProvider;
        public Provider leaseAnalyticProvider;
        public Provider propertyListRepoProvider;
        public Provider provideViewModelProvider;
        public Provider serviceListRepoProvider;
        public Provider workflowAnalyticsProvider;

        @Override
        public final void inject(LeaseFragment leaseFragment) {
            // The cast relies on the module factory producing a CreateApplicationViewModel. Every
            // inject() call on this component, for any fragment, assigns the same cached instance.
            leaseFragment.viewModel = (CreateApplicationViewModel) this.provideViewModelProvider.get();
        }

        /**
         * Adapts the core component's LeasingRepo() accessor to a Provider.
         * checkNotNullFromComponent throws a NullPointerException if the parent returns null, so
         * the null is stopped here instead of reaching the view model.
         */
        public static final class LeasingRepoProvider implements Provider<LeasingRepo> {
            public final CoreComponent coreComponent;

            public LeasingRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LeasingRepo get() {
                return (LeasingRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.LeasingRepo());
            }
        }

        /**
         * Supplies a PropertyRepo taken from the core component's propertyListRepo() accessor, and
         * applies the same null check as the other adapters.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                return (PropertyRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.propertyListRepo());
            }
        }

        /**
         * Supplies the ApplicationPropertyRepo from the core component on each get(), failing fast
         * if the parent returns null.
         */
        public static final class ApplicationPropertyRepoProvider implements Provider<ApplicationPropertyRepo> {
            public final CoreComponent coreComponent;

            public ApplicationPropertyRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationPropertyRepo get() {
                return (ApplicationPropertyRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.applicationPropertyRepo());
            }
        }

        /**
         * Supplies the CompanyRepo from the core component, and applies the same null-to-exception
         * rule as the other adapters.
         */
        public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
            public final CoreComponent coreComponent;

            public CompanyRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final CompanyRepo get() {
                return (CompanyRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.companyRepo());
            }
        }

        /**
         * Supplies the Android Application from the core component, so the view model receives the
         * application object rather than a fragment or activity.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                return (Application) Preconditions.checkNotNullFromComponent(this.coreComponent.application());
            }
        }

        /**
         * Reads from the analytics component rather than from core, which is why build() needs
         * both parent components to be set.
         */
        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final WorkflowAnalytics get() {
                return (WorkflowAnalytics) Preconditions.checkNotNullFromComponent(this.analyticComponent.workflowAnalytics());
            }
        }

        /**
         * Supplies LeaseAnalytics through the analytics component's leaseAnalytic() accessor,
         * throwing if that accessor returns null.
         */
        public static final class LeaseAnalyticProvider implements Provider<LeaseAnalytics> {
            public final AnalyticComponent analyticComponent;

            public LeaseAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final LeaseAnalytics get() {
                return (LeaseAnalytics) Preconditions.checkNotNullFromComponent(this.analyticComponent.leaseAnalytic());
            }
        }

        /**
         * Supplies ApplicationsAnalytic from the analytics component, with the same null check.
         */
        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                return (ApplicationsAnalytic) Preconditions.checkNotNullFromComponent(this.analyticComponent.applicationsAnalytic());
            }
        }

        /**
         * Supplies a ServiceRepo taken from the core component's serviceListRepo() accessor. It is
         * the last argument passed to the view-model factory in build().
         */
        public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
            public final CoreComponent coreComponent;

            public ServiceListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ServiceRepo get() {
                return (ServiceRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.serviceListRepo());
            }
        }
    }
}
