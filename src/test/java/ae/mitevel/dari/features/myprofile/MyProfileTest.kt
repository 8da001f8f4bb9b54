package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun moreOpensTheSignedInProfileMenuAndLogoutReturnsToLogin() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.bottomNavView.selectedItemId = R.id.nav_more
        LoginScreens.waitFor(activity, R.id.fragmentMore)
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Profile.ordinal }
        more.getChildAt(MoreItemType.Profile.ordinal).performClick()
        LoginScreens.waitFor(activity, R.id.myProfileFragment)

        // A signed-in user gets the account group (My profile, primary contact, wallet) and logout.
        val root = activity.window.decorView
        AppHarness.waitUntil { textView(root, activity.getString(R.string.logout)) != null }
        assertNotNull(textView(root, activity.getString(R.string.primary_contact)))

        textView(root, activity.getString(R.string.logout))!!.performClick()
        LoginScreens.waitFor(activity, R.id.FragmentLogin)
        val userRepo = (activity.application as CoreComponentProvider).provideCoreComponent().userRepo()
        var signedIn: Boolean? = null
        userRepo.isLoginLiveData().observeForever { signedIn = it }
        AppHarness.waitUntil { signedIn != null }
        assertEquals(false, signedIn)
    }
}
