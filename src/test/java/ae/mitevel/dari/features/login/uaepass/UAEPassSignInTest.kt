package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * UAE PASS sign-in: the web view's authorize page (the stand-in's), its callback, and the error screen.
 */
@RunWith(RobolectricTestRunner::class)
class UAEPassSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppHarness.startServer()
            // The sign-in page is the stand-in's too.
            System.setProperty("dari.uaepass.url", System.getProperty("dari.api.url"))
        }
    }

    /** Opens UAE PASS from the landing and returns its web view once the authorize page is asked for. */
    private fun openUaePass(activity: MainActivity): WebView {
        LoginScreens.tap(activity, R.id.BtnSignInUAEPass)
        LoginScreens.waitFor(activity, R.id.fragmentSignInUAEPass)
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        AppHarness.waitUntil { shadowOf(webView).lastLoadedUrl?.contains("idshub/authorize") == true }
        return webView
    }

    /** The page the web view asked for (the stand-in's sign-in page): the callback it redirects to. */
    private fun signInPage(authorizeUrl: String): String {
        val connection = URL(authorizeUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    private fun returnTo(webView: WebView, callback: String) {
        val client = shadowOf(webView).webViewClient
        client.shouldOverrideUrlLoading(webView, callback)
        client.onPageFinished(webView, callback)
    }

    @Test
    fun signsInToHome() {
        val activity = LoginScreens.openLanding()
        // The page's back arrow leads back to the landing.
        openUaePass(activity)
        AppHarness.touch(ProfileScreens.imageView(activity.window.decorView, R.drawable.ic_arrow_back)!!)
        LoginScreens.waitFor(activity, R.id.FragmentLogin)
        val webView = openUaePass(activity)
        AppHarness.assertReadable(activity)
        returnTo(webView, signInPage(shadowOf(webView).lastLoadedUrl))
        LoginScreens.waitFor(activity, R.id.fragmentHome)
    }

    @Test
    fun aCodeTheServiceRefusesOpensTheErrorScreen() {
        val activity = LoginScreens.openLanding()
        val webView = openUaePass(activity)
        returnTo(webView, "https://www.portal.example/mobile/UAEPassCallBack?code=unknown&state=x")
        LoginScreens.waitFor(activity, R.id.fragmentUAEPassError)
        // Its panel (the stand-in's profile could not be had) says what went wrong.
        val panel = activity.findViewById<View>(R.id.fetchingErrorView)!!
        AppHarness.waitUntil { panel.isShown }
        assertEquals("Your profile could not be fetched from UAE PASS. Please try again later.",
            panel.findViewById<TextView>(R.id.TVTitle)!!.text.toString())
        AppHarness.assertReadable(activity)
    }
}
