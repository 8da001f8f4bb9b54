package ae.mitevel.dari.features.directory

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.directory.projects.DirectoryProjectsFragment
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun shown(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun moreOpensTheStandInsProjectsAndAProjectsDetails() {
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        val loginRepo = (activity.application as CoreComponentProvider).provideCoreComponent().loginRepo()
        var guest: Result<*>? = null
        loginRepo.loginAsGuest(true).observeForever { guest = it }
        AppHarness.waitUntil { guest is Result.Success }

        activity.bottomNavView.selectedItemId = R.id.nav_more
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.fragmentMore }
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Directory.ordinal }
        more.getChildAt(MoreItemType.Directory.ordinal).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryFragment }

        // The Projects tab (the inner graph's start) pages in the stand-in's projects.
        val inner = shown(activity)!!.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as NavHostFragment
        val projects = inner.childFragmentManager.primaryNavigationFragment as DirectoryProjectsFragment
        AppHarness.waitUntil { projects.projectsAdapter.itemCount > 0 }
        assertEquals("Project 1", projects.projectsAdapter.snapshot().first()!!.name)

        AppHarness.waitUntil { projects.viewBinding.projectsRV.childCount > 0 }
        projects.viewBinding.projectsRV.getChildAt(0).performClick()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryProjectDetailsFragment }
        val details = shown(activity) as DirectoryProjectDetailsFragment
        AppHarness.waitUntil { details.viewModel._projectDetails != null }
        assertEquals("Residential project 1", details.viewModel._projectDetails!!.description)
    }
}
