/*
 * Wires the view model for PropertySelectionBuildingDetailsFragment from a module plus core and
 * analytics components. build checks that all three inputs were supplied, wraps four parent
 * getters (PMA repo, property list repo, PMA analytics and service DAO) in providers, and hands
 * them in that order to the module's factory. DoubleCheck makes the resulting view model a single
 * instance per built component. The only way out is inject, which assigns that instance to the
 * fragment.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsFragment;
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPropertySelectionBuildingDetailsComponent {

  // A new Builder starts empty. build throws until the module and both parent components are set.
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public PropertySelectionBuildingDetailsModule propertySelectionBuildingDetailsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      /**
       * checkNotNull throws on a null module right away. A second call simply overwrites the
       * stored module.
       */
      public Builder propertySelectionBuildingDetailsModule(PropertySelectionBuildingDetailsModule propertySelectionBuildingDetailsModule) {
          this.propertySelectionBuildingDetailsModule = Preconditions.checkNotNull(propertySelectionBuildingDetailsModule);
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

    public final PropertySelectionBuildingDetailsComponent build() {
      // Each missing input makes build throw IllegalStateException with that class's name. Nothing
      // is constructed until all three checks pass, so a failed build leaves no half-wired
      // component.
      Preconditions.checkBuilderRequirement(propertySelectionBuildingDetailsModule, PropertySelectionBuildingDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The component object is created before its view model provider is assigned. It must not be
      // used until the assignment below has run.
      PropertySelectionBuildingDetailsComponentImpl impl = new PropertySelectionBuildingDetailsComponentImpl();
      PropertySelectionBuildingDetailsComponentImpl.PMARepoProvider pmaRepoProvider = new PropertySelectionBuildingDetailsComponentImpl.PMARepoProvider(coreComponent);
      PropertySelectionBuildingDetailsComponentImpl.PropertyListRepoProvider propertyListRepoProvider = new PropertySelectionBuildingDetailsComponentImpl.PropertyListRepoProvider(coreComponent);
      PropertySelectionBuildingDetailsComponentImpl.PmaAnalyticsProvider pmaAnalyticsProvider = new PropertySelectionBuildingDetailsComponentImpl.PmaAnalyticsProvider(analyticComponent);
      PropertySelectionBuildingDetailsComponentImpl.ServiceDaoProvider serviceDaoProvider = new PropertySelectionBuildingDetailsComponentImpl.ServiceDaoProvider(coreComponent);
      // The argument order matches the factory's constructor: module, PMA repo, property list
      // repo, analytics, then service DAO. The DoubleCheck wrapper means the factory, and so every
      // provider behind it, runs on the first get only.
      impl.provideViewModelProvider = DoubleCheck.provider(new PropertySelectionBuildingDetailsModule_ProvideViewModelFactory(propertySelectionBuildingDetailsModule, pmaRepoProvider, propertyListRepoProvider, pmaAnalyticsProvider, serviceDaoProvider));
      return impl;
    }
  }

  public static final class PropertySelectionBuildingDetailsComponentImpl implements PropertySelectionBuildingDetailsComponent {
    public Provider PMARepoProvider;

    public Provider propertyListRepoProvider;

    public Provider pmaAnalyticsProvider;

    public Provider serviceDaoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(PropertySelectionBuildingDetailsFragment fragment) {
      // Casting from the raw Provider's Object result. After the first inject, each fragment
      // receives the same cached view model.
      fragment.viewModel = (PropertySelectionBuildingDetailsViewModel) provideViewModelProvider.get();
    }

    public static final class PMARepoProvider implements Provider<PMARepo> {
      public final CoreComponent coreComponent;

      public PMARepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PMARepo get() {
        // Delegates to CoreComponent on each call. checkNotNullFromComponent turns a null from the
        // parent component into an exception instead of passing null to the factory.
        return Preconditions.checkNotNullFromComponent(coreComponent.PMARepo());
      }
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // The property repo comes from CoreComponent's propertyListRepo getter. A null result
        // fails the same way as the other providers.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }

    public static final class PmaAnalyticsProvider implements Provider<PMAAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PmaAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final PMAAnalytics get() {
        // The analytics dependency comes from AnalyticComponent, not CoreComponent, which is why
        // build requires both parents.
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
        // The DAO is fetched fresh from CoreComponent on each get. Only the first get matters
        // here, because the view model built from it is cached.
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceDao());
      }
    }
  }
}
