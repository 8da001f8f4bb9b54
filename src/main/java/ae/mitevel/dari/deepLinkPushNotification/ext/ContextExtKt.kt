package ae.mitevel.dari.deepLinkPushNotification.ext
