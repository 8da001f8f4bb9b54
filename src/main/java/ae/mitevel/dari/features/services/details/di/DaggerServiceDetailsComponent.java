/*
 * Builds the service-details injector. The builder needs a module and a core component, and both
 * must be set. build() wraps the module's view-model factory in a memoizing provider and stores it
 * on a component instance. That instance's inject() then assigns the view model to the fragment.
 */
package ae.mitevel.dari.features.services.details.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.services.details.FragmentServiceDetails;
import ae.mitevel.dari.features.services.details.ServicesDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerServiceDetailsComponent {

  /**
   * Each call returns a new builder; builders share no state.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public ServiceDetailModule serviceDetailModule;

    public CoreComponent coreComponent;

      public Builder serviceDetailModule(ServiceDetailModule serviceDetailModule) {
          // checkNotNull throws NullPointerException at once for a null module, so the error
          // surfaces at the setter rather than at build().
          this.serviceDetailModule = Preconditions.checkNotNull(serviceDetailModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public ServiceDetailsComponent build() {
      // A setter that was never called makes build() throw IllegalStateException naming that
      // class, before any component exists.
      Preconditions.checkBuilderRequirement(serviceDetailModule, ServiceDetailModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ServiceDetailsComponentImpl serviceDetailsComponentImpl = new ServiceDetailsComponentImpl();
      // DoubleCheck runs the factory at most once per component, so repeated inject() calls hand
      // out the same view model instance.
      serviceDetailsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ServiceDetailModule_ProvideViewModelFactory(serviceDetailModule));
      return serviceDetailsComponentImpl;
    }
  }

  public static final class ServiceDetailsComponentImpl implements ServiceDetailsComponent {
    public Provider provideViewModelProvider;

    @Override
    public void inject(FragmentServiceDetails fragmentServices) {
      // The cast assumes the provider set in build(); an instance created without build() has a
      // null provider and throws NullPointerException here.
      fragmentServices.viewModel = (ServicesDetailsViewModel) provideViewModelProvider.get();
    }
  }
}
