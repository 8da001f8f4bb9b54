/*
 * Builds the navigation requests that the properties list screen issues for three destinations:
 * property details, a building view and building unit selection. Companion factory functions build
 * data classes. Each data class pairs a fixed action id with an `arguments` getter that packs its
 * fields into a new Bundle under string keys, which the receiving destination must read back under
 * the same names. For enum-like types, the getter checks by reflection, on every read, whether the
 * type implements Parcelable or Serializable and picks the matching Bundle call.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

@Suppress("ClassName")
class FragmentPropertiesListDirections {

    companion object {
        /**
         * Leaving out `propertyType` sends `PropertyType.ALL`, so the details screen always
         * receives a value for that key.
         */
        fun actionFragmentPropertiesToFragmentPropertyDetails(
            propertyID: Long,
            systemType: PropertySystemType,
            propertyType: PropertyType = PropertyType.ALL
        ): NavDirections = ActionFragmentPropertiesToFragmentPropertyDetails(propertyID, systemType, propertyType)

        /**
         * A new Bundle is built on each access to `arguments`, so a later change to the `filters`
         * array's contents shows up in later reads.
         */
        fun actionFromListToBuilding(
            propertyId: Long,
            propertySystemType: PropertySystemType,
            buildingRegistrationNumber: String,
            filters: Array<FilterItem>,
            isViewOnly: Boolean = false
        ): NavDirections = ActionFromListToBuilding(propertyId, propertySystemType, buildingRegistrationNumber, filters, isViewOnly)

        /**
         * The parameter names and order differ from the class: `property` becomes `building`,
         * `propertyId` becomes `buildingId`, and the last three values are passed as buildingId,
         * serviceType, applicationId. Any reordering here must follow the constructor, or ids will
         * silently swap.
         */
        fun fromListToBuildingUnitSelection(
            property: Property?,
            buildingRegistrationNumber: String,
            propertySystemType: PropertySystemType,
            selectedPropertiesIds: LongArray,
            filters: Array<FilterItem>,
            openMode: PropertyListOpenMode,
            applicationId: Long = -1,
            serviceType: ServiceType = ServiceType.UNKNOWN,
            propertyId: Long = -1
        ): NavDirections = FromListToBuildingUnitSelection(
            property, buildingRegistrationNumber, propertySystemType, selectedPropertiesIds, filters, openMode,
            propertyId, serviceType, applicationId
        )
    }

    /**
     * The data class equality covers all three fields, so two requests for the same id with
     * different types compare unequal.
     */
    data class ActionFragmentPropertiesToFragmentPropertyDetails(
        val propertyID: Long,
        val systemType: PropertySystemType,
        val propertyType: PropertyType = PropertyType.ALL
    ) : NavDirections {
        /**
         * The navigation graph resolves this id, so it must match an action declared there.
         */
        override val actionId: Int = R.id.actionFragmentPropertiesToFragmentPropertyDetails
        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                result.putLong("propertyID", this.propertyID)
                // Parcelable is tried first, and Serializable only after it. Java enums are always
                // Serializable, so an enum without Parcelable takes the second branch. Any other
                // type throws here when `arguments` is read, not at construction.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This check has no else branch, so if PropertyType were neither Parcelable nor
                // Serializable, the "propertyType" key would be left out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java)) {
                    result.putParcelable("propertyType", this.propertyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
                    result.putSerializable("propertyType", this.propertyType as Serializable)
                }
                return result
            }
    }

    /**
     * Ids default to -1 when not supplied, so the receiver has to treat -1 as "no id".
     */
    data class FromListToBuildingUnitSelection(
        val building: Property?,
        val buildingRegistrationNumber: String,
        val propertySystemType: PropertySystemType,
        val selectedProperties: LongArray,
        val filters: Array<FilterItem>,
        val openMode: PropertyListOpenMode,
        val buildingId: Long = -1,
        val serviceType: ServiceType = ServiceType.UNKNOWN,
        val applicationId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.fromListToBuildingUnitSelection

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // `building` may be null. Both `putParcelable` and the `Serializable?` cast accept
                // null, so the key is written with a null value rather than skipped.
                if (Parcelable::class.java.isAssignableFrom(Property::class.java)) {
                    result.putParcelable("building", this.building)
                } else if (Serializable::class.java.isAssignableFrom(Property::class.java)) {
                    result.putSerializable("building", this.building as Serializable?)
                } else {
                    throw UnsupportedOperationException(Property::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // When the factory's `propertyId` is left at its default, the value stored here is
                // -1.
                result.putLong("buildingId", this.buildingId)
                result.putString("buildingRegistrationNumber", this.buildingRegistrationNumber)
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putParcelable("propertySystemType", this.propertySystemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putSerializable("propertySystemType", this.propertySystemType as Serializable)
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The array is stored by reference, so a caller that mutates it before the Bundle
                // is used changes what is sent.
                result.putLongArray("selectedProperties", this.selectedProperties)
                // This call compiles only because FilterItem is a Parcelable subtype. Changing
                // FilterItem to Serializable would require a different Bundle call.
                result.putParcelableArray("filters", this.filters)
                // Like `propertyType` above, `serviceType` has no throwing branch, so a type that
                // is neither interface leaves the key unset.
                if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
                    result.putParcelable("serviceType", this.serviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
                    result.putSerializable("serviceType", this.serviceType as Serializable)
                }
                result.putLong("applicationId", this.applicationId)
                // `openMode` is written last, but Bundle keys are unordered, so the order of the
                // put calls here does not matter to the reader.
                if (Parcelable::class.java.isAssignableFrom(PropertyListOpenMode::class.java)) {
                    result.putParcelable("openMode", this.openMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertyListOpenMode::class.java)) {
                    result.putSerializable("openMode", this.openMode as Serializable)
                } else {
                    throw UnsupportedOperationException(PropertyListOpenMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the same "propertyID" and "systemType" keys as the details action, so both destinations
     * can share argument-reading code for those two values.
     */
    data class ActionFromListToBuilding(
        val propertyID: Long,
        val systemType: PropertySystemType,
        val buildingRegistrationNumber: String,
        val filters: Array<FilterItem>,
        val isViewOnly: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionFromListToBuilding
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("propertyID", this.propertyID)
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("buildingRegistrationNumber", this.buildingRegistrationNumber)
                // Filters are passed on unchanged, so the building screen receives the list
                // screen's current filter set.
                result.putParcelableArray("filters", this.filters)
                // Written even when false, so the receiver always finds the "isViewOnly" key.
                result.putBoolean("isViewOnly", this.isViewOnly)
                return result
            }
    }
}
