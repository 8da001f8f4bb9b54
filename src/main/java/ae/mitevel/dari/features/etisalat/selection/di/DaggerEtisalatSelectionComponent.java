/*
 * Builds the dependency graph for the contract selection screen from three inputs: an analytics
 * component, a core component and the selection module. build checks all three and wires a
 * repository provider and an analytics provider, which read from the parent components, into a
 * memoized view model provider. inject then hands the fragment that single view model, so all
 * builder setters must be called before build, and build before inject.
 */
package ae.mitevel.dari.features.etisalat.selection.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepo;
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionFragment;
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEtisalatSelectionComponent {


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public EtisalatSelectionModule etisalatSelectionModule;

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          // Rejects null straight away with a NullPointerException; a setter that is never called
          // instead fails later in build.
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder etisalatSelectionModule(EtisalatSelectionModule etisalatSelectionModule) {
          this.etisalatSelectionModule = Preconditions.checkNotNull(etisalatSelectionModule);
          return this;
      }

    public final EtisalatSelectionComponent build() {
      // Each check throws IllegalStateException naming the missing type, so build fails before any
      // provider is created.
      Preconditions.checkBuilderRequirement(etisalatSelectionModule, EtisalatSelectionModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      EtisalatSelectionComponentImpl impl = new EtisalatSelectionComponentImpl();
      // These providers ask the parent components only when get is called, not at build time.
      EtisalatSelectionComponentImpl.EtisalatRepoProvider repoProvider = new EtisalatSelectionComponentImpl.EtisalatRepoProvider(coreComponent);
      EtisalatSelectionComponentImpl.EtisalatAnalyticProvider analyticProvider = new EtisalatSelectionComponentImpl.EtisalatAnalyticProvider(analyticComponent);
      // DoubleCheck memoizes the factory: the first get creates the view model and later calls on
      // the same component return that same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new EtisalatSelectionModule_ProvideViewModelFactory(etisalatSelectionModule, repoProvider, analyticProvider));
      return impl;
    }
  }

  public static final class EtisalatSelectionComponentImpl implements EtisalatSelectionComponent {
    public Provider<EtisalatRepo> EtisalatRepoProvider;

    public Provider<EtisalatAnalytic> etisalatAnalyticProvider;

    public Provider<EtisalatSelectionViewModel> provideViewModelProvider;

    @Override
    public final void inject(EtisalatSelectionFragment fragment) {
      // Assigns the memoized view model, so injecting several fragments from one component gives
      // them all the same instance.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class EtisalatRepoProvider implements Provider<EtisalatRepo> {
      public final CoreComponent coreComponent;

      public EtisalatRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EtisalatRepo get() {
        // Throws NullPointerException if the core component returns null for the repository.
        return Preconditions.checkNotNullFromComponent(coreComponent.EtisalatRepo());
      }
    }

    public static final class EtisalatAnalyticProvider implements Provider<EtisalatAnalytic> {
      public final AnalyticComponent analyticComponent;

      public EtisalatAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public EtisalatAnalytic get() {
        // Same null check for the analytics object returned by the analytics component.
        return Preconditions.checkNotNullFromComponent(analyticComponent.etisalatAnalytic());
      }
    }
  }
}
