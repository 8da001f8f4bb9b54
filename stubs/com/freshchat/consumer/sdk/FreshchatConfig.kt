// Stands in for the Freshchat SDK's FreshchatConfig (com.freshchat.consumer.sdk): the app's id and
// key that init takes.
package com.freshchat.consumer.sdk

class FreshchatConfig(val appId: String, val appKey: String)
