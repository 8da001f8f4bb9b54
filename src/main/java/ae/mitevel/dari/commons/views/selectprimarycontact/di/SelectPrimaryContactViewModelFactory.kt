/*
 * Builds the view model from the fragment held by the module. It reads the fragment's navigation
 * arguments through NavArgsLazy, turns the contacts array into a list, and passes in the handle
 * returned by previousSavedStateHandle, where the view model writes its result.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactFragmentArgs
import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class SelectPrimaryContactViewModelFactory(private val module: SelectContactModule) : ViewModelProvider.Factory{

    /**
     * The cast is unchecked: whatever modelClass is requested, a SelectPrimaryContactViewModel is
     * returned.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // NavArgsLazy parses the arguments when value is first read. It then reuses the parsed
        // result, and it throws IllegalStateException if the fragment has null arguments.
        val args: NavArgsLazy<SelectPrimaryContactFragmentArgs> =
            NavArgsLazy(SelectPrimaryContactFragmentArgs::class, FragmentArgumentsProvider(module.fragment))
        return SelectPrimaryContactViewModel(
            module.fragment.previousSavedStateHandle(),
            args.value.applicationId,
            contacts = args.value.contacts.toList(),
            selectedPrimaryContact = args.value.selectedPrimaryContactID,
            sameAsPrimaryLessorValue = args.value.sameAsPrimaryLessorValue,
            sameAsPrimaryLessorValueIsEnabled = args.value.sameAsPrimaryLessorValueIsEnabled
        ) as T
    }
}
