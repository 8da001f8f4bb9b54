/*
 * Error states for the EID screen: a bad format or an invalid EID.
 */
package ae.mitevel.dari.features.login.eid

sealed class EIDViewState {
    object EIDFormatError : EIDViewState()
    object EIDNotValid : EIDViewState()
}
