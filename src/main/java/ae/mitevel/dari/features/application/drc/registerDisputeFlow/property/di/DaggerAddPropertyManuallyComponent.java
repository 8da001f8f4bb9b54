/*
 * Wires AddPropertyManuallyFragment to its AddPropertyManuallyViewModel. The Builder takes an
 * AddPropertyManuallyModule, a CoreComponent and an AnalyticComponent, and build() insists that
 * all three are present. The view model factory is fed two providers that read LookUpsRepo and
 * DRCRepo from the CoreComponent on demand. DoubleCheck wraps that factory, so one built component
 * yields a single view model instance that inject() assigns to every fragment it serves.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyFragment;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddPropertyManuallyComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {

        public AddPropertyManuallyModule addPropertyManuallyModule;
        public CoreComponent coreComponent;
        public AnalyticComponent analyticComponent;

        public Builder addPropertyManuallyModule(AddPropertyManuallyModule addPropertyManuallyModule) {
            // Passing null throws NullPointerException immediately; a second call replaces the
            // first module.
            this.addPropertyManuallyModule = Preconditions.checkNotNull(addPropertyManuallyModule);
            return this;
        }

        /**
         * Source of both repositories the view model factory receives.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Stored only so build() can check that it was supplied.
         */
        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public final AddPropertyManuallyComponent build() {
            // The three checks run in order, so the IllegalStateException names the first unset
            // requirement: module, then CoreComponent, then AnalyticComponent.
            Preconditions.checkBuilderRequirement(addPropertyManuallyModule, AddPropertyManuallyModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            AddPropertyManuallyModule addPropertyManuallyModuleParam = this.addPropertyManuallyModule;
            CoreComponent coreComponentParam = this.coreComponent;
            // The impl starts with its view model provider unset; build() assigns it below before
            // returning the impl.
            AddPropertyManuallyComponentImpl impl = new AddPropertyManuallyComponentImpl();
            AddPropertyManuallyComponentImpl.LookUpsRepoProvider lookUpsRepoProvider =
                    new AddPropertyManuallyComponentImpl.LookUpsRepoProvider(coreComponentParam);
            AddPropertyManuallyComponentImpl.DRCRepoProvider dRCRepoProvider =
                    new AddPropertyManuallyComponentImpl.DRCRepoProvider(coreComponentParam);
            // The factory gets the module, then the lookups provider, then the DRC provider, in
            // that order. DoubleCheck caches the first view model it produces, so every later
            // get() on this component returns that same instance.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new AddPropertyManuallyModule_ProvideViewModelFactory(
                                    addPropertyManuallyModuleParam,
                                    lookUpsRepoProvider,
                                    dRCRepoProvider));
            return impl;
        }
    }

    public static final class AddPropertyManuallyComponentImpl implements AddPropertyManuallyComponent {

        public Provider DRCRepoProvider;

        public Provider lookUpsRepoProvider;

        public Provider provideViewModelProvider;

        @Override
        public final void inject(AddPropertyManuallyFragment fragment) {

            // The raw Provider returns Object, so the result is cast to the fragment field's type.
            fragment.viewModel = (AddPropertyManuallyViewModel) provideViewModelProvider.get();
        }

        /**
         * Adapts CoreComponent.lookUpsRepo() to a Provider, so the repository is fetched only when
         * the factory calls get().
         */
        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {

            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LookUpsRepo get() {
                // A null LookUpsRepo from the CoreComponent throws NullPointerException here.
                return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
            }
        }

        public static final class DRCRepoProvider implements Provider<DRCRepo> {

            public final CoreComponent coreComponent;

            public DRCRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DRCRepo get() {
                // Fetched again on each call with no caching here; a null DRCRepo throws
                // NullPointerException.
                return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
            }
        }
    }
}
