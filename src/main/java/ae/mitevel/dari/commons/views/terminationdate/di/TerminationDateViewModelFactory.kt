/*
 * ViewModel factory that ignores the requested class and returns a new
 * TerminationDateDialogViewModel on every create call.
 */
package ae.mitevel.dari.commons.views.terminationdate.di

import ae.mitevel.dari.commons.views.terminationdate.TerminationDateDialogViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TerminationDateViewModelFactory : ViewModelProvider.Factory {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return TerminationDateDialogViewModel() as T
	}
}
