package ae.mitevel.dari.features.myprofile.switchuserdialog

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.home.model.CarouselContainer
import ae.mitevel.dari.features.home.ui.FragmentHome
import ae.mitevel.dari.features.myprofile.MyProfileFragment
import ae.mitevel.dari.features.myprofile.ProfileScreens
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Switch account: from the profile menu the user acts for the company; home greets the company (with
 * the user's role in it) and its feed leaves out the user's own properties row.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun rows(home: FragmentHome) =
        home.homeAdapter.currentList.map { (it as CarouselContainer).carousel.nameEn }.filter { it.isNotEmpty() }

    @Test
    fun switchingToTheCompanyActsForIt() {
        AppHarness.keyValueDatabase.appLanguage = "en"
        val activity = ProfileScreens.signInAndOpenMenu()
        try {
            ProfileScreens.switchToCompany(activity)
            val home = ProfileScreens.shown(activity) as FragmentHome
            AppHarness.waitUntil { home.viewBinding.TVName.text.toString() == "Hello Saeed" }
            // The company's sub-user type (ADMIN) reads as its string resource by name.
            assertEquals("Company (Admin)", home.viewBinding.TVDesignation.text.toString())
            // The feed reloaded for the company: the properties carousel is left out.
            AppHarness.waitUntil { rows(home) == listOf("Popular services", "Market data", "Projects", "Professions", "Latest news") }
            AppHarness.assertReadable(activity)
            // The profile header names the user's role in the company the same way.
            ProfileScreens.openMenu(activity)
            val header = (ProfileScreens.shown(activity) as MyProfileFragment).viewBinding.profileHeader
            AppHarness.waitUntil { header.TVName.text.toString() == "Saeed Properties LLC" }
            assertEquals("Admin", header.TVDesignation.text.toString())
            AppHarness.assertReadable(activity)
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }
}
