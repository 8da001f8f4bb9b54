/*
 * Builds the wallet dashboard's object graph and hands the fragment its view model. Builder
 * collects two parent components and a module, and build() checks that all three were supplied
 * before wiring the provider objects. The repository and analytics providers ask their parent
 * component on every get() and reject null results. The resources loader and view model providers
 * are wrapped in DoubleCheck, so each is created once per component and then reused. The
 * view-model factory receives the other providers rather than instances, and inject() pulls the
 * view model from it.
 */
package ae.mitevel.dari.features.wallet.dashboard.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.WalletRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo;
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardFragment;
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardViewModel;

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
public final class DaggerWalletDashboardComponent {

  // Returns a fresh Builder each time; nothing is shared between builders, so each built component
  // ends up with its own memoized view model.
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    /**
     * Read only inside build(), where it backs the payment analytics provider passed to the
     * view-model factory.
     */
    public AnalyticComponent analyticComponent;

    /**
     * Source of all five repositories; each repository provider keeps this reference and asks it
     * again on every get().
     */
    public CoreComponent coreComponent;

    public WalletDashboardModule walletDashboardModule;

      /**
       * checkNotNull rejects null here at once, so a null dependency fails at the setter rather
       * than at build(); calling a setter again replaces the earlier value.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder walletDashboardModule(WalletDashboardModule walletDashboardModule) {
          this.walletDashboardModule = Preconditions.checkNotNull(walletDashboardModule);
          return this;
      }

    /**
     * Fails with an exception if any of the three setters was never called; the checks run module,
     * then core, then analytic, so when several are unset the module is the one reported.
     */
    public final WalletDashboardComponent build() {
      Preconditions.checkBuilderRequirement(walletDashboardModule, WalletDashboardModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The repository providers are assigned before the view-model factory is created because the
      // factory takes them as arguments; with the order reversed it would receive null fields.
      WalletDashboardComponentImpl impl = new WalletDashboardComponentImpl();
      impl.walletRepoProvider = new WalletDashboardComponentImpl.WalletRepoProvider(coreComponent);
      impl.transactionsRepoProvider = new WalletDashboardComponentImpl.TransactionsRepoProvider(coreComponent);
      impl.employeeRepoProvider = new WalletDashboardComponentImpl.EmployeeRepoProvider(coreComponent);
      impl.userRepoProvider = new WalletDashboardComponentImpl.UserRepoProvider(coreComponent);
      impl.lookUpsRepoProvider = new WalletDashboardComponentImpl.LookUpsRepoProvider(coreComponent);
      // DoubleCheck memoizes, so the module's loader factory runs at most once per component, on
      // the first get().
      impl.provideResourcesLoaderProvider = DoubleCheck.provider(new WalletDashboardModule_ProvideResourcesLoaderFactory(walletDashboardModule));
      WalletDashboardComponentImpl.PaymentAnalyticProvider paymentAnalyticProvider = new WalletDashboardComponentImpl.PaymentAnalyticProvider(analyticComponent);
      // Also memoized, so every inject on the same component gets the same view model instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new WalletDashboardModule_ProvideViewModelFactory(walletDashboardModule,
          impl.walletRepoProvider, impl.transactionsRepoProvider, impl.employeeRepoProvider, impl.userRepoProvider,
          impl.lookUpsRepoProvider, impl.provideResourcesLoaderProvider, paymentAnalyticProvider));
      return impl;
    }
  }

  // All fields are filled only by Builder.build(); an instance made any other way has null
  // providers and inject would throw.
  public static final class WalletDashboardComponentImpl implements WalletDashboardComponent {
    public Provider provideResourcesLoaderProvider;

    public Provider walletRepoProvider;

    public Provider transactionsRepoProvider;

    public Provider employeeRepoProvider;

    public Provider userRepoProvider;

    public Provider lookUpsRepoProvider;

    public Provider paymentAnalyticProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(WalletDashboardFragment fragment) {
      // The first call creates the view model through the memoized provider, and later calls on
      // the same component reuse it; the cast relies on the factory producing a
      // WalletDashboardViewModel.
      fragment.viewModel = (WalletDashboardViewModel) provideViewModelProvider.get();
    }

    /**
     * get() delegates to CoreComponent without caching, and checkNotNullFromComponent throws if
     * the core component returns null, so a null repository never reaches the view model.
     */
    public static final class WalletRepoProvider implements Provider<WalletRepo> {
      public final CoreComponent coreComponent;

      public WalletRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final WalletRepo get() {
        WalletRepo repo = coreComponent.walletRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Same delegate-and-null-check pattern as WalletRepoProvider, for transactionsRepo().
     */
    public static final class TransactionsRepoProvider implements Provider<TransactionsRepo> {
      public final CoreComponent coreComponent;

      public TransactionsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TransactionsRepo get() {
        TransactionsRepo repo = coreComponent.transactionsRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Same pattern, for employeeRepo().
     */
    public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
      public final CoreComponent coreComponent;

      public EmployeeRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final EmployeeRepo get() {
        EmployeeRepo repo = coreComponent.employeeRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Same pattern, for userRepo().
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo repo = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Same pattern, for lookUpsRepo().
     */
    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        LookUpsRepo repo = coreComponent.lookUpsRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Same delegate-and-null-check pattern, but it reads from AnalyticComponent.paymentAnalytic()
     * instead of the core component.
     */
    public static final class PaymentAnalyticProvider implements Provider<PaymentAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PaymentAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final PaymentAnalytics get() {
        PaymentAnalytics analytics = analyticComponent.paymentAnalytic();
        Preconditions.checkNotNullFromComponent(analytics);
        return analytics;
      }
    }
  }
}
