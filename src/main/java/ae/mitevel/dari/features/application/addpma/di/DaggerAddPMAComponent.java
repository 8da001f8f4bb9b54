/*
 * Builds the dependency graph that injects a view model into AddPMAFragment. The Builder must be
 * given a module, a core component and an analytics component. build then wraps eight core lookups
 * and three analytics lookups in small Provider classes and hands all eleven to the module's
 * view-model factory. That factory is wrapped in DoubleCheck, so one component instance yields the
 * same view model on every inject call. Each nested provider reads from its component on every
 * get, and it fails fast if the component returns null.
 */
package ae.mitevel.dari.features.application.addpma.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.features.application.addpma.AddPMAFragment;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point used through builder(); the class itself holds no state.
 */
@DaggerGenerated
public final class DaggerAddPMAComponent {

    /**
     * Component instance produced by Builder.build; build sets only provideViewModelProvider
     * before the instance is returned.
     */
    public static final class AddPMAComponentImpl implements AddPMAComponent {
        /**
         * Declared as a raw Provider, so inject has to cast what it returns.
         */
        public Provider provideViewModelProvider;

        public Provider<ApplicationRepo> applicationRepoProvider;

        public Provider<PMARepo> PMARepoProvider;

        public Provider<CompanyRepo> companyRepoProvider;

        public Provider<PartiesRepo> partiesRepoProvider;

        public Provider<UserRepo> userRepoProvider;

        public Provider<Application> applicationProvider;

        public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

        public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

        public Provider<PMAAnalytics> pmaAnalyticsProvider;

        public Provider<LookUpsRepo> lookUpsRepoProvider;

        public Provider<PaymentRepo> paymentRepoProvider;

        @Override
        public final void inject(AddPMAFragment fragment) {
            // Goes through the DoubleCheck wrapper: the first call creates the view model, and
            // later calls, even for a new fragment, get that same object.
            fragment.viewModel = (CreateApplicationViewModel) provideViewModelProvider.get();
        }

        /**
         * Each provider class like this one stores the component it was given and delegates to it
         * on every get, with no caching of its own.
         */
        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationRepo get() {
                // Throws NullPointerException with a component-specific message if the core
                // component returns null, instead of passing null on.
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
            }
        }

        public static final class PMARepoProvider implements Provider<PMARepo> {
            public final CoreComponent coreComponent;

            public PMARepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PMARepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.PMARepo());
            }
        }

        public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
            public final CoreComponent coreComponent;

            public CompanyRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final CompanyRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
            }
        }

        public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
            public final CoreComponent coreComponent;

            public PartiesRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PartiesRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.partiesRepo());
            }
        }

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

        public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
            public final AnalyticComponent analyticComponent;

            /**
             * The three analytics providers take the analytics component, while all the others
             * take the core component.
             */
            public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final WorkflowAnalytics get() {
                // Same null check as the core-backed providers; a null from the analytics
                // component fails here.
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

        public static final class PmaAnalyticsProvider implements Provider<PMAAnalytics> {
            public final AnalyticComponent analyticComponent;

            public PmaAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final PMAAnalytics get() {
                return Preconditions.checkNotNullFromComponent(analyticComponent.pmaAnalytics());
            }
        }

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

        public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
            public final CoreComponent coreComponent;

            public PaymentRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PaymentRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.paymentRepo());
            }
        }
    }


    /**
     * Starts an empty Builder; all three dependencies must be set before build.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Collects the three required inputs; setter order does not matter.
     */
    public static final class Builder {
        public AddPMAModule addPMAModule;

        public CoreComponent coreComponent;

        public AnalyticComponent analyticComponent;

        /**
         * Rejects null immediately, so a missing dependency is reported at build time rather than
         * as a null later on.
         */
        public Builder addPMAModule(AddPMAModule addPMAModule) {
            this.addPMAModule = Preconditions.checkNotNull(addPMAModule);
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
         * Checks all inputs first, then builds a new graph on each call; two builds from one
         * Builder give two components with separate view-model instances.
         */
        public final AddPMAComponent build() {
            // Throws IllegalStateException naming the type when a setter was never called.
            Preconditions.checkBuilderRequirement(addPMAModule, AddPMAModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            AddPMAComponentImpl impl = new AddPMAComponentImpl();
            // These provider objects are local and are only passed to the factory below; the
            // impl's matching fields are not assigned here.
            AddPMAComponentImpl.ApplicationRepoProvider applicationRepoProvider = new AddPMAComponentImpl.ApplicationRepoProvider(coreComponent);
            AddPMAComponentImpl.PMARepoProvider PMARepoProvider = new AddPMAComponentImpl.PMARepoProvider(coreComponent);
            AddPMAComponentImpl.CompanyRepoProvider companyRepoProvider = new AddPMAComponentImpl.CompanyRepoProvider(coreComponent);
            AddPMAComponentImpl.PartiesRepoProvider partiesRepoProvider = new AddPMAComponentImpl.PartiesRepoProvider(coreComponent);
            AddPMAComponentImpl.UserRepoProvider userRepoProvider = new AddPMAComponentImpl.UserRepoProvider(coreComponent);
            AddPMAComponentImpl.ApplicationProvider applicationProvider = new AddPMAComponentImpl.ApplicationProvider(coreComponent);
            AddPMAComponentImpl.WorkflowAnalyticsProvider workflowAnalyticsProvider = new AddPMAComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
            AddPMAComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new AddPMAComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            AddPMAComponentImpl.PmaAnalyticsProvider pmaAnalyticsProvider = new AddPMAComponentImpl.PmaAnalyticsProvider(analyticComponent);
            AddPMAComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new AddPMAComponentImpl.LookUpsRepoProvider(coreComponent);
            AddPMAComponentImpl.PaymentRepoProvider paymentRepoProvider = new AddPMAComponentImpl.PaymentRepoProvider(coreComponent);
            // Arguments are passed in the order the factory's constructor takes them; DoubleCheck
            // memoizes the factory's result in a thread-safe way, making the view model a
            // per-component singleton.
            impl.provideViewModelProvider = DoubleCheck.provider(new AddPMAModule_ProvideViewModelFactory(addPMAModule, applicationRepoProvider, PMARepoProvider, companyRepoProvider, partiesRepoProvider, userRepoProvider, applicationProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, pmaAnalyticsProvider, lookUpsRepoProvider, paymentRepoProvider));
            return impl;
        }
    }
}
