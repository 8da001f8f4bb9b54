/*
 * Assembles the dependency graph for the Onwani list screen. A Builder collects a CoreComponent
 * and an OnwaniModule and checks that both are present, then returns a component whose inject call
 * fills a fragment's viewModel and adapter fields. Both values come from memoized providers built
 * over the module.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListAdapter;
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListFragment;
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerOnwaniComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public CoreComponent coreComponent;

        public OnwaniModule onwaniModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            // A null argument throws NullPointerException here, so a missing value fails at the
            // setter rather than later in build.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder onwaniModule(OnwaniModule onwaniModule) {
            this.onwaniModule = Preconditions.checkNotNull(onwaniModule);
            return this;
        }

        public final OnwaniComponent build() {
            // An input that was never set makes build throw IllegalStateException before any
            // provider is created.
            Preconditions.checkBuilderRequirement(onwaniModule, OnwaniModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            OnwaniComponentImpl impl = new OnwaniComponentImpl();
            // DoubleCheck builds the view model on the first get, and every later get on this
            // component returns that same instance; the adapter provider below behaves the same
            // way.
            impl.provideViewModelProvider = DoubleCheck.provider(new OnwaniModule_ProvideViewModelFactory(onwaniModule));
            impl.provideAdapterProvider = DoubleCheck.provider(new OnwaniModule_ProvideAdapterFactory(onwaniModule));
            return impl;
        }
    }

    public static final class OnwaniComponentImpl implements OnwaniComponent {
        public Provider<OnwaniListAdapter> provideAdapterProvider;

        public Provider<OnwaniViewModel> provideViewModelProvider;

        @Override
        public final void inject(OnwaniListFragment fragment) {
            fragment.viewModel = provideViewModelProvider.get();
            // The adapter factory gets its view model through the module's fragment, not through
            // the field assigned just above.
            fragment.adapter = provideAdapterProvider.get();
        }
    }
}
