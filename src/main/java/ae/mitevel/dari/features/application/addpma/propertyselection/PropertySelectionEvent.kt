/*
 * Sealed hierarchy of property-selection events, so an exhaustive when over it must handle every
 * subtype. Each data class subtype compares by its field values.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result

sealed class PropertySelectionEvent {
    /**
     * canClearAll is true unless the sender passes false.
     */
    data class OpenFilters(
        val filters: List<FilterItem>,
        val canClearAll: Boolean = true
    ) : PropertySelectionEvent()

    data class OpenBuildingDetails(
        val propertyId: Long,
        val buildingRegistrationNumber: String,
        val selectedProperties: List<PropertyEntity>,
        val buildingDetails: BuildingDetails?,
        val applicationID: Long,
        val applicationType: ApplicationType,
        val currentStepKey: String,
        val filters: List<FilterItem>,
        val propertySystemType: PropertySystemType,
    ) : PropertySelectionEvent()

    data class AddProperty(
        val property: PropertyEntity
    ) : PropertySelectionEvent()

    data class RemoveProperty(
        val property: PropertyEntity
    ) : PropertySelectionEvent()

    data class SelectProperties(val ids: List<Long>) : PropertySelectionEvent()

    /**
     * validationError and error both default to null, so an unselect can carry only the id or also
     * the reason.
     */
    data class UnSelectProperty(
        val id: Long,
        val validationError: PropertiesValidation? = null,
        val error: Result.Error? = null,
    ) : PropertySelectionEvent()

    data class ShowValidationErrors(
        val errors: PropertiesValidation,
    ) : PropertySelectionEvent()

    /**
     * Dismiss is a singleton, so every Dismiss event is the same instance.
     */
    object Dismiss : PropertySelectionEvent()
}
