package ae.mitevel.dari.deepLinkPushNotification.deeplink
