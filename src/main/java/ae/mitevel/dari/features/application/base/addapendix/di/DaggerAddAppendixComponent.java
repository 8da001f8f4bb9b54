/*
 * Wires the appendix screen's injection: the builder takes a required AddAppendixModule, build()
 * wraps its view model factory in a memoizing provider, and inject() hands that view model to an
 * AddAppendixFragment.
 */
package ae.mitevel.dari.features.application.base.addapendix.di;

import ae.mitevel.dari.features.application.base.addapendix.AddAppendixFragment;
import ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddAppendixComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AddAppendixModule addAppendixModule;

      public Builder addAppendixModule(AddAppendixModule addAppendixModule) {
          this.addAppendixModule = Preconditions.checkNotNull(addAppendixModule);
          return this;
      }

    public final AddAppendixComponent build() {
      // Throws IllegalStateException if addAppendixModule(...) was never called, so build() cannot
      // yield a component without a module.
      Preconditions.checkBuilderRequirement(addAppendixModule, AddAppendixModule.class);
      AddAppendixComponentImpl impl = new AddAppendixComponentImpl();
      // DoubleCheck caches the first view model returned, so repeated inject() calls on one
      // component hand out the same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new AddAppendixModule_ProvideViewModelFactory(addAppendixModule));
      return impl;
    }
  }

  public static final class AddAppendixComponentImpl implements AddAppendixComponent {
    public Provider<AddAppendixViewModel> provideViewModelProvider;

    @Override
    public final void inject(AddAppendixFragment fragment) {
      fragment.viewModel = provideViewModelProvider.get();
    }
  }
}
