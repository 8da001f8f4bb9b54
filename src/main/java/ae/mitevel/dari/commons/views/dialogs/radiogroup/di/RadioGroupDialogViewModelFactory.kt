/*
 * Builds the RadioGroupDialogViewModel from the dialog's navigation arguments, which it reaches
 * through the module's dialog reference.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup.di

import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialogArgs
import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialogViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class RadioGroupDialogViewModelFactory(
    private val module: RadioGroupDialogModule
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate reads the dialog's arguments lazily, on first access here, so the
        // arguments must already be set; options is an array and is copied into a list for the
        // view model.
        val navArgs: RadioGroupDialogArgs by module.dialog.navArgs()
        return RadioGroupDialogViewModel(
            navArgs.title,
            navArgs.desc,
            navArgs.options.toList()
        ) as T
    }

}
