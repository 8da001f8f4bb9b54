/*
 * Supplies the details view model by asking the platform ViewModelProvider, keyed by the module's
 * fragment, for a ServicesDetailsViewModel built through a module-specific factory.
 */
package ae.mitevel.dari.features.services.details.di;

import ae.mitevel.dari.features.services.details.ServicesDetailsViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceDetailModule_ProvideViewModelFactory implements Factory<ServicesDetailsViewModel> {
  public final ServiceDetailModule module;

  public ServiceDetailModule_ProvideViewModelFactory(ServiceDetailModule module) {
    this.module = module;
  }

  @Override
  public ServicesDetailsViewModel get() {
    // The view model is scoped to the module's fragment
    ServiceDetailModuleViewModelFactory factory = new ServiceDetailModuleViewModelFactory(module);
    // ViewModelProvider reuses an instance already in the fragment's store, and only asks the new
    // factory to create one when none exists.
    ServicesDetailsViewModel viewModel = new ViewModelProvider(module.getFragment(), factory).get(ServicesDetailsViewModel.class);
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
