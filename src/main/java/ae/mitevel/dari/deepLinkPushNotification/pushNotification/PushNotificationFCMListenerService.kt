/*
 * Receives Firebase Cloud Messaging callbacks and routes each message to the Freshchat SDK when
 * Freshchat recognises it, otherwise to CleverTap for processing and display. The live chat
 * manager is resolved lazily from the application and touched before any message or token is
 * handled, so its component exists first. Each new token is passed to CleverTap, Freshchat and the
 * backend.
 */
package ae.mitevel.dari.deepLinkPushNotification.pushNotification

import ae.mitevel.dari.deepLinkPushNotification.ext.sendFCMTokenToBE
import ae.mitevel.dari.livechat.LiveChatManager
import ae.mitevel.dari.livechat.di.LiveChatComponentProvider
import android.app.NotificationManager
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.clevertap.android.sdk.pushnotification.fcm.FcmMessageListenerService
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.RemoteMessage

class PushNotificationFCMListenerService : FcmMessageListenerService() {
    /**
     * One handler instance serves both notification creation and token updates for the service's
     * lifetime.
     */
    private val cleverTapHandler = CTFcmMessageHandler()

    /**
     * The cast throws ClassCastException if the application does not implement
     * LiveChatComponentProvider.
     */
    private val liveChatManager: LiveChatManager by lazy {
        (application as LiveChatComponentProvider)
            .provideLiveChatComponent()
            .liveChatManager()
    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Initialises the live chat component before the message is handled
        liveChatManager
        if (Freshchat.isFreshchatNotification(message)) {
            Freshchat.handleFcmMessage(this, message)
        } else {
            val context = applicationContext
            // Copies every data entry into a Bundle, the form CleverTap's custom push processing
            // accepts.
            val bundle = Bundle()
            for (entry in message.data.entries) {
                bundle.putString(entry.key, entry.value)
            }
            val accountId = bundle.getString("")
            val api = CleverTapAPI.getGlobalInstance(context, accountId)
            // When no global CleverTap instance is found, processing is skipped, but a
            // notification is still created on the next line.
            api?.let { it.coreState.pushProviders.processCustomPushNotification(bundle) }
            cleverTapHandler.createNotification(context, message)
        }
    }

    override fun onNewToken(token: String) {
        cleverTapHandler.onNewToken(applicationContext, token)
        // Update both push tokens in FreshChat SDK and BE
        liveChatManager
        Freshchat.getInstance(this).setPushRegistrationToken(token)
        // The backend update goes through an Application extension, so it needs only the
        // application and the token.
        application.sendFCMTokenToBE(token)
    }
}
