/*
 * Builds the object graph that gives FragmentExpiration its ExpirationViewModel. The Builder takes
 * a CoreComponent and an ExpirationModule. build checks that both were set, then wraps the
 * module's view model factory so the view model is created once per component, on the first
 * inject.
 */
package ae.mitevel.dari.features.login.expiration.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.login.expiration.ExpirationViewModel;
import ae.mitevel.dari.features.login.expiration.FragmentExpiration;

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
public final class DaggerExpirationComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public ExpirationModule expirationModule;

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Throws NullPointerException on null. Either setter may come first.
     */
    public Builder expirationModule(ExpirationModule expirationModule) {
      this.expirationModule = Preconditions.checkNotNull(expirationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or the core component is missing. The module is
     * checked first.
     */
    public final ExpirationComponent build() {
      Preconditions.checkBuilderRequirement(this.expirationModule, ExpirationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ExpirationModule expirationModule = this.expirationModule;
      ExpirationComponentImpl impl = new ExpirationComponentImpl();
      // DoubleCheck caches the first view model the factory returns, and every later get hands
      // back that instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new ExpirationModule_ProvideViewModelFactory(expirationModule));
      return impl;
    }
  }

  public static final class ExpirationComponentImpl implements ExpirationComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(FragmentExpiration fragment) {
      fragment.viewModel = (ExpirationViewModel) provideViewModelProvider.get();
    }
  }
}
