/*
 * Builds the error view model from the fragment's navigation arguments, which create reads through
 * navArgs and passes to the constructor.
 */
package ae.mitevel.dari.commons.views.error.di

import ae.mitevel.dari.commons.views.error.RedirectErrorFragmentArgs
import ae.mitevel.dari.commons.views.error.RedirectErrorViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class RedirectErrorViewModelFactory(private val module: RedirectErrorModule) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // The delegate is lazy, so the arguments are first read on the next line, when create
        // runs.
        val args by fragment.navArgs<RedirectErrorFragmentArgs>()
        val errorMessage = args.errorMessage
        val redirectionUrl = args.redirectionUrl
        val isLogin = args.isLogin

        val viewModel: ViewModel = RedirectErrorViewModel(
            errorMessage = errorMessage,
            redirection = redirectionUrl,
            isLogin = isLogin
        )
        // The cast is unchecked and returns this model whatever modelClass asks for.
        return viewModel as T
    }
}
