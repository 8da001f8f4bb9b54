/*
 * Provides the web-page view model by asking Android's ViewModelProvider, owned by the module's
 * fragment, using a factory constructed from the module.
 */
package ae.mitevel.dari.commons.views.webpage.di;

import ae.mitevel.dari.commons.views.webpage.WebPageViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebPageModule_ProvideViewModelFactory implements Factory<WebPageViewModel> {
  public final WebPageModule module;

  public WebPageModule_ProvideViewModelFactory(WebPageModule module) {
    this.module = module;
  }

  @Override
  public final WebPageViewModel get() {
    // The view model is scoped to the module's fragment
    WebPageViewModelFactory factory = new WebPageViewModelFactory(module);
    // A WebPageViewModel already in the fragment's store is reused and the factory goes unused; a
    // null result would fail the next check with a NullPointerException.
    WebPageViewModel viewModel = new ViewModelProvider(module.getFragment(), factory)
        .get(WebPageViewModel.class);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
