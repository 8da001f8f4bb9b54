/*
 * Adapts the module's provider method to Dagger's Factory: each get call fetches a repo from its
 * provider and asks the module for a view model.
 */
package ae.mitevel.dari.features.myprofile.companyDetails.di

import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CompanyDetailsModule_ProvideViewModelFactory(
  module: CompanyDetailsModule,
  companyRepoProvider: Provider<CompanyRepo>
) : Factory<CompanyDetailsViewModel> {
  val module: CompanyDetailsModule

  val companyRepoProvider: Provider<CompanyRepo>

  override fun get(): CompanyDetailsViewModel {
    val instance = module.provideViewModel(companyRepoProvider.get())
    // Throws if the provider method returned null, because the view model binding is non-nullable.
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }

  init {
    this.module = module
    this.companyRepoProvider = companyRepoProvider
  }
}
