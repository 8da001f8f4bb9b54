/*
 * Assembles the injector for the lease closure document fragment from a CoreComponent, an
 * AnalyticComponent and a LeaseClosureDocumentModule. build() wraps each dependency the ViewModel
 * needs in a small provider that reads it from a parent component on demand: the Application, two
 * repositories and the applications analytic. It passes those providers and the module to the
 * ViewModel factory and caches that factory behind DoubleCheck. inject() then places the resulting
 * LeaseClosureViewModel in the fragment. All three inputs must be set before build().
 */
package ae.mitevel.dari.features.application.approval.closuredocument.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo;
import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocument;
import ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLeaseClosureDocumentComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public CoreComponent coreComponent;
        public AnalyticComponent analyticComponent;
        public LeaseClosureDocumentModule leaseClosureDocumentModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            // Each setter rejects null at once, so a bad value shows up as a NullPointerException
            // at the call that supplied it.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder leaseClosureDocumentModule(LeaseClosureDocumentModule leaseClosureDocumentModule) {
            this.leaseClosureDocumentModule = Preconditions.checkNotNull(leaseClosureDocumentModule);
            return this;
        }

        public final LeaseClosureDocumentComponent build() {
            // The module is checked first, then core, then analytic. When several are missing,
            // only the module is reported, and no component is created until all three are set.
            Preconditions.checkBuilderRequirement(this.leaseClosureDocumentModule, LeaseClosureDocumentModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            LeaseClosureDocumentComponentImpl impl = new LeaseClosureDocumentComponentImpl();
            // These providers keep only a reference to the parent component; nothing is read from
            // it until something calls their get().
            LeaseClosureDocumentComponentImpl.ApplicationProvider applicationProvider = new LeaseClosureDocumentComponentImpl.ApplicationProvider(coreComponent);
            LeaseClosureDocumentComponentImpl.ApplicationRepoProvider applicationRepoProvider = new LeaseClosureDocumentComponentImpl.ApplicationRepoProvider(coreComponent);
            LeaseClosureDocumentComponentImpl.ApplicationReviewRepoProvider applicationReviewRepoProvider = new LeaseClosureDocumentComponentImpl.ApplicationReviewRepoProvider(coreComponent);
            // This dependency comes from the separate AnalyticComponent, not from CoreComponent,
            // which is why build() needs both parents.
            LeaseClosureDocumentComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new LeaseClosureDocumentComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
            // The argument order must match the factory's constructor: module, application,
            // application repository, review repository, analytic. DoubleCheck runs that factory
            // at most once per component instance.
            impl.provideViewModelProvider = DoubleCheck.provider(new LeaseClosureDocumentModule_ProvideViewModelFactory(this.leaseClosureDocumentModule, applicationProvider, applicationRepoProvider, applicationReviewRepoProvider, applicationsAnalyticProvider));
            return impl;
        }
    }

    public static final class LeaseClosureDocumentComponentImpl implements LeaseClosureDocumentComponent {
        public Provider<Application> applicationProvider;
        public Provider<ApplicationRepo> applicationRepoProvider;
        public Provider<ApplicationReviewRepo> applicationReviewRepoProvider;
        public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;
        /**
         * inject() reads only this field, which build() sets to the cached provider.
         */
        public Provider<LeaseClosureViewModel> provideViewModelProvider;

        @Override
        public final void inject(FragmentLeaseClosureDocument fragmentLeaseClosureDocument) {
            // The first inject builds the ViewModel, and every later inject on the same component
            // instance receives that same object.
            fragmentLeaseClosureDocument.viewModel = this.provideViewModelProvider.get();
        }

        /**
         * Forwards each get() to CoreComponent.application() without caching, so any reuse depends
         * on the parent component.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final Application get() {
                // A null from the parent becomes a NullPointerException here and does not fail
                // later inside the ViewModel.
                return Preconditions.checkNotNullFromComponent(coreComponent.application());
            }
        }

        public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
            public final CoreComponent coreComponent;

            public ApplicationRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationRepo get() {
                // This calls applicationRepo() again on every get() and rejects a null result.
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
            }
        }

        public static final class ApplicationReviewRepoProvider implements Provider<ApplicationReviewRepo> {
            public final CoreComponent coreComponent;

            public ApplicationReviewRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ApplicationReviewRepo get() {
                // The review repository is read from CoreComponent on each get(), with the same
                // null rejection.
                return Preconditions.checkNotNullFromComponent(coreComponent.applicationReviewRepo());
            }
        }

        public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
            public final AnalyticComponent analyticComponent;

            public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            @Override
            public final ApplicationsAnalytic get() {
                // The analytic is looked up through AnalyticComponent on every get() and must not
                // be null.
                return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
            }
        }
    }
}
