/*
 * Builds the dependency graph that gives SubPMAValidationsFragment its view model. A caller sets a
 * SubPMAValidationsModule on the Builder, calls build, then calls inject on the returned
 * component. build wraps the module's view-model factory in DoubleCheck, so every inject on one
 * component hands out the same view model instance.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma.di;

import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsFragment;
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSubPMAValidationsComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public SubPMAValidationsModule subPMAValidationsModule;

        public Builder subPMAValidationsModule(SubPMAValidationsModule subPMAValidationsModule) {
            // Rejects null at once with a NullPointerException; calling the setter again replaces
            // the earlier module.
            this.subPMAValidationsModule = Preconditions.checkNotNull(subPMAValidationsModule);
            return this;
        }

        public final SubPMAValidationsComponent build() {
            // Throws IllegalStateException if the module setter was never called, so no component
            // is built without its module.
            Preconditions.checkBuilderRequirement(this.subPMAValidationsModule, SubPMAValidationsModule.class);
            SubPMAValidationsModule subPMAValidationsModule = this.subPMAValidationsModule;
            SubPMAValidationsComponentImpl subPMAValidationsComponentImpl = new SubPMAValidationsComponentImpl();
            subPMAValidationsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SubPMAValidationsModule_ProvideViewModelFactory(subPMAValidationsModule));
            return subPMAValidationsComponentImpl;
        }
    }

    public static final class SubPMAValidationsComponentImpl implements SubPMAValidationsComponent {
        /**
         * build assigns this before returning the component, so inject finds it set.
         */
        public Provider provideViewModelProvider;

        @Override
        public final void inject(SubPMAValidationsFragment subPMAValidationsFragment) {
            // The first get runs the module factory; later calls on this component return the
            // cached view model. The raw Provider returns Object, hence the cast.
            subPMAValidationsFragment.viewModel = (SubPMAValidationsViewModel) this.provideViewModelProvider.get();
        }
    }
}
