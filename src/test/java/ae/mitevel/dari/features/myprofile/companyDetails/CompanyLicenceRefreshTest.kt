package ae.mitevel.dari.features.myprofile.companyDetails

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileFragment
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Acting for a company whose licence the DED issued (source 1020), its super admin refreshes the
 * company's data from the licence: edit profile -> update -> fetch the latest -> submit.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyLicenceRefreshTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun core(activity: MainActivity) = (activity.application as CoreComponentProvider).provideCoreComponent()

    /** The selected company's e-mail as the stand-in now holds it. */
    private fun companyEmail(activity: MainActivity): String? {
        var profile: Result<User>? = null
        core(activity).userRepo().getUserProfileNetworkOnly().observeForever { if (it !is Result.Loading) profile = it }
        AppHarness.waitUntil { profile != null }
        return (profile as Result.Success<User>).data.companies?.firstOrNull { it.selected }?.companyEmail
    }

    @Test
    fun aDedLicensedCompanyIsRefreshedFromItsLicence() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        // Act for the company, as the switch-account dialog does.
        var switched: Result<*>? = null
        core(activity).loginRepo().switchUser(2001L).observeForever { switched = it }
        AppHarness.waitUntil { switched is Result.Success }
        try {
            ProfileScreens.openMenu(activity)
            // A super admin's profile entry reads "manage profiles".
            ProfileScreens.tapOption(activity, R.string.manage_profiles)
            LoginScreens.waitFor(activity, R.id.editProfileFragment)
            val profile = ProfileScreens.shown(activity) as EditProfileFragment
            AppHarness.waitUntil { profile.viewModel.licenseSourceId == 1020L && profile.viewBinding.btnUpdateCompany.visibility == View.VISIBLE }
            AppHarness.assertReadable(activity)
            // The profile shows the company's e-mail as the stand-in holds it, before any refresh.
            val before = DetailsScreens.shownTexts(profile.requireView())
            assertTrue(before.toString(), "contact@saeedproperties.example" in before)
            assertEquals("Company name", profile.viewBinding.TVCompanyName.findViewById<TextView>(R.id.titleTV)!!.text.toString())
            profile.viewBinding.btnUpdateCompany.findViewById<View>(R.id.btn)!!.performClick()

            LoginScreens.waitFor(activity, R.id.companyDetailsFragment)
            val details = ProfileScreens.shown(activity) as CompanyDetailsFragment
            AppHarness.waitUntil { details.viewModel.uiStateFlow.value.companyInfo != null }
            // Its toolbar shows the back arrow the binding wires.
            assertTrue(ProfileScreens.imageView(details.viewBinding.toolbar, R.drawable.ic_arrow_back) != null)
            assertEquals("Company details", details.viewBinding.toolbar.binding.TVTitle.text.toString())
            details.viewBinding.btnFetchLatestInfo.performClick()
            AppHarness.waitUntil { details.viewModel.uiStateFlow.value.canSubmit && details.viewBinding.btnSubmit.isEnabled }
            AppHarness.assertReadable(activity)
            // The licence's legal form and issuer, as the profile names them.
            val shown = DetailsScreens.shownTexts(details.requireView())
            listOf("Limited Liability Company", "Abu Dhabi DED").forEach { assertTrue("$it in $shown", it in shown) }
            details.viewBinding.btnSubmit.findViewById<View>(R.id.btn)!!.performClick()
            // The stand-in copied the licence register's data into the company.
            AppHarness.waitUntil { companyEmail(activity) == "info@saeedproperties.example" }
        } finally {
            ProfileScreens.switchBack(activity)
        }
    }
}
