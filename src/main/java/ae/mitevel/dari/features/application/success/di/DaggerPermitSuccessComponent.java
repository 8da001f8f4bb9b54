/*
 * Builds the permit-success dependency graph and injects the success fragment's view model. The
 * Builder collects a core component, an analytic component and a PermitSuccessModule; build checks
 * that all three are present and creates the component from the module and the core component. The
 * component wraps the module's view-model factory in a DoubleCheck provider, so one
 * PermitSuccessViewModel is created per component and given to every fragment it injects.
 */
package ae.mitevel.dari.features.application.success.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.features.application.success.FragmentPermitSuccess;
import ae.mitevel.dari.features.application.success.PermitSuccessViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPermitSuccessComponent {

    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        private AnalyticComponent analyticComponent;
        private CoreComponent coreComponent;
        private PermitSuccessModule permitSuccessModule;

        Builder() {
        }

        public final Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public final PermitSuccessComponent build() {
            // Each check throws IllegalStateException naming the class if that part was never set.
            Preconditions.checkBuilderRequirement(permitSuccessModule, PermitSuccessModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            return new PermitSuccessComponentImpl(permitSuccessModule, coreComponent);
        }

        public final Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public final Builder permitSuccessModule(PermitSuccessModule permitSuccessModule) {
            // This setter has no null check, so passing null leaves the field unset and build then
            // throws.
            this.permitSuccessModule = permitSuccessModule;
            return this;
        }
    }

    private static final class PermitSuccessComponentImpl implements PermitSuccessComponent {

        private Provider<PermitSuccessViewModel> provideViewModelProvider;

        PermitSuccessComponentImpl(PermitSuccessModule permitSuccessModuleParam, CoreComponent coreComponent) {

            initialize(permitSuccessModuleParam, coreComponent);
        }

        private void initialize(final PermitSuccessModule permitSuccessModuleParam, final CoreComponent coreComponent) {
            // The repo provider asks the core component on each get, but the DoubleCheck wrapper
            // runs the factory, and so that lookup, only on the first get.
            this.provideViewModelProvider = DoubleCheck.provider(new PermitSuccessModule_ProvideViewModelFactory(permitSuccessModuleParam, new DeveloperPermitsRepoProvider(coreComponent)));
        }

        @Override
        public final void inject(FragmentPermitSuccess fragmentPermitSuccess) {
            // Every inject call receives the same cached view model instance.
            fragmentPermitSuccess.viewModel = provideViewModelProvider.get();
        }

        private static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {
            private final CoreComponent coreComponent;

            DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DeveloperPermitsRepo get() {
                // Throws NullPointerException if the core component returns null.
                return Preconditions.checkNotNullFromComponent(coreComponent.developerPermitsRepo());
            }
        }
    }
}
