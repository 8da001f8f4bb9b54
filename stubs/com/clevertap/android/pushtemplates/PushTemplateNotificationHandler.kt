// Stands in for CleverTap's push-templates handler (com.clevertap.android.pushtemplates), which no
// registry serves. CleverTap core hands it the pushes that name a template; the templates' own
// layouts are not rebuilt, so such a push is shown with CleverTap core's plain notification.
package com.clevertap.android.pushtemplates

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.interfaces.NotificationHandler
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil

class PushTemplateNotificationHandler : NotificationHandler {

    override fun onMessageReceived(context: Context, message: Bundle, pushType: String): Boolean {
        val api = CleverTapAPI.getGlobalInstance(
            context, PushNotificationUtil.getAccountIdFromNotificationBundle(message)
        ) ?: return false
        api.renderPushNotificationOnCallerThread(CoreNotificationRenderer(), context, message)
        return true
    }

    override fun onNewToken(context: Context, token: String, pushType: String): Boolean = false
}
