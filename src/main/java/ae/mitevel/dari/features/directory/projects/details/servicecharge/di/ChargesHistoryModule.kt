/*
 * Supplies ChargesHistoryViewModel by getting it from the fragment's ViewModel store, so it is
 * built with both repositories plus the project ID and name from the fragment's navigation
 * arguments.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge.di

import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.features.directory.projects.details.servicecharge.ChargesHistoryViewModel
import ae.mitevel.dari.features.directory.projects.details.servicecharge.FragmentChargeHistory
import ae.mitevel.dari.features.directory.projects.details.servicecharge.FragmentChargeHistoryArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class ChargesHistoryModule(val fragment: FragmentChargeHistory) {

    @Provides
    fun provideViewModel(
        repo: DirectoryRepo,
        docRepo: DocumentsRepo
    ): ChargesHistoryViewModel {
        // The provider keys the instance by class in the fragment's store, so the factory runs
        // only when no stored instance exists; later calls return the stored one.
        return ViewModelProvider(fragment,object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val args by fragment.navArgs<FragmentChargeHistoryArgs>()
                // The unchecked cast holds because only ChargesHistoryViewModel is requested here.
                return ChargesHistoryViewModel(repo, args.projectId, args.projectName, docRepo) as T
            }


        })[ChargesHistoryViewModel::class.java]
    }
}
