/*
 * Creates the details view model from the fragment held by ServiceDetailModule. It takes the
 * Service from the fragment's navigation arguments and builds a ResourcesLoader on the fragment's
 * context.
 */
package ae.mitevel.dari.features.services.details.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.services.details.FragmentServiceDetailsArgs
import ae.mitevel.dari.features.services.details.ServicesDetailsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ServiceDetailModuleViewModelFactory(private val module: ServiceDetailModule) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        val args = fragment.navArgs<FragmentServiceDetailsArgs>().value
        // requireContext throws if the fragment is not attached, so create must run while it is
        // attached.
        val context = module.fragment.requireContext()
        val loader = ResourcesLoader(context)
        return ServicesDetailsViewModel(args.service, loader) as T
    }

}
