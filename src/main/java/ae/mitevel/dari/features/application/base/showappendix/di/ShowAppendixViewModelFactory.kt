/*
 * Creates ShowAppendixViewModel from the fragment's navigation arguments, which it reaches through
 * the module that holds the fragment.
 */
package ae.mitevel.dari.features.application.base.showappendix.di

import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixFragmentArgs
import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ShowAppendixViewModelFactory constructor(private val module: ShowAppendixModule) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // navArgs reads the arguments lazily on first access, so the fragment must already have
        // its arguments when create runs.
        val args by module.fragment.navArgs<ShowAppendixFragmentArgs>()
        return ShowAppendixViewModel(
            args.contentAr,
            args.contentEn,
            args.appendixIndex
        ) as T
    }
}
