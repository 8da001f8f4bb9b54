package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A professional licence from the services hub: the stand-in's licence application is opened on
 * the licence screen and its licence PDF (one page naming it) downloaded and shown.
 */
@RunWith(RobolectricTestRunner::class)
class LicenceStatusTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aLicenceApplicationOpensByItsLink() {
        // The link a paid licence's payment summary opens: Sara's BL-7015 and its payment receipts, from the stand-in.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithUnifiedNumber(activity)
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.BrokerRegistration(BrokerIndividualRegistration, 7015L).uri))
        LoginScreens.waitFor(activity, R.id.fragmentBrokerRegistration)
        AppHarness.waitUntil { activity.findViewById<TextView>(R.id.applicationIdTV)?.text?.toString() == "BL-7015" }
        StepScreen.readable(activity)
    }

    @Test
    fun aBrokerCompanyLicenceIsDownloadedAndShown() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/PROFESSIONS_LICENSING_SERVICES/-1")
        )
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)

        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.PROFESSIONS_LICENSING_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.LICENSE_BROKER_COMPANY)
        LoginScreens.waitFor(activity, R.id.fragmentBrokerRegistration)

        // The application number of the licence application the stand-in made.
        AppHarness.waitUntil { activity.findViewById<TextView>(R.id.applicationIdTV)?.text?.startsWith("DN-") == true }
        StepScreen.readable(activity)
        LoginScreens.tap(activity, R.id.btnDownload)

        LoginScreens.waitFor(activity, R.id.pdfViewerFragment)
        val path = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getString("filePath")!!
        val pdf = File(path).readText()
        assertTrue(pdf.contains("Licence broker-company"))
        // It has one page, and each object is where its cross-reference table says (so a viewer finds the page).
        assertTrue(pdf, pdf.startsWith("%PDF") && "/Type /Page " in pdf && "/Count 1 " in pdf)
        val entries = pdf.substring(pdf.substringAfterLast("startxref\n").lines().first().toInt()).lines().drop(3).takeWhile { it.endsWith(" n ") }
        assertTrue(pdf, entries.size == 5 && entries.withIndex().all { (i, it) -> pdf.startsWith("${i + 1} 0 obj", it.take(10).toInt()) })
    }
}
