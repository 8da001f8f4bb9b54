package ae.mitevel.dari.features.login.expiration.di

import ae.mitevel.dari.features.login.expiration.ExpirationViewModel
import ae.mitevel.dari.features.login.expiration.FragmentExpirationArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ExpirationViewModelFactory(
    private val module: ExpirationModule
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     *
     *
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fragment's arguments are read lazily when create runs, so they must already be set.
        val args: FragmentExpirationArgs by module.fragment.navArgs()
        // Returns ExpirationViewModel whatever modelClass is requested, through an unchecked cast.
        return ExpirationViewModel(args.errorCode, args.errorMessage) as T
    }
}
