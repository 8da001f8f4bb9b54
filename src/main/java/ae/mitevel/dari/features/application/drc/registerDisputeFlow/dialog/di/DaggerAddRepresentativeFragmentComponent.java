/*
 * Wires AddRepresentativeFragment to its AddRepresentativeViewModel. The Builder collects an
 * AddRepresentativeModule and a CoreComponent, and build() checks both before creating a
 * component. inject() sets the fragment's viewModel from the module's factory, which reads DRCRepo
 * through a provider over the CoreComponent. DoubleCheck makes one built component create the view
 * model at most once and share it with every fragment it injects.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeFragment;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddRepresentativeFragmentComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        public AddRepresentativeModule addRepresentativeModule;
        public CoreComponent coreComponent;

        public Builder addRepresentativeModule(AddRepresentativeModule addRepresentativeModule) {
            // Null throws NullPointerException at once; calling the setter again overwrites the
            // stored module.
            this.addRepresentativeModule = Preconditions.checkNotNull(addRepresentativeModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public final AddRepresentativeFragmentComponent build() {
            // build() needs both setters called first, in any order; a missing one causes an
            // IllegalStateException naming its class.
            Preconditions.checkBuilderRequirement(addRepresentativeModule, AddRepresentativeModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            AddRepresentativeModule addRepresentativeModuleParam = this.addRepresentativeModule;
            CoreComponent coreComponentParam = this.coreComponent;
            AddRepresentativeFragmentComponentImpl impl = new AddRepresentativeFragmentComponentImpl();
            AddRepresentativeFragmentComponentImpl.DRCRepoProvider dRCRepoProvider =
                    new AddRepresentativeFragmentComponentImpl.DRCRepoProvider(coreComponentParam);
            // Memoised by DoubleCheck: the first get() runs the module factory and every later
            // get() returns that same view model.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new AddRepresentativeModule_ProvideViewModelFactory(
                                    addRepresentativeModuleParam, dRCRepoProvider));
            return impl;
        }
    }

    public static final class AddRepresentativeFragmentComponentImpl
            implements AddRepresentativeFragmentComponent {

        public Provider DRCRepoProvider;

        public Provider provideViewModelProvider;

        @Override
        public final void inject(AddRepresentativeFragment fragment) {

            // The cast is required because provideViewModelProvider is declared as a raw Provider.
            fragment.viewModel = (AddRepresentativeViewModel) provideViewModelProvider.get();
        }

        public static final class DRCRepoProvider implements Provider<DRCRepo> {

            public final CoreComponent coreComponent;

            public DRCRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DRCRepo get() {
                // Each call asks the CoreComponent for DRCRepo anew; a null result throws
                // NullPointerException instead of being passed on.
                return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
            }
        }
    }
}
