/*
 * Checks ForceUpdateConfirmDialog in forced and optional modes. It also checks that a signed-in
 * start still forces the update when the server requires a newer version and serves an unreadable
 * profile. The first two tests show the dialog directly on a launched MainActivity, with the mode
 * set by the is_force_update argument. The third test drives the real start and finds the dialog
 * among the home screen's child fragments. That test edits the shared server store, so it restarts
 * the server fresh in finally to give the other tests the original data.
 */
package ae.mitevel.dari.features.forceupdate

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.features.home.ui.FragmentHome
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Arguments are set before show so they are present when the dialog starts; waiting for
     * isResumed makes its views ready before any assertion reads them.
     */
    private fun show(activity: MainActivity, forced: Boolean): ForceUpdateConfirmDialog =
        ForceUpdateConfirmDialog().apply {
            arguments = bundleOf("is_force_update" to forced)
            show(activity.supportFragmentManager, "force_update")
            AppHarness.waitUntil { isResumed }
        }

    @Test
    fun aForcedUpdateCanOnlyBeTakenToTheStore() {
        val activity = AppHarness.launch().get()
        val dialog = show(activity, forced = true)

        // A non-cancelable dialog cannot be dismissed by back or by a tap outside it.
        assertFalse(dialog.isCancelable)
        assertEquals(activity.getString(R.string.force_update_title), dialog.viewBinding.TVTitle.text.toString())
        // The title is drawn: it has width in the dialog.
        assertTrue(dialog.viewBinding.TVTitle.width > 0)
        // The remind-later button is hidden, which leaves updating as the only choice.
        assertEquals(View.GONE, dialog.viewBinding.btnRemind.visibility)
        AppHarness.assertReadable(activity)

        dialog.viewBinding.btnUpdateNow.performClick()
        // Started intents are pulled one by one until a VIEW intent appears; first throws if the
        // sequence reaches null without finding one.
        val store = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=${activity.packageName}", store.data.toString())
        // The dialog stays added after the store is opened, so a forced update keeps blocking the
        // app.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun anOptionalUpdateCanBePutOff() {
        val activity = AppHarness.launch().get()
        val dialog = show(activity, forced = false)

        assertTrue(dialog.isCancelable)
        assertEquals(activity.getString(R.string.re_new_message), dialog.viewBinding.TVConfirmMessage.text.toString())
        AppHarness.assertReadable(activity)

        dialog.viewBinding.btnRemind.performClick()
        // Putting off the update removes the dialog from its fragment manager.
        AppHarness.waitUntil { !dialog.isAdded }
    }

    @Test
    fun aSignedInStartWhoseProfileFailsStillForcesTheUpdate() {
        try {
            LoginScreens.signInWithEid(LoginScreens.openLanding())
            // The stand-in now requires a newer app, and serves a profile the app can't read.
            synchronized(AppHarness.store) {
                // The config entry is changed in place; first throws if there is no
                // ANDROID-VERSION entry.
                AppHarness.store.configs.first { it["configName"] == "ANDROID-VERSION" }.putAll(mapOf("enabled" to true, "configValue" to "9.9.9"))
                AppHarness.store.user(1001)!!["isOwner"] = "yes"
            }
            val activity = AppHarness.launch().get()
            AppHarness.passSplash(activity)
            LoginScreens.waitFor(activity, R.id.fragmentHome)
            val home = ProfileScreens.shown(activity) as FragmentHome
            val dialogs = { home.childFragmentManager.fragments.filterIsInstance<ForceUpdateConfirmDialog>() }
            // The longer 10-second limit covers the whole start-up sequence before the dialog
            // appears.
            AppHarness.waitUntil(10_000) { dialogs().isNotEmpty() }
            // single() also checks that the dialog was shown only once.
            assertFalse(dialogs().single().isCancelable)
        } finally {
            // Runs even when an assertion fails, so a failing test does not leave the edited
            // config and profile behind.
            AppHarness.startServer(fresh = true)
        }
    }
}
