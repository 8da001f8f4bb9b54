/*
 * Builds and wires the add-party dependency graph. The Builder takes the module plus the core and
 * analytic components, and build checks that all three were given before creating the component.
 * The component fetches DRCRepo and CompanyRepo from the core component through small providers
 * and feeds them to the module's view-model factory. It caches that factory's result, so every
 * inject call on one component instance hands AddDRCPartyFragment the same AddDRCPartyViewModel.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyFragment;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddDRCPartyComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AddDRCPartyModule addDRCPartyModule;
        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;

        public Builder addDRCPartyModule(AddDRCPartyModule addDRCPartyModule) {
            // Each setter rejects null at once through checkNotNull, so a missing part can only
            // appear at build time as a field that was never set.
            this.addDRCPartyModule = Preconditions.checkNotNull(addDRCPartyModule);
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

        public AddDRCPartyComponent build() {
            // Throws an IllegalStateException naming the class if a part was never set. The checks
            // run in module, core, analytic order, so the first missing part in that order is the
            // one reported.
            Preconditions.checkBuilderRequirement(this.addDRCPartyModule, AddDRCPartyModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            return new AddDRCPartyComponentImpl(this.addDRCPartyModule, this.coreComponent, this.analyticComponent);
        }
    }

    public static final class AddDRCPartyComponentImpl implements AddDRCPartyComponent {
        public Provider<CompanyRepo> companyRepoProvider;
        public Provider<DRCRepo> DRCRepoProvider;
        public Provider<AddDRCPartyViewModel> provideViewModelProvider;

        private AddDRCPartyComponentImpl(AddDRCPartyModule addDRCPartyModule, CoreComponent coreComponent, AnalyticComponent analyticComponent) {
            initialize(addDRCPartyModule, coreComponent, analyticComponent);
        }

        private void initialize(AddDRCPartyModule addDRCPartyModule, CoreComponent coreComponent, AnalyticComponent analyticComponent) {
            // The providers hold only the core component; the repositories are requested from it
            // each time get is called, not while the component is being set up.
            this.DRCRepoProvider = new DRCRepoProvider(coreComponent);
            this.companyRepoProvider = new CompanyRepoProvider(coreComponent);
            // DoubleCheck keeps the first view model the factory returns and gives back that same
            // instance on every later get for this component.
            this.provideViewModelProvider = DoubleCheck.provider(new AddDRCPartyModule_ProvideViewModelFactory(addDRCPartyModule, this.DRCRepoProvider, this.companyRepoProvider));
        }

        @Override // ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di.AddDRCPartyComponent
        public void inject(AddDRCPartyFragment addDRCPartyFragment) {
            injectAddDRCPartyFragment(addDRCPartyFragment);
        }

        private AddDRCPartyFragment injectAddDRCPartyFragment(AddDRCPartyFragment addDRCPartyFragment) {
            // Assigns the fragment's viewModel field directly. The field must therefore be
            // accessible from this package, and it stays unset until inject is called.
            addDRCPartyFragment.viewModel = this.provideViewModelProvider.get();
            return addDRCPartyFragment;
        }

        public static final class DRCRepoProvider implements Provider<DRCRepo> {
            public final CoreComponent coreComponent;

            public DRCRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public DRCRepo get() {
                // checkNotNullFromComponent throws if the core component returns null for DRCRepo,
                // so null is never handed on to the view-model factory.
                return (DRCRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.DRCRepo());
            }
        }

        public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
            public final CoreComponent coreComponent;

            public CompanyRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public CompanyRepo get() {
                // The same null check applies to the CompanyRepo taken from the core component.
                return (CompanyRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.companyRepo());
            }
        }
    }
}
