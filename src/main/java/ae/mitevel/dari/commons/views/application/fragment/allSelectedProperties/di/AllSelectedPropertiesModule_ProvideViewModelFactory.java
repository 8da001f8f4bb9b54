package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di;

import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllSelectedPropertiesModule_ProvideViewModelFactory implements Factory<AllSelectedPropertiesViewModel> {
  public final AllSelectedPropertiesModule module;

  public AllSelectedPropertiesModule_ProvideViewModelFactory(AllSelectedPropertiesModule module) {
    this.module = module;
  }

  @Override
  public final AllSelectedPropertiesViewModel get() {
    AllSelectedPropertiesModule module = this.module;
    // View model factory generated for the module's inlined viewModel call
    AllSelectedPropertiesViewModelFactory factory =
        new AllSelectedPropertiesViewModelFactory(module);
    // Scoped to the ViewModelStore of module.getFragment(): if that store already holds an
    // AllSelectedPropertiesViewModel, that instance is returned and the factory is not used. A
    // null result throws NullPointerException.
    AllSelectedPropertiesViewModel model = (AllSelectedPropertiesViewModel) new ViewModelProvider(
        module.getFragment(), factory).get(AllSelectedPropertiesViewModel.class);
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
