/*
 * Events from the switch-user dialog: switch to a profile, or close.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog

sealed class SwitchUserEvent {
    data class SwitchUser(val companyID: Long? = null) : SwitchUserEvent()
    object Dismiss : SwitchUserEvent()
}
