/*
 * Builds the dependency graph for the screen listing all selected properties, and injects its view
 * model into that fragment. The Builder needs a module and a CoreComponent. build() wraps the core
 * component's leasing repository in a Provider, passes it to the module's view-model factory, and
 * caches that factory with DoubleCheck. inject() then assigns the cached view model, so build()
 * must run before inject().
 */
package ae.mitevel.dari.features.application.lease.multipleunits.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesFragment;
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Serves only as the entry point to the Builder and carries no state of its own.
 */
@DaggerGenerated
public final class DaggerAllSelectedPropertiesComponent {


    /**
     * Each call yields a fresh Builder, so two components never share their inputs.
     */
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AllSelectedPropertiesModule allSelectedPropertiesModule;
        public CoreComponent coreComponent;

        /**
         * Null is rejected at once with a NullPointerException. A repeated call overwrites the
         * earlier value.
         */
        public Builder allSelectedPropertiesModule(AllSelectedPropertiesModule allSelectedPropertiesModule) {
            this.allSelectedPropertiesModule = Preconditions.checkNotNull(allSelectedPropertiesModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Throws an IllegalStateException naming the first unset input, with the module checked
         * before the core component.
         */
        public final AllSelectedPropertiesComponent build() {
            Preconditions.checkBuilderRequirement(this.allSelectedPropertiesModule, AllSelectedPropertiesModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            // Captures the inputs as locals, so later changes to the builder do not affect the
            // component being returned.
            AllSelectedPropertiesModule allSelectedPropertiesModule = this.allSelectedPropertiesModule;
            CoreComponent coreComponent = this.coreComponent;
            AllSelectedPropertiesComponentImpl allSelectedPropertiesComponentImpl = new AllSelectedPropertiesComponentImpl();
            AllSelectedPropertiesComponentImpl.LeasingRepoProvider leasingRepoProvider = new AllSelectedPropertiesComponentImpl.LeasingRepoProvider(coreComponent);
            // DoubleCheck runs the factory once per built component, on the first get(), and
            // reuses the result afterwards.
            allSelectedPropertiesComponentImpl.provideViewModelProvider = DoubleCheck.provider(new AllSelectedPropertiesModule_ProvideViewModelFactory(allSelectedPropertiesModule, leasingRepoProvider));
            return allSelectedPropertiesComponentImpl;
        }
    }

    public static final class AllSelectedPropertiesComponentImpl implements AllSelectedPropertiesComponent {
        public Provider LeasingRepoProvider;
        public Provider provideViewModelProvider;

        @Override
        public final void inject(AllSelectedPropertiesFragment allSelectedPropertiesFragment) {
            // The cast relies on the module factory returning an AllSelectedPropertiesViewModel.
            // Repeated inject() calls on one component assign the same cached instance.
            allSelectedPropertiesFragment.viewModel = (AllSelectedPropertiesViewModel) this.provideViewModelProvider.get();
        }

        /**
         * Asks the core component for its LeasingRepo on every get(), and turns a null result into
         * a NullPointerException through checkNotNullFromComponent.
         */
        public static final class LeasingRepoProvider implements Provider<LeasingRepo> {
            public final CoreComponent coreComponent;

            public LeasingRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LeasingRepo get() {
                return (LeasingRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.LeasingRepo());
            }
        }
    }
}
