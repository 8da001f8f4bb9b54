package ae.mitevel.dari.deepLinkPushNotification.pushNotification

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.livechat.di.LiveChatComponentProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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

        AppHarness.waitUntil { liveChatManager.lastUnReadCount == 1 }
    }
}
