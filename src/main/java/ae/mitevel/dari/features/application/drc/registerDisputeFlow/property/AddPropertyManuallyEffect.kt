/*
 * Single payload-free effect, Dismiss, matched by identity.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

sealed class AddPropertyManuallyEffect {
    object Dismiss : AddPropertyManuallyEffect()
}
