/*
 * Builds a SingleChoiceBottomSheetViewModel from the options list stored under the "options" key
 * in the arguments of the sheet held by the module.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheetViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SingleChoiceBottomSheetViewModelFactory(
    private val module: SingleChoiceBottomSheetModule
) : ViewModelProvider.Factory {

    // Options come from the dialog arguments; missing arguments give an empty list
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so whatever modelClass is asked for, a
        // SingleChoiceBottomSheetViewModel is returned; arguments are read only when the view
        // model is first created.
        return SingleChoiceBottomSheetViewModel(
            module.dialog.arguments?.getParcelableArrayList("options") ?: listOf()

        ) as T
    }
}
