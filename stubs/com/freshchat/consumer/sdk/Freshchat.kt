// Stands in for the Freshchat live-chat SDK (com.freshchat.consumer.sdk), which no registry serves.
// It keeps, in memory, the user's external id and restore id, the push token, and the chat messages
// that arrive by push with their unread count; changes of the restore id and of the unread count
// are broadcast to the app under the two action names below. showConversations opens a plain
// stand-in screen listing the messages received and marks them read. There is no chat service.
package com.freshchat.consumer.sdk

import android.content.Context
import android.content.Intent
import com.freshchat.consumer.sdk.activity.ConversationsActivity
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

class Freshchat private constructor(private val context: Context) {

    private var config: FreshchatConfig? = null
    private var user = FreshchatUser()
    private var pushToken: String? = null
    internal val messages = mutableListOf<String>()
    private var unreadCount = 0

    fun init(config: FreshchatConfig) {
        this.config = config
    }

    fun getUser(): FreshchatUser = user

    /**
     * Without a restore id a new one is made and announced with FRESHCHAT_USER_RESTORE_ID_GENERATED,
     * so the app can keep it for the next sign-in.
     */
    fun identifyUser(externalId: String, restoreId: String?) {
        user.externalId = externalId
        if (restoreId.isNullOrBlank()) {
            user.restoreId = UUID.randomUUID().toString()
            context.sendBroadcast(Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED).setPackage(context.packageName))
        } else {
            user.restoreId = restoreId
        }
    }

    fun getUnreadCountAsync(callback: UnreadCountCallback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount)
    }

    fun setPushRegistrationToken(token: String) {
        pushToken = token
    }

    private fun setUnreadCount(count: Int) {
        unreadCount = count
        context.sendBroadcast(Intent(FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED).setPackage(context.packageName))
    }

    companion object {
        const val FRESHCHAT_USER_RESTORE_ID_GENERATED =
            "com.freshchat.consumer.sdk.actions.UserRestoreIdGenerated"
        const val FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED =
            "com.freshchat.consumer.sdk.actions.UnreadCountChanged"

        /** Data key and value that mark a push as a chat message, and the key of its text. */
        private const val SOURCE_KEY = "source"
        private const val SOURCE_FRESHCHAT = "freshchat"
        private const val BODY_KEY = "body"

        @Volatile
        private var instance: Freshchat? = null

        @JvmStatic
        fun getInstance(context: Context): Freshchat = instance ?: synchronized(this) {
            instance ?: Freshchat(context.applicationContext).also { instance = it }
        }

        /** Forgets the user, the messages and the unread count, as on sign-out. */
        @JvmStatic
        fun resetUser(context: Context) {
            getInstance(context).apply {
                user = FreshchatUser()
                messages.clear()
                setUnreadCount(0)
            }
        }

        @JvmStatic
        fun showConversations(context: Context) {
            getInstance(context).setUnreadCount(0)
            context.startActivity(
                Intent(context, ConversationsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage): Boolean =
            message.data[SOURCE_KEY] == SOURCE_FRESHCHAT

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {
            val text = message.data[BODY_KEY] ?: message.notification?.body ?: return
            getInstance(context).apply {
                messages.add(text)
                setUnreadCount(unreadCount + 1)
            }
        }
    }
}
