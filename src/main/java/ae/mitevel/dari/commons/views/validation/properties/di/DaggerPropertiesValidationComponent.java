/*
 * Builds the graph that supplies a PropertiesValidationFragment's view model. The Builder takes a
 * single PropertiesValidationModule, and build checks that it was set, wraps the module's view
 * model factory in a DoubleCheck provider and returns the component. inject assigns the provider's
 * value to the fragment, creating it on the first call and returning the same cached object on
 * each later call to that component.
 */
package ae.mitevel.dari.commons.views.validation.properties.di;

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationFragment;
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPropertiesValidationComponent {
  private DaggerPropertiesValidationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public PropertiesValidationModule propertiesValidationModule;
    public Builder propertiesValidationModule(PropertiesValidationModule propertiesValidationModule) {
      // A null argument throws a NullPointerException at once, so build never receives a null
      // module through this setter.
      this.propertiesValidationModule = Preconditions.checkNotNull(propertiesValidationModule);
      return this;
    }


    public final PropertiesValidationComponent build() {
      Preconditions.checkBuilderRequirement(propertiesValidationModule, PropertiesValidationModule.class);
      PropertiesValidationComponentImpl propertiesValidationComponentImpl = new PropertiesValidationComponentImpl();
      propertiesValidationComponentImpl.provideViewModelProvider = DoubleCheck.provider(new PropertiesValidationModule_ProvideViewModelFactory(propertiesValidationModule));
      return propertiesValidationComponentImpl;
    }
  }

  public static final class PropertiesValidationComponentImpl implements PropertiesValidationComponent {

    public Provider<PropertiesValidationViewModel> provideViewModelProvider;

    @Override
    public final void inject(PropertiesValidationFragment propertiesValidationFragment) {
      // If one component is injected into two fragment instances, both receive the same cached
      // view model, not a fresh one each.
      propertiesValidationFragment.viewModel = provideViewModelProvider.get();
    }
  }
}
