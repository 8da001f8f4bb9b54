/*
 * Events from the pre-validation screen: go to the services for an application type, or dismiss.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.core.local.entity.application.ApplicationType

sealed class PreValidationEvent {
    data class GoToServices(val applicationType: ApplicationType) : PreValidationEvent()
    object Dismiss : PreValidationEvent()
}
