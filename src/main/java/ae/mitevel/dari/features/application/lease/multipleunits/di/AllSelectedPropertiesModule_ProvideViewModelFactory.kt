/*
 * Dagger factory that creates the view model on each get. It pulls a LeasingRepo from its
 * provider, calls the module's provideViewModel, and throws if that method returns null.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.di

import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AllSelectedPropertiesModule_ProvideViewModelFactory(
    private val `module`: AllSelectedPropertiesModule,
    private val leasingRepoProvider: Provider<LeasingRepo>,
) : Factory<AllSelectedPropertiesViewModel> {
  /**
   * This factory does no caching, but the ViewModelProvider inside the module returns the same
   * instance for the fragment.
   */
  override fun get(): AllSelectedPropertiesViewModel =
      Preconditions.checkNotNullFromProvides(module.provideViewModel(leasingRepoProvider.get()))
}
