/*
 * Creates the Dagger component that gives a RedirectErrorFragment its RedirectErrorViewModel. A
 * RedirectErrorModule goes into the builder, build checks it and wraps the module's view model
 * factory in a memoizing provider, and inject assigns the result to the fragment's viewModel
 * field.
 */
package ae.mitevel.dari.commons.views.error.di;

import ae.mitevel.dari.commons.views.error.RedirectErrorFragment;
import ae.mitevel.dari.commons.views.error.RedirectErrorViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRedirectErrorComponent {
  private DaggerRedirectErrorComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public RedirectErrorModule redirectErrorModule;
    public Builder redirectErrorModule(RedirectErrorModule redirectErrorModule) {
      // Refuses null with NullPointerException at this setter, before build.
      this.redirectErrorModule = Preconditions.checkNotNull(redirectErrorModule);
      return this;
    }


    public final RedirectErrorComponent build() {
      // If the setter was skipped, build stops here with IllegalStateException naming
      // RedirectErrorModule.
      Preconditions.checkBuilderRequirement(this.redirectErrorModule, RedirectErrorModule.class);
      RedirectErrorModule redirectErrorModule = this.redirectErrorModule;
      RedirectErrorComponentImpl impl = new RedirectErrorComponentImpl();
      // The factory runs on the first get only; later injects from this component reuse that
      // instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new RedirectErrorModule_ProvideViewModelFactory(redirectErrorModule));
      return impl;
    }
  }

  public static final class RedirectErrorComponentImpl implements RedirectErrorComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(RedirectErrorFragment fragment) {
      // Cast needed because the Provider field is raw.
      fragment.viewModel = (RedirectErrorViewModel) provideViewModelProvider.get();
    }
  }
}
