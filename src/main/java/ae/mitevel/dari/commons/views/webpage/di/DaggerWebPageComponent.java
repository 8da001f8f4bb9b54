/*
 * Builds the graph that sets a WebPageFragment's view model from a WebPageModule. build requires
 * the module, then wraps its view model factory in DoubleCheck. inject reads through that wrapper,
 * so the view model is created on the first inject and the same instance goes to any later inject
 * on this component.
 */
package ae.mitevel.dari.commons.views.webpage.di;

import ae.mitevel.dari.commons.views.webpage.WebPageFragment;
import ae.mitevel.dari.commons.views.webpage.WebPageViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerWebPageComponent {
  private DaggerWebPageComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public WebPageModule webPageModule;
    public Builder webPageModule(WebPageModule webPageModule) {
      // Passing null throws a NullPointerException here; leaving the module unset instead makes
      // build throw an IllegalStateException.
      this.webPageModule = Preconditions.checkNotNull(webPageModule);
      return this;
    }


    public final WebPageComponent build() {
      Preconditions.checkBuilderRequirement(webPageModule, WebPageModule.class);
      WebPageComponentImpl webPageComponentImpl = new WebPageComponentImpl();
      webPageComponentImpl.provideViewModelProvider = DoubleCheck.provider(new WebPageModule_ProvideViewModelFactory(webPageModule));
      return webPageComponentImpl;
    }
  }

  public static final class WebPageComponentImpl implements WebPageComponent {

    public Provider<WebPageViewModel> provideViewModelProvider;

    @Override
    public final void inject(WebPageFragment webPageFragment) {
      webPageFragment.viewModel = provideViewModelProvider.get();
    }
  }
}
