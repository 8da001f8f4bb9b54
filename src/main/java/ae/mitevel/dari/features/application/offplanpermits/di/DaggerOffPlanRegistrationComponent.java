/*
 * Builds the dependency graph that gives the off-plan registration fragment its view model. build
 * checks that a module, a core component and an analytics component were supplied. It wraps four
 * core-component accessors (developer permits, directory, service list and user repositories) in
 * providers and passes them with the module to the view-model factory. The factory provider is
 * cached, so one view model serves every inject on a component. build requires the analytics
 * component, but none of the providers here reads from it.
 */
package ae.mitevel.dari.features.application.offplanpermits.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.offplanpermits.FragmentOffPlanRegistration;
import ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerOffPlanRegistrationComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        /**
         * Assigning these public fields directly skips the setters' NullPointerException, but
         * build still catches a null value with IllegalStateException.
         */
        public OffPlanRegistrationModule offPlanRegistrationModule;

        public CoreComponent coreComponent;

        public AnalyticComponent analyticComponent;

        public Builder offPlanRegistrationModule(OffPlanRegistrationModule offPlanRegistrationModule) {
            // Null fails fast here with a NullPointerException; a later call replaces the earlier
            // module.
            this.offPlanRegistrationModule = Preconditions.checkNotNull(offPlanRegistrationModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public final OffPlanRegistrationComponent build() {
            // The order of the checks decides which missing part is reported first: module, then
            // core, then analytics.
            Preconditions.checkBuilderRequirement(offPlanRegistrationModule, OffPlanRegistrationModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
            OffPlanRegistrationComponentImpl impl = new OffPlanRegistrationComponentImpl();
            // The providers are built before the factory because its constructor takes them; each
            // one defers its repository lookup until get is called.
            OffPlanRegistrationComponentImpl.DeveloperPermitsRepoProvider developerPermitsRepoProvider =
                    new OffPlanRegistrationComponentImpl.DeveloperPermitsRepoProvider(coreComponent);
            OffPlanRegistrationComponentImpl.DirectoryRepoProvider directoryRepoProvider =
                    new OffPlanRegistrationComponentImpl.DirectoryRepoProvider(coreComponent);
            OffPlanRegistrationComponentImpl.ServiceListRepoProvider serviceListRepoProvider =
                    new OffPlanRegistrationComponentImpl.ServiceListRepoProvider(coreComponent);
            OffPlanRegistrationComponentImpl.UserRepoProvider userRepoProvider =
                    new OffPlanRegistrationComponentImpl.UserRepoProvider(coreComponent);
            // DoubleCheck runs the factory once, on the first inject, and returns that same view
            // model afterwards.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new OffPlanRegistrationModule_ProvideViewModelFactory(
                                    offPlanRegistrationModule, developerPermitsRepoProvider,
                                    directoryRepoProvider, serviceListRepoProvider, userRepoProvider));
            return impl;
        }
    }

    public static final class OffPlanRegistrationComponentImpl implements OffPlanRegistrationComponent {
        public Provider developerPermitsRepoProvider;

        public Provider directoryRepoProvider;

        public Provider serviceListRepoProvider;

        public Provider userRepoProvider;

        public Provider provideViewModelProvider;

        @Override
        public final void inject(FragmentOffPlanRegistration fragmentOffPlanRegistration) {
            // The cast expects the module factory to produce an OffPlanRegistrationViewModel; any
            // other type fails with ClassCastException.
            fragmentOffPlanRegistration.viewModel = (OffPlanRegistrationViewModel) provideViewModelProvider.get();
        }

        /**
         * Like the other three nested providers, get reads the core component on every call and
         * throws a NullPointerException when the accessor returns null.
         */
        public static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {
            public final CoreComponent coreComponent;

            public DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DeveloperPermitsRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.developerPermitsRepo());
            }
        }

        public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
            public final CoreComponent coreComponent;

            public DirectoryRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DirectoryRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.directoryRepo());
            }
        }

        public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
            public final CoreComponent coreComponent;

            public ServiceListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ServiceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
            }
        }

        public static final class UserRepoProvider implements Provider<UserRepo> {
            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final UserRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
            }
        }
    }
}
