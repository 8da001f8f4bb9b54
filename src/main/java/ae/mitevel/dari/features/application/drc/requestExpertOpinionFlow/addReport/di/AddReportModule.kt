/*
 * Provides the add-report view model to Dagger through a ViewModelProvider factory tied to the
 * fragment passed into the module. Dagger supplies only the DRC repository. The factory takes the
 * application id, report and application number from the fragment's navigation arguments, and the
 * saved-state handle from the previous back-stack entry.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportFragment
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportFragmentArgs
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class AddReportModule(private val fragment: AddReportFragment) {
    @Provides
    fun provideViewModel(
        drcRepo: DRCRepo,
    ): AddReportViewModel {

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Navigation arguments are read lazily from the fragment when the view model is first created
                val args: AddReportFragmentArgs by fragment.navArgs()

                return AddReportViewModel(
                    fragment.previousSavedStateHandle(),
                    drcRepo,
                    args.applicationId,
                    args.report,
                    args.applicationNumber
                ) as T
            }
        }

        // Because the provider is scoped to the fragment, a view model already stored there is
        // returned as is. The factory above runs only when none exists yet.
        return ViewModelProvider(fragment, factory).get(AddReportViewModel::class.java)
    }
}
