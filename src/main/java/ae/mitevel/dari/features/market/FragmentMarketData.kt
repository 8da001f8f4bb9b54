/*
 * Fragment that shows market data in a WebView. After injection and binding, it configures the
 * WebView and attaches MarketDataWebViewClient, which toggles the full-screen progress indicator.
 * It then observes the view model's events: ShowMarketData loads the given URL into the WebView,
 * and Dismiss pops the back stack.
 */
package ae.mitevel.dari.features.market

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.market.databinding.FragmentMarketDataBinding
import ae.mitevel.dari.features.market.di.DaggerMarketDataComponent
import ae.mitevel.dari.features.market.di.MarketDataModule
import android.os.Bundle
import android.view.View

class FragmentMarketData : BaseFragment<FragmentMarketDataBinding, MarketDataViewModel>(R.layout.fragment_market_data) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The component needs the core and analytic components before it can supply the view model
        // used in onInitDataBinding.
        DaggerMarketDataComponent.builder().marketDataModule(MarketDataModule(this))
            .coreComponent(coreComponent).analyticComponent(analyticComponent)
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        // Passing true also clears the disk cache, so each visit fetches the page again.
        viewBinding.webView.clearCache(true)
        viewBinding.webView.clearHistory()
        viewBinding.webView.settings.safeBrowsingEnabled = false
        // The client receives the fragment so it can reach the progress view through viewBinding.
        viewBinding.webView.webViewClient = MarketDataWebViewClient(this, viewBinding.webView)
        // This is registered after the settings and client, so the first ShowMarketData load
        // already goes through them.
        observe(viewModel.event, ::handleEvent)
    }

    private fun handleEvent(event: MarketDataEvent) {
        when (event) {
            is MarketDataEvent.ShowMarketData -> viewBinding.webView.loadUrl(event.url)
            MarketDataEvent.Dismiss -> popBackStack()
        }
    }

}
