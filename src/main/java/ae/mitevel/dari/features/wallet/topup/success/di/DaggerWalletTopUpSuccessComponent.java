/*
 * Wires the top-up success screen with Dagger. The Builder takes an analytic component and a
 * WalletTopUpSuccessModule, and build() checks both. build() feeds a PaymentAnalytics provider,
 * read from the analytic component, into a caching view-model provider. inject() sets that single
 * view model on a WalletTopUpSuccessFragment. Both setters must be called before build(), in
 * either order.
 */
package ae.mitevel.dari.features.wallet.topup.success.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics;
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessFragment;
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessViewModel;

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
public final class DaggerWalletTopUpSuccessComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public WalletTopUpSuccessModule walletTopUpSuccessModule;

      /**
       * Rejects null immediately, so a bad argument fails here and not inside build().
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder walletTopUpSuccessModule(WalletTopUpSuccessModule walletTopUpSuccessModule) {
          this.walletTopUpSuccessModule = Preconditions.checkNotNull(walletTopUpSuccessModule);
          return this;
      }

    public final WalletTopUpSuccessComponent build() {
      // Throws if either the module or the analytic component was never set; neither has a
      // default.
      Preconditions.checkBuilderRequirement(walletTopUpSuccessModule, WalletTopUpSuccessModule.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      WalletTopUpSuccessComponentImpl impl = new WalletTopUpSuccessComponentImpl();
      // Must be assigned before the next line, which hands this provider to the factory; reversing
      // the two would pass null.
      impl.paymentAnalyticProvider = new WalletTopUpSuccessComponentImpl.PaymentAnalyticProvider(analyticComponent);
      // DoubleCheck stores the first view model, so every inject() on this component receives the
      // same one.
      impl.provideViewModelProvider = DoubleCheck.provider(new WalletTopUpSuccessModule_ProvideViewModelFactory(walletTopUpSuccessModule, impl.paymentAnalyticProvider));
      return impl;
    }
  }

  public static final class WalletTopUpSuccessComponentImpl implements WalletTopUpSuccessComponent {
    public Provider<PaymentAnalytics> paymentAnalyticProvider;

    public Provider<WalletTopUpSuccessViewModel> provideViewModelProvider;

    @Override
    public final void inject(WalletTopUpSuccessFragment walletTopUpSuccessFragment) {
      // The field is written directly, so it must be accessible from this package.
      walletTopUpSuccessFragment.viewModel = provideViewModelProvider.get();
    }

    public static final class PaymentAnalyticProvider implements Provider<PaymentAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PaymentAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final PaymentAnalytics get() {
        // Fetched from the analytic component on each get(); a null value throws rather than being
        // passed on.
        PaymentAnalytics paymentAnalytic =  analyticComponent.paymentAnalytic();
        Preconditions.checkNotNullFromComponent(paymentAnalytic);
        return paymentAnalytic;
      }
    }
  }
}
