/*
 * Describes the navigation action from property selection to the building-details screen. The
 * companion function takes its parameters in its own order and forwards them positionally to
 * ToPropertySelectionBuildingDetailsFragment. That class's arguments getter writes each field into
 * a fresh Bundle under fixed keys for the destination screen to read back.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class PropertySelectionFragmentDirections {
    companion object {
        /**
         * Parameter names and order differ from the data class: propertyId becomes propertyID,
         * currentStepKey becomes applicationCurrentStepKey, buildingDetails becomes
         * selectedBuilding, and applicationID becomes applicationId. Reordering either list
         * requires updating this positional call.
         */
        fun toPropertySelectionBuildingDetailsFragment(
            propertyId: Long,
            selectedProperties: Array<PropertyEntity>?,
            applicationID: Long,
            buildingRegistrationNumber: String,
            applicationType: ApplicationType,
            filters: Array<FilterItem>,
            currentStepKey: String,
            buildingDetails: BuildingDetails?,
            propertySystemType: PropertySystemType,
            viewOnly: Boolean = false,
        ): NavDirections = ToPropertySelectionBuildingDetailsFragment(propertyId, buildingRegistrationNumber,
            selectedProperties, applicationType, currentStepKey, propertySystemType, filters, buildingDetails,
            applicationID, viewOnly)
    }

    /**
     * As a data class holding arrays, its equality compares selectedProperties and filters by
     * reference, not by content.
     */
    data class ToPropertySelectionBuildingDetailsFragment(
      val propertyID: Long,
      val buildingRegistrationNumber: String,
      val selectedProperties: Array<PropertyEntity>?,
      val applicationType: ApplicationType,
      val applicationCurrentStepKey: String,
      val propertySystemType: PropertySystemType,
      val filters: Array<FilterItem>,
      val selectedBuilding: BuildingDetails? = null,
      val applicationId: Long = -1L,
      val isViewOnly: Boolean = false
    ) : NavDirections {
        /**
         * The action is always the same navigation resource, whatever the argument values.
         */
        override val actionId: Int = R.id.to_propertySelectionBuildingDetailsFragment

        override val arguments: Bundle
            @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "UNCHECKED_CAST")
            get() {
                // A new Bundle is built on every read of arguments, so changes to a returned
                // Bundle do not carry over.
                val result = Bundle()
                result.putLong("propertyID", this.propertyID)
                result.putString("buildingRegistrationNumber", this.buildingRegistrationNumber)
                // A null selectedProperties is stored as a present key with a null value.
                result.putParcelableArray("selectedProperties", this.selectedProperties)
                // selectedBuilding is written as a Parcelable when BuildingDetails implements it,
                // else as a Serializable. If it implements neither, the key is left out rather
                // than throwing as the required types below do. A null selectedBuilding is stored
                // as null.
                if (Parcelable::class.java.isAssignableFrom(BuildingDetails::class.java)) {
                    result.putParcelable("selectedBuilding", this.selectedBuilding as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BuildingDetails::class.java)) {
                    result.putSerializable("selectedBuilding", this.selectedBuilding as Serializable?)
                }
                result.putLong("applicationId", this.applicationId)
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as a Parcelable. If it implements neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("applicationCurrentStepKey", this.applicationCurrentStepKey)
                // PropertySystemType follows the same Parcelable-then-Serializable rule; if it
                // implements neither, the getter throws.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putParcelable("propertySystemType", this.propertySystemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putSerializable("propertySystemType", this.propertySystemType as Serializable)
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // filters is non-null here, so the key is always present with an array value.
                result.putParcelableArray("filters", this.filters)
                result.putBoolean("isViewOnly", this.isViewOnly)
                return result
            }
    }
}
