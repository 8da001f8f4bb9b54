/*
 * Supplies the selection view model to Dagger by fetching it through a ViewModelProvider scoped to
 * the given fragment, so the same instance survives configuration changes.
 */
package ae.mitevel.dari.features.etisalat.selection.di

import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepo
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionFragment
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionFragmentArgs
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class EtisalatSelectionModule(
    val fragment: EtisalatSelectionFragment
) {
    @Provides
    fun provideViewModel(repo: EtisalatRepo, analytic: EtisalatAnalytic): EtisalatSelectionViewModel {
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds EtisalatSelectionViewModel; the
                // cast holds only because get below requests exactly that class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Navigation arguments are read only when create runs, which happens only if
                    // no instance exists yet, so a reused view model keeps its first arguments.
                    val args: EtisalatSelectionFragmentArgs by fragment.navArgs()
                    return EtisalatSelectionViewModel(
                        args.applicationId,
                        args.tenantNameEn,
                        args.tenantNameAr,
                        repo,
                        analytic
                    ) as T
                }
            }
        )
            .get(EtisalatSelectionViewModel::class.java)
    }
}
