/*
 * Wires AddClaimDemandFragment to its view model. A Builder collects an AddClaimDemandModule and a
 * CoreComponent, and build() checks both before returning a component whose inject() fills the
 * fragment's viewModel field. The view model comes from the module's factory, which is handed a
 * provider that pulls DRCRepo out of the CoreComponent on demand. DoubleCheck wraps that factory,
 * so one built component creates the view model at most once and gives the same instance to every
 * fragment it injects.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandFragment;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddClaimDemandComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        public AddClaimDemandModule addClaimDemandModule;
        public CoreComponent coreComponent;

        public Builder addClaimDemandModule(AddClaimDemandModule addClaimDemandModule) {
            // Null is rejected here with a NullPointerException, so a missing module shows up at
            // the setter rather than later; calling the setter again replaces the earlier value.
            this.addClaimDemandModule = Preconditions.checkNotNull(addClaimDemandModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public final AddClaimDemandComponent build() {
            // Both setters must have run, in either order, before build(); an unset value makes
            // checkBuilderRequirement throw IllegalStateException naming the missing class.
            Preconditions.checkBuilderRequirement(addClaimDemandModule, AddClaimDemandModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            AddClaimDemandModule addClaimDemandModuleParam = this.addClaimDemandModule;
            CoreComponent coreComponentParam = this.coreComponent;
            AddClaimDemandComponentImpl impl = new AddClaimDemandComponentImpl();
            AddClaimDemandComponentImpl.DRCRepoProvider dRCRepoProvider =
                    new AddClaimDemandComponentImpl.DRCRepoProvider(coreComponentParam);
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new AddClaimDemandModule_ProvideViewModelFactory(
                                    addClaimDemandModuleParam, dRCRepoProvider));
            return impl;
        }
    }

    public static final class AddClaimDemandComponentImpl implements AddClaimDemandComponent {

        public Provider DRCRepoProvider;

        public Provider provideViewModelProvider;

        @Override
        public final void inject(AddClaimDemandFragment fragment) {

            // The cast is needed because the field is a raw Provider, whose get() returns Object.
            fragment.viewModel = (AddClaimDemandViewModel) provideViewModelProvider.get();
        }

        public static final class DRCRepoProvider implements Provider<DRCRepo> {

            public final CoreComponent coreComponent;

            public DRCRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DRCRepo get() {
                // Asks the CoreComponent again on every call, with no caching at this level; if it
                // returns null, a NullPointerException is thrown here instead of a null reaching
                // the view model.
                return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
            }
        }
    }
}
