/*
 * Tests the signed-in profile menu reached from More. Each test signs in through the Emirates ID
 * route via ProfileScreens.signInAndOpenMenu and then picks an option with tapOption. The checks
 * read both views and app state: the login LiveData after logout, the stored language and restart
 * intent after choosing Arabic, the navigation arguments for the terms page, the started activity
 * for live chat, and the view model's selected contact after a contact is picked. Screens are
 * reached through shown, which returns the nav host's primary fragment, so a cast fails when
 * navigation has not arrived.
 */
package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialog
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens.shown
import ae.mitevel.dari.features.myprofile.ProfileScreens.tapOption
import ae.mitevel.dari.features.myprofile.ProfileScreens.textView
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileFragment
import ae.mitevel.dari.features.application.professional.selectProfessional.FragmentSelectProfessional
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.freshchat.consumer.sdk.activity.ConversationsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun moreOpensTheSignedInProfileMenuAndLogoutReturnsToLogin() {
        val activity = ProfileScreens.signInAndOpenMenu()

        // A signed-in user gets the account group (My profile, primary contact, wallet) and logout.
        AppHarness.waitUntil { textView(activity.window.decorView, activity.getString(R.string.primary_contact)) != null }
        AppHarness.assertReadable(activity)

        tapOption(activity, R.string.logout)
        LoginScreens.waitFor(activity, R.id.FragmentLogin)
        val userRepo = (activity.application as CoreComponentProvider).provideCoreComponent().userRepo()
        // The nullable holder lets the wait tell apart no emission yet from an emitted false.
        var signedIn: Boolean? = null
        userRepo.isLoginLiveData().observeForever { signedIn = it }
        AppHarness.waitUntil { signedIn != null }
        assertEquals(false, signedIn)
    }

    @Test
    fun myProfileShowsTheUsersDetails() {
        // Set before the activity launches, so the profile's labels and toolbar title are read in
        // English.
        AppHarness.keyValueDatabase.appLanguage = "en"
        val activity = ProfileScreens.signInAndOpenMenu()
        tapOption(activity, R.string.my_profile)
        LoginScreens.waitFor(activity, R.id.editProfileFragment)
        val profile = shown(activity) as EditProfileFragment
        // The stand-in's user, as the profile reads it: name, e-mail and EID number.
        AppHarness.waitUntil { profile.viewBinding.ETName.findViewById<TextView>(R.id.valueTV)!!.text.toString() == "Ahmed Saeed" }
        assertEquals(View.VISIBLE, profile.viewBinding.userProfile.visibility)
        assertEquals("My profile", profile.viewBinding.toolbar.binding.TVTitle.text.toString())
        // An individual's profile lists no company rows.
        assertEquals(false, profile.viewBinding.TVCompanyName.isShown || profile.viewBinding.TVTradeLicenceNumber.isShown)
        assertEquals("ahmed@mail.example", profile.viewBinding.ETEmail.findViewById<TextView>(R.id.valueTV)!!.text.toString())
        assertEquals("784-1990-1234567-1", profile.viewBinding.ETEIDNumber.findViewById<TextView>(R.id.valueTV)!!.text.toString())
        AppHarness.assertReadable(activity)

        // The toolbar's menu offers "Update info", which opens the profession picker.
        val menu = profile.viewBinding.toolbar.findViewById<View>(R.id.TVAction1)!!
        AppHarness.waitUntil { menu.isShown }
        menu.performClick()
        // The menu opens as a popup window outside the activity's view tree, so it is reached
        // through the application shadow's latest popup rather than through findViewById.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.actionsRV)!!
        // The popup's list is measured and laid out by hand at 800 by 800 pixels on each poll, so
        // that a view holder for the first row exists to click.
        AppHarness.waitUntil {
            options.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            options.layout(0, 0, 800, 800)
            options.findViewHolderForAdapterPosition(0) != null
        }
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.waitUntil { shown(activity) is FragmentSelectProfessional }
        assertEquals("Update info", (shown(activity) as FragmentSelectProfessional).viewBinding.toolbar.binding.TVTitle.text.toString())
        AppHarness.assertReadable(activity)
    }

    @Test
    fun arabicRestartsTheAppInArabic() {
        val activity = ProfileScreens.signInAndOpenMenu()
        tapOption(activity, R.string.language)
        val profile = shown(activity)
        // The language dialog belongs to the profile fragment's child fragment manager rather than
        // the activity's, so it is searched for there.
        AppHarness.waitUntil { profile.childFragmentManager.fragments.any { it is SwitchLangDialog } }
        val dialog = profile.childFragmentManager.fragments.first { it is SwitchLangDialog }
        // The Arabic choice is as high as its word.
        val arabic = dialog.requireView().findViewById<TextView>(R.id.ArabicView)!!
        assertTrue(arabic.height >= arabic.lineHeight)
        AppHarness.assertReadable(activity)
        AppHarness.touch(dialog.requireView().findViewById<View>(R.id.ArabicView)!!)
        // Choosing Arabic finishes this activity and starts another MainActivity. The test takes
        // that started intent and launches it itself to check that the new activity runs in
        // Arabic.
        AppHarness.waitUntil { activity.isFinishing }

        assertEquals("ar", AppHarness.keyValueDatabase.appLanguage)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(AppHarness.launch(restart).get().isAr)
    }

    @Test
    fun termsOpenTheirWebPage() {
        val activity = ProfileScreens.signInAndOpenMenu()
        tapOption(activity, R.string.term_and_condition)
        LoginScreens.waitFor(activity, R.id.webPageFragment)
        val args = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals("https://www.app.example/app/term-and-condition", args.getString("url"))
        assertEquals(activity.getString(R.string.term_and_condition), args.getString("title"))
        AppHarness.assertReadable(activity)
        // Its toolbar shows the back arrow, which leads back to the profile menu.
        val back = ProfileScreens.imageView(activity.window.decorView, R.drawable.ic_arrow_back)!!
        AppHarness.touch(back)
        LoginScreens.waitFor(activity, R.id.myProfileFragment)
        // The menu's close (its toolbar's first action) leads back to More.
        val close = (shown(activity) as MyProfileFragment).viewBinding.toolbar.findViewById<TextView>(R.id.TVAction1)!!
        // The close action is a TextView; its start drawable is identified by the resource it was
        // created from before it is touched.
        assertEquals(R.drawable.ic_close, shadowOf(close.compoundDrawablesRelative[0]).createdFromResId)
        AppHarness.touch(close)
        LoginScreens.waitFor(activity, R.id.fragmentMore)
    }

    @Test
    fun liveChatOpensTheConversations() {
        val activity = ProfileScreens.signInAndOpenMenu()
        tapOption(activity, R.string.live_chat)
        // The application shadow records the next started intent, and only its target class is
        // checked, not any extras.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ConversationsActivity::class.java.name, started.component?.className)
    }

    @Test
    fun primaryContactsListTheUsersContactsAndSelectAnotherDefault() {
        val activity = ProfileScreens.signInAndOpenMenu()
        // Two contacts, added as the add-contact screen adds them; the first becomes the default.
        val users = (activity.application as CoreComponentProvider).provideCoreComponent().userRepo()
        val eids = listOf("784-1985-0000001-1", "784-1985-0000002-2")
        runBlocking {
            // Each contact has id 0, isSelected false, its EID, and an e-mail built from that EID.
            // The calls run inside runBlocking because the repository call suspends.
            eids.forEach { users.addProfilePrimaryContact(PrimaryContact(0, it, "", "", "$it@contact.example", "0501234567", false, null, null, null)) }
        }
        tapOption(activity, R.string.primary_contact)
        LoginScreens.waitFor(activity, R.id.profilePrimaryContactFragment)
        val screen = shown(activity) as ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactFragment
        // The default is read from the view model's list rather than from the rows, as the EIDs
        // whose isSelected is true; an empty or absent list gives an empty result.
        fun default() = screen.viewModel.primaryContactListLiveData.value.orEmpty().filter { it.isSelected }.map { it.eid }
        val rows = screen.viewBinding.primaryContactsRV
        // Before clicking, the test waits until the first added contact is the only default, the
        // adapter holds more than one row, and at least one row is laid out.
        AppHarness.waitUntil { default() == eids.take(1) && rows.adapter!!.itemCount > 1 && rows.childCount > 0 }
        AppHarness.assertReadable(activity)

        // Unselected contacts come first: the first row is the second contact.
        rows.getChildAt(0).findViewById<View>(R.id.radioButton)!!.performClick()
        // After the click, only the second EID may be selected, so choosing one contact must clear
        // the other.
        AppHarness.waitUntil { default() == eids.drop(1) }
    }
}
