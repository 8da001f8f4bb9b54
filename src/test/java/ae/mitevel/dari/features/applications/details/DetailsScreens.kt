package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager
import ae.mitevel.dari.features.applications.list.FragmentApplications
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment

/**
 * Test steps on an application's details screen, reached from the applications tab.
 */
object DetailsScreens {

    fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

    /**
     * Signs in ([signIn]: the Emirates ID user unless told), opens the applications tab, taps the
     * application [number] and waits for its details.
     */
    fun openDetails(
        number: String,
        signIn: (MainActivity) -> Unit = LoginScreens::signInWithEid,
    ): Pair<MainActivity, FragmentApplicationDetails> {
        val activity = tapApplication(number, signIn)
        LoginScreens.waitFor(activity, R.id.fragmentApplicationDetails)
        lateinit var details: FragmentApplicationDetails
        AppHarness.waitUntil {
            (host(activity).childFragmentManager.primaryNavigationFragment as? FragmentApplicationDetails)
                ?.also { details = it }?.viewModel?.groupsAndFields?.value != null
        }
        return activity to details
    }

    /** Signs in with [signIn], opens the applications tab and taps the application [number]. */
    fun tapApplication(number: String, signIn: (MainActivity) -> Unit): MainActivity {
        val activity = LoginScreens.openLanding()
        signIn(activity)
        AppHarness.touch(row(activity, number))
        return activity
    }

    /** Opens the applications tab of the signed-in [activity] and finds the row of the application [number], in view. */
    fun row(activity: MainActivity, number: String): View {
        activity.bottomNavView.selectedItemId = R.id.nav_applications
        LoginScreens.waitFor(activity, R.id.fragmentApplications)
        val manager = host(activity).childFragmentManager.primaryNavigationFragment as FragmentApplicationManager
        lateinit var list: FragmentApplications
        AppHarness.waitUntil {
            (manager.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?.childFragmentManager?.primaryNavigationFragment as? FragmentApplications)
                ?.also { list = it }?.applicationsAdapter?.snapshot()?.items?.any { it.applicationNumber == number } == true
        }
        // The row is found (a finger taps it there) once scrolled into view. The list scrolls back
        // to its top once after its source shows, so it is scrolled again until the row stays in view.
        val position = list.applicationsAdapter.snapshot().items.indexOfFirst { it.applicationNumber == number }
        val rows = list.viewBinding.RVApplications
        AppHarness.waitUntil {
            rows.findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true || false.also { rows.scrollToPosition(position) }
        }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts a user can read under [view]: text views shown and given some width. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { view.width > 0 }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
