/*
 * Supplies the failure screen's view model through an Android ViewModelProvider keyed to the
 * module's fragment, so the instance follows that fragment's lifecycle rather than this factory's.
 */
package ae.mitevel.dari.features.wallet.topup.failure.di;

import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureViewModel;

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
public final class WalletTopUpFailureModule_ProvideViewModelFactory implements Factory<WalletTopUpFailureViewModel> {
  public final WalletTopUpFailureModule module;

  public WalletTopUpFailureModule_ProvideViewModelFactory(WalletTopUpFailureModule module) {
    this.module = module;
  }

  // A new WalletTopUpFailureViewModelFactory is made on each call, but ViewModelProvider returns
  // the view model already stored for the fragment when there is one, so the factory only builds
  // the first time.
  @Override
  public final WalletTopUpFailureViewModel get() {
    // Scopes the view model to the module's fragment
    WalletTopUpFailureViewModel viewModel = new ViewModelProvider(module.getFragment(),
        new WalletTopUpFailureViewModelFactory())
        .get(WalletTopUpFailureViewModel.class);
    // Throws rather than letting a null view model reach the injected field.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
