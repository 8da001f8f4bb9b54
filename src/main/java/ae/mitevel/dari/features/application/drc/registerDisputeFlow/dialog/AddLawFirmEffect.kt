/*
 * Sealed effect type whose only case, Dismiss, carries no data.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

sealed class AddLawFirmEffect {
    object Dismiss : AddLawFirmEffect()
}
