package ae.mitevel.dari.commons.views.error.di;

import ae.mitevel.dari.commons.views.error.RedirectErrorViewModel;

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
public final class RedirectErrorModule_ProvideViewModelFactory implements Factory<RedirectErrorViewModel> {
  public final RedirectErrorModule module;

  public RedirectErrorModule_ProvideViewModelFactory(RedirectErrorModule module) {
    this.module = module;
  }

  // The ViewModel is scoped to module.getFragment() rather than a dialog. An instance already in that
  // fragment's store is returned, and the factory runs only when none is stored.
  @Override
  public final RedirectErrorViewModel get() {
    RedirectErrorModule module = this.module;
    RedirectErrorViewModelFactory factory = new RedirectErrorViewModelFactory(module);
    RedirectErrorViewModel model = new ViewModelProvider(module.getFragment(), factory)
        .get(RedirectErrorViewModel.class);
    // Throws NullPointerException rather than injecting null.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
