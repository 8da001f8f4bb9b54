/*
 * Assembles the transaction details dependency graph. The builder needs a module and a
 * CoreComponent, then wires three providers, and inject hands the fragment its view model. The
 * repository is fetched from CoreComponent on each request. The resource loader and view model are
 * each wrapped in DoubleCheck, so one component instance yields one of each.
 */
package ae.mitevel.dari.features.transactions.details.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo;
import ae.mitevel.dari.features.transactions.details.TransactionDetailsFragment;
import ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerTransactionDetailsComponent {


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public TransactionDetailsModule transactionDetailsModule;

    public CoreComponent coreComponent;

      public Builder transactionDetailsModule(TransactionDetailsModule transactionDetailsModule) {
          // Null arguments are rejected here with a NullPointerException rather than at build
          // time.
          this.transactionDetailsModule = Preconditions.checkNotNull(transactionDetailsModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public TransactionDetailsComponent build() {
      // Both calls throw IllegalStateException if the matching builder method was never called.
      Preconditions.checkBuilderRequirement(transactionDetailsModule, TransactionDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      TransactionDetailsComponentImpl transactionDetailsComponentImpl = new TransactionDetailsComponentImpl();
      transactionDetailsComponentImpl.transactionsRepoProvider = new TransactionDetailsComponentImpl.TransactionsRepoProvider(coreComponent);
      transactionDetailsComponentImpl.provideResourcesLoaderProvider = DoubleCheck.provider(new TransactionDetailsModule_ProvideResourcesLoaderFactory(transactionDetailsModule));
      // The repo and resource loader providers must be assigned first, because their current field
      // values are passed into the view model factory here; swapping the order would hand it null
      // providers.
      transactionDetailsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new TransactionDetailsModule_ProvideViewModelFactory(transactionDetailsModule, transactionDetailsComponentImpl.transactionsRepoProvider, transactionDetailsComponentImpl.provideResourcesLoaderProvider));
      return transactionDetailsComponentImpl;
    }
  }

  public static final class TransactionDetailsComponentImpl implements TransactionDetailsComponent {
    public Provider provideViewModelProvider;

    public Provider transactionsRepoProvider;

    public Provider provideResourcesLoaderProvider;

    @Override
    public void inject(TransactionDetailsFragment fragment) {
      // Repeated injections from the same component receive the same view model instance.
      fragment.viewModel = (TransactionDetailsViewModel) provideViewModelProvider.get();
    }

    public static final class TransactionsRepoProvider implements Provider<TransactionsRepo> {
      public final CoreComponent coreComponent;

      public TransactionsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TransactionsRepo get() {
        // Not cached: every get asks coreComponent again, and a null result throws instead of
        // being injected.
        return Preconditions.checkNotNullFromComponent(coreComponent.transactionsRepo());
      }
    }
  }
}
