/*
 * Dagger factory that returns module.provideResourcesLoader(), a new ResourcesLoader over the
 * fragment's context, on every get call. It takes no providers because that method has no
 * parameters.
 */
package ae.mitevel.dari.features.directory.projects.di;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DirectoryProjectsModule_ProvideResourcesLoaderFactory implements Factory<ResourcesLoader> {
  public final DirectoryProjectsModule module;

  public DirectoryProjectsModule_ProvideResourcesLoaderFactory(DirectoryProjectsModule module) {
    this.module = module;
  }

  @Override
  public ResourcesLoader get() {
    // Returned as is, without the null check the other two module factories apply.
    return module.provideResourcesLoader();
  }
}
