/*
 * Supplies FragmentSuccess with its view model. The builder requires both a SuccessModule and a
 * CoreComponent. The view-model factory is built from the module alone and wrapped in a
 * DoubleCheck. inject assigns the memoized result to the fragment.
 */
package ae.mitevel.dari.features.login.success.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.login.success.FragmentSuccess;
import ae.mitevel.dari.features.login.success.SuccessViewModel;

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
public final class DaggerSuccessComponent {

  public static final class SuccessComponentImpl implements SuccessComponent {
    public Provider<SuccessViewModel> provideViewModelProvider;

    @Override
    public void inject(FragmentSuccess success) {
      // The first call creates the view model; later calls on this component return the same one.
      success.viewModel = provideViewModelProvider.get();
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public SuccessModule successModule;

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument throws NullPointerException here rather than at build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder successModule(SuccessModule successModule) {
      this.successModule = Preconditions.checkNotNull(successModule);
      return this;
    }

    public SuccessComponent build() {
      // Both setters are required. The module is checked first, and the first unset value throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(successModule, SuccessModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      SuccessComponentImpl impl = new SuccessComponentImpl();
      // DoubleCheck runs the factory at most once per component instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new SuccessModule_ProvideViewModelFactory(successModule));
      return impl;
    }
  }
}
