/*
 * Builds the component that injects ShowAppendixFragment with a ShowAppendixViewModel. The Builder
 * takes the required module, build() checks it and wraps the module's view model factory in
 * DoubleCheck, and inject() assigns the cached view model to the fragment's viewModel field.
 * builder(), the module setter and build() must all run before inject.
 */
package ae.mitevel.dari.features.application.base.showappendix.di;

import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixFragment;
import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerShowAppendixComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public ShowAppendixModule showAppendixModule;

        /**
         * Throws NullPointerException for a null module.
         */
        public Builder showAppendixModule(ShowAppendixModule showAppendixModule) {
            this.showAppendixModule = Preconditions.checkNotNull(showAppendixModule);
            return this;
        }

        /**
         * Throws IllegalStateException if no module was set; otherwise each call returns a new
         * component with its own cached provider.
         */
        public final ShowAppendixComponent build() {
            Preconditions.checkBuilderRequirement(showAppendixModule, ShowAppendixModule.class);
            ShowAppendixComponentImpl impl = new ShowAppendixComponentImpl();
            impl.provideViewModelProvider = DoubleCheck.provider(new ShowAppendixModule_ProvideViewModelFactory(showAppendixModule));
            return impl;
        }
    }

    public static final class ShowAppendixComponentImpl implements ShowAppendixComponent {
        public Provider<ShowAppendixViewModel> provideViewModelProvider;

        @Override
        public final void inject(ShowAppendixFragment showAppendixFragment) {
            showAppendixFragment.viewModel = provideViewModelProvider.get();
        }
    }
}
