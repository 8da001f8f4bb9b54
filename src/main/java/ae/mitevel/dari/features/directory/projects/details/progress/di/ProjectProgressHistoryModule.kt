/*
 * Provides the progress-history view model through a ViewModelProvider tied to the fragment; the
 * fragment is public because the factory reads its navigation arguments.
 */
package ae.mitevel.dari.features.directory.projects.details.progress.di

import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.projects.details.progress.FragmentProjectProgressHistory
import ae.mitevel.dari.features.directory.projects.details.progress.ProjectProgressHistoryViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class ProjectProgressHistoryModule(
    val fragment: FragmentProjectProgressHistory
) {

    /**
     * Each call reuses any view model already in the fragment's store, and the factory runs only
     * when none exists yet.
     */
    @Provides
    fun provideViewModel(
        repo: DirectoryRepo,
        docRepo: DocumentsRepo
    ): ProjectProgressHistoryViewModel =
        ViewModelProvider(
            fragment,
            ProjectProgressHistoryViewModelFactory(this, repo, docRepo),
        )[ProjectProgressHistoryViewModel::class.java]
}
