/*
 * Gives Dagger a UAEPassErrorViewModel by asking a ViewModelProvider tied to the fragment. The
 * model therefore lives in the fragment's ViewModelStore, and the factory runs only when no
 * instance is stored yet. When it runs, it builds the model from the errorCode navigation argument
 * and the injected LoginRepo.
 */
package ae.mitevel.dari.features.login.uaepass.error.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorFragment
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorFragmentArgs
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class UAEPassErrorModule(val fragment: UAEPassErrorFragment) {

    @Provides
    fun provideViewModel(
        loginRepo: LoginRepo
    ): UAEPassErrorViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // Builds a UAEPassErrorViewModel whatever modelClass is passed in. The unchecked cast
            // holds because the lookup below asks for exactly that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The error code comes from the fragment's navigation arguments
                val args by fragment.navArgs<UAEPassErrorFragmentArgs>()
                @Suppress("UNCHECKED_CAST")
                return UAEPassErrorViewModel(args.errorCode, loginRepo) as T
            }
        })[UAEPassErrorViewModel::class.java]
}
