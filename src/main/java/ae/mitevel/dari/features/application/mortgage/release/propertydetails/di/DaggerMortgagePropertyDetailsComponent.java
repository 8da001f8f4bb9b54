/*
 * Builds the dependency graph that supplies a property-details view model to a mortgage fragment.
 * The builder takes a module and a core component and checks that both are set. It wraps the core
 * component's property-list repository in a provider, passes that to a use-case factory, and feeds
 * the factory to the module's view-model factory. The resulting provider is cached, so every
 * inject call on one component instance sets the same view model on the fragment.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.usecase.property.GetPropertyDetailsUseCase_Factory;
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsFragment;
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMortgagePropertyDetailsComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        private MortgagePropertyDetailsModule mortgagePropertyDetailsModule;
        private CoreComponent coreComponent;

        public Builder mortgagePropertyDetailsModule(MortgagePropertyDetailsModule mortgagePropertyDetailsModule) {
            // Rejects null at once with a NullPointerException, so a bad argument fails here
            // rather than at build; a second call replaces the earlier module.
            this.mortgagePropertyDetailsModule = Preconditions.checkNotNull(mortgagePropertyDetailsModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public final MortgagePropertyDetailsComponent build() {
            // Each check throws IllegalStateException naming the class when its setter was never
            // called; the module is checked before the core component.
            Preconditions.checkBuilderRequirement(mortgagePropertyDetailsModule, MortgagePropertyDetailsModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            MortgagePropertyDetailsComponentImpl impl = new MortgagePropertyDetailsComponentImpl();
            MortgagePropertyDetailsComponentImpl.PropertyListRepoProvider propertyListRepoProvider =
                    new MortgagePropertyDetailsComponentImpl.PropertyListRepoProvider(coreComponent);
            // DoubleCheck caches the first result, so the view model and its use case are created
            // lazily on the first inject and reused afterwards.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new MortgagePropertyDetailsModule_ProvideViewModelFactory(
                                    mortgagePropertyDetailsModule,
                                    new GetPropertyDetailsUseCase_Factory(propertyListRepoProvider)));
            return impl;
        }
    }

    public static final class MortgagePropertyDetailsComponentImpl implements MortgagePropertyDetailsComponent {
        public Provider propertyListRepoProvider;

        public Provider provideViewModelProvider;

        @Override
        public final void inject(MortgagePropertyDetailsFragment mortgagepropertydetailsFragment) {
            // The cast expects the module's factory to return this view model type; any other type
            // fails here with ClassCastException.
            mortgagepropertydetailsFragment.viewModel =
                    (MortgagePropertyDetailsViewModel) provideViewModelProvider.get();
        }

        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                // Asks the core component on each call; a null repository fails with a
                // NullPointerException instead of reaching the use case.
                return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
            }
        }
    }
}
