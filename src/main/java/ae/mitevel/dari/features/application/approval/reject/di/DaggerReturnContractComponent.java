/*
 * Wires the dependencies of the return-reject contract screen. A builder collects an analytic
 * component, a core component and a return-contract module, and build() fails unless all three
 * were set. build() creates providers that ask those components for the review repo and the
 * applications analytic, and passes them with the module to the view-model factory. That factory
 * is wrapped in DoubleCheck, so inject() gives the fragment one view model per component instance.
 */
package ae.mitevel.dari.features.application.approval.reject.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.features.application.approval.reject.FragmentReturnRejectContract;
import ae.mitevel.dari.features.application.approval.reject.ReturnRejectContractViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerReturnContractComponent {


    /**
     * Each call returns a new builder, so components built from separate builders do not share a
     * view model.
     */
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;
        public ReturnContractModule returnContractModule;

        /**
         * Each setter throws a NullPointerException on null right away, so a failure in build()
         * means a setter was never called.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder returnContractModule(ReturnContractModule returnContractModule) {
            this.returnContractModule = Preconditions.checkNotNull(returnContractModule);
            return this;
        }

        public final ReturnContractComponent build() {
            // Throws IllegalStateException naming the missing class when a dependency was never
            // set; with several missing, the first check in this order is the one reported.
            Preconditions.checkBuilderRequirement(returnContractModule, ReturnContractModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            ReturnContractComponentImpl impl = new ReturnContractComponentImpl();
            // These providers hold only the component, so the repo and analytic are looked up when
            // the factory calls get(), not here.
            ReturnContractComponentImpl.ApplicationReviewRepoProvider applicationReviewRepoProvider =
                    new ReturnContractComponentImpl.ApplicationReviewRepoProvider(coreComponent);
            ReturnContractComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider =
                    new ReturnContractComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            // DoubleCheck keeps the first result, so repeated inject() calls on this component
            // receive the same view model instance.
            impl.provideViewModelProvider = DoubleCheck.provider(new ReturnContractModule_ProvideViewModelFactory(returnContractModule,
                    applicationReviewRepoProvider, applicationsAnalyticProvider));
            return impl;
        }
    }

    public static final class ReturnContractComponentImpl implements ReturnContractComponent {
        public Provider applicationReviewRepoProvider;

        public Provider applicationsAnalyticProvider;

        public Provider provideViewModelProvider;

        @Override
        public final void inject(FragmentReturnRejectContract fragmentReturnRejectContract) {
            // The cast is needed because the provider field is a raw Provider whose get() returns
            // Object.
            fragmentReturnRejectContract.viewModel = (ReturnRejectContractViewModel) provideViewModelProvider.get();
        }

        public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
            public final CoreComponent coreComponent;

            public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationReviewRepo get() {
                // A null from the core component fails with a NullPointerException before it can
                // reach the view model.
                ApplicationReviewRepo repo = coreComponent.applicationReviewRepo();
                Preconditions.checkNotNullFromComponent(repo);
                return repo;
            }
        }

        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                // A null analytic likewise fails in checkNotNullFromComponent instead of being
                // passed on.
                ApplicationsAnalytic analytic = analyticComponent.applicationsAnalytic();
                Preconditions.checkNotNullFromComponent(analytic);
                return analytic;
            }
        }
    }
}
