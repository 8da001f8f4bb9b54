/*
 * Builds the Onwani list view model from two things: the fragment's navigation arguments and the
 * handle returned by previousSavedStateHandle, both taken from the fragment held by the module.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListFragmentArgs
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

@Suppress("UNCHECKED_CAST")
class OnwaniModuleViewModelFactory(private val module: OnwaniModule) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // The navArgs delegate reads the fragment's arguments bundle only when args is first used
        // on the next line, so the fragment must already have its arguments by then.
        val args by fragment.navArgs<OnwaniListFragmentArgs>()
        return OnwaniViewModel(module.fragment.previousSavedStateHandle(), args.onwaniAddressWrapper) as T
    }
}
