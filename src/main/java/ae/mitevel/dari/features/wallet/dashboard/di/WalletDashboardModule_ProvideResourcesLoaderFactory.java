/*
 * Dagger factory that builds a new ResourcesLoader from the context of the module's fragment on
 * every get call, with no caching of its own.
 */
package ae.mitevel.dari.features.wallet.dashboard.di;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WalletDashboardModule_ProvideResourcesLoaderFactory implements Factory<ResourcesLoader> {
  public final WalletDashboardModule module;

  public WalletDashboardModule_ProvideResourcesLoaderFactory(WalletDashboardModule module) {
    this.module = module;
  }

  @Override
  public ResourcesLoader get() {
    // requireContext throws IllegalStateException when the fragment has no context, so get only
    // works while the fragment is attached.
    Context context = module.fragment.requireContext();
    return new ResourcesLoader(context);
  }
}
