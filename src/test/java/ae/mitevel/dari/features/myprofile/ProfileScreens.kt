package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * Drives the profile menu of a running MainActivity by its views.
 */
object ProfileScreens {

    fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The shown image drawn from this drawable resource. */
    fun imageView(view: View, drawable: Int): ImageView? = when {
        view is ImageView && view.isShown && view.drawable?.let { shadowOf(it).createdFromResId } == drawable -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imageView(view.getChildAt(it), drawable) }
        else -> null
    }

    fun shown(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** More -> Profile, until the signed-in menu (its logout) shows. */
    fun openMenu(activity: MainActivity) {
        activity.bottomNavView.selectedItemId = R.id.nav_more
        LoginScreens.waitFor(activity, R.id.fragmentMore)
        val more = activity.findViewById<RecyclerView>(R.id.moreRV)!!
        AppHarness.waitUntil { more.childCount > MoreItemType.Profile.ordinal }
        more.getChildAt(MoreItemType.Profile.ordinal).performClick()
        LoginScreens.waitFor(activity, R.id.myProfileFragment)
        val menu = (shown(activity) as MyProfileFragment).viewBinding.profileItemsRV
        AppHarness.waitUntil { menu.adapter!!.itemCount > 1 && menu.childCount > 0 }
    }

    /** Signs in with the stand-in's EID user and opens the profile menu. */
    fun signInAndOpenMenu(): MainActivity = LoginScreens.openLanding().also {
        LoginScreens.signInWithEid(it)
        openMenu(it)
    }

    /** Taps the menu option with this title, scrolling the menu's groups into view one by one. */
    fun tapOption(activity: MainActivity, title: Int) {
        val menu = (shown(activity) as MyProfileFragment).viewBinding.profileItemsRV
        val text = activity.getString(title)
        var group = 0
        AppHarness.waitUntil {
            if (textView(menu, text) == null) menu.scrollToPosition(group++ % menu.adapter!!.itemCount)
            textView(menu, text) != null
        }
        textView(menu, text)!!.performClick()
    }

    /** From the menu: the header's switch button, the user's company (the only other profile); ends on home. */
    fun switchToCompany(activity: MainActivity) {
        val profile = shown(activity) as MyProfileFragment
        // The switch button does nothing until the user has loaded.
        AppHarness.waitUntil { profile.viewModel.user.value != null }
        textView(profile.viewBinding.profileHeader.root, activity.getString(R.string.switch_account))!!.performClick()
        AppHarness.waitUntil { profile.childFragmentManager.fragments.any { it is SwitchUserDialog } }
        val dialog = profile.childFragmentManager.fragments.first { it is SwitchUserDialog }
        val profiles = dialog.requireView().findViewById<RecyclerView>(R.id.usersRV)!!
        AppHarness.waitUntil { profiles.childCount > 0 }
        // The row names the sub-user type by its string, not the raw key.
        assertEquals("Admin", profiles.getChildAt(0).findViewById<TextView>(R.id.TVDesignation)!!.text.toString())
        profiles.getChildAt(0).performClick()
        LoginScreens.waitFor(activity, R.id.fragmentHome)
    }

    /** Back to the individual profile: the stand-in's store outlives a test. */
    fun switchBack(activity: MainActivity) {
        var back: Result<*>? = null
        (activity.application as CoreComponentProvider).provideCoreComponent().loginRepo()
            .switchUser(null).observeForever { back = it }
        AppHarness.waitUntil { back is Result.Success }
    }
}
