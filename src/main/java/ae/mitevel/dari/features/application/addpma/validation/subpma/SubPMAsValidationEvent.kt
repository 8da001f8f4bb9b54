/*
 * Closed set of validation events; Dismiss is the only case.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma

sealed class SubPMAsValidationEvent {
    object Dismiss : SubPMAsValidationEvent()
}
