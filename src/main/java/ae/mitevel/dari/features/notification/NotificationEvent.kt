/*
 * Commands sent from the notifications screen into its view model.
 */
package ae.mitevel.dari.features.notification

sealed class NotificationEvent {
    object LoadNotifications : NotificationEvent()
    object Dismiss : NotificationEvent()
}
