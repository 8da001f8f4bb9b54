/*
 * Feeds push data messages straight into the FCM listener service under Robolectric and checks
 * what each one causes. A freshchat message should raise the live chat unread count to 1. A
 * CleverTap-style message should post one notification whose tap intent, once launched, leads the
 * app to the directory screen.
 */
package ae.mitevel.dari.deepLinkPushNotification.pushNotification

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.livechat.di.LiveChatComponentProvider
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun aLiveChatPushRaisesTheUnreadCount() {
        val liveChatManager = RuntimeEnvironment.getApplication()
            .let { it as LiveChatComponentProvider }.provideLiveChatComponent().liveChatManager()
        val service = Robolectric.buildService(PushNotificationFCMListenerService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("dari@fcm").addData("source", "freshchat").addData("body", "Hello").build()
        )

        // The count is polled, since handling may finish after onMessageReceived returns.
        AppHarness.waitUntil { liveChatManager.lastUnReadCount == 1 }
    }

    @Test
    fun aCleverTapPushIsShownAndItsTapOpensItsLink() {
        val service = Robolectric.buildService(PushNotificationFCMListenerService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("dari@fcm").addData("wzrk_pn", "true").addData("wzrk_acct_id", "TEST-000-000-0000").addData("nt", "Dari")
                .addData("nm", "New projects in the directory").addData("wzrk_dl", "dari://www.dari.com/directory/PROJECTS").build()
        )

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppHarness.waitUntil { notifications.allNotifications.isNotEmpty() }
        // single() fails unless exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("New projects in the directory", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Its tap opens the app on the push's link.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // commit writes both flags synchronously, so they are stored before the launch.
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val first = AppHarness.launch(tap).get()
        // A link that comes with a new task (as from a notification) restarts the app's task on it.
        val restart = generateSequence { shadowOf(first).nextStartedActivity }.first { it.data == tap.data }
        val activity = AppHarness.launch(restart).get()
        AppHarness.waitUntil { AppHarness.currentDestination(activity) == R.id.directoryFragment }
        AppHarness.assertReadable(activity)
    }
}
