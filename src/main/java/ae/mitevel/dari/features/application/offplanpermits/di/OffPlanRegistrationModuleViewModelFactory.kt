/*
 * Builds OffPlanRegistrationViewModel from the four repositories it is given. It adds a
 * ResourcesLoader over the fragment's context, plus elmsProjectId and applicationTypeKey from the
 * fragment's navigation arguments. Both reads go through module.fragment when create runs. The
 * fragment must therefore be attached and hold its arguments at the moment the view model is first
 * requested.
 */
package ae.mitevel.dari.features.application.offplanpermits.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.offplanpermits.FragmentOffPlanRegistrationArgs
import ae.mitevel.dari.features.application.offplanpermits.OffPlanRegistrationViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class OffPlanRegistrationModuleViewModelFactory(
    private val module: OffPlanRegistrationModule,
    private val developerPermitsRepo: DeveloperPermitsRepo,
    private val directoryRepo: DirectoryRepo,
    private val serviceRepo: ServiceRepo,
    private val userRepo: UserRepo
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked. The unchecked cast hands back an OffPlanRegistrationViewModel
     * whatever class is asked for, so this factory serves only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        // navArgs is a lazy delegate, so the arguments bundle is parsed only when args is first
        // read below.
        val args by module.fragment.navArgs<FragmentOffPlanRegistrationArgs>()
        return OffPlanRegistrationViewModel(
            developerPermitsRepo,
            args.elmsProjectId,
            args.applicationTypeKey,
            resourcesLoader,
            directoryRepo,serviceRepo,userRepo

        ) as T
    }
}
