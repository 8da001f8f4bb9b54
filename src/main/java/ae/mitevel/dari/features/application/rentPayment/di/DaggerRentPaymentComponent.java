/*
 * Builds the dependency graph for the rent payment screen and injects its view model into
 * RentPaymentFragment. The Builder gathers the rent payment module, the core component and the
 * analytic component, and build checks all three. It then wraps seven sources, five from the core
 * component and two from the analytic component, in providers and passes them with the module to
 * the module's view model factory. That factory is wrapped so its result is made once per
 * component, and inject assigns that single instance to each fragment it receives.
 */
package ae.mitevel.dari.features.application.rentPayment.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;
import ae.mitevel.dari.features.application.rentPayment.RentPaymentFragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerRentPaymentComponent {


    /**
     * Each call returns a new builder with no dependencies set; all three setters must be called
     * before build.
     */
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        /**
         * These stay null until their setters run, and build reads them only after its requirement
         * checks pass.
         */
        private AnalyticComponent analyticComponent;
        private CoreComponent coreComponent;
        private RentPaymentModule rentPaymentModule;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            // Fails fast with a NullPointerException on null, so build's later checks only catch
            // setters that were skipped.
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder rentPaymentModule(RentPaymentModule rentPaymentModule) {
            this.rentPaymentModule = Preconditions.checkNotNull(rentPaymentModule);
            return this;
        }

        public final RentPaymentComponent build() {
            // Checked in the order module, core, analytic; if several are missing, the
            // IllegalStateException names the module first, because the first failing check
            // throws.
            Preconditions.checkBuilderRequirement(this.rentPaymentModule, RentPaymentModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            RentPaymentModule rentPaymentModule = this.rentPaymentModule;
            CoreComponent coreComponent = this.coreComponent;
            // Kept in a local because the workflow analytics and applications analytic providers
            // below read from it.
            AnalyticComponent analyticComponent = this.analyticComponent;
            RentPaymentComponentImpl impl = new RentPaymentComponentImpl();
            // Only the view model provider is kept on the component; the other providers feed its factory.
            RentPaymentComponentImpl.RentPaymentRepoProvider rentPaymentRepoProvider = new RentPaymentComponentImpl.RentPaymentRepoProvider(coreComponent);
            RentPaymentComponentImpl.ApplicationRepoProvider applicationRepoProvider = new RentPaymentComponentImpl.ApplicationRepoProvider(coreComponent);
            RentPaymentComponentImpl.ApplicationProvider applicationProvider = new RentPaymentComponentImpl.ApplicationProvider(coreComponent);
            RentPaymentComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new RentPaymentComponentImpl.PropertyListRepoProvider(coreComponent);
            RentPaymentComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new RentPaymentComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            RentPaymentComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new RentPaymentComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            RentPaymentComponentImpl.PaymentRepoProvider paymentRepoProvider = new RentPaymentComponentImpl.PaymentRepoProvider(coreComponent);
            // The seven providers follow the module in this order: rent payment repo, application
            // repo, Application, property repo, workflow analytics, applications analytic, payment
            // repo. DoubleCheck makes the first get build the view model and each later get return
            // the same one.
            impl.provideViewModelProvider = DoubleCheck.provider(new RentPaymentModule_ProvideViewModelFactory(rentPaymentModule, rentPaymentRepoProvider, applicationRepoProvider, applicationProvider, propertyListRepoProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, paymentRepoProvider));
            return impl;
        }
    }

    /**
     * Component handed back by build; inject is its only behavior, reading the view model provider
     * that build assigns before returning the instance.
     */
    public static final class RentPaymentComponentImpl implements RentPaymentComponent {
        public Provider applicationProvider;
        public Provider applicationRepoProvider;
        public Provider applicationsAnalyticProvider;
        public Provider paymentRepoProvider;
        public Provider propertyListRepoProvider;
        /**
         * Holds the DoubleCheck wrapper around the module's factory, so its value is created once
         * and then reused for each injection.
         */
        public Provider provideViewModelProvider;
        public Provider rentPaymentRepoProvider;
        public Provider workflowAnalyticsProvider;

        /**
         * Exposes the core component's Application as a Provider, asking the core component on
         * each get rather than keeping the result.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                Application application = coreComponent.application();
                // A null from the core component throws a NullPointerException here instead of
                // reaching the view model factory.
                Preconditions.checkNotNullFromComponent(application);
                return application;
            }
        }

        /**
         * Same pattern, reading applicationRepo from the core component on each get and rejecting
         * null.
         */
        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationRepo get() {
                ApplicationRepo applicationRepo = coreComponent.applicationRepo();
                Preconditions.checkNotNullFromComponent(applicationRepo);
                return applicationRepo;
            }
        }

        /**
         * Reads from the analytic component rather than the core component, which is one reason
         * the builder requires both.
         */
        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                ApplicationsAnalytic applicationsAnalytic = analyticComponent.applicationsAnalytic();
                Preconditions.checkNotNullFromComponent(applicationsAnalytic);
                return applicationsAnalytic;
            }
        }

        /**
         * Same pattern, reading paymentRepo from the core component on each get and rejecting
         * null.
         */
        public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
            public final CoreComponent coreComponent;

            public PaymentRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PaymentRepo get() {
                PaymentRepo paymentRepo = coreComponent.paymentRepo();
                Preconditions.checkNotNullFromComponent(paymentRepo);
                return paymentRepo;
            }
        }

        /**
         * Same pattern, reading propertyListRepo from the core component on each get and rejecting
         * null.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                PropertyRepo propertyListRepo = coreComponent.propertyListRepo();
                Preconditions.checkNotNullFromComponent(propertyListRepo);
                return propertyListRepo;
            }
        }

        /**
         * Same pattern, reading rentPaymentRepo from the core component on each get and rejecting
         * null.
         */
        public static final class RentPaymentRepoProvider implements Provider<RentPaymentRepo> {
            public final CoreComponent coreComponent;

            public RentPaymentRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final RentPaymentRepo get() {
                RentPaymentRepo rentPaymentRepo = coreComponent.rentPaymentRepo();
                Preconditions.checkNotNullFromComponent(rentPaymentRepo);
                return rentPaymentRepo;
            }
        }

        /**
         * Reads workflowAnalytics from the analytic component on each get, throwing a
         * NullPointerException if that component returns null.
         */
        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final WorkflowAnalytics get() {
                WorkflowAnalytics workflowAnalytics = analyticComponent.workflowAnalytics();
                Preconditions.checkNotNullFromComponent(workflowAnalytics);
                return workflowAnalytics;
            }
        }

        @Override
        public final void inject(RentPaymentFragment rentPaymentFragment) {
            // Assigns the shared view model to the fragment's field, so every fragment injected by
            // this component gets the same object; the cast to CreateApplicationViewModel throws a
            // ClassCastException if the factory yields another type.
            rentPaymentFragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
        }
    }
}
