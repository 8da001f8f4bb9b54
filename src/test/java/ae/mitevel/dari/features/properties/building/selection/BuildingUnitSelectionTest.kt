package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.animation.ValueAnimator
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A building in My properties opens its units (the stand-in's units of building B7), and a unit
 * there opens its property details.
 */
@RunWith(RobolectricTestRunner::class)
class BuildingUnitSelectionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The card of property [id] in [list] (its property cards come from [adapter]), scrolled into view. */
    private fun card(list: RecyclerView, adapter: PropertiesListAdapter, id: Long): PropertiesListAdapter.PropertyViewHolder {
        var holder: PropertiesListAdapter.PropertyViewHolder? = null
        AppHarness.waitUntil {
            val position = adapter.snapshot().items.indexOfFirst { it.id == id }
            if (position < 0) return@waitUntil false
            list.scrollToPosition(position)
            holder = list.findViewHolderForAdapterPosition(position) as PropertiesListAdapter.PropertyViewHolder?
            holder != null
        }
        return holder!!
    }

    // The unit's details (where a unit opens) fade banners without end; under Robolectric each animation
    // frame moves the clock on, so waits would not come back while one runs (as in PropertyDetailsTest).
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

    @Test
    fun aBuildingListsItsUnitsAndOpensOne() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_properties
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        val list = current(activity) as FragmentPropertiesList
        card(list.viewBinding.RVProperties, list.propertiesAdapter, 5002L).binding.propertyCard.performClick()

        LoginScreens.waitFor(activity, R.id.buildingUnitSelectionFragment)
        val args = BuildingUnitSelectionFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals("B-7", args.buildingRegistrationNumber)
        // The header reads the building's usage.
        AppHarness.waitUntil { activity.findViewById<TextView>(R.id.propertyUsageTV)?.text.toString() == "Residential" }
        val units = activity.findViewById<RecyclerView>(R.id.unitsRV)!!
        val unitCards = (units.adapter as ConcatAdapter).adapters.first() as PropertiesListAdapter
        // The building's two units, one of them leased; opened from My properties, a unit is not picked but opened.
        AppHarness.waitUntil { unitCards.snapshot().items.map { it.id }.sorted() == listOf(5003L, 5004L) }
        AppHarness.assertReadable(activity)
        val unit = card(units, unitCards, 5004L)
        assertEquals(View.GONE, unit.binding.checkbox.visibility)
        unit.binding.propertyCard.performClick()

        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetails)
        assertEquals(5004L, AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getLong("propertyID"))
        AppHarness.assertReadable(activity)
    }

    /** Whether the whole of [view] is in sight, without scrolling. */
    private fun inSight(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && it.width() == view.width }

    @Test
    fun unitsPickedForALeaseKeepNextAndSelectAllInSight() {
        // Lease registration for several units lists the buildings with vacant units; the building opens its units to pick.
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/LEASING_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.LEASING_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.LEASE_REGISTRATION)
        LoginScreens.waitFor(activity, R.id.selectLeaseTypeFragment)
        LoginScreens.tap(activity, R.id.multipleUnitText)
        LoginScreens.tap(activity, R.id.BtnSubmit)
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        val list = current(activity) as FragmentPropertiesList
        card(list.viewBinding.RVProperties, list.propertiesAdapter, 5002L).binding.propertyCard.performClick()

        LoginScreens.waitFor(activity, R.id.buildingUnitSelectionFragment)
        val units = activity.findViewById<RecyclerView>(R.id.unitsRV)!!
        val unitCards = (units.adapter as ConcatAdapter).adapters.first() as PropertiesListAdapter
        val unit = card(units, unitCards, 5004L)
        AppHarness.assertReadable(activity)
        // Select all and Next stay in sight, above and below the list, whatever its length.
        val selectAll = activity.findViewById<View>(R.id.selectUnselectAll)!!
        val next = activity.findViewById<View>(R.id.BtnNext)!!
        val at = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(inSight(selectAll) && at(selectAll) + selectAll.height <= at(units))
        AppHarness.touch(unit.binding.checkbox)
        AppHarness.waitUntil { unit.binding.checkbox.isChecked }
        assertTrue(inSight(next) && at(next) >= at(units) + units.height)
        AppHarness.touch(next)
        LoginScreens.waitFor(activity, R.id.leaseFragment)
    }
}
