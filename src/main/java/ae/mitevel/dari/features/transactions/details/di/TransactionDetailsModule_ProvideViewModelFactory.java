package ae.mitevel.dari.features.transactions.details.di;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo;
import ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransactionDetailsModule_ProvideViewModelFactory implements Factory<TransactionDetailsViewModel> {
  public final TransactionDetailsModule module;

  public final Provider<TransactionsRepo> repoProvider;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  public TransactionDetailsModule_ProvideViewModelFactory(TransactionDetailsModule module,
      Provider<TransactionsRepo> repoProvider,
      Provider<ResourcesLoader> resourcesLoaderProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    return provideViewModel(module, repoProvider.get(), resourcesLoaderProvider.get());
  }

  public static TransactionDetailsModule_ProvideViewModelFactory create(
      TransactionDetailsModule module, Provider<TransactionsRepo> repoProvider,
      Provider<ResourcesLoader> resourcesLoaderProvider) {
    return new TransactionDetailsModule_ProvideViewModelFactory(module, repoProvider, resourcesLoaderProvider);
  }

  public static TransactionDetailsViewModel provideViewModel(TransactionDetailsModule instance,
      TransactionsRepo repo, ResourcesLoader resourcesLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(repo, resourcesLoader));
  }
}
