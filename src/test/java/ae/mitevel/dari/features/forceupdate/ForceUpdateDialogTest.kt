package ae.mitevel.dari.features.forceupdate

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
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

        assertFalse(dialog.isCancelable)
        assertEquals(activity.getString(R.string.force_update_title), dialog.viewBinding.TVTitle.text.toString())
        // The title is drawn: it has width in the dialog.
        assertTrue(dialog.viewBinding.TVTitle.width > 0)
        assertEquals(View.GONE, dialog.viewBinding.btnRemind.visibility)
        AppHarness.assertReadable(activity)

        dialog.viewBinding.btnUpdateNow.performClick()
        val store = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=${activity.packageName}", store.data.toString())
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
        AppHarness.waitUntil { !dialog.isAdded }
    }
}
