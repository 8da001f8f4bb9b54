/*
 * Builds an AddClaimDemandViewModel from the module's fragment. The application id, claim and
 * isCivil flag come from the fragment's navigation arguments. The saved state handle comes from
 * previousSavedStateHandle, and DRCRepo is passed in by the caller.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandFragmentArgs
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class AddClaimDemandModuleViewModelFactory(
    private val module: AddClaimDemandModule,
    private val drcRepo: DRCRepo,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // navArgs reads the fragment's arguments lazily on first access, so the fragment must
        // already carry its arguments when create runs.
        val args: AddClaimDemandFragmentArgs by module.fragment.navArgs()
        return AddClaimDemandViewModel(
            module.fragment.previousSavedStateHandle(),
            drcRepo,
            args.applicationId,
            args.claim,
            args.isCivil
        ) as T
    }
}
