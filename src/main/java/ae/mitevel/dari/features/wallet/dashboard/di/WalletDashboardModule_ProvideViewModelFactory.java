/*
 * Dagger factory that hands out the dashboard view model through the fragment's ViewModelProvider
 * instead of constructing it directly. Each get call first resolves all seven dependency
 * providers, then wraps them in an anonymous ViewModelProvider.Factory. Because the provider is
 * keyed on the fragment, create runs only when the fragment's store has no
 * WalletDashboardViewModel yet. Later calls return the stored instance and leave the freshly
 * resolved dependencies unused. The filter stream is taken from the main filters view model only
 * when create runs.
 */
package ae.mitevel.dari.features.wallet.dashboard.di;

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics;
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.commons.views.utils.FragmentExtKt;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.WalletRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo;
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "unchecked",
    "nullness:initialization.field.uninitialized"
})
public final class WalletDashboardModule_ProvideViewModelFactory implements Factory<WalletDashboardViewModel> {
  // Source of the fragment, which serves both as the ViewModelStoreOwner and as the anchor for
  // looking up the shared filters view model.
  public final WalletDashboardModule module;

  // Providers are resolved only inside get, so each call receives whatever instance each binding's
  // own scope yields.
  public final Provider<WalletRepo> walletRepoProvider;

  public final Provider<TransactionsRepo> transactionsRepoProvider;

  public final Provider<EmployeeRepo> employeesRepoProvider;

  public final Provider<UserRepo> usersRepoProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  public final Provider<PaymentAnalytics> analyticsProvider;

  public WalletDashboardModule_ProvideViewModelFactory(WalletDashboardModule module,
      Provider<WalletRepo> walletRepoProvider, Provider<TransactionsRepo> transactionsRepoProvider,
      Provider<EmployeeRepo> employeesRepoProvider, Provider<UserRepo> usersRepoProvider,
      Provider<LookUpsRepo> lookUpsRepoProvider, Provider<ResourcesLoader> resourcesLoaderProvider,
      Provider<PaymentAnalytics> analyticsProvider) {
    this.module = module;
    this.walletRepoProvider = walletRepoProvider;
    this.transactionsRepoProvider = transactionsRepoProvider;
    this.employeesRepoProvider = employeesRepoProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WalletDashboardViewModel get() {
    final WalletRepo walletRepo = walletRepoProvider.get();
    final TransactionsRepo transactionsRepo = transactionsRepoProvider.get();
    final EmployeeRepo employeesRepo = employeesRepoProvider.get();
    final UserRepo usersRepo = usersRepoProvider.get();
    final LookUpsRepo lookUpsRepo = lookUpsRepoProvider.get();
    final ResourcesLoader resourcesLoader = resourcesLoaderProvider.get();
    final PaymentAnalytics analytics = analyticsProvider.get();
    // Held as a local so the anonymous factory captures the same module as the resolved
    // dependencies.
    final WalletDashboardModule module = this.module;
    // The view model receives the apply-filter stream of the shared main filters view model
    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
      // The cast is unchecked: create ignores modelClass and always returns a
      // WalletDashboardViewModel, which matches only because get below asks for exactly that
      // class.
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new WalletDashboardViewModel(walletRepo, transactionsRepo, employeesRepo,
            usersRepo, lookUpsRepo,
            FragmentExtKt.mainFiltersViewModel(module.fragment).getOnApplyFilter(), resourcesLoader,
            analytics);
      }
    };
    // The model is stored in the fragment's ViewModelStore, so it outlives configuration changes
    // and is created at most once per store.
    WalletDashboardViewModel model = new ViewModelProvider(module.fragment, factory)
        .get(WalletDashboardViewModel.class);
    // Dagger's non-null check for a provided value; ViewModelProvider.get yields a non-null model,
    // so the instance passes through unchanged.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
