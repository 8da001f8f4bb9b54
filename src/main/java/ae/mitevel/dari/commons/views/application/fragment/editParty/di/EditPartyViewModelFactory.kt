/*
 * Builds the edit-party view model from the fragment held in EditPartyModule. It passes the
 * fragment's navigation party argument, a resources loader over its context, and the previous
 * back-stack entry's saved state handle.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyFragmentArgs
import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

@Suppress("UNCHECKED_CAST")
class EditPartyViewModelFactory(private val mModule: EditPartyModule) :
    ViewModelProvider.Factory {

    /**
     * modelClass is not checked, and the result is always an EditPartyViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = mModule.fragment
        // navArgs is a lazy delegate, so the arguments bundle is read only when args.party is used
        // below. requireContext needs the fragment to be attached.
        val args: EditPartyFragmentArgs by fragment.navArgs()
        return EditPartyViewModel(
            args.party,
            ResourcesLoader(fragment.requireContext()),
            fragment.previousSavedStateHandle()
        ) as T
    }
}
