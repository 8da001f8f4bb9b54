package ae.mitevel.dari.features.notification

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The inbox lists the notifications the stand-in holds for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun listsTheUsersNotifications() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)

        AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/notifications"))
        LoginScreens.waitFor(activity, R.id.fragmentNotifications)
        val list = activity.findViewById<RecyclerView>(R.id.notificationsRV)!!
        AppHarness.waitUntil { list.adapter?.itemCount == 2 }
        // The list has room on the screen: both rows are laid out.
        AppHarness.waitUntil { list.childCount == 2 }
        AppHarness.assertReadable(activity)
    }
}
