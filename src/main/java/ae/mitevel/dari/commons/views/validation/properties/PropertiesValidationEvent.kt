/*
 * Defines the single event the validation screen emits: dismissing itself.
 */
package ae.mitevel.dari.commons.views.validation.properties

sealed class PropertiesValidationEvent {
    object Dismiss : PropertiesValidationEvent()
}
