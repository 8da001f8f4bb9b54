/*
 * Builds the objects that give FragmentResubmitContract its view model. Callers must pass both a
 * CoreComponent and a ResubmitContractModule to the Builder before build(), then call inject on
 * the result. build() wraps the module's view-model factory in DoubleCheck, so the view model is
 * created on the first inject and that same instance goes to every later inject on this component.
 * CompanyRepo and POARepo are taken from the CoreComponent through two small providers, which the
 * factory calls when it creates the view model.
 */
package ae.mitevel.dari.features.companyresubmit.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.POARepo;
import ae.mitevel.dari.features.companyresubmit.FragmentResubmitContract;
import ae.mitevel.dari.features.companyresubmit.ResubmitContractViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerResubmitContractComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public CoreComponent coreComponent;
        public ResubmitContractModule resubmitContractModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            // checkNotNull throws at once on a null argument, so a null is caught here and not
            // later inside build().
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder resubmitContractModule(ResubmitContractModule resubmitContractModule) {
            this.resubmitContractModule = Preconditions.checkNotNull(resubmitContractModule);
            return this;
        }

        public final ResubmitContractComponent build() {
            // Both inputs are checked before any object is created; if either setter was never
            // called, build() throws and returns no component.
            Preconditions.checkBuilderRequirement(this.resubmitContractModule, ResubmitContractModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            ResubmitContractModule resubmitContractModule = this.resubmitContractModule;
            CoreComponent coreComponent = this.coreComponent;
            ResubmitContractComponentImpl resubmitContractComponentImpl = new ResubmitContractComponentImpl();
            ResubmitContractComponentImpl.CompanyRepoProvider companyRepoProvider = new ResubmitContractComponentImpl.CompanyRepoProvider(coreComponent);
            ResubmitContractComponentImpl.PoaRepoProvider poaRepoProvider = new ResubmitContractComponentImpl.PoaRepoProvider(coreComponent);
            // DoubleCheck makes the first get() run the module's factory, which pulls both repos,
            // and makes each later get() return that same view model.
            resubmitContractComponentImpl.provideViewModelProvider = (Provider<ResubmitContractViewModel>) DoubleCheck.provider(new ResubmitContractModule_ProvideViewModelFactory(resubmitContractModule, companyRepoProvider, poaRepoProvider));
            return resubmitContractComponentImpl;
        }
    }

    public static final class ResubmitContractComponentImpl implements ResubmitContractComponent {
        public Provider companyRepoProvider;
        public Provider poaRepoProvider;
        public Provider<ResubmitContractViewModel> provideViewModelProvider;

        @Override
        public final void inject(FragmentResubmitContract fragmentResubmitContract) {
            // The fragment's field is empty until this runs, so inject must be called before the
            // fragment reads viewModel.
            fragmentResubmitContract.viewModel = this.provideViewModelProvider.get();
        }

        public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
            public final CoreComponent coreComponent;

            public CompanyRepoProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }

            @Override
            public final CompanyRepo get() {
                // The repo is asked for on each get(); a null from the core component throws here
                // and is never passed into the view-model factory.
                CompanyRepo companyRepo = this.coreComponent.companyRepo();
                Preconditions.checkNotNullFromComponent(companyRepo);
                return companyRepo;
            }
        }

        public static final class PoaRepoProvider implements Provider<POARepo> {
            public final CoreComponent coreComponent;

            public PoaRepoProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }

            @Override
            public final POARepo get() {
                // Same rule as for CompanyRepo: the repo is read on each call and a null result
                // throws.
                POARepo poaRepo = this.coreComponent.poaRepo();
                Preconditions.checkNotNullFromComponent(poaRepo);
                return poaRepo;
            }
        }
    }
}
