/*
 * One-off EID screen actions; OpenPhoneScreen carries the entered EID.
 */
package ae.mitevel.dari.features.login.eid

sealed class EIDEvent {
    object OpenContactUsScreen : EIDEvent()
    data class OpenPhoneScreen(val eid: String) : EIDEvent()
    object ShowHideEIDHint : EIDEvent()
}
