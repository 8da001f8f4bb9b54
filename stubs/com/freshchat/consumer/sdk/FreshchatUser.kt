// Stands in for the Freshchat SDK's FreshchatUser (com.freshchat.consumer.sdk): who the chat
// belongs to, and the restore id that brings the conversation back on another sign-in.
package com.freshchat.consumer.sdk

class FreshchatUser {
    var externalId: String? = null
    var restoreId: String? = null
}
