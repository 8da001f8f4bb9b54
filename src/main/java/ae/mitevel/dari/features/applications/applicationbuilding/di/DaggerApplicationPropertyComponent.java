/*
 * Dagger component that injects the property fragment with its view model and list adapter.
 * Builder collects the property module, the core component and the analytic component, rejecting
 * null at each setter and a missing one at build. build wires the repository provider into the
 * view model factory and wraps the view model and adapter factories in DoubleCheck, so each
 * component creates them at most once. inject then copies the cached instances into the fragment's
 * fields.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyViewModel;
import ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationProperty;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerApplicationPropertyComponent {

    public static final class ApplicationPropertyComponentImpl implements ApplicationPropertyComponent {
        /**
         * Delegates to the core component on each get; unlike the two providers below, it is not
         * cached.
         */
        public Provider applicationPropertyRepoProvider;
        public Provider provideAdapterProvider;
        public Provider provideViewModelProvider;

        @Override
        public final void inject(FragmentApplicationProperty fragmentApplicationProperty) {
            // Repeated injections from one component hand the fragment the same view model and
            // adapter, because both providers are wrapped in DoubleCheck.
            fragmentApplicationProperty.viewModel = (ApplicationPropertyViewModel) this.provideViewModelProvider.get();
            fragmentApplicationProperty.fragmentAdapter = (RecyclerView.Adapter) this.provideAdapterProvider.get();
        }

        public static final class ApplicationPropertyRepoProvider implements Provider<ApplicationPropertyRepo> {
            public final CoreComponent coreComponent;

            public ApplicationPropertyRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override // javax.inject.Provider
            public final ApplicationPropertyRepo get() {
                // Throws NullPointerException if the core component returns null.
                return (ApplicationPropertyRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.applicationPropertyRepo());
            }
        }
    }


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AnalyticComponent analyticComponent;
        public ApplicationPropertyModule applicationPropertyModule;
        public CoreComponent coreComponent;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            // Null is rejected here rather than at build.
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder applicationPropertyModule(ApplicationPropertyModule applicationPropertyModule) {
            this.applicationPropertyModule = Preconditions.checkNotNull(applicationPropertyModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public final ApplicationPropertyComponent build() {
            // Each check throws IllegalStateException naming the class when that setter was never
            // called.
            Preconditions.checkBuilderRequirement(this.applicationPropertyModule, ApplicationPropertyModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            ApplicationPropertyComponentImpl applicationPropertyComponentImpl = new ApplicationPropertyComponentImpl();
            // The repository provider is created first because the view model factory below takes
            // it as a dependency.
            ApplicationPropertyComponentImpl.ApplicationPropertyRepoProvider applicationPropertyRepoProvider = new ApplicationPropertyComponentImpl.ApplicationPropertyRepoProvider(this.coreComponent);
            applicationPropertyComponentImpl.applicationPropertyRepoProvider = applicationPropertyRepoProvider;
            // DoubleCheck makes the first get create the instance and later gets return it,
            // locking so that concurrent first calls still create only one.
            applicationPropertyComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ApplicationPropertyModule_ProvideViewModelFactory(this.applicationPropertyModule, applicationPropertyRepoProvider));
            applicationPropertyComponentImpl.provideAdapterProvider = DoubleCheck.provider(new ApplicationPropertyModule_ProvideAdapterFactory(this.applicationPropertyModule));
            return applicationPropertyComponentImpl;
        }
    }
}
