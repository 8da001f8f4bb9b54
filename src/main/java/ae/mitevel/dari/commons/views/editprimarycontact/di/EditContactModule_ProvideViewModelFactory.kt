/*
 * Wraps EditContactModule.provideViewModel as a Provider. Each get() fetches a LeasingRepo from
 * its provider and calls the module again. The fragment-scoped ViewModelProvider then decides
 * whether that call yields a new or an existing view model.
 */
package ae.mitevel.dari.commons.views.editprimarycontact.di

import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EditContactModule_ProvideViewModelFactory(
  private val `module`: EditContactModule,
  private val leaseRepoProvider: Provider<LeasingRepo>
) : Factory<EditPrimaryContactViewModel> {
  override fun `get`(): EditPrimaryContactViewModel {
    return provideViewModel(`module`, leaseRepoProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(module: EditContactModule, leaseRepoProvider: Provider<LeasingRepo>): Factory<EditPrimaryContactViewModel> =
        EditContactModule_ProvideViewModelFactory(module, leaseRepoProvider)

    @JvmStatic
    fun provideViewModel(`module`: EditContactModule, leaseRepo: LeasingRepo):
        EditPrimaryContactViewModel =
        Preconditions.checkNotNullFromProvides(`module`.provideViewModel(leaseRepo))
  }
}
