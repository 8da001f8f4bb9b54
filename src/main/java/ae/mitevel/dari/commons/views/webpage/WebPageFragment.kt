/*
 * Hosts a WebView that loads whatever URL WebPageViewModel publishes, and closes itself when the
 * view model emits Dismiss. WebPageViewClient shows and hides the loading overlay and handles
 * failed loads.
 */
package ae.mitevel.dari.commons.views.webpage

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentWebpageBinding
import ae.mitevel.dari.commons.views.webpage.di.DaggerWebPageComponent
import ae.mitevel.dari.commons.views.webpage.di.WebPageModule

import android.os.Bundle
import android.view.View

class WebPageFragment : BaseFragment<FragmentWebpageBinding, WebPageViewModel>(R.layout.fragment_webpage) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment instance, so a new component is built for each
        // fragment.
        DaggerWebPageComponent.builder()
            .webPageModule(WebPageModule(this))
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event, ::handleEvent)
        observe(viewModel.url, ::loadUrl)

        viewBinding.apply {
            webView.settings.javaScriptEnabled = true
            // clearCache(true) removes disk files as well as the memory cache, and clearHistory
            // drops the back and forward entries.
            webView.clearCache(true);
            webView.clearHistory();

            webView.settings.safeBrowsingEnabled = false

            webView.settings.domStorageEnabled = true

            // The client gets the binding so it can toggle the loading overlay, and this fragment
            // so it can pop the back stack or start external activities.
            webView.webViewClient = WebPageViewClient(this, this@WebPageFragment)
        }
    }

    private fun handleEvent(event: WebPageEvent) {
        when (event) {
            is WebPageEvent.Dismiss -> popBackStack()
        }
    }

    private fun loadUrl(url: String) {
        viewBinding.webView.loadUrl(url)
    }

    companion object {
    }
}
