/*
 * Builds the dependency graph that supplies FragmentSelectElmsProject with its view model. A
 * Builder collects a SelectElmsProjectModule, a CoreComponent and an AnalyticComponent. build then
 * wires providers that pull DeveloperPermitsRepo and LookUpsRepo from the CoreComponent into the
 * module's view model factory. inject hands the fragment the view model from that factory, which
 * is wrapped so that one instance is created per built component and then reused.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.elmsProjectSelection.FragmentSelectElmsProject;
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectElmsProjectViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSelectElmsProjectComponent {


    public static Builder builder() {
        return new Builder();
    }
    /**
     * Each setter rejects null at once, and build fails if any of the three was never set, so all
     * three setters must be called before build.
     */
    public static final class Builder {

        public AnalyticComponent analyticComponent;

        public CoreComponent coreComponent;

        public SelectElmsProjectModule selectElmsProjectModule;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder selectElmsProjectModule(SelectElmsProjectModule selectElmsProjectModule) {
            this.selectElmsProjectModule = Preconditions.checkNotNull(selectElmsProjectModule);
            return this;
        }

        public SelectElmsProjectComponent build() {
            // Each check throws if its dependency is still null, naming the missing class, and all
            // of them run before any provider is created.
            Preconditions.checkBuilderRequirement(this.selectElmsProjectModule, SelectElmsProjectModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            SelectElmsProjectModule module = selectElmsProjectModule;
            CoreComponent component = coreComponent;
            SelectElmsProjectComponentImpl impl = new SelectElmsProjectComponentImpl();
            // These providers keep only the CoreComponent reference and ask it for a repo on each
            // get, so the repos are fetched only when the view model factory needs them.
            SelectElmsProjectComponentImpl.DeveloperPermitsRepoProvider developerPermitsRepoProvider = new SelectElmsProjectComponentImpl.DeveloperPermitsRepoProvider(component);
            SelectElmsProjectComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new SelectElmsProjectComponentImpl.LookUpsRepoProvider(component);
            // DoubleCheck memoizes the factory: the first get builds the view model and every
            // later get on this component returns that same instance.
            impl.provideViewModelProvider = DoubleCheck.provider(new SelectElmsProjectModule_ProvideViewModelFactory(module, developerPermitsRepoProvider, lookUpsRepoProvider));

            return impl;
        }

    }

    public static final class SelectElmsProjectComponentImpl implements SelectElmsProjectComponent {

        public Provider developerPermitsRepoProvider;

        public Provider lookUpsRepoProvider;

        public Provider provideViewModelProvider;

        /**
         * Adapts CoreComponent.developerPermitsRepo to a Provider; get throws a
         * NullPointerException if the core component returns null, rather than passing null on to
         * the factory.
         */
        public static final class DeveloperPermitsRepoProvider implements Provider<DeveloperPermitsRepo> {

            public final CoreComponent coreComponent;

            public DeveloperPermitsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @
            Override
            public DeveloperPermitsRepo get() {
                DeveloperPermitsRepo repo = coreComponent.developerPermitsRepo();
                Preconditions.checkNotNullFromComponent(repo);
                return repo;
            }

        }

        /**
         * Same adapter as above, for CoreComponent.lookUpsRepo.
         */
        public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {

            public final CoreComponent coreComponent;

            public LookUpsRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @
            Override
            public LookUpsRepo get() {
                LookUpsRepo repo = coreComponent.lookUpsRepo();
                Preconditions.checkNotNullFromComponent(repo);
                return repo;
            }

        }

        @
        Override
        public void inject(FragmentSelectElmsProject fragment) {

            // The cast is needed because the provider field is raw, and since the provider is
            // memoized, repeated injection from one component gives the same view model.
            fragment.viewModel = ((SelectElmsProjectViewModel) provideViewModelProvider.get());
        }

    }

}
