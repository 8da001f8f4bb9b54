/*
 * Builds a WebPageViewModel from the fragment's navigation arguments (url, title, shouldModifyURL)
 * and a ResourcesLoader over its context.
 */
package ae.mitevel.dari.commons.views.webpage.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.webpage.WebPageFragmentArgs
import ae.mitevel.dari.commons.views.webpage.WebPageViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class WebPageViewModelFactory(private val module: WebPageModule) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // args is read lazily, on first use below; null fragment arguments make the provider throw
        // there.
        val args by NavArgsLazy(WebPageFragmentArgs::class, FragmentArgumentsProvider(module.fragment))
        // requireContext throws unless the fragment is attached.
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        return WebPageViewModel(
            resourcesLoader = resourcesLoader,
            urlString = args.url,
            title = args.title,
            appendLanguage = args.shouldModifyURL
        ) as T
    }

}
