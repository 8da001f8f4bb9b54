package ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di;

import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterFragment;
import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMultiOptionFilterComponent {
    public static final class Builder {
        public MultiOptionFilterModule multiOptionFilterModule;

        public final MultiOptionFilterComponent build() {
            // The module is the only requirement, and build() throws if it is missing.
            Preconditions.checkBuilderRequirement(MultiOptionFilterModule.class, this.multiOptionFilterModule);
            MultiOptionFilterComponentImpl multiOptionFilterComponentImpl = new MultiOptionFilterComponentImpl();
            // DoubleCheck caches the first view model, so repeated injects share one instance. A
            // fresh one needs a new component.
            multiOptionFilterComponentImpl.provideViewModelProvider = DoubleCheck.provider(new MultiOptionFilterModule_ProvideViewModelFactory(this.multiOptionFilterModule));
            return multiOptionFilterComponentImpl;
        }
    }

    public static final class MultiOptionFilterComponentImpl implements MultiOptionFilterComponent {
        public Provider<MultiOptionFilterViewModel> provideViewModelProvider;

        @Override
        public final void inject(MultiOptionFilterFragment fragment) {
            // Each call overwrites the fragment's field with the cached instance.
            fragment.viewModel = provideViewModelProvider.get();
        }
    }
}
