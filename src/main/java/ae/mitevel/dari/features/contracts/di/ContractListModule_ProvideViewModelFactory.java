/*
 * Supplies ContractsViewModel for injection. Each get call pulls the contract, lookup and user
 * repositories and the analytics object from their providers, wraps them with the module in a new
 * ContractsViewModelFactory, and asks ViewModelProvider for the view model. The lookup goes
 * through the fragment's ViewModelStore, so repeated calls while that store lives return the same
 * instance. The new factory only builds the view model when the store does not already hold one.
 */
package ae.mitevel.dari.features.contracts.di;

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.contract.list.ContractRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.contracts.ContractsViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContractListModule_ProvideViewModelFactory implements Factory<ContractsViewModel> {
  public final ContractListModule module;

  public final Provider<ContractRepo> contractRepoProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ContractsAnalytics> contractsAnalyticsProvider;

  public ContractListModule_ProvideViewModelFactory(ContractListModule module,
      Provider<ContractRepo> contractRepoProvider, Provider<LookUpsRepo> lookUpsRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ContractsAnalytics> contractsAnalyticsProvider) {
    this.module = module;
    this.contractRepoProvider = contractRepoProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.contractsAnalyticsProvider = contractsAnalyticsProvider;
  }

  @Override
  public final ContractsViewModel get() {
    // The providers are resolved on every call, even when the store already holds the view model.
    ContractRepo contractRepo = contractRepoProvider.get();
    LookUpsRepo lookUpsRepo = lookUpsRepoProvider.get();
    UserRepo userRepo = userRepoProvider.get();
    ContractsAnalytics contractsAnalytics = contractsAnalyticsProvider.get();
    ContractsViewModelFactory factory = new ContractsViewModelFactory(module, contractRepo, lookUpsRepo, userRepo, contractsAnalytics);
    // The fragment is the ViewModelStoreOwner, so the view model is kept across configuration
    // changes and cleared with the fragment.
    ContractsViewModel viewModel = new ViewModelProvider(module.fragment, factory).get(ContractsViewModel.class);
    // Throws NullPointerException rather than injecting a null view model.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
