/*
 * States with no arguments for the notification animation, the intro layout and the icon.
 */
package ae.mitevel.dari.features.home.ui

sealed class NotificationState {
    object OnAnimation : NotificationState()
    object OffAnimation : NotificationState()
    object HideIntroLayoutOnly : NotificationState()
    object HideIcon : NotificationState()
}
