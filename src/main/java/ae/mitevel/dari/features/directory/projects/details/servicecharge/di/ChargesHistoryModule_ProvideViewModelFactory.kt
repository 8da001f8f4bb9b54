/*
 * Produces ChargesHistoryViewModel by taking both repositories from their providers and handing
 * them to ChargesHistoryModule.provideViewModel on each get call, with no caching of its own.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge.di

import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.projects.details.servicecharge.ChargesHistoryViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChargesHistoryModule_ProvideViewModelFactory(
    val module: ChargesHistoryModule,
    val repoProvider: Provider<DirectoryRepo>,
    val docRepoProvider: Provider<DocumentsRepo>
) : Factory<ChargesHistoryViewModel> {
    override fun get(): ChargesHistoryViewModel {
      // A null result from the module is rejected with a NullPointerException instead of being
      // handed on.
      return Preconditions.checkNotNullFromProvides(
          module.provideViewModel(repoProvider.get(), docRepoProvider.get())
      )
    }
}
