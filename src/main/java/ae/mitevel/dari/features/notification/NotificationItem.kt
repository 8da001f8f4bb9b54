package ae.mitevel.dari.features.notification

import ae.mitevel.dari.core.local.entity.Notification

/**
 * A row of the inbox is the stored notification itself.
 */
typealias NotificationItem = Notification
