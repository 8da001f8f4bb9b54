/*
 * Covers the employee details screen for a signed-in user. The tests open an employee by deep
 * link, deactivate one over a date range, refuse and then save an e-mail, and save a permission.
 * Every test starts with openEmployee, which signs in through the login screens, navigates to the
 * EmployeeDetails deep link for a user id, and waits until the name shows. Edit screens are
 * reached by the position of the Edit labels on the details, and closeAndReopen first checks that
 * the edit screen's close action leads back. Views are found by walking the window's view tree for
 * shown TextViews with exact text.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.application.ShowMoreView
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeDialog
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.employee.edit.employeedetails.FragmentEmployeeEditDetails
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EmployeeDetailsTest {

    /**
     * Started once for the class, so every test uses the same server and its employees.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Depth-first search for the first view of the given type that is a shown TextView with
     * exactly this text. type.isInstance lets callers ask for an EditText or CheckBox while the
     * TextView check reads the text. Returns null when nothing matches.
     */
    private fun <T : View> find(view: View, type: Class<T>, text: String): T? = when {
        type.isInstance(view) && view is TextView && view.isShown && view.text.toString() == text -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, text) }
        else -> null
    }

    /**
     * Searches from the activity window's decor view, so only views in that window are considered.
     */
    private fun shows(activity: MainActivity, text: String) = find(activity.window.decorView, TextView::class.java, text) != null

    /**
     * Returns the main host's primary fragment; !! throws when there is none.
     */
    private fun shown(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Signs in and opens the employee's details by their link, until their name shows. */
    private fun openEmployee(userId: Long, name: String): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // The link is built from the user id, so 5006L opens Sara Hamad's details as the first
        // test expects.
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.EmployeeDetails(userId).uri))
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeDetails)
        // The name showing is what marks the details as loaded.
        AppHarness.waitUntil { shows(activity, name) }
        return activity
    }

    /** Taps the n-th "Edit" tag of the details (0: contact details, 1: permissions). */
    private fun tapEdit(activity: MainActivity, n: Int) {
        // edits is cleared on each check before collecting again, so repeated passes do not pile
        // up the same views.
        val edits = mutableListOf<TextView>()
        fun collect(view: View) {
            if (view is TextView && view.isShown && view.text.toString() == activity.getString(R.string.edit)) edits += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // The wait holds until more than n Edit labels exist, so index n is valid. Their order is
        // the depth-first order of the view tree.
        AppHarness.waitUntil { edits.clear(); collect(activity.window.decorView); edits.size > n }
        edits[n].performClick()
    }

    /** The edit screen's close (its toolbar's ic_close) leads back to the employee, whose n-th Edit opens [screen] again. */
    private fun closeAndReopen(activity: MainActivity, n: Int, screen: Int) {
        lateinit var close: TextView
        // The close action must be shown and laid out with a width above zero before it is
        // touched; close is assigned inside the wait.
        AppHarness.waitUntil { shown(activity).view?.findViewById<TextView>(R.id.TVAction1)?.takeIf { it.isShown && it.width > 0 }?.also { close = it } != null }
        // The action's start drawable must have been created from the ic_close resource, as read
        // through Robolectric's drawable shadow.
        assertEquals(R.drawable.ic_close, shadowOf(close.compoundDrawablesRelative[0]).createdFromResId)
        AppHarness.touch(close)
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeDetails)
        tapEdit(activity, n)
        LoginScreens.waitFor(activity, screen)
    }

    @Test
    fun theEmployeeLinkOpensTheStandInsEmployeeWithTheirDetails() {
        val activity = openEmployee(5006L, "Sara Hamad")
        // The stand-in holds them deactivated.
        val details = shown(activity) as FragmentEmployeeDetails
        // The server returns employee 5006 with isActive false.
        assertEquals(false, details.viewModel.employeeDetailsResponseData!!.employeeDetailsResponse!!.employeeItem.isActive)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun deactivatingWithADateRangeHoldsTheEmployeeInactive() {
        val activity = openEmployee(5002L, "Fatima Saeed")
        val details = shown(activity) as FragmentEmployeeDetails
        // The deactivate button must be shown before it is clicked.
        AppHarness.waitUntil { details.viewBinding.btnDeactivate.isShown }
        details.viewBinding.btnDeactivate.performClick()
        // The dialog is looked for among the details fragment's child fragments.
        AppHarness.waitUntil { details.childFragmentManager.fragments.any { it is DeactivateEmployeeDialog } }
        val dialog = details.childFragmentManager.fragments.first { it is DeactivateEmployeeDialog } as DeactivateEmployeeDialog
        AppHarness.assertReadable(activity)
        // The date range shows once its box is ticked.
        assertEquals(false, dialog.viewBinding.deactivationFromDate.isShown)
        dialog.viewBinding.deActivationDateCB.isChecked = true
        AppHarness.waitUntil { dialog.viewBinding.deactivationFromDate.isShown && dialog.viewBinding.deactivationToDate.isShown }
        dialog.viewBinding.deactivationFromDate.selectedDate = Date()
        // The range runs from now to seven days later: 7 * 86_400_000 ms is 604,800,000 ms, seven
        // days of 24 hours.
        dialog.viewBinding.deactivationToDate.selectedDate = Date(System.currentTimeMillis() + 7 * 86_400_000L)
        dialog.viewBinding.btnUpdateNow.performClick()

        // The details reload from the stand-in: inactive now.
        AppHarness.waitUntil {
            // After saving, the wait holds until the view model's reloaded details read isActive
            // false.
            details.viewModel.employeeDetailsResponseData?.employeeDetailsResponse?.employeeItem?.isActive == false
        }
    }

    @Test
    fun aMalformedEmailIsRefusedAndAValidOneSaved() {
        val activity = openEmployee(5004L, "Mariam Yousef")
        tapEdit(activity, 0)
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeEditDetails)
        // Opening, closing and reopening the edit screen checks the close path before the e-mail
        // is edited.
        closeAndReopen(activity, 0, R.id.fragmentEmployeeEditDetails)
        val edit = shown(activity) as FragmentEmployeeEditDetails
        AppHarness.waitUntil { find(activity.window.decorView, EditText::class.java, "employee4@company.example") != null }
        val email = find(activity.window.decorView, EditText::class.java, "employee4@company.example")!!
        // The date of birth reads under its own title.
        val dob = activity.window.decorView.allViews.first { it is ReBindableView && it.key == "DOB" }
        assertEquals(listOf("Date of birth", "04/01/1990"), dob.allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }.toList())
        AppHarness.assertReadable(activity)

        email.setText("mariam@company")
        // The save handler is invoked directly through the button's onClickListener property.
        edit.viewBinding.btnSave.onClickListener()
        // The first address must be refused: the UI state carries an error and the screen stays on
        // the edit destination.
        AppHarness.waitUntil { edit.viewModel.uiState.value.error != null }
        assertEquals(R.id.fragmentEmployeeEditDetails, AppHarness.currentDestination(activity))

        email.setText("mariam@company.example")
        edit.viewBinding.btnSave.onClickListener()
        // A valid address saves and leads back to the details.
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeDetails)
        val details = shown(activity) as FragmentEmployeeDetails
        AppHarness.waitUntil {
            details.viewModel.employeeDetailsResponseData?.employeeDetailsResponse?.employeeItem?.email == "mariam@company.example"
        }
        // The e-mail is among the details that "Show more" opens.
        AppHarness.waitUntil { find(activity.window.decorView, TextView::class.java, activity.getString(R.string.show_more)) != null }
        // Walks up from the Show more text to its enclosing ShowMoreView, which is clicked. If no
        // such ancestor exists, the cast fails at the top of the view tree.
        var row: View = find(activity.window.decorView, TextView::class.java, activity.getString(R.string.show_more))!!
        while (row !is ShowMoreView) row = row.parent as View
        row.performClick()
        AppHarness.waitUntil { shows(activity, "mariam@company.example") }
    }

    @Test
    fun permissionsSavedShowOnTheDetails() {
        val activity = openEmployee(5004L, "Mariam Yousef")
        tapEdit(activity, 1)
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeEditPermissions)
        closeAndReopen(activity, 1, R.id.fragmentEmployeeEditPermissions)
        AppHarness.waitUntil { find(activity.window.decorView, CheckBox::class.java, "Pay") != null }
        AppHarness.assertReadable(activity)
        // The CheckBox labelled Pay is clicked, then saved with the screen's save button.
        find(activity.window.decorView, CheckBox::class.java, "Pay")!!.performClick()
        LoginScreens.tap(activity, R.id.btnSave)
        LoginScreens.waitFor(activity, R.id.fragmentEmployeeDetails)
        // The details list the permissions the employee holds: now the one with the new step, in
        // its group, which starts closed and opens from its arrow.
        val closed = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_bottom)!!.constantState
        AppHarness.waitUntil {
            // Each check touches every shown arrow still drawn with that drawable, opening closed
            // groups, then looks for Lease registration. Groups that appear later are opened on a
            // later pass.
            activity.window.decorView.allViews.filter { it is ImageView && it.isShown && it.drawable?.constantState == closed }.toList().forEach(AppHarness::touch)
            shows(activity, "Lease registration")
        }
    }
}
