/*
 * Assembles the card-selection dialog's injector from a core component and a card-selection
 * module, and build() requires both. The built component holds one caching provider around the
 * module's view-model factory and assigns its result to a dialog's viewModel field on inject. The
 * setters may be called in any order, but both must come before build().
 */
package ae.mitevel.dari.features.payment.dialog.cardselection.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionDialog;
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionViewModel;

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
public final class DaggerPaymentCardSelectionComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public PaymentCardSelectionModule paymentCardSelectionModule;

      public Builder coreComponent(CoreComponent coreComponent) {
          // Null is rejected here with NullPointerException, so a later build() failure means this
          // setter was never called.
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder paymentCardSelectionModule(PaymentCardSelectionModule paymentCardSelectionModule) {
          this.paymentCardSelectionModule = Preconditions.checkNotNull(paymentCardSelectionModule);
          return this;
      }

    public PaymentCardSelectionComponent build() {
      // The module is checked first, so when both are missing the IllegalStateException names the
      // module.
      Preconditions.checkBuilderRequirement(paymentCardSelectionModule, PaymentCardSelectionModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      PaymentCardSelectionComponentImpl impl = new PaymentCardSelectionComponentImpl();
      // DoubleCheck keeps the first view model it gets, so repeated inject calls on one component
      // share it.
      impl.provideViewModelProvider = DoubleCheck.provider(new PaymentCardSelectionModule_ProvideViewModelFactory(paymentCardSelectionModule));
      return impl;
    }
  }

  public static final class PaymentCardSelectionComponentImpl implements PaymentCardSelectionComponent {
    public Provider<PaymentCardSelectionViewModel> provideViewModelProvider;

    @Override
    public void inject(PaymentCardSelectionDialog dialog) {
      dialog.viewModel = provideViewModelProvider.get();
    }
  }
}
