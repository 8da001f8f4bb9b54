package ae.mitevel.dari.features.directory

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.directory.professions.DirectoryProfessionsFragment
import ae.mitevel.dari.features.directory.databinding.FragmentProfessionDetailsBindingImpl
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionsDetailsFragment
import ae.mitevel.dari.features.directory.professions.employees.DirectoryEmployeesAdapter
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesFragment
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsFragment
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsFragment
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsEvent
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsFragment
import ae.mitevel.dari.features.directory.projects.details.widget.BreakdownDetailsItem
import ae.mitevel.dari.features.directory.projects.details.widget.BreakdownSection
import ae.mitevel.dari.features.directory.projects.details.progress.FragmentProjectProgressHistory
import ae.mitevel.dari.features.directory.projects.details.servicecharge.FragmentChargeHistory
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import android.content.Intent
import android.net.Uri
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DirectoryTest {

    /**
     * Started once for the class, so every test talks to the same server and its data.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Returns the fragment currently primary in the main navigation host, or null until the host's
     * child manager has one. The directory's tabs sit one level deeper and need their own lookup
     * through the inner host.
     */
    private fun shown(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Starts the app and continues as a guest (what the login landing does). */
    private fun openAsGuest(): MainActivity {
        // These flags skip the language choice and first-run screens. commit writes them
        // synchronously, so they are stored before the launch on the next line.
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        // The guest login is made through the app's own login repository, reached via the
        // application's core component, rather than through any screen's buttons.
        val loginRepo = (activity.application as CoreComponentProvider).provideCoreComponent().loginRepo()
        var guest: Result<*>? = null
        // observeForever needs no lifecycle owner. guest keeps the latest emitted result, and only
        // a Success ends the wait below, so loading or error emissions keep it waiting.
        loginRepo.loginAsGuest(true).observeForever { guest = it }
        AppHarness.waitUntil { guest is Result.Success }
        return activity
    }

    /**
     * Navigates the app's nav controller to a deep link and waits for the given destination id, so
     * callers can cast shown straight away. A link that resolves to a different destination never
     * satisfies the wait.
     */
    private fun open(activity: MainActivity, link: String, destination: Int) {
        AppHarness.navController(activity).navigate(Uri.parse(link))
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == destination }
    }

    /**
     * Builds the details link from the id (projectId 3 gives .../project/details/3) and returns
     * only once the view model holds loaded details.
     */
    private fun openProjectDetails(activity: MainActivity, projectId: Long): DirectoryProjectDetailsFragment {
        open(activity, "dari://www.dari.com/directory/project/details/$projectId", R.id.directoryProjectDetailsFragment)
        val details = shown(activity) as DirectoryProjectDetailsFragment
        AppHarness.waitUntil { details.viewModel._projectDetails != null }
        return details
    }

    /** Taps the shown text reading [text] (or the pressable view it lies in). */
    private fun tapText(root: View, text: String) {
        // Only shown TextViews count, so hidden views with the same text are skipped. first throws
        // if no shown view reads text.
        val shown = root.allViews.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        // Walks from the text itself up through its parents to the first view with a click
        // listener, because the handler may sit on an enclosing row rather than on the text.
        generateSequence<View>(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The toolbar's share action, once it shows. */
    private fun shareAction(toolbar: View): TextView =
        toolbar.findViewById<TextView>(R.id.TVAction1)!!.also { assertEquals(true to "Share", it.isShown to it.text.toString()) }

    @Test
    fun moreOpensTheStandInsProjectsAndAProjectsDetails() {
        val activity = openAsGuest()

        // Setting selectedItemId switches the bottom navigation to More, as selecting the item
        // would.
        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        // More's rows are matched to MoreItemType by position: the Directory row is taken to be
        // the child at its enum ordinal. The wait therefore needs more children than that ordinal.
        AppHarness.waitUntil { more.childCount > MoreItemType.Directory.ordinal }
        more.getChildAt(MoreItemType.Directory.ordinal).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryFragment }

        // The Projects tab (the inner graph's start) pages in the stand-in's projects.
        val inner = shown(activity)!!.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment
        // Cast without waiting, because the Projects tab is primary as soon as the inner host
        // starts.
        val projects = inner.childFragmentManager.primaryNavigationFragment as DirectoryProjectsFragment
        AppHarness.waitUntil { projects.projectsAdapter.itemCount > 0 }
        // snapshot() holds the paging adapter's loaded items, which are nullable, hence the !! on
        // the first one.
        assertEquals("Project 1", projects.projectsAdapter.snapshot().first()!!.name)

        // The row is clicked as a laid-out child, so the RecyclerView must have children, not only
        // adapter items.
        AppHarness.waitUntil { projects.viewBinding.projectsRV.childCount > 0 }
        AppHarness.assertReadable(activity)
        // Clicking the first project row leads to its details destination.
        projects.viewBinding.projectsRV.getChildAt(0).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryProjectDetailsFragment }
        val details = shown(activity) as DirectoryProjectDetailsFragment
        AppHarness.waitUntil { details.viewModel._projectDetails != null }
        assertEquals("Residential project 1", details.viewModel._projectDetails!!.description)
        // Its toolbar offers sharing; a tap asks for the project's link.
        shareAction(details.viewBinding.toolbar).performClick()
        // The tap is checked through the event value the view model exposes, which must be
        // ShareProject.
        assertTrue(details.viewModel._event.value is DirectoryProjectDetailsEvent.ShareProject)
        // Its residential breakdown draws a section for the building with a row a room type.
        val breakdown = details.viewBinding.residentialBreakdownRV
        // The first section's nested list must hold three rows. The as? casts let earlier, partly
        // built states simply read as not ready.
        AppHarness.waitUntil { (breakdown.getChildAt(0) as? BreakdownSection)?.binding?.breakdownRV?.childCount == 3 }
        val section = (breakdown.getChildAt(0) as BreakdownSection).binding
        assertEquals(activity.getString(R.string.building), section.breakdownTypeTV.text.toString())
        // Each row is read as its usage text and count joined by a space, so "1 bedroom" and "20"
        // give "1 bedroom 20".
        assertEquals(listOf("Studio 4", "1 bedroom 20", "2 bedrooms 16"), section.breakdownRV.children
            .map { (it as BreakdownDetailsItem).binding.run { "${breakdownUsageTypeTV.text} ${breakdownCountTV.text}" } }.toList())
        // Its unit counts read under their labels.
        val shownTexts = DetailsScreens.shownTexts(details.requireView())
        // dropWhile skips to the label and take(2) keeps it with the next text, so the value must
        // directly follow its label in screen order.
        assertEquals(listOf("Residential units", "40"), shownTexts.dropWhile { it != "Residential units" }.take(2))
        // Eight texts in a row: four labels, each directly followed by its value.
        assertEquals(listOf("Registration date", "15/01/2023", "Project type", "Off-plan", "Project number", "P-1001", "Usage", "Housing"),
            shownTexts.dropWhile { it != "Registration date" }.take(8))
        AppHarness.assertReadable(activity)
        // Its "Download report" saves the project's latest progress report and opens it.
        tapText(details.requireView(), "Download report")
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.pdfViewerFragment }
        // The PDF viewer receives the saved file's path as its filePath argument. The checks on
        // the name and first bytes need the file to exist on disk.
        val path = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!.getString("filePath")!!
        assertEquals("progress-1-3.pdf", File(path).name)
        // The file must begin with the PDF header.
        assertTrue(File(path).readText().startsWith("%PDF"))
    }

    @Test
    fun projectsPageInAsTheListScrolls() {
        val activity = openAsGuest()
        // The deep link opens the directory on its Projects tab, and the wait below holds until
        // that tab is primary.
        open(activity, "dari://www.dari.com/directory/PROJECTS", R.id.directoryFragment)
        val inner = shown(activity)!!.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment
        AppHarness.waitUntil { inner.childFragmentManager.primaryNavigationFragment is DirectoryProjectsFragment }
        val projects = inner.childFragmentManager.primaryNavigationFragment as DirectoryProjectsFragment
        // At least 20 items means the first page has loaded before scrolling starts.
        AppHarness.waitUntil { projects.projectsAdapter.itemCount >= 20 }

        // Pages of 20: scrolling to the end asks the stand-in for the second page (its projects 21 to 24).
        AppHarness.waitUntil {
            // Scrolling sits inside the wait, so every check scrolls again to the current last
            // item, letting the adapter ask for the next page once the first has arrived. With
            // pages of 20, 24 items means both pages are in: 20 plus 4.
            projects.viewBinding.projectsRV.scrollToPosition(projects.projectsAdapter.itemCount - 1)
            projects.projectsAdapter.itemCount == 24
        }
        // items leaves out placeholders, so the names must be exactly Project 1 to Project 24, in
        // order and without repeats from the second page.
        assertEquals((1..24).map { "Project $it" }, projects.projectsAdapter.snapshot().items.map { it.name })
        // A name no project bears lists none and says so.
        projects.viewBinding.searchView.setText("zzz")
        // No button is pressed: setting the text alone must lead to the empty state.
        AppHarness.waitUntil { projects.viewBinding.emptyView.isShown }
        assertEquals("No projects found", projects.viewBinding.emptyView.binding.TVTitle.text.toString())
        AppHarness.assertReadable(activity)
    }

    /**
     * Finds, depth first, the first view whose tag is a FilterOptionItem with the given id. The id
     * is compared with ==, so its type must match the item's id: 2L matches a Long id, while 2
     * would not.
     */
    private fun optionView(view: View, id: Any): View? = when {
        (view.tag as? FilterOptionItem)?.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { optionView(view.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun projectsFilteredByMunicipality() {
        val activity = openAsGuest()
        open(activity, "dari://www.dari.com/directory/PROJECTS", R.id.directoryFragment)
        val directory = shown(activity) as DirectoryFragment
        val inner = directory.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment
        AppHarness.waitUntil { inner.childFragmentManager.primaryNavigationFragment is DirectoryProjectsFragment }
        val projects = inner.childFragmentManager.primaryNavigationFragment as DirectoryProjectsFragment
        AppHarness.waitUntil { projects.projectsAdapter.itemCount > 0 }

        // The toolbar's filter opens the shared filter screen with the stand-in's municipalities.
        directory.viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!.performClick()
        AppHarness.waitUntil { shown(activity) is FiltersFragment && shown(activity)!!.view != null }
        val filters = shown(activity) as FiltersFragment
        val rows = filters.viewBinding.RVFilters
        AppHarness.waitUntil { optionView(rows, 2L) != null }
        // The municipality's chip writes its name in letters of a size, and is as wide as the name.
        val chip = optionView(rows, 2L) as TextView
        // The chip needs a text size above zero and a width at least the measured width of its
        // label, so a chip cut short of its name fails.
        assertTrue(chip.text.toString(), chip.textSize > 0 && chip.width >= chip.paint.measureText(chip.text.toString()))
        AppHarness.assertReadable(activity)
        // Selecting the option must enable the search button, which the next wait depends on.
        optionView(rows, 2L)!!.performClick()
        AppHarness.waitUntil { filters.viewBinding.BtnSearch.isEnabled }
        filters.viewBinding.BtnSearch.performClick()

        // Back on the projects, only Al Ain's are listed (the stand-in puts every third there).
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryFragment }
        // 1L..22L step 3 gives 1, 4, 7, 10, 13, 16, 19, 22: eight projects, every third one of the
        // 24 starting from 1. Comparing the whole id list also fails on extra, missing or
        // reordered results.
        AppHarness.waitUntil { projects.projectsAdapter.snapshot().items.map { it.id } == (1L..22L step 3).toList() }
        // single() throws unless exactly one distinct municipality remains.
        assertEquals("Al Ain", projects.projectsAdapter.snapshot().items.map { it.municipalityEn }.distinct().single())
        AppHarness.assertReadable(activity)
    }

    /** Opens the directory's professions and taps the stand-in's second professional, a company with two employees. */
    private fun openCompany(activity: MainActivity): DirectoryProfessionsDetailsFragment {
        // The link opens the directory on its Professions tab.
        open(activity, "dari://www.dari.com/directory/PROFESSIONS", R.id.directoryFragment)
        val inner = shown(activity)!!.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment
        AppHarness.waitUntil { inner.childFragmentManager.primaryNavigationFragment is DirectoryProfessionsFragment }
        val professions = inner.childFragmentManager.primaryNavigationFragment as DirectoryProfessionsFragment
        val list = professions.viewBinding.professionRV
        // The second child is tapped, so at least two rows must be laid out.
        AppHarness.waitUntil { list.childCount > 1 }
        AppHarness.assertReadable(activity)
        list.getChildAt(1).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryProfessionsDetailsFragment }
        // The cast holds because the wait above confirmed the destination.
        return shown(activity) as DirectoryProfessionsDetailsFragment
    }

    @Test
    fun professionsOpenACompanyWithItsEmployees() {
        val activity = openAsGuest()
        val employees = openCompany(activity).viewBinding.RVEmployees
        // The company's card lists exactly two employees.
        AppHarness.waitUntil { employees.adapter!!.itemCount == 2 }
        AppHarness.assertReadable(activity)
        // Only the share action's visibility and label are checked here; it is not clicked.
        shareAction((shown(activity) as DirectoryProfessionsDetailsFragment).viewBinding.toolbar)

        // An employee's card opens the employee with the company's details.
        AppHarness.waitUntil { employees.findViewHolderForAdapterPosition(0) != null }
        val card = employees.findViewHolderForAdapterPosition(0)!!.itemView
        // The name is read from the card before the tap so it can be compared with the employee
        // screen's data.
        val name = card.findViewById<TextView>(R.id.TVName)!!.text.toString()
        card.performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryEmployeeDetailsFragment }
        val employee = shown(activity) as DirectoryEmployeeDetailsFragment
        // The employee screen's view model must hold the same name the card showed.
        assertEquals(name, employee.viewModel.employee.name)
        shareAction(employee.viewBinding.toolbar)
        // The employee's details come in two groups. The next check reads the employee's own
        // e-mail from the first group's data, not from the screen.
        AppHarness.waitUntil { employee.viewModel.groupsAndFields.value?.size == 2 }
        assertEquals(employee.viewModel.employee.email,
            employee.viewModel.groupsAndFields.value!!.first().details.first { it.title == activity.getString(R.string.email) }.value)
        // The company's e-mail shows under a label that names it (its group ends the list: scrolled to, as a user does).
        lateinit var texts: List<String>
        AppHarness.waitUntil {
            // Each check scrolls to the final row before collecting the window's texts, and texts
            // keeps the last collection for the assertion below.
            employee.viewBinding.RVDetails.scrollToPosition(employee.viewBinding.RVDetails.adapter!!.itemCount - 1)
            texts = DetailsScreens.shownTexts(activity.window.decorView)
            "pro2@directory.example" in texts
        }
        // lastIndexOf picks the later occurrence of the address, and the text just before it must
        // be its label.
        assertEquals("Email", texts[texts.lastIndexOf("pro2@directory.example") - 1])
        AppHarness.assertReadable(activity)
    }

    @Test
    fun aCompanysOfficePhoneReadsItsWorkNumber() {
        val activity = openAsGuest()
        val company = openCompany(activity)
        // This company's details must consist of the single companyDetails group before the screen
        // is read.
        AppHarness.waitUntil { company.viewModel.groupsAndFields.value?.map { it.key } == listOf("companyDetails") }
        lateinit var texts: List<String>
        AppHarness.waitUntil {
            texts = DetailsScreens.shownTexts(company.requireView())
            "Office phone" in texts
        }
        // The value is the text directly after its label.
        assertEquals("+97120000000", texts[texts.indexOf("Office phone") + 1])
        // Loads whose office phone changes under the same title show each new number alone.
        listOf("+97120000000", "+97120000001", "+97120000002").zipWithNext { old, phone ->
            company.viewModel.groupsAndFields.value = company.viewModel.groupsAndFields.value!!.mapTo(ArrayList()) { group ->
                group.copy(details = group.details.map { if (it.title == "Office phone") it.copy(value = phone) else it })
            }
            AppHarness.waitUntil { DetailsScreens.shownTexts(company.requireView()).let { phone in it && old !in it } }
        }
    }

    @Test
    fun aRowOfTheCompanysEmployeesOpensTheEmployeesProfession() {
        val activity = openAsGuest()
        val company = openCompany(activity)
        // Two employees must be listed before View all is used.
        AppHarness.waitUntil { company.viewBinding.RVEmployees.adapter?.itemCount == 2 }
        // "View all" lists the employees; a row opens that employee's profession details.
        (company.viewBinding as FragmentProfessionDetailsBindingImpl).mboundView8.performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryProfessionEmployeesFragment }
        val employees = shown(activity) as DirectoryProfessionEmployeesFragment
        val rows = employees.viewBinding.employeesRV
        // The employees screen's toolbar title is read through its binding.
        assertEquals("Employees", employees.viewBinding.toolbar.binding.TVTitle.text.toString())
        AppHarness.waitUntil { rows.childCount > 0 }
        AppHarness.assertReadable(activity)
        AppHarness.waitUntil {
            // Each check measures the rows at exactly 800 by 800 pixels and lays them out by hand,
            // then checks whether the first row has a view holder.
            rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 800, 800)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        // The cast to EmployeeVH gives access to the row's binding fields.
        val row = (rows.findViewHolderForAdapterPosition(0) as DirectoryEmployeesAdapter.EmployeeVH).binding
        // The row reads the employee's own licence number, as its details do.
        assertEquals("License number: LIC-21", row.TVLicenceNumber.text.toString())
        // Its phone number dials that number.
        row.TVPhone.performClick()
        // nextStartedActivity takes the next intent the activity started that has not been read
        // yet. Its data's scheme-specific part is the number without its scheme, which must equal
        // the phone text on the row.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to row.TVPhone.text.toString(), dial?.action to dial?.data?.schemeSpecificPart)
        // Clicking the row's parentView opens that employee's profession details.
        row.parentView.performClick()
        // The employee's details load (the stand-in answered the employee's id): the employee's own, then the company's;
        // its header reads the employee's own mobile number.
        AppHarness.waitUntil {
            (shown(activity) as? DirectoryProfessionsDetailsFragment)?.takeIf { it !== company }?.viewModel?.groupsAndFields?.value
                ?.map { it.key } == listOf("individualDetails", "companyDetails")
        }
        val texts = DetailsScreens.shownTexts((shown(activity) as DirectoryProfessionsDetailsFragment).requireView())
        assertTrue("+97155000001" in texts)
        // The trade licence value is the text directly after its label.
        assertEquals("LIC-21", texts[texts.indexOf("Trade license number") + 1])
    }

    @Test
    fun aProjectsProgressReportsAreListed() {
        val activity = openAsGuest()
        // Project 3 is opened by link, and tapText finds the history row by its label.
        tapText(openProjectDetails(activity, 3).requireView(), "Progress report history")
        AppHarness.waitUntil { shown(activity) is FragmentProjectProgressHistory }
        val history = shown(activity) as FragmentProjectProgressHistory
        // At least three reports must be listed.
        AppHarness.waitUntil { history.viewBinding.reportsRV.adapter!!.itemCount >= 3 }
        // The history's toolbar is titled with the project's name.
        assertEquals("Project 3", history.viewBinding.toolbar.title)
        AppHarness.assertReadable(activity)
        // The toolbar's back arrow leads back to the project.
        AppHarness.touch(ProfileScreens.imageView(history.viewBinding.toolbar, R.drawable.ic_arrow_back)!!)
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryProjectDetailsFragment }
    }

    @Test
    fun aProjectsServiceChargesHistoryIsListed() {
        val activity = openAsGuest()
        val details = openProjectDetails(activity, 4)
        // The history reads the project's charges as stored with its details.
        AppHarness.waitUntil { details.viewModel.projectDetails.value?.serviceCharges?.isNotEmpty() == true }
        tapText(details.requireView(), "Service charges history")
        AppHarness.waitUntil { shown(activity) is FragmentChargeHistory }
        val history = shown(activity) as FragmentChargeHistory
        AppHarness.waitUntil { history.chargesAdapter.itemCount > 0 }
        // currentList holds groups of charges; the first charge of the first group must belong to
        // Tower 4.
        assertEquals("Tower 4", history.chargesAdapter.currentList.first().first().subProjectNameEn)
        // Opened, its charge reads the building's usage and type in words.
        history.viewBinding.chargesRV.getChildAt(0).findViewById<View>(R.id.arrowIcon)!!.performClick()
        // containsAll ignores order, so only the presence of the labels and their words is
        // checked.
        AppHarness.waitUntil { DetailsScreens.shownTexts(history.viewBinding.chargesRV).containsAll(listOf("Usage", "Residential", "Project type", "Building")) }
        AppHarness.assertReadable(activity)
    }

    @Test
    fun aServiceChargesReportThatFailsToDownloadShowsTheError() {
        val activity = openAsGuest()
        val details = openProjectDetails(activity, 5)
        AppHarness.waitUntil { details.viewModel.projectDetails.value?.serviceCharges?.isNotEmpty() == true }
        tapText(details.requireView(), "Service charges history")
        AppHarness.waitUntil { shown(activity) is FragmentChargeHistory }
        val history = shown(activity) as FragmentChargeHistory
        // Exactly two charge rows must be laid out before tapText taps the first shown Download
        // outcome letter.
        AppHarness.waitUntil { history.viewBinding.chargesRV.childCount == 2 }
        // The 2023 period's report is no longer kept: its download fails, and the screen says so.
        tapText(history.requireView(), "Download outcome letter")
        // The error shows in a popup window rather than in the fragment's views, so the check
        // reads Robolectric's latest popup from the application's shadow and its TVMsg text.
        AppHarness.waitUntil {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
                ?.findViewById<TextView>(R.id.TVMsg)?.text?.toString() == "Unknown report"
        }
    }
}
