/*
 * Builds the dependency graph for the directory fragment and supplies its view model. The Builder
 * takes a module and two parent components, and build() checks that all three were set. It then
 * wires a memoized view-model factory that reads analytics from the analytic component and lookups
 * from the core component. inject() gives the fragment the same view model on every call made on
 * one component instance.
 */
package ae.mitevel.dari.features.directory.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.directory.DirectoryFragment;
import ae.mitevel.dari.features.directory.DirectoryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDirectoryComponent {


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {

    public DirectoryModule directoryModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder directoryModule(DirectoryModule directoryModule) {
          // A null argument fails here at once with NullPointerException, so build() only has to
          // detect setters that were never called.
          this.directoryModule = Preconditions.checkNotNull(directoryModule);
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

    public final DirectoryComponent build() {
      // Each required input must have been set; checkBuilderRequirement throws
      // IllegalStateException naming the missing class, so skipping a setter fails here rather
      // than during injection.
      Preconditions.checkBuilderRequirement(directoryModule, DirectoryModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      DirectoryComponentImpl directoryComponentImpl = new DirectoryComponentImpl();
      // DoubleCheck creates the view model on the first get() and returns that instance
      // afterwards. The analytics and lookups adapters are created inline and query their parent
      // components only when the factory asks.
      directoryComponentImpl.provideViewModelProvider = DoubleCheck.provider(new DirectoryModule_ProvideViewModelFactory(directoryModule, new DirectoryComponentImpl.DirectoryAnalyticsProvider(analyticComponent), new DirectoryComponentImpl.LookUpsRepoProvider(coreComponent)));
      return directoryComponentImpl;
    }
  }

  public static final class DirectoryComponentImpl implements DirectoryComponent {
    public Provider directoryAnalyticsProvider;

    public Provider lookUpsRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(DirectoryFragment directoryFragment) {
      // Works only after build(), which is the only code that sets provideViewModelProvider; the
      // cast is needed because the field is a raw Provider.
      directoryFragment.viewModel = (DirectoryViewModel) provideViewModelProvider.get();
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        // Queries the core component on every call; a null result throws NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }

    public static final class DirectoryAnalyticsProvider implements Provider<DirectoryAnalytics> {
      public final AnalyticComponent analyticComponent;

      public DirectoryAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final DirectoryAnalytics get() {
        // Like the lookups adapter, it queries the analytic component on each call and rejects a
        // null result.
        return Preconditions.checkNotNullFromComponent(analyticComponent.directoryAnalytics());
      }
    }
  }
}
