/*
 * Covers deep-link handling two ways. One goes through the launched app with AppHarness, sending
 * ACTION_VIEW intents and waiting for the resulting activity start or navigation destination. The
 * other calls DeepLinkPushNotificationManager.getDestinationUrl directly, which maps a URL under
 * BASE plus the signed-in flag to a Destination or to null. The harness server is started once for
 * the whole class. The last test matches an OpenWebView uri against a NavDeepLink pattern to check
 * that a page address with its own query survives as the url argument.
 */
package ae.mitevel.dari.deepLinkPushNotification

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination
import ae.mitevel.dari.features.login.LoginScreens
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        /**
         * Serves both as the host of every test link and as the base passed to getDestinationUrl.
         */
        private const val BASE = "https://www.app.example"

        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Prefixes path with BASE, passes BASE as the base, and passes null as the first argument.
     */
    private fun resolve(path: String, loggedIn: Boolean) =
        DeepLinkPushNotificationManager.getDestinationUrl(null, "$BASE$path", BASE, loggedIn)

    @Test
    fun aPublicLinkOpensItsScreen() {
        val controller = AppHarness.launch()
        val activity = controller.get()
        // newIntent delivers the link to the activity that is already running.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$BASE/en/maps?lat=24.45&lng=54.37")))

        var opened: Intent? = null
        AppHarness.waitUntil {
            // Drains the activities the app started and keeps the first one with a geo scheme; the
            // others are consumed and dropped.
            opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.data?.scheme == "geo" }
            opened != null
        }
        // lat and lng come through as given, and with no z in the link the zoom is 17; compare the
        // z=9 case below, which keeps 9.
        assertEquals("geo:24.45,54.37?z=17", opened?.data.toString())
    }

    @Test
    fun aPrivateLinkLeadsToLoginWhenSignedOut() {
        val controller = AppHarness.launch()
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$BASE/en/properties/5?type=lease")))
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.FragmentLogin }
        AppHarness.assertReadable(activity)
    }

    @Test
    fun aLinkToAListOneLevelDownOpensTheList() {
        // The two flags are committed before launch so that the startup flow reaches the login
        // screen the test waits for.
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val controller = AppHarness.launch()
        val activity = controller.get()
        AppHarness.passSplash(activity)
        LoginScreens.waitFor(activity, R.id.FragmentLogin)
        LoginScreens.signInWithEid(activity)
        // The link ends on the list's name, with no property id after it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$BASE/en/user/properties")))
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun linksResolveByPathLanguageAndLogin() {
        assertEquals(Destination.Home, resolve("/ar/home", loggedIn = false))
        assertEquals(Destination.ProjectDetails(12), resolve("/app/directory/project/12", loggedIn = false))
        assertEquals(Destination.OpenGoogleMaps(1.5, 2.5, 9), resolve("/en/maps?lat=1.5&lng=2.5&z=9", loggedIn = false))
        // The same contract link gives LoginLanding when signed out and ContractDetails with PMA
        // when signed in.
        assertEquals(Destination.LoginLanding, resolve("/en/contracts/pma/7", loggedIn = false))
        assertEquals(Destination.ContractDetails(7, ContractSystemType.PMA), resolve("/en/contracts/pma/7", loggedIn = true))
        // type=lease maps to TAWTHEEQ for a single property, while the bare list path maps to
        // ELMS.
        assertEquals(Destination.PropertyDetails(5, PropertySystemType.TAWTHEEQ), resolve("/en/properties/5?type=lease", loggedIn = true))
        assertEquals(Destination.Properties(PropertySystemType.ELMS), resolve("/en/properties", loggedIn = true))
        // The query value type=tasks selects Tasks on the applications path.
        assertEquals(Destination.Tasks, resolve("/en/applications?type=tasks", loggedIn = true))
    }

    @Test
    fun linksOfOtherHostsOrWithoutALanguageArePassedOver() {
        // A host other than BASE gives null even for a known path.
        assertNull(DeepLinkPushNotificationManager.getDestinationUrl(null, "https://other.example/en/home", BASE, true))
        // A path with no language segment gives null, as does an unknown page after a language.
        assertNull(resolve("/home", loggedIn = true))
        assertNull(resolve("/en/unknown-page", loggedIn = true))
    }

    @Test
    fun aWebPageWithItsOwnQueryOpensWhole() {
        // The pattern of the web view screen's deep link in main_nav_graph.
        val link = NavDeepLink("dari://www.dari.com/web_url?title={title}&url={url}")
        val page = "https://www.app.example/fees?lang=en&tab=2"
        // The page address carries its own ? and &, and the title contains & and spaces. For both
        // to come back whole, the OpenWebView uri must encode each value.
        val args = link.getMatchingArguments(Uri.parse(Destination.OpenWebView("Fees & charges", page).uri), emptyMap())
        assertEquals(page, args?.getString("url"))
        assertEquals("Fees & charges", args?.getString("title"))
    }
}
