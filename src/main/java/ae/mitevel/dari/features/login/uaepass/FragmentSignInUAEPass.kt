/*
 * Runs the UAE Pass sign-in inside a WebView and turns its URLs into view-model actions.
 * shouldOverrideUrlLoading rewrites digitalid links into an OpenUri event, stores callback URLs in
 * viewModel.currentUrl without loading them, and turns other URLs that carry a known cancel error
 * into the cancelled state. onPageFinished then reads the stored currentUrl and either passes the
 * code parameter to loginWithAuth or sets an error state. The view model's event and state streams
 * drive navigation, external intents, progress overlays and error popups, and
 * onInitDependencyInjection builds the Dagger component with this fragment, the core component and
 * the analytic component.
 */
package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.init
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentSignInUaePassBinding
import ae.mitevel.dari.features.login.uaepass.di.DaggerSignInUAEPassComponent
import ae.mitevel.dari.features.login.uaepass.di.SignInUAEPassModule

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import timber.log.Timber

// Address UAE Pass redirects to once the sign-in finishes
private const val REDIRECT_URL = "https://www.portal.example/mobile/UAEPassCallBack"

class FragmentSignInUAEPass : BaseFragment<FragmentSignInUaePassBinding, SignInUAEPassViewModel>(
    layoutId = R.layout.fragment_sign_in_uae_pass,
) {
    @SuppressLint("JavascriptInterface", "Recycle")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers are tied to the view lifecycle, so they stop receiving values once the
        // view is destroyed.
        observe(viewLifecycleOwner, viewModel.event, ::handleEvent)
        observe(viewLifecycleOwner, viewModel.state, ::handleViewState)
        viewBinding.webView.apply {
            init()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // This uses the URL stored by shouldOverrideUrlLoading rather than the url
                    // argument, so a callback whose loading was blocked is still checked whenever
                    // a page finishes.
                    val currentUrl = viewModel.currentUrl
                    if (currentUrl.startsWith(REDIRECT_URL)) {
                        // The state parameter is dropped; for example
                        // "…/UAEPassCallBack?code=abc&state=x" gives auth "abc" and error null.
                        val (auth, _, error) = Uri.parse(currentUrl)
                            .run {
                                Triple(
                                    getQueryParameter("code"),
                                    getQueryParameter("state"),
                                    getQueryParameter("error"),
                                )
                            }
                        // A missing code means failure: an error listed in cancelLoginErrors
                        // counts as a user cancel, and any other value, including no error at all,
                        // gives LoginError.
                        if (auth == null) {
                            Timber.d("UAE_PASS error_auth$auth")
                            val event = if (error in viewModel.cancelLoginErrors) {
                                UAEPassViewState.CancelFromUaePassApp
                            } else {
                                UAEPassViewState.LoginError
                            }
                            // The state is set directly on the view model's backing field, and
                            // handleViewState reacts to it.
                            viewModel._state.value = event
                        } else {
                            Timber.d("UAE_PASS LoginMethod.UAEPass")
                            viewModel.loginWithAuth(
                                LoginMethod.UAEPass(auth),
                            )
                        }
                    }
                    super.onPageFinished(view, url)
                    // The page spinner is hidden after every page, whether or not it was the
                    // callback.
                    viewBinding.progress.setVisible(false)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    viewBinding.progress.setVisible(true)
                }

                // Returning true stops the WebView from loading url; returning false lets it load
                // normally.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    with(viewModel) {
                        Timber.d("UAE_PASS $url")
                        return when {
                            url.contains("uaepass://digitalid") -> {
                                val uri = Uri.parse(url.replace("uaepass", "uaepass"))
                                return uri.run {
                                    val destination = DeepLinks.Destination.UAEPassSignIn
                                    // Send the UAE Pass app back into this app on success and on failure
                                    val value = mapOf(
                                        "successurl" to
                                            "${destination.uri}?url=${getQueryParameter("successurl")}",
                                        "failureurl" to
                                            "${destination.uri}?url=${getQueryParameter("failureurl")}",
                                    )
                                    // Starts from the URI with its query removed, then re-adds
                                    // every original parameter name in its original order. Only
                                    // successurl and failureurl get the deep-link values; the rest
                                    // keep their own values. For example,
                                    // ?successurl=A&failureurl=B&x=1 becomes
                                    // successurl=<destination uri>?url=A, failureurl=<destination
                                    // uri>?url=B, x=1. A name that was not in the original query
                                    // is never added.
                                    val newUri = queryParameterNames.fold(
                                        initial = buildUpon().clearQuery(),
                                        { builder, name ->
                                            builder.appendQueryParameter(
                                                name,
                                                value[name] ?: uri.getQueryParameter(
                                                    name,
                                                ),
                                            )
                                        },
                                    ).build()
                                    // The link is not loaded here; handleEvent opens it with an
                                    // external intent.
                                    viewModel._event.value = UAEPassEvent.OpenUri(newUri)
                                    true
                                }
                            }

                            url.startsWith(REDIRECT_URL) -> {
                                Timber.d("UAE_PASS before_call_parseAuthAndLogin $url")
                                // Stored for onPageFinished; returning true keeps the WebView from
                                // loading the callback page itself.
                                viewModel.currentUrl = url
                                true
                            }

                            else -> {
                                // The check is a substring match on "error=<value>", so the first
                                // listed error found anywhere in the URL blocks the load and marks
                                // the login as cancelled.
                                cancelLoginErrors.forEach { error ->
                                    if (url.contains("error=${error}")) {
                                        viewModel._state.value =
                                            UAEPassViewState.CancelFromUaePassApp
                                        return true
                                    }
                                }
                                return false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("UAE_PASS onResume()")
        observe(viewLifecycleOwner, viewModel.event, ::handleEvent)
        observe(viewLifecycleOwner, viewModel.state, ::handleViewState)
    }

    private fun handleViewState(state: UAEPassViewState) {
        when (state) {
            // Loading and Loaded only show or hide the full-screen overlay.
            UAEPassViewState.Loading -> viewBinding.fullScreenProgress.setVisible(true)
            UAEPassViewState.Loaded -> viewBinding.fullScreenProgress.setVisible(false)
            UAEPassViewState.LoginError,
            UAEPassViewState.CancelFromUaePassApp,
            -> {
                // All WebView cookies are removed and the change is flushed to storage before the
                // error is shown.
                CookieManager.getInstance().apply {
                    removeAllCookies {}
                    flush()
                }
                showError(
                    errorMessageId = if (state == UAEPassViewState.CancelFromUaePassApp) {
                        R.string.uae_pass_cancelled_from_the_user_side
                    } else {
                        R.string.error_ocurred
                    },
                )
                // After the popup, the screen is left through the activity's back handling.
                requireActivity().onBackPressed()
            }
        }
    }

    private fun handleEvent(event: UAEPassEvent) {
        when (event) {
            UAEPassEvent.OpenHomeScreen -> navigate(FragmentSignInUAEPassDirections.actionFromLoginUaePassToHome())

            is UAEPassEvent.GetPhoneNumber -> viewModel.loginWithAuth(data = LoginMethod.UAEPass(event.auth))

            is UAEPassEvent.OpenOTPScreen -> {
                // A second login call is made with the PIN id and unified number instead of an
                // auth code.
                viewModel.loginWithAuth(
                    data = LoginMethod.UAEPass(
                        pinId = event.pinId,
                        unifiedNumber = event.unifiedNumber,
                    ),
                )
            }

            is UAEPassEvent.LoadUrl -> viewBinding.webView.loadUrl(event.url)
            is UAEPassEvent.OpenUri -> try {
                // Once the external app has been launched, this screen is popped, because the
                // rewritten success and failure URLs lead back through the deep link.
                startActivity(Intent(Intent.ACTION_VIEW, event.uri))
                popBackStack()
            } catch (e: Exception) {
                // Stay on this screen and report the error when the URI can't be opened
                Timber.e(e, "UAE_PASS could not open ${event.uri}")
                showError(errorMessageId = R.string.error_ocurred)
            }

            is UAEPassEvent.OpenUAEPassErrorScreen -> {
                // Cookies are cleared here too, before moving to the error screen with the event's
                // errorCode.
                CookieManager.getInstance().apply {
                    CookieManager.getInstance().removeAllCookies {}
                    flush()
                }
                navigate(
                    FragmentSignInUAEPassDirections.actionFromLoginUaePassToError(
                        errorCode = event.errorCode,
                    ),
                )
            }

            UAEPassEvent.Dismiss -> requireActivity().onBackPressed()
            // Handled by the view model.
            UAEPassEvent.GetGuestToken, is UAEPassEvent.LoginWithAuth -> Unit
        }
    }

    override fun onInitDataBinding() {
        // Exposes the view model to the layout's data-binding expressions.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module wraps this fragment, and the built component injects into it.
        DaggerSignInUAEPassComponent.builder()
            .signInUAEPassModule(SignInUAEPassModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }
}
