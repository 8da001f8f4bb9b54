/*
 * Shows a payment page in a WebView and links it to AdPayViewModel. A MakePayment event loads the
 * page's URL. The WebView client then checks each page start for the success or failure redirect,
 * and any other page start sets the state to Loaded. A request to the payment router sets the
 * state to Loading. State changes switch the progress bar and a touch blocker, and confirmed or
 * failed events end in Dismiss, which pops this screen.
 */
package ae.mitevel.dari.features.payment.adpay

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.adpay.di.AdPayModule
import ae.mitevel.dari.features.payment.adpay.di.DaggerAdPayComponent
import ae.mitevel.dari.features.payment.databinding.FragmentAdPayBinding

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.launch

class FragmentAdPay :
    BaseFragment<FragmentAdPayBinding, AdPayViewModel>(R.layout.fragment_ad_pay) {
    // Swallows all touches while a payment page is loading
    private val disabledTouchListener = View.OnTouchListener { _, _ -> true }

    private val args: FragmentAdPayArgs by navArgs()

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the feature's component from the shared core and analytic components, then
        // injects into this fragment.
        DaggerAdPayComponent.builder()
            .adPayModule(AdPayModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event) { event ->
            when (event) {
                is AdPayEvent.MakePayment -> {
                    viewBinding.webView.loadUrl(event.url)
                }

                AdPayEvent.Dismiss -> {
                    findNavController().popBackStack()
                }

                is AdPayEvent.PaymentConfirmed, AdPayEvent.PaymentFailed -> {
                    // Dismiss is re-posted through the same event stream, so this observer handles
                    // it next and pops the back stack, and both outcomes close the screen the same
                    // way.
                    viewModel._event.value = AdPayEvent.Dismiss
                }

                else -> {}
            }
        }

        observe(viewModel.state) { state ->
            when(state) {
                AdPayViewState.Loading -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    // Consuming every touch stops taps on the page while it loads; Loaded and
                    // LoadingFailure remove the blocker again.
                    viewBinding.webView.setOnTouchListener(disabledTouchListener)
                }

                AdPayViewState.Loaded -> {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.webView.setOnTouchListener(null)
                }

                AdPayViewState.LoadingFailure -> {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.webView.setOnTouchListener(null)
                }
            }
        }

        with(viewBinding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Clearing the cache and history before any load means a payment session starts
            // without pages kept from an earlier one.
            clearCache(true)
            clearHistory()
            settings.safeBrowsingEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Matching is by substring, so a redirect still counts with query parameters
                    // attached; a page that matches neither redirect sets Loaded.
                    if (url?.contains(AdPayViewModel.AD_PAY_SUCCESS_REDIRECTION_URL) == true)
                        // Non-positive amounts, including the -1 default when none was passed, are
                        // sent as 0.0, while 250f is sent as 250.0.
                        viewModel.sendSuccessToPrev(args.topUpAmount.takeIf { it > 0 }?.toDouble() ?: 0.0)
                    else if (url?.contains(AdPayViewModel.AD_PAY_FAIL_REDIRECTION_URL) == true)
                        viewModel.sendFailureToPrev(errorCode = 100L, errorMessage = getString(R.string.msg_payment_failed))
                    else viewModel._state.value = AdPayViewState.Loaded
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // WebView calls this on a background thread for each resource, and only
                    // requests to the fixed router address switch the state to Loading.
                    if (request?.url.toString()
                            .contains("https://adapayuat.bankfab.com/ADPAY/paymentrouter.htm")
                    ) {
                        // The state write runs on lifecycleScope, which uses the main thread,
                        // rather than on the WebView's worker thread.
                        lifecycleScope.launch {
                            viewModel._state.value = AdPayViewState.Loading
                        }
                    }
                    // Returning the default response lets every request, matched or not, load as
                    // usual.
                    return super.shouldInterceptRequest(view, request)
                }
            }
        }
    }
}
