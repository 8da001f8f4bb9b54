/*
 * Builds the injector for the top-up failure screen. The Builder takes only a
 * WalletTopUpFailureModule, and build() requires it and wraps the module's view-model factory in a
 * caching provider. inject() then assigns that view model to a WalletTopUpFailureFragment.
 */
package ae.mitevel.dari.features.wallet.topup.failure.di;

import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureFragment;
import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureViewModel;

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
public final class DaggerWalletTopUpFailureComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public WalletTopUpFailureModule walletTopUpFailureModule;

      public Builder walletTopUpFailureModule(WalletTopUpFailureModule walletTopUpFailureModule) {
          // Null is rejected here, at the call site.
          this.walletTopUpFailureModule = Preconditions.checkNotNull(walletTopUpFailureModule);
          return this;
      }

    public final WalletTopUpFailureComponent build() {
      // Throws if walletTopUpFailureModule(...) was never called; no default module is supplied.
      Preconditions.checkBuilderRequirement(walletTopUpFailureModule, WalletTopUpFailureModule.class);
      WalletTopUpFailureComponentImpl impl = new WalletTopUpFailureComponentImpl();
      // Caching through DoubleCheck means repeated inject() calls on one component share a single
      // view model.
      impl.provideViewModelProvider = DoubleCheck.provider(new WalletTopUpFailureModule_ProvideViewModelFactory(walletTopUpFailureModule));
      return impl;
    }
  }

  public static final class WalletTopUpFailureComponentImpl implements WalletTopUpFailureComponent {
    public Provider<WalletTopUpFailureViewModel> provideViewModelProvider;

    @Override
    public final void inject(WalletTopUpFailureFragment walletTopUpFailureFragment) {
      walletTopUpFailureFragment.viewModel = provideViewModelProvider.get();
    }
  }
}
