/*
 * Builds the progress-history view model from the fragment's navigation arguments and two
 * repositories.
 */
package ae.mitevel.dari.features.directory.projects.details.progress.di

import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.projects.details.progress.FragmentProjectProgressHistoryArgs
import ae.mitevel.dari.features.directory.projects.details.progress.ProjectProgressHistoryViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ProjectProgressHistoryViewModelFactory(
    private val module: ProjectProgressHistoryModule,
    private val repo: DirectoryRepo,
    private val docRepo: DocumentsRepo
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read; the module only uses this factory for
     * ProjectProgressHistoryViewModel, which the cast returns.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate reads the fragment's arguments when first used, so create must run
        // after the fragment has them, or it throws.
        val args: FragmentProjectProgressHistoryArgs by module.fragment.navArgs()
        val projectId = args.projectId
        val projectName = args.projectName
        return ProjectProgressHistoryViewModel(
            repo,
            projectId,
            projectName,
            docRepo
        ) as T
    }
}
