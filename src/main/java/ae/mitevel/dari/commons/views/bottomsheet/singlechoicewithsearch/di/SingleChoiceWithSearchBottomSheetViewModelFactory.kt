/*
 * Builds the sheet's view model from the dialog's arguments, ignoring modelClass and casting the
 * result to whatever T was requested.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di

import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheetViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SingleChoiceWithSearchBottomSheetViewModelFactory constructor(
	private val module: SingleChoiceWithSearchBottomSheetModule
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Missing arguments fall back to an empty title and an empty option list.
		return SingleChoiceWithSearchBottomSheetViewModel(
			module.dialog.arguments?.getString("title") ?: "",
			module.dialog.arguments?.getParcelableArrayList("options") ?: emptyList()
		) as T
	}
}
