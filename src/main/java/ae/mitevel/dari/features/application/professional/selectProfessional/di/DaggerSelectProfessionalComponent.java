/*
 * Assembles the dependency graph that supplies the select-professional screen's view model. A
 * Builder collects the core component, the analytic component and the module, and build checks
 * that each was set. It then wires four repository providers, each reading one repository from the
 * core component, into the module's view model factory. That factory is wrapped so its value is
 * made once per built component, and inject hands that same view model to every fragment passed
 * in.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.professional.selectProfessional.FragmentSelectProfessional;
import ae.mitevel.dari.features.application.professional.selectProfessional.SelectProfessionalViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSelectProfessionalComponent {


    /**
     * Each call returns a new builder with all three dependencies unset, so separate builders
     * produce independent graphs with their own view model.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Holds the three inputs until build runs; the setters can be called in any order, and a later
     * call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;
        public SelectProfessionalModule selectProfessionalModule;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            // Rejects null at once with a NullPointerException, so a null dependency is reported
            // at the setter rather than later during injection.
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder selectProfessionalModule(SelectProfessionalModule selectProfessionalModule) {
            this.selectProfessionalModule = Preconditions.checkNotNull(selectProfessionalModule);
            return this;
        }

        public final SelectProfessionalComponent build() {
            // Each check throws an IllegalStateException naming the class when that setter was
            // never called, so a partly configured builder cannot produce a component.
            Preconditions.checkBuilderRequirement(this.selectProfessionalModule, SelectProfessionalModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            SelectProfessionalModule selectProfessionalModule = this.selectProfessionalModule;
            CoreComponent coreComponent = this.coreComponent;
            SelectProfessionalComponentImpl impl = new SelectProfessionalComponentImpl();
            // Only the view model provider is kept on the component; the repo providers feed its factory.
            SelectProfessionalComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new SelectProfessionalComponentImpl.LookUpsRepoProvider(coreComponent);
            SelectProfessionalComponentImpl.UserRepoProvider userRepoProvider = new SelectProfessionalComponentImpl.UserRepoProvider(coreComponent);
            SelectProfessionalComponentImpl.ServiceListRepoProvider serviceListRepoProvider = new SelectProfessionalComponentImpl.ServiceListRepoProvider(coreComponent);
            SelectProfessionalComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new SelectProfessionalComponentImpl.PropertyListRepoProvider(coreComponent);
            // DoubleCheck lets the factory run only on the first get; later gets return that same
            // view model, so every fragment injected through this component shares one instance.
            // The repo providers are only stored here, and none of them is asked for a repo by
            // build itself.
            impl.provideViewModelProvider = DoubleCheck.provider(new SelectProfessionalModule_ProvideViewModelFactory(selectProfessionalModule, lookUpsRepoProvider, userRepoProvider, serviceListRepoProvider, propertyListRepoProvider));
            return impl;
        }
    }

    /**
     * Component returned by build; inject is its only behavior, and it reads the view model
     * provider that build assigns before handing the instance out.
     */
    public static final class SelectProfessionalComponentImpl implements SelectProfessionalComponent {
        public Provider lookUpsRepoProvider;
        public Provider propertyListRepoProvider;
        /**
         * Set once by build before the component is returned; inject relies on it being non-null.
         */
        public Provider provideViewModelProvider;
        public Provider serviceListRepoProvider;
        public Provider userRepoProvider;

        /**
         * Adapts the core component's lookUpsRepo accessor to a Provider, asking the core
         * component on every get rather than keeping the result.
         */
        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final LookUpsRepo get() {
                LookUpsRepo lookUpsRepo = coreComponent.lookUpsRepo();
                // Throws a NullPointerException if the core component hands back null, so the view
                // model factory never receives a null repo from this provider.
                Preconditions.checkNotNullFromComponent(lookUpsRepo);
                return lookUpsRepo;
            }
        }

        /**
         * Same pattern as the lookups provider, reading propertyListRepo from the core component
         * on each get and rejecting null.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                PropertyRepo propertyListRepo = coreComponent.propertyListRepo();
                Preconditions.checkNotNullFromComponent(propertyListRepo);
                return propertyListRepo;
            }
        }

        /**
         * Same pattern, reading serviceListRepo from the core component on each get and rejecting
         * null.
         */
        public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
            public final CoreComponent coreComponent;

            public ServiceListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final ServiceRepo get() {
                ServiceRepo serviceListRepo = coreComponent.serviceListRepo();
                Preconditions.checkNotNullFromComponent(serviceListRepo);
                return serviceListRepo;
            }
        }

        /**
         * Same pattern, reading userRepo from the core component on each get and rejecting null.
         */
        public static final class UserRepoProvider implements Provider<UserRepo> {
            public final CoreComponent coreComponent;

            public UserRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final UserRepo get() {
                UserRepo userRepo = coreComponent.userRepo();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;
            }
        }

        @Override
        public final void inject(FragmentSelectProfessional fragmentSelectProfessional) {
            fragmentSelectProfessional.viewModel = (SelectProfessionalViewModel) provideViewModelProvider.get();
        }
    }
}
