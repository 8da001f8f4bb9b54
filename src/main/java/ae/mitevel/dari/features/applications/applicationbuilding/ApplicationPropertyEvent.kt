/*
 * Events for ApplicationPropertyViewModel. LoadApplicationBuildingUnit carries what the repository
 * needs to load a building's units; the view model's handler ignores Dismiss.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

sealed class ApplicationPropertyEvent {
    data class  LoadApplicationBuildingUnit(val applicationType: ApplicationType, val building: ApplicationUnitData, val applicationId: Long, val contractId: Long) : ApplicationPropertyEvent()
    object Dismiss : ApplicationPropertyEvent()

}
