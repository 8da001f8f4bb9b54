/*
 * Builds the object graph behind PropertySelectionFragment's view model. The Builder takes a
 * module and two parent components and refuses to build unless all three are present. It then
 * adapts five parent getters (property list repo, PMA repo, lookups repo, PMA analytics and
 * service DAO) into providers and passes them in that order to the module's factory. DoubleCheck
 * caches the view model that factory produces, and inject places that one instance into each
 * fragment it is given.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragment;
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPropertySelectionComponent {

  // Returns an empty Builder. Every setter must be called once before build, in any order.
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public PropertySelectionModule propertySelectionModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * checkNotNull throws immediately for a null module, so build can assume any stored value is
       * non-null. A repeated call keeps only the latest module.
       */
      public Builder propertySelectionModule(PropertySelectionModule propertySelectionModule) {
          this.propertySelectionModule = Preconditions.checkNotNull(propertySelectionModule);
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

    public final PropertySelectionComponent build() {
      // checkBuilderRequirement throws IllegalStateException for any input left unset. The three
      // checks run before anything is allocated, so a missing component is caught before any
      // provider exists.
      Preconditions.checkBuilderRequirement(propertySelectionModule, PropertySelectionModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The component is created empty. Its view model provider stays null until the assignment at
      // the end of build, so only the returned object is usable.
      PropertySelectionComponentImpl impl = new PropertySelectionComponentImpl();
      PropertySelectionComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new PropertySelectionComponentImpl.PropertyListRepoProvider(coreComponent);
      PropertySelectionComponentImpl.PMARepoProvider pmaRepoProvider = new PropertySelectionComponentImpl.PMARepoProvider(coreComponent);
      PropertySelectionComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new PropertySelectionComponentImpl.LookUpsRepoProvider(coreComponent);
      PropertySelectionComponentImpl.PmaAnalyticsProvider pmaAnalyticsProvider = new PropertySelectionComponentImpl.PmaAnalyticsProvider(analyticComponent);
      PropertySelectionComponentImpl.ServiceDaoProvider serviceDaoProvider = new PropertySelectionComponentImpl.ServiceDaoProvider(coreComponent);
      // The six factory arguments follow the factory's constructor order. Reordering them would
      // pass a provider of the wrong type into an unchecked raw slot. DoubleCheck ensures the view
      // model is created on the first get and reused afterwards.
      impl.provideViewModelProvider = DoubleCheck.provider(new PropertySelectionModule_ProvideViewModelFactory(propertySelectionModule, propertyListRepoProvider, pmaRepoProvider, lookUpsRepoProvider, pmaAnalyticsProvider, serviceDaoProvider));
      return impl;
    }
  }

  public static final class PropertySelectionComponentImpl implements PropertySelectionComponent {
    public Provider provideViewModelProvider;

    public Provider propertyListRepoProvider;

    public Provider PMARepoProvider;

    public Provider lookUpsRepoProvider;

    public Provider pmaAnalyticsProvider;

    public Provider serviceDaoProvider;

    @Override
    public final void inject(PropertySelectionFragment propertySelectionFragment) {
      // The raw Provider returns Object, so the result is cast. Every fragment injected by this
      // component receives the same view model.
      propertySelectionFragment.viewModel = (PropertySelectionViewModel) provideViewModelProvider.get();
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // Asks CoreComponent on every call. A null from propertyListRepo is rejected by
        // checkNotNullFromComponent rather than reaching the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    public static final class PMARepoProvider implements Provider<PMARepo> {
      public final CoreComponent coreComponent;

      public PMARepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PMARepo get() {
        // Mirrors the property repo provider, but reads CoreComponent's PMARepo getter.
        return Preconditions.checkNotNullFromComponent(coreComponent.PMARepo());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        // The lookups repo is a dependency only this component supplies, also through
        // CoreComponent, and it gets the same null check.
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }

    public static final class PmaAnalyticsProvider implements Provider<PMAAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PmaAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final PMAAnalytics get() {
        // Analytics is the only dependency read from AnalyticComponent. That is why
        // analyticComponent is a required builder input.
        return Preconditions.checkNotNullFromComponent(analyticComponent.pmaAnalytics());
      }
    }

    public static final class ServiceDaoProvider implements Provider<ServiceDao> {
      public final CoreComponent coreComponent;

      public ServiceDaoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ServiceDao get() {
        // Fetches the service DAO from CoreComponent without caching. The view model's DoubleCheck
        // means this runs once per component in practice.
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceDao());
      }
    }
  }
}
