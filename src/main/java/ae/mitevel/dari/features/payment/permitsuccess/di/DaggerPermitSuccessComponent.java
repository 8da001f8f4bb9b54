/*
 * Wires the permit-success screen. A builder collects a PermitSuccessModule, a CoreComponent and
 * an AnalyticComponent, and build() refuses to continue unless all three were set. It then creates
 * a component whose inject method puts a view model into FragmentPermitSuccess. The view model
 * comes from the module's factory, which is given a provider that fetches DeveloperPermitsRepo
 * from the CoreComponent only when asked. The factory is wrapped so the first request creates the
 * view model and later requests on the same component reuse it.
 */
package ae.mitevel.dari.features.payment.permitsuccess.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.features.payment.permitsuccess.FragmentPermitSuccess;
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPermitSuccessComponent {

    public static final class PermitSuccessComponentImpl implements PermitSuccessComponent {
        public Provider developerPermitsRepoProvider;
        public Provider provideViewModelProvider;

        @Override
        public final void inject(FragmentPermitSuccess fragmentPermitSuccess) {
            // The field is a raw Provider, so get() returns Object and the cast is required;
            // because of the DoubleCheck wrapper, every inject on one component hands out the same
            // view model instance.
            fragmentPermitSuccess.viewModel = (PermitSuccessViewModel) this.provideViewModelProvider.get();
        }

        public static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {
            public final CoreComponent coreComponent;

            public DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final DeveloperPermitsRepo get() {
                // Each get() asks the CoreComponent again with no caching here; a null result
                // makes checkNotNullFromComponent throw NullPointerException instead of passing
                // null into the factory.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.developerPermitsRepo());
            }
        }
    }


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public PermitSuccessModule permitSuccessModule;
        public CoreComponent coreComponent;

        public AnalyticComponent analyticComponent;

        public Builder permitSuccessModule(PermitSuccessModule permitSuccessModule) {
            this.permitSuccessModule = Preconditions.checkNotNull(permitSuccessModule);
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

        public final PermitSuccessComponent build() {
            // A skipped setter makes build() throw IllegalStateException naming the missing class,
            // so a half-filled builder never yields a component.
            Preconditions.checkBuilderRequirement(this.permitSuccessModule, PermitSuccessModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);

            PermitSuccessComponentImpl impl = new PermitSuccessComponentImpl();
            PermitSuccessComponentImpl.DeveloperPermitsRepoProvider provider = new PermitSuccessComponentImpl.DeveloperPermitsRepoProvider(coreComponent);
            // DoubleCheck.provider caches the first view model the factory creates and locks so
            // that concurrent first calls still produce one instance; each build() call gets its
            // own cache.
            impl.provideViewModelProvider = DoubleCheck.provider(new PermitSuccessModule_ProvideViewModelFactory(permitSuccessModule, provider));
            return impl;
        }
    }
}
