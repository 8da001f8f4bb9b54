package ae.mitevel.dari.features.properties.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReview
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import android.animation.ValueAnimator
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * Property details from the Properties tab against the stand-in: the leased unit's details show its
 * rows under their header and its active lease (number, rent, dates) in the tenant row, the row's View contract opens the lease's
 * PDF in the PDF viewer, and its Renew opens the renewal of
 * that contract once the stand-in's pre-validation passes; its Deregister opens the review of the contract's cancellation.
 */
@RunWith(RobolectricTestRunner::class)
class PropertyDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    // The details' banner slider fades its banners one after another without end; under Robolectric each
    // animation frame moves the clock on, so a wait would never come back while one runs. Fades end at once.
    private fun animationScale(scale: Float) =
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, scale)

    @Before
    fun noAnimations() {
        animationScale(0f)
    }

    @After
    fun animations() {
        animationScale(1f)
    }

    /** Scrolls [list] to its first row of [viewType] and returns that row's view once laid out. */
    private fun row(list: RecyclerView, viewType: Int): View {
        var view: View? = null
        AppHarness.waitUntil {
            val adapter = list.adapter ?: return@waitUntil false
            val position = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == viewType }
                ?: return@waitUntil false
            list.scrollToPosition(position)
            view = list.findViewHolderForAdapterPosition(position)?.itemView
            view != null
        }
        return view!!
    }

    /** Signs in and opens the leased unit's details from the Properties tab; answers its tenant row once it shows the lease. */
    private fun openLeasedUnit(activity: MainActivity): View {
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_properties
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        val list = current(activity) as FragmentPropertiesList
        AppHarness.waitUntil { list.propertiesAdapter.snapshot().items.any { it.id == 5003L } }
        val position = list.propertiesAdapter.snapshot().items.indexOfFirst { it.id == 5003L }
        var unit: PropertiesListAdapter.PropertyViewHolder? = null
        AppHarness.waitUntil {
            list.viewBinding.RVProperties.scrollToPosition(position)
            unit = list.viewBinding.RVProperties.findViewHolderForAdapterPosition(position) as PropertiesListAdapter.PropertyViewHolder?
            unit != null
        }
        unit!!.binding.propertyCard.performClick()
        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetails)
        val args = FragmentPropertyDetailsArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(5003L, args.propertyID)

        val details = (current(activity) as FragmentPropertyDetails).viewBinding.RVPropertyDetails
        // Unit 1204's details: under their header, rows with room, each a title over its value.
        val section = row(details, 1)
        fun shown() = section.allViews.filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.height > 0 }.map { it.text.toString() }.toList()
        AppHarness.waitUntil { "Municipality" in shown() }
        assertEquals("Unit details", shown().first())
        assertEquals("Abu Dhabi City", shown()[shown().indexOf("Municipality") + 1])
        val tenant = row(details, 6)
        AppHarness.waitUntil { tenant.findViewById<TextView>(R.id.contractNumber)?.text == "LC-2026-0001" }
        return tenant
    }

    @Test
    fun leasedUnitShowsItsLeaseAndRenewsIt() {
        val activity = LoginScreens.openLanding()
        val tenant = openLeasedUnit(activity)
        assertEquals("85,000.00 AED", tenant.findViewById<TextView>(R.id.amount)!!.text.toString())
        assertEquals("01/01/2026", tenant.findViewById<TextView>(R.id.startDate)!!.text.toString())
        assertEquals("31/12/2026", tenant.findViewById<TextView>(R.id.endDate)!!.text.toString())
        assertEquals("Active", tenant.findViewById<TextView>(R.id.contractStatus)!!.text.toString())
        AppHarness.assertReadable(activity)

        // View contract opens the lease's PDF in the viewer: its WebView is given the app's page on the downloaded
        // file, and the page and the PDF.js it names open from the app's assets.
        AppHarness.touch(tenant.findViewById<View>(R.id.btnViewContract)!!)
        LoginScreens.waitFor(activity, R.id.pdfViewerFragment)
        val page = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page, page.startsWith("file:///android_asset/pdfviewer.html?file:///"))
        assertEquals("%PDF", File(page.substringAfter("?file:///")).readText().take(4))
        assertTrue(activity.assets.open("pdfviewer.html").reader().readText().contains("src=\"pdfjs/pdf.min.js\""))
        activity.assets.open("pdfjs/pdf.min.js").close()
        activity.onBackPressedDispatcher.onBackPressed()
        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetails)

        // Renew is tapped where a finger lands on it.
        AppHarness.touch(row((current(activity) as FragmentPropertyDetails).viewBinding.RVPropertyDetails, 6).findViewById<View>(R.id.btnRenew)!!)
        LoginScreens.waitFor(activity, R.id.leaseFragment)
        val lease = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(7001L, lease.getLong("contractId"))
        assertEquals("LEASE_RENEWAL", lease.get("applicationTypeKey").toString())
        AppHarness.assertReadable(activity)
    }

    @Test
    fun deregisteringTheLeasedUnitReviewsTheCancellationOfItsContract() {
        // The review's full-screen loader (an endless Lottie animation) runs its frames 16 ms apart.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // English picked on first start (the review names people in the language picked)
        AppHarness.keyValueDatabase.appLanguage = "en"
        val activity = LoginScreens.openLanding()
        AppHarness.touch(openLeasedUnit(activity).findViewById<View>(R.id.btnDeref)!!)
        LoginScreens.waitFor(activity, R.id.fragmentApplicationReview)
        val review = current(activity) as FragmentApplicationReview
        // The cancellation is made of the unit's contract: its term and tenant show, and Cancel contract can be pressed.
        AppHarness.waitUntil { review.viewBinding.btnInitApplication.run { isShown && isEnabled } }
        assertEquals("Cancel contract", review.viewBinding.btnInitApplication.text.toString())
        val shown = DetailsScreens.shownTexts(review.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("01-01-2026", "31-12-2026", "Sara Khalid")))
        AppHarness.assertReadable(activity)
    }
}
