/*
 * Builds the navigation action that leaves the building unit selection screen for a property's
 * details. The companion factory only constructs ActionFromBuildingUnitsToPropertyDetails. That
 * class pairs a fixed action ID with a Bundle built from its three properties each time arguments
 * is read. Its value-based equals and hashCode let two actions with the same properties compare
 * equal.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

@Suppress("ClassName")
class BuildingUnitSelectionFragmentDirections {
    companion object {
        /**
         * propertyType defaults to ALL when the caller omits it.
         */
        fun actionFromBuildingUnitsToPropertyDetails(
            propertyId: Long,
            propertySystemType: PropertySystemType,
            propertyType: PropertyType = PropertyType.ALL
        ): NavDirections = ActionFromBuildingUnitsToPropertyDetails(propertyId, propertySystemType, propertyType)
    }

    class ActionFromBuildingUnitsToPropertyDetails(
        val propertyID: Long,
        val systemType: PropertySystemType,
        val propertyType: PropertyType = PropertyType.ALL
    ) : NavDirections {
        override val actionId: Int = R.id.action_fromBuildingUnits_to_propertyDetails

        @Suppress("DEPRECATION", "BigLineLongMethod")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is made on every read, under the keys propertyID, systemType and
                // propertyType, which the destination must read back by the same names.
                val result = Bundle()
                result.putLong("propertyID", this.propertyID)
                // Parcelable is tested first, so a type implementing both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    // This check runs when arguments is read, so an unsupported type fails at
                    // navigation time rather than at construction.
                    throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java)) {
                    result.putParcelable("propertyType", this.propertyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
                    result.putSerializable("propertyType", this.propertyType as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFromBuildingUnitsToPropertyDetails) return false

            if (propertyID != other.propertyID) return false
            if (systemType != other.systemType) return false
            if (propertyType != other.propertyType) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses the same 31-multiplier scheme over the fields that equals compares.
            // For propertyID 5 the seed is 5, and then the two type hashes are folded in.
            var result = propertyID.hashCode()
            result = 31 * result + systemType.hashCode()
            result = 31 * result + propertyType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionFromBuildingUnitsToPropertyDetails(propertyID=$propertyID, systemType=$systemType, propertyType=$propertyType)"
        }
    }
}
