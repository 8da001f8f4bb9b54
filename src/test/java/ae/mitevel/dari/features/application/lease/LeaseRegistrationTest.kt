package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.base.addapendix.AddAppendixFragment
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.Option
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheet
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantFragment
import ae.mitevel.dari.features.application.base.addoccupant.OccupantDetailsAdapter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ae.mitevel.dari.commons.views.application.HintView
import androidx.core.view.allViews
import android.view.ViewGroup
import androidx.core.view.children
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A new lease from the services hub: the user's property list offers only vacant properties, the
 * unit picked (directly, or among its building's units) goes back to the hub, and the lease flow
 * opens on it; a single unit's lease, and a lease of several units to a company with its occupants, are
 * filled in step by step and checked out.
 */
@RunWith(RobolectricTestRunner::class)
class LeaseRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    /** Signs in and starts lease registration from the services hub with the given unit type. */
    private fun startLeaseRegistration(unitType: Int): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/LEASING_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.LEASING_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.LEASE_REGISTRATION)
        LoginScreens.waitFor(activity, R.id.selectLeaseTypeFragment)
        LoginScreens.tap(activity, unitType)
        LoginScreens.tap(activity, R.id.BtnSubmit)
        return activity
    }

    /** The only card of [list] once its cards (from [cards]) are exactly [ids], scrolled into view. */
    private fun onlyCard(list: RecyclerView, cards: PropertiesListAdapter, ids: List<Long>): PropertiesListAdapter.PropertyViewHolder {
        AppHarness.waitUntil { cards.snapshot().items.map { it.id } == ids }
        var holder: PropertiesListAdapter.PropertyViewHolder? = null
        AppHarness.waitUntil {
            list.scrollToPosition(0)
            holder = list.findViewHolderForAdapterPosition(0) as PropertiesListAdapter.PropertyViewHolder?
            holder != null
        }
        return holder!!
    }

    /** A year's rent from today in four cheques, utilities paid by the tenant. */
    private fun rentForAYear(steps: StepScreen, total: String) {
        steps.showsStep("RENT_DETAILS")
        steps.type("TOTAL_AMOUNT", total)
        val start = Calendar.getInstance()
        steps.date("CONTRACT_START_DATE", start.time)
        steps.date("CONTRACT_END_DATE", (start.clone() as Calendar).apply { add(Calendar.YEAR, 1); add(Calendar.DAY_OF_YEAR, -1) }.time)
        steps.pick("PAYMENT_METHOD", "CHEQUE")
        steps.pick("NUMBER_OF_INSTALLMENTS", "FOUR")
        steps.radio("TENANT")
        steps.next()
    }

    private fun shown(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun propertyList(activity: MainActivity): FragmentPropertiesList {
        LoginScreens.waitFor(activity, R.id.myPropertiesListFragment)
        return shown(activity) as FragmentPropertiesList
    }

    /** The residential unit's occupant, added from the tenant step: found by Emirates ID and birth date, with a relationship. */
    private fun addOccupant(activity: MainActivity, steps: StepScreen) {
        steps.tap("Add occupant")
        LoginScreens.waitFor(activity, R.id.addOccupantFragment)
        lateinit var occupants: AddOccupantFragment
        AppHarness.waitUntil { (shown(activity) as? AddOccupantFragment)?.takeIf { it.view != null }?.also { occupants = it } != null }
        assertEquals("Add occupant", occupants.viewBinding.toolbar.binding.TVTitle.text.toString())
        lateinit var row: OccupantDetailsAdapter.VH
        AppHarness.waitUntil {
            (occupants.viewBinding.occupantsRecyclerView.findViewHolderForAdapterPosition(0) as OccupantDetailsAdapter.VH?)?.also { row = it } != null
        }
        row.binding.eid.text = "784199012345671"
        (row.binding.eid.findViewById<ViewGroup>(R.id.fieldsLL)!!.getChildAt(0) as SelectDateView).selectedDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("1990-03-02")
        row.binding.eid.findViewById<View>(R.id.fetchButton)!!.findViewById<View>(R.id.btn)!!.performClick()
        AppHarness.waitUntil { occupants.viewModel.occupantsDataWrapperList[0].name == "Ahmed Saeed" }
        StepScreen.readable(activity)
        // The field is titled in words and shows the fetched number in full.
        val number = row.binding.eid.findViewById<EditText>(R.id.edit)!!
        assertEquals("Emirates ID number *", row.binding.eid.findViewById<TextView>(R.id.titleTV)!!.text.toString())
        assertTrue(number.paint.measureText(number.text.toString()) <= number.width - number.compoundPaddingLeft - number.compoundPaddingRight)
        row.binding.occupantRelation.findViewById<View>(R.id.clickableView)!!.performClick()
        lateinit var relation: View
        AppHarness.waitUntil {
            val sheet = occupants.childFragmentManager.fragments.filterIsInstance<SingleChoiceWithSearchBottomSheet>().firstOrNull()
            val options = sheet?.view?.findViewById<RecyclerView>(R.id.optionsRV)
            options?.children?.firstOrNull { (it.tag as? Option)?.key == 4L }?.also { relation = it } != null
        }
        relation.performClick()
        LoginScreens.tap(activity, R.id.BtnSubmit)
        LoginScreens.waitFor(activity, R.id.leaseFragment)
    }

    @Test
    fun aVacantUnitIsLeasedToATenant() {
        val activity = startLeaseRegistration(R.id.singleUnitText)

        // The list keeps the caller's vacant filter: the leased unit 5003 is not offered.
        val list = propertyList(activity)
        onlyCard(list.viewBinding.RVProperties, list.propertiesAdapter, listOf(5004L)).binding.checkbox.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)

        // The unit picked is handed back to the hub, which opens the lease flow on it.
        val steps = StepScreen(activity, R.id.leaseFragment)
        steps.showsStep("PROPERTY_DETAILS")
        val args = LeaseFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(listOf(5004L), args.propertiesId?.toList())
        val input = steps.flow.viewModel.singleFieldsUserInput
        assertEquals("RESIDENTIAL", input["CONTRACT_TYPE"])

        // The premise number fetches the unit's address; a person rents it, the owner is the lessor and the contact.
        steps.type("PREMISE_ID", "P-5004")
        steps.fetch("PREMISE_ID")
        AppHarness.waitUntil { input["PREMISE_ADDRESS"] == "Unit 1507, Tower B7, Al Reem Island" }
        steps.radio("INDIVIDUAL")
        steps.check("PRIMARY_LESSOR_SAME_PRIMARY_CONTACT")
        steps.next()

        // The tenant is fetched by unified number; her missing e-mail is typed in.
        steps.showsStep("TENANT_DETAILS")
        steps.type("INDIVIDUAL_EID_UNIFIED_NUMBER", "300400")
        steps.fetch("INDIVIDUAL_EID_UNIFIED_NUMBER")
        AppHarness.waitUntil { input["INDIVIDUAL_NAME"] == "Sara Khalid" }
        steps.type("INDIVIDUAL_EMAIL", "sara@mail.example")
        AppHarness.waitUntil { input["INDIVIDUAL_EMAIL"] == "sara@mail.example" }
        addOccupant(activity, steps)
        steps.next()
        steps.showsStep("PREMISE_DETAILS")
        // The unit is listed by its number, with no empty hint box above it; its premise is fetched.
        steps.shows("1507")
        assertEquals(emptyList<View>(), activity.window.decorView.allViews.filter { it is HintView && it.isShown && it.binding.TVMsg.text.isBlank() }.toList())
        steps.type("PREMISE_ID\u00a75004", "P-5004")
        steps.fetch("PREMISE_ID\u00a75004")
        AppHarness.waitUntil { input["PREMISE_ADDRESS\u00a75004"] == "Unit 1507, Tower B7, Al Reem Island" }
        steps.next()

        rentForAYear(steps, "90000")
        steps.showsStep("APPENDIX_AND_DOCUMENTS")
        // An appendix written is listed; its pencil opens it with its words, its bin (confirmed) takes it off.
        fun appendix(shown: String, text: String) {
            LoginScreens.waitFor(activity, R.id.addAppendixFragment)
            lateinit var editor: AddAppendixFragment
            AppHarness.waitUntil { (shown(activity) as? AddAppendixFragment)?.also { editor = it }?.view != null }
            AppHarness.waitUntil { editor.viewBinding.ETAppendixEn.text.toString() == shown }
            editor.viewBinding.ETAppendixEn.setText(text)
            editor.viewBinding.ETAppendixAr.setText(text)
            StepScreen.readable(activity)
            editor.viewBinding.BtnSubmit.performClick()
            LoginScreens.waitFor(activity, R.id.leaseFragment)
        }
        steps.add("APPENDIX")
        appendix("", "No pets.")
        steps.shows(activity.getString(R.string.appendix_num, "1"))
        steps.tapImage(R.drawable.ic_edit)
        appendix("No pets.", "No pets or smoking.")
        AppHarness.waitUntil { (steps.flow.viewModel.multipleFieldsInputMap["APPENDIX"]?.single()?.first as AppendixData?)?.textEn == "No pets or smoking." }
        // With a second one written, the first's bin takes the first off and the second stays, shown as appendix 1.
        steps.add("APPENDIX")
        appendix("", "No parties.")
        steps.shows(activity.getString(R.string.appendix_num, "2"))
        steps.tapImage(R.drawable.ic_delete)
        steps.confirm(activity.getString(R.string.lbl_ok))
        AppHarness.waitUntil { (steps.flow.viewModel.multipleFieldsInputMap["APPENDIX"]?.single()?.first as AppendixData?)?.textEn == "No parties." && activity.getString(R.string.appendix_num, "2") !in DetailsScreens.shownTexts(activity.window.decorView) }
        steps.shows(activity.getString(R.string.appendix_num, "1"))
        steps.tapImage(R.drawable.ic_delete)
        steps.confirm(activity.getString(R.string.lbl_ok))
        AppHarness.waitUntil { activity.getString(R.string.appendix_num, "1") !in DetailsScreens.shownTexts(activity.window.decorView) && steps.flow.viewModel.multipleFieldsInputMap["APPENDIX"]!!.isEmpty() }
        steps.next()
        // The review names the tenant's type in words.
        steps.showsStep("REVIEW")
        AppHarness.waitUntil { DetailsScreens.shownTexts(activity.window.decorView).containsAll(listOf("Individual", "Pets allowed")) }
        // It shows the unit leased, and its rows no info icon where they have no tip.
        steps.shows("Plot number C-14")
        assertEquals(emptyList<View>(), activity.window.decorView.allViews.filter { it.id == R.id.toolTipIcon && it.isShown }.toList())
        // A yes-or-no row reads No.
        val said = DetailsScreens.shownTexts(activity.window.decorView)
        assertEquals("No", said[said.indexOf("Pets allowed") + 1])
        val lease = steps.checkOutLease(activity)

        // The stand-in took the checkout (it needs the tenant and the rent): the lease waits for the lessor's approval.
        assertEquals("LESSOR_APPROVAL", lease.applicationDetails?.applicationStatus)
    }

    @Test
    fun aBuildingsVacantUnitIsPickedForSeveralUnits() {
        val activity = startLeaseRegistration(R.id.multipleUnitText)

        // Several units are picked through their building: the list offers the vacant building.
        val list = propertyList(activity)
        val building = onlyCard(list.viewBinding.RVProperties, list.propertiesAdapter, listOf(5002L))
        // The card a user taps names the building (a blank card left nothing to tap).
        assertEquals("Tower B7", building.binding.TVTitle.text.toString())
        building.binding.propertyCard.performClick()
        LoginScreens.waitFor(activity, R.id.buildingUnitSelectionFragment)
        val units = activity.findViewById<RecyclerView>(R.id.unitsRV)!!
        val unitCards = (units.adapter as ConcatAdapter).adapters.first() as PropertiesListAdapter
        onlyCard(units, unitCards, listOf(5004L)).binding.checkbox.performClick()
        StepScreen.readable(activity)
        LoginScreens.tap(activity, R.id.BtnNext)

        // The units go back through the list to the hub, which opens the lease flow on them.
        val steps = StepScreen(activity, R.id.leaseFragment)
        steps.showsStep("PROPERTY_DETAILS")
        val args = LeaseFragmentArgs.fromBundle(AppHarness.navController(activity).currentBackStackEntry!!.arguments!!)
        assertEquals(LeaseUnitType.MULTIPLE_UNITS, args.leaseUnitSelectionType)
        assertEquals(listOf(5004L), args.propertiesId?.toList())

        // A company rents them: its licence fetches its details, a representative is named.
        val input = steps.flow.viewModel.singleFieldsUserInput
        steps.radio("COMPANY")
        steps.check("PRIMARY_LESSOR_SAME_PRIMARY_CONTACT")
        steps.next()
        steps.showsStep("TENANT_DETAILS")
        steps.type("TRADE_LICENSE_NUMBER", "CN-7654321")
        steps.fetch("TRADE_LICENSE_NUMBER")
        AppHarness.waitUntil { input["COMPANY_NAME"] == "Falcon Trading LLC" }
        steps.type("REPRESENTATIVE_NAME", "Omar Falcon")
        steps.type("REPRESENTATIVE_ID", "784198811112222")

        addOccupant(activity, steps)
        steps.next()

        // Each unit's premise is fetched by its own number.
        steps.showsStep("PREMISE_DETAILS")
        steps.type("PREMISE_ID\u00a75004", "P-5004")
        steps.fetch("PREMISE_ID\u00a75004")
        AppHarness.waitUntil { input["PREMISE_ADDRESS\u00a75004"] == "Unit 1507, Tower B7, Al Reem Island" }
        steps.next()

        rentForAYear(steps, "120000")
        steps.showsStep("APPENDIX_AND_DOCUMENTS")
        steps.next()
        // The tenant's details, opened in full on the review, name its type in words.
        steps.showsStep("REVIEW")
        steps.tap("Show more")
        AppHarness.waitUntil { "Company" in DetailsScreens.shownTexts(activity.window.decorView) }
        val lease = steps.checkOutLease(activity)
        assertEquals("LESSOR_APPROVAL", lease.applicationDetails?.applicationStatus)
        assertEquals("CN-7654321", lease.company?.tradeLicenseNumber)
        assertEquals(listOf(5004L to "Ahmed Saeed"), lease.occupants?.map { it.propertyId to it.name })
    }
}
