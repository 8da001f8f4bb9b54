/*
 * Assembles the remove-card dialog's injector from a core component and a remove-card module, and
 * build() requires both. A payment repository provider reads the repository from the core
 * component on each request. That provider is passed, with the module, into the view-model
 * factory, which a caching provider wraps. inject then assigns the cached view model to the
 * dialog's viewModel field.
 */
package ae.mitevel.dari.features.payment.dialog.removecard.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.payment.PaymentRepo;
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardDialog;
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardViewModel;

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
public final class DaggerRemoveCardDialogComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public RemoveCardDialogModule removeCardDialogModule;

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder removeCardDialogModule(RemoveCardDialogModule removeCardDialogModule) {
          this.removeCardDialogModule = Preconditions.checkNotNull(removeCardDialogModule);
          return this;
      }

    public RemoveCardDialogComponent build() {
      Preconditions.checkBuilderRequirement(removeCardDialogModule, RemoveCardDialogModule.class);
      // The module is checked before the core component, so when both are missing the error names
      // the module.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      RemoveCardDialogComponentImpl impl = new RemoveCardDialogComponentImpl();
      RemoveCardDialogComponentImpl.PaymentRepoProvider paymentRepoProvider =
          new RemoveCardDialogComponentImpl.PaymentRepoProvider(coreComponent);
      // The repository provider is passed in unresolved, so the core component is queried only
      // when the provider's get() is called. DoubleCheck then caches the view model for all inject
      // calls on this component.
      impl.provideViewModelProvider = DoubleCheck.provider(new RemoveCardDialogModule_ProvideViewModelFactory(removeCardDialogModule, paymentRepoProvider));
      return impl;
    }
  }

  public static final class RemoveCardDialogComponentImpl implements RemoveCardDialogComponent {
    public Provider<PaymentRepo> paymentRepoProvider;

    public Provider<RemoveCardViewModel> provideViewModelProvider;

    @Override
    public void inject(RemoveCardDialog dialog) {
      dialog.viewModel = provideViewModelProvider.get();
    }

    /**
     * Adapts the core component's paymentRepo() accessor to the Provider interface, with no
     * caching of its own, and fails with NullPointerException if the accessor returns null.
     */
    public static final class PaymentRepoProvider implements Provider<PaymentRepo> {
      public final CoreComponent coreComponent;

      public PaymentRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PaymentRepo get() {
        PaymentRepo repo = coreComponent.paymentRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
