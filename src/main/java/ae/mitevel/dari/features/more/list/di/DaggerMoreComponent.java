/*
 * Builds the More feature's component. The Builder collects a MoreModule, a CoreComponent and an
 * AnalyticComponent, and build() checks that all three were given. It then wires the module's
 * factories into providers that inject() uses to fill a FragmentMore. The database reaches the
 * view-model factory through a small adapter that reads it from the CoreComponent on demand.
 */
package ae.mitevel.dari.features.more.list.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.features.more.list.FragmentMore;
import ae.mitevel.dari.features.more.list.MoreAdapter;
import ae.mitevel.dari.features.more.list.MoreViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMoreComponent {
  public static final class MoreComponentImpl implements MoreComponent {
    public Provider<DariDatabase> dariDatabaseProvider;

    public Provider<MoreViewModel> provideViewModelProvider;

    public Provider<MoreAdapter> provideAdapterProvider;

    /**
     * Both providers are assigned in build(), which must run first; they are caching wrappers, so
     * repeated injections from one component share one view model and one adapter.
     */
    @Override
    public void inject(FragmentMore fragment) {
      fragment.viewModel = provideViewModelProvider.get();
      fragment.moreAdapter = provideAdapterProvider.get();
    }

    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DariDatabase get() {
        // Asks the CoreComponent for the database on every call and throws if it returns null.
        return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
      }
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public MoreModule moreModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

    public Builder moreModule(MoreModule moreModule) {
      this.moreModule = Preconditions.checkNotNull(moreModule);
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

    public MoreComponent build() {
      // Each setter already rejects null, so these checks only catch setters that were never
      // called, and they throw before any wiring is done.
      Preconditions.checkBuilderRequirement(moreModule, MoreModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      MoreComponentImpl impl = new MoreComponentImpl();
      MoreComponentImpl.DariDatabaseProvider databaseProvider = new MoreComponentImpl.DariDatabaseProvider(coreComponent);
      // DoubleCheck wraps the factory so the module method runs at most once per built component,
      // giving that component a single view model.
      impl.provideViewModelProvider = DoubleCheck.provider(new MoreModule_ProvideViewModelFactory(moreModule, databaseProvider));
      impl.provideAdapterProvider = DoubleCheck.provider(new MoreModule_ProvideAdapterFactory(moreModule));
      return impl;
    }
  }
}
