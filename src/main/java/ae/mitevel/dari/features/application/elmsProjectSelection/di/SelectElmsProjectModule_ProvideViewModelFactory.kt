/*
 * Adapts the module's provider method to Dagger's Factory interface. An instance holds the module
 * and a provider for each repository. Each get() pulls both repositories and passes them to the
 * static provideViewModel, which calls the module and rejects a null result.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection.di

import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectElmsProjectViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier"
)
public class SelectElmsProjectModule_ProvideViewModelFactory
public constructor(
  private val `module`: SelectElmsProjectModule,
  private val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
  private val lookUpsRepoProvider: Provider<LookUpsRepo>,
) : Factory<SelectElmsProjectViewModel> {
  // Keeps no result of its own: every call asks both providers again and re-runs the module
  // method.
  public override fun `get`(): SelectElmsProjectViewModel {
    return provideViewModel(module, developerPermitsRepoProvider.get(), lookUpsRepoProvider.get())
  }

  public companion object {
    /**
     * Plain alias for the constructor, kept static so callers need no instance.
     */
    @JvmStatic
    public fun create(
      module: SelectElmsProjectModule,
      developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
      lookUpsRepoProvider: Provider<LookUpsRepo>,
    ): SelectElmsProjectModule_ProvideViewModelFactory =
        SelectElmsProjectModule_ProvideViewModelFactory(module, developerPermitsRepoProvider,
            lookUpsRepoProvider)

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * callers never receive null.
     */
    @JvmStatic
    public fun provideViewModel(
      `module`: SelectElmsProjectModule,
      developerPermitsRepo: DeveloperPermitsRepo,
      lookUpsRepo: LookUpsRepo,
    ): SelectElmsProjectViewModel =
        Preconditions.checkNotNullFromProvides(`module`.provideViewModel(developerPermitsRepo,
            lookUpsRepo))
  }
}
