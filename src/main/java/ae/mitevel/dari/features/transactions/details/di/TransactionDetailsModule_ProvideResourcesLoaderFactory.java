package ae.mitevel.dari.features.transactions.details.di;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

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
public final class TransactionDetailsModule_ProvideResourcesLoaderFactory implements Factory<ResourcesLoader> {
  public final TransactionDetailsModule module;

  public TransactionDetailsModule_ProvideResourcesLoaderFactory(TransactionDetailsModule module) {
    this.module = module;
  }

  @Override
  public ResourcesLoader get() {
    return provideResourcesLoader(module);
  }

  public static TransactionDetailsModule_ProvideResourcesLoaderFactory create(
      TransactionDetailsModule module) {
    return new TransactionDetailsModule_ProvideResourcesLoaderFactory(module);
  }

  public static ResourcesLoader provideResourcesLoader(TransactionDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesLoader());
  }
}
