/*
 * Drives the company-management employee list end to end in Robolectric, against the server that
 * AppHarness starts once for the class. The test signs in, switches the profile to company, and
 * opens the list from the menu. It then checks the six rows and the labels, and reactivates one
 * employee and deletes another. Each of those two actions goes through tapAndConfirm, which clicks
 * a row icon and then the dialog's confirm button. Rows are found and results are checked through
 * the adapter's snapshot, while views are used only for clicks and text. switchBack sits in
 * finally, so the profile is switched back even when a step fails.
 */
package ae.mitevel.dari.features.employee.list

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmployeesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /** Taps the row's icon, then the confirm dialog's confirm button. */
    private fun tapAndConfirm(screen: FragmentEmployees, name: String, icon: Int) {
        val list = screen.viewBinding.RVEmployees
        // indexOfFirst gives -1 when no row has that English name, and
        // findViewHolderForAdapterPosition never returns a holder for -1.
        val position = screen.employeesAdapter.snapshot().indexOfFirst { it?.nameEn == name }
        // The list scrolls back to its top once after its source shows, so it is scrolled again until the row stays in view.
        AppHarness.waitUntil { list.findViewHolderForAdapterPosition(position) != null || false.also { list.scrollToPosition(position) } }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(icon)!!.performClick()
        // The dialog is added to the screen's child fragment manager, so it is looked up there
        // rather than in the activity's.
        AppHarness.waitUntil { screen.childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = screen.childFragmentManager.fragments.first { it is DialogFragment }
        // Readability is checked while the dialog is showing, before it is confirmed.
        AppHarness.assertReadable(screen.requireActivity() as MainActivity)
        dialog.requireView().findViewById<View>(R.id.confirmBtn)!!.performClick()
    }

    /**
     * Returns null both when no row has the name and when the matching snapshot entry is null; the
     * deletion check below relies on this.
     */
    private fun employee(screen: FragmentEmployees, name: String) =
        screen.employeesAdapter.snapshot().firstOrNull { it?.nameEn == name }

    @Test
    fun companyManagementReactivatesAndDeletesEmployees() {
        val activity: MainActivity = ProfileScreens.signInAndOpenMenu()
        try {
            manageEmployees(activity)
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }

    private fun manageEmployees(activity: MainActivity) {
        ProfileScreens.switchToCompany(activity)
        ProfileScreens.openMenu(activity)
        ProfileScreens.tapOption(activity, R.string.company_management)
        LoginScreens.waitFor(activity, R.id.fragmentEmployees)
        val screen = ProfileScreens.shown(activity) as FragmentEmployees
        // Six rows are expected before any change; the deletion later brings this to five.
        AppHarness.waitUntil { screen.employeesAdapter.itemCount == 6 }
        // A row's edit button says so.
        AppHarness.waitUntil { screen.viewBinding.RVEmployees.childCount > 0 }
        assertEquals("Edit", screen.viewBinding.RVEmployees.getChildAt(0).findViewById<TextView>(R.id.btnEdit)!!.text.toString())
        assertEquals("Company management", screen.viewBinding.toolbar.binding.TVTitle.text.toString())
        AppHarness.assertReadable(activity)

        // The stand-in holds Khalid Nasser deactivated.
        assertEquals(false, employee(screen, "Khalid Nasser")!!.isActive)
        tapAndConfirm(screen, "Khalid Nasser", R.id.imageReActivate)
        // Reactivation is asynchronous, so the snapshot is polled until the row reads active; ?.
        // keeps polling while the row is absent.
        AppHarness.waitUntil { employee(screen, "Khalid Nasser")?.isActive == true }

        tapAndConfirm(screen, "Omar Khalid", R.id.imageEmployeeDelete)
        // The count dropping from six to five shows that the deletion reached the list; the next
        // line checks that the removed row was that employee.
        AppHarness.waitUntil { screen.employeesAdapter.itemCount == 5 }
        assertEquals(null, employee(screen, "Omar Khalid"))
    }
}
