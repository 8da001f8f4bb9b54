/*
 * Builds the add-card screen's dependencies. A Builder collects a CoreComponent and an
 * AddCardModule, build() wires CoreComponent.paymentRepo() into the module's view-model factory,
 * and inject() hands the result to an AddCardFragment. The view-model provider is wrapped in
 * DoubleCheck, so one built component always supplies the same AddCardViewModel.
 */
package ae.mitevel.dari.features.payment.add.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.features.payment.add.AddCardFragment;
import ae.mitevel.dari.features.payment.add.AddCardViewModel;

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
public final class DaggerAddCardComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public AddCardModule addCardModule;

      /**
       * A null argument throws NullPointerException at once rather than at build time.
       */
      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder addCardModule(AddCardModule addCardModule) {
          this.addCardModule = Preconditions.checkNotNull(addCardModule);
          return this;
      }

    /**
     * Throws IllegalStateException if either setter was skipped. The repo provider is created
     * before the view-model factory because that factory needs it as input.
     */
    public final AddCardComponent build() {
      Preconditions.checkBuilderRequirement(addCardModule, AddCardModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      AddCardComponentImpl addCardComponentImpl = new AddCardComponentImpl();
      AddCardComponentImpl.PaymentRepoProvider paymentRepoProvider = new AddCardComponentImpl.PaymentRepoProvider(coreComponent);
      addCardComponentImpl.provideViewModelProvider = DoubleCheck.provider(new AddCardModule_ProvideViewModelFactory(addCardModule, paymentRepoProvider));
      return addCardComponentImpl;
    }
  }

  public static final class AddCardComponentImpl implements AddCardComponent {
    public Provider<PaymentRepo> paymentRepoProvider;

    public Provider<AddCardViewModel> provideViewModelProvider;

    /**
     * Sets the fragment's viewModel field directly; injecting again from the same component gives
     * the same instance.
     */
    @Override
    public final void inject(AddCardFragment addCardFragment) {
      addCardFragment.viewModel = provideViewModelProvider.get();
    }

    public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
      public final CoreComponent coreComponent;

      public PaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      /**
       * Fetches from the core component on every call without caching; a null repo makes
       * checkNotNullFromComponent throw NullPointerException.
       */
      @Override
      public final PaymentRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.paymentRepo());
      }
    }
  }
}
