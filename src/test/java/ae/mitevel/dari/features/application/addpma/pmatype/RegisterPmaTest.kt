package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter
import ae.mitevel.dari.commons.views.application.AddBuildingView
import ae.mitevel.dari.commons.views.application.fragment.SelectedBuildingsFragment
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.application.addpma.AddPMAController
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragment
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsFragment
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsFragment
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.contracts.details.FragmentContractDetails
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Registering a PMA from the services hub without a contract: the PMA type screen offers the
 * management company type, and Next is allowed once a type is picked; the pick is pre-validated
 * by the server and opens the agreement form on a new PMA application of that type. Its buildings
 * are picked from the PMA property list: a building, then its units, validated and added to the
 * draft, and handed back to the form. With the management company fetched by its licence as second
 * party and the agreement's terms, the checkout sends the draft to the second party's approval.
 * An investor's investment PMA takes a person, fetched by Emirates ID, as second party, for two years at most.
 * A management company's bank PMA searches its buildings first; the bank holding their mortgage and the company
 * are its parties, and it runs within the mortgage. Its draft, reopened from the applications tab, has the same parties.
 * An active PMA contract's renewal, from its details, runs the same form on a new application of the
 * contract, in its type and with its second party; one with a sub-PMA under it is refused, and the sub-PMA
 * validation screen lists it. An amendment runs the form on the contract's own terms; with less than a month left, its
 * end date may move (the contract's details drawing the permissions it grants).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterPmaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aPickedTypeIsRegisteredThroughTheAgreementForm() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        val screen = openTypes(activity)
        // Nothing picked yet: Next waits for a type.
        assertFalse(activity.findViewById<View>(R.id.BtnNext)!!.isEnabled)
        // The management company type is always offered first.
        assertEquals(activity.getString(R.string.asset_mana_agre), typeName(screen, 0))
        val form = pick(activity, screen, 0)
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY, screen.viewModel.selectedType)

        // The agreement form opens on its first step, for an application the stand-in holds.
        val controller = form.flow.viewModel.applicationController as AddPMAController
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY, controller.pmaType)
        val applicationId = controller.pmaRepo.applicationId
        val details = controller.pmaRepo.getApplicationDetails(applicationId)
        details.observeForever {}
        AppHarness.waitUntil(30_000) { details.value is Result.Success }
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY.key, (details.value as Result.Success).data.pmaType)

        addUnit(activity, form)
        val added = controller.pmaRepo.getAddedBuildings(0)
        added.observeForever {}
        AppHarness.waitUntil { added.value is Result.Success }
        assertEquals(listOf(5202L), (added.value as Result.Success).data.buildings.map { it.id })
        // The added building's "show more" lists its picked units.
        lateinit var showMore: View
        AppHarness.waitUntil { addBuildingsView(activity.window.decorView)?.findViewById<View>(R.id.TVShowMore)?.also { showMore = it } != null }
        // The added building reads its registration number under its label.
        val row = DetailsScreens.shownTexts(addBuildingsView(activity.window.decorView)!!)
        assertEquals(row.toString(), "B-9", row[row.indexOf(activity.getString(R.string.building_registration_number)) + 1])
        showMore.performClick()
        val picked = opened<SelectedBuildingsFragment>(activity, R.id.selectedBuildingsFragment).requireView()
            .findViewById<RecyclerView>(R.id.unitsRV)!!
        AppHarness.waitUntil { picked.childCount == 1 }
        // The picked unit reads its number, and its rows' labels.
        assertEquals("901", picked.getChildAt(0).findViewById<TextView>(R.id.propertyNumber)!!.text.toString())
        val unitRow = DetailsScreens.shownTexts(picked.getChildAt(0))
        assertTrue(unitRow.toString(), unitRow.containsAll(listOf(R.string.unit_number, R.string.bedrooms).map(activity::getString)))
        activity.onBackPressedDispatcher.onBackPressed()
        LoginScreens.waitFor(activity, R.id.addPMAFragment)
        // A second property, the building's other unit, is added from the Add more shown once one is added.
        addUnit(activity, form, unit = 5203L, add = R.string.add_more)
        val both = controller.pmaRepo.getAddedBuildings(0)
        both.observeForever {}
        AppHarness.waitUntil { (both.value as? Result.Success)?.data?.buildings?.map { it.id }?.toSet() == setOf(5202L, 5203L) }

        // The management company is the second party, fetched by its licence.
        form.next()
        form.showsStep("PARTIES_DETAILS")
        // The first party's role heads its name.
        val parties = DetailsScreens.shownTexts(form.flow.requireView())
        assertEquals(parties.toString(), "Name", parties[parties.indexOf("Ahmed Saeed") - 1])
        form.type("TRADE_LICENCE_NUMBER", "CN-7654321")
        form.fetch("TRADE_LICENCE_NUMBER")
        // The fetched company fills the panel; the register has no Arabic name, typed in.
        form.shows("Falcon Trading LLC")
        form.type("COMPANY_NAME_AR", "فالكون")
        form.next()
        form.showsStep("AGREEMENT_DETAILS")
        // A year from today, for 5 percent; no appendix or document is needed.
        val start = java.util.Calendar.getInstance()
        val end = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.YEAR, 1) }
        form.date("CONTRACT_START_DATE", start.time)
        form.date("CONTRACT_END_DATE", end.time)
        form.type("CONTRACT_AMOUNT_VALUE", "5")
        // Checked out: the stand-in's draft holds the company and the terms and waits for approval.
        val app = checkOut(form, activity, controller, applicationId)
        assertEquals("SECOND_PARTY_APPROVAL", app.applicationDetails?.applicationStatus)
        assertEquals("CN-7654321", app.companyParty?.tradeLicenseNo)
        assertEquals(5.0, app.agreement?.totalAmount)
    }

    @Test
    fun anInvestorRegistersAnInvestmentPmaWithAPersonForTwoYearsAtMost() {
        // John, signed in by e-mail, is an investor: the investment type is offered after the management company's.
        val activity = LoginScreens.openLanding()
        LoginScreens.tap(activity, R.id.BtnSignInEmail)
        LoginScreens.waitFor(activity, R.id.fragmentEmail)
        LoginScreens.type(activity, R.id.ETEmail, "resident@mail.example")
        LoginScreens.type(activity, R.id.ETPassword, "Passw0rd!")
        LoginScreens.tap(activity, R.id.BtnLogin)
        LoginScreens.enterOtp(activity, "1234")
        LoginScreens.waitFor(activity, R.id.fragmentHome)
        val screen = openTypes(activity)
        assertEquals(activity.getString(R.string.investment_pma_type), typeName(screen, 1))
        val form = pick(activity, screen, 1)
        val controller = form.flow.viewModel.applicationController as AddPMAController
        assertEquals(PMAType.INVESTMENT, controller.pmaType)
        val applicationId = controller.pmaRepo.applicationId
        addUnit(activity, form)
        // The added building's pencil opens its units with the pick, where another is picked; its bin takes it off the list.
        form.tapImage(R.drawable.ic_edit)
        val units = opened<PropertySelectionBuildingDetailsFragment>(activity, R.id.propertySelectionBuildingDetailsFragment)
        assertEquals(listOf(5202L), units.viewModel.selectedProperties.map { it.id })
        card(units.viewBinding.unitsRV, 5203L).binding.checkbox.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)
        LoginScreens.waitFor(activity, R.id.addPMAFragment)
        AppHarness.waitUntil { (form.flow.viewModel.allUserInputs["ADD_PROPERTIES_FIELD"] as? List<*>)?.any { ((it as Pair<*, *>).first as PropertyEntity).id == 5203L } == true }
        form.tapImage(R.drawable.ic_delete)
        form.confirm(activity.getString(R.string.remove))
        AppHarness.waitUntil { addBuildingsView(activity.window.decorView)?.let { shown(it, activity.getString(R.string.add_property)) } != null }
        addUnit(activity, form)

        // The second party is a person, fetched by Emirates ID.
        form.next()
        form.showsStep("PARTIES_DETAILS")
        form.type("EID", "784-1990-1234567-1")
        form.fetch("EID")
        form.shows("Ahmed Saeed")
        form.next()
        form.showsStep("AGREEMENT_DETAILS")
        // An investment agreement ends two years after its start at the latest.
        val start = java.util.Calendar.getInstance()
        form.date("CONTRACT_START_DATE", start.time)
        val latest = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.YEAR, 2) }.time
        val end = form.flow.viewModel.fieldsList.first { it.key == "CONTRACT_END_DATE" } as DateSelectionField
        AppHarness.waitUntil { end.maxDate == latest }
        form.date("CONTRACT_END_DATE", latest)
        form.type("CONTRACT_AMOUNT_VALUE", "5")

        // Checked out: the stand-in's investment draft holds the person and waits for approval.
        val app = checkOut(form, activity, controller, applicationId)
        assertEquals(PMAType.INVESTMENT.key, app.pmaType)
        assertEquals("SECOND_PARTY_APPROVAL", app.applicationDetails?.applicationStatus)
        assertEquals("784-1990-1234567-1", app.individualParty?.eidNumberOrUnified)
    }

    @Test
    fun aManagementCompanyRegistersABankPmaWithinTheMortgage() {
        // Ahmed acts for Saeed Properties, a management company: the bank type is offered after the management company's.
        val activity = ProfileScreens.signInAndOpenMenu()
        try {
            ProfileScreens.switchToCompany(activity)
            val screen = openTypes(activity)
            assertEquals(activity.getString(R.string.bank), typeName(screen, 1))
            val form = pick(activity, screen, 1)
            val controller = form.flow.viewModel.applicationController as AddPMAController
            val applicationId = controller.pmaRepo.applicationId
            addUnit(activity, form, search = true)

            // The bank holding the building's possessory mortgage is the first party, the company the second.
            form.next()
            form.showsStep("PARTIES_DETAILS")
            form.shows("Gulf Capital Bank")
            form.shows("Saeed Properties LLC")
            form.next()
            form.showsStep("AGREEMENT_DETAILS")
            // Within four years, it ends with the mortgage at the latest.
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            form.date("CONTRACT_START_DATE", java.util.Calendar.getInstance().time)
            val end = form.flow.viewModel.fieldsList.first { it.key == "CONTRACT_END_DATE" } as DateSelectionField
            AppHarness.waitUntil { end.maxDate?.let { day.format(it) } == "2028-05-31" }
            form.date("CONTRACT_END_DATE", end.maxDate!!)
            form.type("CONTRACT_AMOUNT_VALUE", "5")

            // Checked out: the stand-in holds a bank draft between the bank and the company, ending with the mortgage.
            val app = checkOut(form, activity, controller, applicationId)
            assertEquals(PMAType.BANK.key, app.pmaType)
            assertEquals("BankAndPMC", app.involvedParties)
            assertEquals("2028-05-31", day.format(app.agreement?.contEndDate!!))
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }

    @Test
    fun aBankPmaDraftReopenedFromTheApplicationsTabHasItsParties() {
        // Ahmed, for Saeed Properties, left a bank PMA after its unit; the applications tab opens it in the agreement form.
        val activity = DetailsScreens.tapApplication("PMA-7064") {
            LoginScreens.signInWithEid(it)
            ProfileScreens.openMenu(it)
            ProfileScreens.switchToCompany(it)
        }
        try {
            val form = StepScreen(activity, R.id.addPMAFragment)
            form.showsStep("SELECT_PROPERTIES")
            val controller = form.flow.viewModel.applicationController as AddPMAController
            AppHarness.waitUntil { controller.addedBuildings?.buildings?.map { it.id } == listOf(5202L) }
            assertEquals(PMAType.BANK, controller.pmaType)
            // As for a new one: the bank holding the mortgage is the first party, the company the user acts for the second.
            form.next()
            form.showsStep("PARTIES_DETAILS")
            form.shows("Gulf Capital Bank")
            form.shows("Saeed Properties LLC")
            form.next()
            form.showsStep("AGREEMENT_DETAILS")
            val start = java.util.Calendar.getInstance()
            form.date("CONTRACT_START_DATE", start.time)
            form.date("CONTRACT_END_DATE", (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.YEAR, 1) }.time)
            form.type("CONTRACT_AMOUNT_VALUE", "5")
            // Checked out: the draft itself now waits for approval.
            assertEquals("SECOND_PARTY_APPROVAL", checkOut(form, activity, controller, 7064L).applicationDetails?.applicationStatus)
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }

    /** From the agreement step through documents and review to the success screen; the stand-in's copy of the application. */
    private fun checkOut(form: StepScreen, activity: MainActivity, controller: AddPMAController, applicationId: Long) = run {
        form.next()
        form.showsStep("UPLOAD_DOCUMENTS")
        form.next()
        form.showsStep("REVIEW")
        // The building's registration number reads under its label.
        val said = DetailsScreens.shownTexts(form.flow.requireView())
        assertEquals(said.toString(), "B-9", said[said.indexOf(activity.getString(R.string.building_registration_number)) + 1])
        form.next()
        form.endsOn(R.id.addPMASuccessFragment)
        val submitted = controller.pmaRepo.getApplicationDetails(applicationId)
        submitted.observeForever {}
        AppHarness.waitUntil { submitted.value is Result.Success }
        (submitted.value as Result.Success).data
    }

    /**
     * Opens contract [id] by its link (as its push opens it) and taps the renewal an active contract offers, or its
     * other [action]; [drawn] sees its details first.
     */
    private fun renew(id: Long, action: Int = R.string.node_renew_contract, drawn: (View) -> Unit = {}): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.PMAContractDetails(id).uri))
        val contract = opened<FragmentContractDetails>(activity, R.id.fragmentContractDetails).viewBinding.fieldsLL
        lateinit var renew: View
        AppHarness.waitUntil { shown(contract, activity.getString(action))?.also { renew = it } != null }
        drawn(contract)
        generateSequence(renew) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return activity
    }

    @Test
    fun anActiveContractIsRenewedFromItsDetails() {
        val activity = renew(9401L)
        // Pre-validated, the renewal opens the agreement form on a new application for the contract, with its units.
        val form = StepScreen(activity, R.id.addPMAFragment)
        form.showsStep("SELECT_PROPERTIES")
        val controller = form.flow.viewModel.applicationController as AddPMAController
        AppHarness.waitUntil { controller.addedBuildings?.buildings?.map { it.id } == listOf(5202L) }
        // It keeps the contract's type, and its management company is the second party.
        assertEquals(PMAType.PROPERTY_MANAGEMENT_COMPANY, controller.pmaType)
        val applicationId = controller.pmaRepo.applicationId
        form.next()
        form.showsStep("PARTIES_DETAILS")
        form.shows("Falcon Trading LLC")
        form.next()
        form.showsStep("AGREEMENT_DETAILS")
        // It starts the day after the contract ends; a year more, for 6 percent.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        form.date("CONTRACT_END_DATE", day.parse("2027-12-31")!!)
        form.type("CONTRACT_AMOUNT_VALUE", "6")

        // Checked out: the stand-in holds the renewal of contract 9401 with its new term, awaiting approval.
        val app = checkOut(form, activity, controller, applicationId)
        assertEquals("PMA_RENEWAL", app.applicationType)
        assertEquals("PMA-9401", app.contractNo)
        assertEquals("SECOND_PARTY_APPROVAL", app.applicationDetails?.applicationStatus)
        assertEquals("2027-01-01", day.format(app.agreement?.contStartDate!!))
        assertEquals("2027-12-31", day.format(app.agreement?.contEndDate!!))
        assertEquals(6.0, app.agreement?.totalAmount)
    }

    @Test
    fun aContractWithSubPmasIsNotRenewed() {
        val activity = renew(9402L)
        // The server refuses: the sub-PMA standing under the contract is listed with its parties.
        val list = opened<SubPMAValidationsFragment>(activity, R.id.subPMAValidationsFragment).viewBinding.subPMAValidations
        AppHarness.waitUntil { list.childCount == 1 }
        assertEquals("${activity.getString(R.string.contact_number)} : PMA-9403",
            list.getChildAt(0).findViewById<TextView>(R.id.contractNumberTV)!!.text.toString())
        listOf("Falcon Trading LLC", "Reem Developers").forEach { assertNotNull(it, shown(list, it)) }
    }

    /** Opens the PMA type screen from the services hub's "register PMA agreement", its types drawn. */
    private fun openTypes(activity: MainActivity): PMATypeSelectionFragment {
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.REGISTER_PMA_AGREEMENT)
        val screen = opened<PMATypeSelectionFragment>(activity, R.id.pmaTypeSelectionFragment)
        AppHarness.waitUntil { screen.viewBinding.typesRV.findViewHolderForAdapterPosition(0) != null }
        return screen
    }

    private fun typeName(screen: PMATypeSelectionFragment, position: Int) =
        screen.viewBinding.typesRV.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.radio)!!.text.toString()

    /** Picks the type at [position]; pre-validated by the server, it opens the agreement form's first step. */
    private fun pick(activity: MainActivity, screen: PMATypeSelectionFragment, position: Int): StepScreen {
        screen.viewBinding.typesRV.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.bgView)!!.performClick()
        LoginScreens.tap(activity, R.id.BtnNext)
        AppHarness.waitUntil { screen.viewModel.uiState.value == PMATypeSelectionUIState.ValidationSuccess }
        return StepScreen(activity, R.id.addPMAFragment).also { it.showsStep("SELECT_PROPERTIES") }
    }

    /**
     * The step's add control ([add]) opens the draft's PMA property list: building 5201 opens its units, [unit]
     * is picked, and Next validates it and adds it to the draft; the pick goes back through the list to the form.
     * A [search] first opens the filters screen, searched as it stands.
     */
    private fun addUnit(activity: MainActivity, form: StepScreen, search: Boolean = false, unit: Long = 5202L, add: Int = R.string.add_property) {
        // The add control is tapped where its words show: Add property while none is added, Add more once one is.
        lateinit var addControl: View
        AppHarness.waitUntil { addBuildingsView(activity.window.decorView)?.let { shown(it, activity.getString(add)) }?.also { addControl = it } != null }
        AppHarness.touch(addControl)
        if (search) {
            LoginScreens.waitFor(activity, R.id.filtersFragment)
            LoginScreens.tap(activity, R.id.BtnSearch)
        }
        val selection = opened<PropertySelectionFragment>(activity, R.id.propertySelectionFragment)
        assertEquals("Select properties", selection.viewBinding.toolbar.binding.TVTitle.text.toString())
        card(selection.viewBinding.RVProperties, 5201L).binding.propertyCard.performClick()
        val units = opened<PropertySelectionBuildingDetailsFragment>(activity, R.id.propertySelectionBuildingDetailsFragment)
        assertEquals("Select properties", units.viewBinding.toolbar.binding.TVTitle.text.toString())
        // The building reads under its labels: its number, registration number, usage and count of units.
        val labels = listOf(R.string.building_number, R.string.building_registration_number, R.string.usage, R.string.units)
        AppHarness.waitUntil {
            val said = DetailsScreens.shownTexts(units.requireView())
            labels.map { said.getOrNull(said.indexOf(activity.getString(it)) + 1) } == listOf("B9", "B-9", "Residential", "2")
        }
        card(units.viewBinding.unitsRV, unit).binding.checkbox.performClick()
        AppHarness.waitUntil { unit in units.viewModel.selectedProperties.map { it.id } }
        LoginScreens.tap(activity, R.id.BtnNext)
        LoginScreens.waitFor(activity, R.id.addPMAFragment)
        AppHarness.waitUntil {
            (form.flow.viewModel.allUserInputs["ADD_PROPERTIES_FIELD"] as? List<*>)
                ?.map { ((it as Pair<*, *>).first as PropertyEntity).id }?.contains(unit) == true
        }
    }

    private fun shown(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> view.children.firstNotNullOfOrNull { shown(it, text) }
        else -> null
    }

    private inline fun <reified T : Fragment> opened(activity: MainActivity, destination: Int): T {
        LoginScreens.waitFor(activity, destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var found: T
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? T)?.takeIf { it.view != null }?.also { found = it } != null
        }
        StepScreen.readable(activity)
        return found
    }

    private fun addBuildingsView(view: View): AddBuildingView? = when (view) {
        is AddBuildingView -> view.takeIf { it.isShown }
        is ViewGroup -> view.children.firstNotNullOfOrNull { addBuildingsView(it) }
        else -> null
    }

    /** The card of property [id] in a property list, scrolled into view. */
    private fun card(list: RecyclerView, id: Long): PropertiesListAdapter.PropertyViewHolder {
        var holder: PropertiesListAdapter.PropertyViewHolder? = null
        AppHarness.waitUntil {
            val cards = (list.adapter as? ConcatAdapter)?.adapters?.first() as? PropertiesListAdapter
            val position = cards?.snapshot()?.items?.indexOfFirst { it.id == id } ?: -1
            if (position >= 0) list.scrollToPosition(position)
            holder = list.findViewHolderForAdapterPosition(position.coerceAtLeast(0)) as? PropertiesListAdapter.PropertyViewHolder
            position >= 0 && holder?.bindingAdapterPosition == position
        }
        return holder!!
    }

    @Test
    fun aContractEndingWithinTheMonthIsAmendedToALaterEnd() {
        // Contract 9404 ends within the month; its details draw the permission it grants.
        val activity = renew(9404L, R.string.node_modify_contract) { contract ->
            val access = contract.resources.getString(R.string.allow_first_party_access)
            assertTrue(contract.allViews.any { it is TextView && it.isShown && access in it.text })
        }
        // Pre-validated, the amendment opens the agreement form on a new application of the contract, with its terms.
        val form = StepScreen(activity, R.id.addPMAFragment)
        form.showsStep("SELECT_PROPERTIES")
        val controller = form.flow.viewModel.applicationController as AddPMAController
        val applicationId = controller.pmaRepo.applicationId
        form.next()
        form.showsStep("PARTIES_DETAILS")
        form.shows("Falcon Trading LLC")
        form.next()
        form.showsStep("AGREEMENT_DETAILS")
        // With less than a month left, its end date may change: a year later.
        val end = form.flow.viewModel.fieldsList.first { it.key == "CONTRACT_END_DATE" } as DateSelectionField
        assertTrue(end.isEnabled)
        val later = java.util.Calendar.getInstance().apply { time = end.selectedDate!!; add(java.util.Calendar.YEAR, 1) }.time
        form.date("CONTRACT_END_DATE", later)

        // Checked out: the stand-in holds the amendment of contract 9404 with its new end, awaiting approval.
        val app = checkOut(form, activity, controller, applicationId)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        assertEquals("PMA_AMENDMENT", app.applicationType)
        assertEquals("PMA-9404", app.contractNo)
        assertEquals("SECOND_PARTY_APPROVAL", app.applicationDetails?.applicationStatus)
        assertEquals(day.format(later), day.format(app.agreement?.contEndDate!!))
    }
}
