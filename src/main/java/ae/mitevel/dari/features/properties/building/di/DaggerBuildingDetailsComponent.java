/*
 * Wires BuildingDetailsFragment to its view model. The Builder takes a BuildingDetailsModule and a
 * CoreComponent, and build() turns them into a component whose view model provider draws the
 * property repository from the CoreComponent. inject() then writes that view model into the
 * fragment, and both builder setters must be called before build().
 */
package ae.mitevel.dari.features.properties.building.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.properties.building.BuildingDetailsFragment;
import ae.mitevel.dari.features.properties.building.BuildingDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerBuildingDetailsComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public BuildingDetailsModule buildingDetailsModule;

    public CoreComponent coreComponent;

      public Builder buildingDetailsModule(BuildingDetailsModule buildingDetailsModule) {
          // A null argument throws NullPointerException here at once instead of later in build().
          this.buildingDetailsModule = Preconditions.checkNotNull(buildingDetailsModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public final BuildingDetailsComponent build() {
      // A setter that was never called leaves its field null, and build() then throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(buildingDetailsModule, BuildingDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      BuildingDetailsComponentImpl componentImpl = new BuildingDetailsComponentImpl();
      BuildingDetailsComponentImpl.PropertyListRepoProvider propertyListRepoProvider =
          new BuildingDetailsComponentImpl.PropertyListRepoProvider(coreComponent);
      // DoubleCheck keeps the first view model made, so every inject through one component
      // instance gets the same object. The repository provider is passed in unresolved, so build()
      // never asks CoreComponent for a repository.
      componentImpl.provideViewModelProvider = DoubleCheck.provider(new BuildingDetailsModule_ProvideViewModelFactory(buildingDetailsModule, propertyListRepoProvider));
      return componentImpl;
    }
  }

  public static final class BuildingDetailsComponentImpl implements BuildingDetailsComponent {
    public Provider<PropertyRepo> propertyListRepoProvider;

    public Provider<BuildingDetailsViewModel> provideViewModelProvider;

    @Override
    public final void inject(BuildingDetailsFragment fragment) {
      // Call only after build(); each call overwrites the fragment's field.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
      public final CoreComponent coreComponent;

      public PropertyListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PropertyRepo get() {
        // Asks CoreComponent on every get, and a null repository throws NullPointerException
        // instead of reaching the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
      }
    }
  }
}
