// Stands in for the Freshchat SDK's unread-count callback and its status (com.freshchat.consumer.sdk).
package com.freshchat.consumer.sdk

enum class FreshchatCallbackStatus {
    STATUS_SUCCESS
}

fun interface UnreadCountCallback {
    fun onResult(status: FreshchatCallbackStatus, unreadCount: Int)
}
