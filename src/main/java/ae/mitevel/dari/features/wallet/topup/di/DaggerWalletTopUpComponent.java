/*
 * Wires the wallet top-up screen with Dagger. The Builder collects an analytic component, a core
 * component and a WalletTopUpModule, and build() checks that all three were set. build() then
 * links a PaymentAnalytics provider, read from the analytic component, into a caching view-model
 * provider. inject() hands that view model to a WalletTopUpFragment. The setters may be called in
 * any order, but all must be called before build().
 */
package ae.mitevel.dari.features.wallet.topup.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.wallet.topup.WalletTopUpFragment;
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewModel;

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
public final class DaggerWalletTopUpComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public WalletTopUpModule walletTopUpModule;

      /**
       * Each setter rejects null at once, so a null dependency fails at the call site rather than
       * later inside build().
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder walletTopUpModule(WalletTopUpModule walletTopUpModule) {
          this.walletTopUpModule = Preconditions.checkNotNull(walletTopUpModule);
          return this;
      }

    public final WalletTopUpComponent build() {
      // Throws if any of the three setters was never called; no default module is created here.
      Preconditions.checkBuilderRequirement(walletTopUpModule, WalletTopUpModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      WalletTopUpComponentImpl impl = new WalletTopUpComponentImpl();
      // This provider has to be assigned before the next line, which passes it into the factory;
      // in the other order the factory would receive null.
      impl.paymentAnalyticProvider = new WalletTopUpComponentImpl.PaymentAnalyticProvider(analyticComponent);
      // DoubleCheck keeps the first view model it builds, so every inject() on this component gets
      // the same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new WalletTopUpModule_ProvideViewModelFactory(walletTopUpModule, impl.paymentAnalyticProvider));
      return impl;
    }
  }

  public static final class WalletTopUpComponentImpl implements WalletTopUpComponent {
    public Provider<PaymentAnalytics> paymentAnalyticProvider;

    public Provider<WalletTopUpViewModel> provideViewModelProvider;

    @Override
    public final void inject(WalletTopUpFragment fragment) {
      // The field is assigned directly rather than through a setter, so the fragment's viewModel
      // field must be accessible from this package.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class PaymentAnalyticProvider implements Provider<PaymentAnalytics> {
      public final AnalyticComponent analyticComponent;

      public PaymentAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final PaymentAnalytics get() {
        // Asks the analytic component again on every get(); a null result throws here instead of
        // reaching the view-model factory.
        PaymentAnalytics paymentAnalytic =  analyticComponent.paymentAnalytic();
        Preconditions.checkNotNullFromComponent(paymentAnalytic);
        return paymentAnalytic;
      }
    }
  }
}
