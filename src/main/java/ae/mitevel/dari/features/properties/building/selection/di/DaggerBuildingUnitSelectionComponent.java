/*
 * Builds the component that supplies BuildingUnitSelectionFragment with its view model. The
 * Builder needs a BuildingUnitSelectionModule and a CoreComponent. build() wraps three
 * CoreComponent accessors (property repository, service repository and service DAO) in small
 * providers and hands all three to the module's view model factory. inject() then stores the
 * cached view model in the fragment.
 */
package ae.mitevel.dari.features.properties.building.selection.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionFragment;
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerBuildingUnitSelectionComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public BuildingUnitSelectionModule buildingUnitSelectionModule;

    public CoreComponent coreComponent;

      public Builder buildingUnitSelectionModule(BuildingUnitSelectionModule buildingUnitSelectionModule) {
          // Passing null throws NullPointerException at once, and calling a setter twice keeps the
          // last value.
          this.buildingUnitSelectionModule = Preconditions.checkNotNull(buildingUnitSelectionModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public final BuildingUnitSelectionComponent build() {
      // The checks run in this order, so when both are missing the IllegalStateException names
      // BuildingUnitSelectionModule.
      Preconditions.checkBuilderRequirement(buildingUnitSelectionModule, BuildingUnitSelectionModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      BuildingUnitSelectionComponentImpl componentImpl = new BuildingUnitSelectionComponentImpl();
      // None of the three providers calls CoreComponent here; each waits for its own get(), so
      // build() itself asks CoreComponent for nothing.
      BuildingUnitSelectionComponentImpl.PropertyListRepoProvider propertyListRepoProvider =
          new BuildingUnitSelectionComponentImpl.PropertyListRepoProvider(coreComponent);
      BuildingUnitSelectionComponentImpl.ServiceListRepoProvider serviceListRepoProvider =
          new BuildingUnitSelectionComponentImpl.ServiceListRepoProvider(coreComponent);
      BuildingUnitSelectionComponentImpl.ServiceDaoProvider serviceDaoProvider =
          new BuildingUnitSelectionComponentImpl.ServiceDaoProvider(coreComponent);
      // DoubleCheck keeps the first view model it returns, so repeated inject calls on one
      // component instance share one view model, while a new component yields a new one. The
      // factory receives the providers in this order: property repository, service repository,
      // service DAO.
      componentImpl.provideViewModelProvider = DoubleCheck.provider(new BuildingUnitSelectionModule_ProvideViewModelFactory(buildingUnitSelectionModule, propertyListRepoProvider, serviceListRepoProvider, serviceDaoProvider));
      return componentImpl;
    }
  }

  public static final class BuildingUnitSelectionComponentImpl implements BuildingUnitSelectionComponent {
    public Provider<PropertyRepo> propertyListRepoProvider;

    public Provider<ServiceRepo> serviceListRepoProvider;

    public Provider<ServiceDao> serviceDaoProvider;

    public Provider<BuildingUnitSelectionViewModel> provideViewModelProvider;

    @Override
    public final void inject(BuildingUnitSelectionFragment fragment) {
      // Call only after build(); each call overwrites the fragment's field with the cached view
      // model.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // Each get asks CoreComponent again, and a null result throws NullPointerException;
        // ServiceListRepoProvider and ServiceDaoProvider below follow the same rule.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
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

    public static final class ServiceDaoProvider implements Provider<ServiceDao> {
      public final CoreComponent coreComponent;

      public ServiceDaoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ServiceDao get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceDao());
      }
    }
  }
}
