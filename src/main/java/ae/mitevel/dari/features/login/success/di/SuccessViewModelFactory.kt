/*
 * Builds a SuccessViewModel for any requested class from the title and message in the fragment's
 * navigation arguments, and casts it to T without checking modelClass.
 */
package ae.mitevel.dari.features.login.success.di

import ae.mitevel.dari.features.login.success.FragmentSuccessArgs
import ae.mitevel.dari.features.login.success.SuccessViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class SuccessViewModelFactory(private val module: SuccessModule) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate reads the fragment's arguments only when args is first used on the
        // next line, so the fragment must have its arguments set by the time create runs.
        val args by module.fragment.navArgs<FragmentSuccessArgs>()
        return SuccessViewModel(title = args.title, message = args.message) as T
    }
}
