/*
 * Reads the navigation arguments for the building unit selection screen out of a Bundle and holds
 * them as one immutable value. fromBundle checks each key in turn. building,
 * buildingRegistrationNumber, propertySystemType, selectedProperties, filters and openMode must be
 * present, while buildingId, serviceType and applicationId fall back to the same defaults the
 * constructor declares. Object types are cast from the raw bundle value after a Parcelable or
 * Serializable class check, and the array arguments are read with their typed getters. equals and
 * hashCode are written by hand so that the two array fields are compared by content.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Each property mirrors the bundle key of the same name. The three trailing properties default to
 * -1 or UNKNOWN, so callers may omit them, and fromBundle applies the same values when those keys
 * are absent.
 */
data class BuildingUnitSelectionFragmentArgs(
    val building: Property?,
    val buildingRegistrationNumber: String,
    val propertySystemType: PropertySystemType,
    val selectedProperties: LongArray,
    val filters: Array<FilterItem>,
    val openMode: PropertyListOpenMode,
    val buildingId: Long = -1L,
    val serviceType: ServiceType = ServiceType.UNKNOWN,
    val applicationId: Long = -1L
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION", "BigLineLongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuildingUnitSelectionFragmentArgs {
            // The class loader must be set before any get call so that Parcelable and Serializable
            // values of app classes can be unmarshalled; with the default loader those reads can
            // fail to find the classes.
            bundle.classLoader = BuildingUnitSelectionFragmentArgs::class.java.classLoader
            val building: Property?
            if (bundle.containsKey("building")) {
                if (Parcelable::class.java.isAssignableFrom(Property::class.java) ||
                    Serializable::class.java.isAssignableFrom(Property::class.java)
                ) {
                    // Only a missing key is an error here: a key holding null yields a null
                    // building, unlike the other object arguments, which reject null.
                    building = bundle.get("building") as Property?
                } else {
                    throw UnsupportedOperationException(Property::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"building\" is missing and does not have an android:defaultValue")
            }
            // getLong would return 0 for a missing key, so the explicit containsKey check is what
            // makes the fallback -1 instead.
            val buildingId: Long = if (bundle.containsKey("buildingId")) {
                bundle.getLong("buildingId")
            } else {
                -1L
            }
            val buildingRegistrationNumber: String?
            if (bundle.containsKey("buildingRegistrationNumber")) {
                // getString returns null both for a stored null and for a value of another type,
                // and either case is rejected below.
                buildingRegistrationNumber = bundle.getString("buildingRegistrationNumber")
                if (buildingRegistrationNumber == null) {
                    throw IllegalArgumentException("Argument \"buildingRegistrationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buildingRegistrationNumber\" is missing and does not have an android:defaultValue")
            }
            val propertySystemType: PropertySystemType
            if (bundle.containsKey("propertySystemType")) {
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)
                ) {
                    propertySystemType = bundle.get("propertySystemType") as PropertySystemType?
                        ?: throw IllegalArgumentException("Argument \"propertySystemType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"propertySystemType\" is missing and does not have an android:defaultValue")
            }
            val selectedProperties: LongArray?
            if (bundle.containsKey("selectedProperties")) {
                selectedProperties = bundle.getLongArray("selectedProperties")
                if (selectedProperties == null) {
                    throw IllegalArgumentException("Argument \"selectedProperties\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
            }
            val filters: Array<FilterItem>?
            if (bundle.containsKey("filters")) {
                // The stored array has element type Parcelable, so each element is cast to
                // FilterItem and the list is copied into a typed array. An element of another
                // class ends in a ClassCastException, and an empty stored array yields an empty
                // filters array.
                filters = bundle.getParcelableArray("filters")?.map {
                    it as FilterItem
                }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            val serviceType: ServiceType
            if (bundle.containsKey("serviceType")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceType::class.java)
                ) {
                    serviceType = bundle.get("serviceType") as ServiceType?
                        ?: throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent serviceType is not an error; it takes the same UNKNOWN default as the
                // constructor.
                serviceType = ServiceType.UNKNOWN
            }
            val applicationId = if (bundle.containsKey("applicationId")) {
                bundle.getLong("applicationId")
            } else {
                -1L
            }
            // openMode is read last although it is the sixth constructor parameter. The order of
            // these checks only decides which exception is reported first, so a bundle missing
            // both building and openMode fails on building.
            val openMode: PropertyListOpenMode
            if (bundle.containsKey("openMode")) {
                openMode = if (Parcelable::class.java.isAssignableFrom(PropertyListOpenMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(PropertyListOpenMode::class.java)
                ) {
                    bundle.get("openMode") as PropertyListOpenMode?
                        ?: throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PropertyListOpenMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position in constructor order, not read order, so openMode
            // goes sixth and buildingId seventh.
            return BuildingUnitSelectionFragmentArgs(
                building,
                buildingRegistrationNumber,
                propertySystemType,
                selectedProperties,
                filters,
                openMode,
                buildingId,
                serviceType,
                applicationId
            )
        }
    }

    /**
     * A data class's default equals compares array properties by reference, so two instances built
     * from equal bundles would differ; this override checks every property.
     */
    @Suppress("ComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuildingUnitSelectionFragmentArgs) return false

        if (building != other.building) return false
        if (buildingRegistrationNumber != other.buildingRegistrationNumber) return false
        if (propertySystemType != other.propertySystemType) return false
        // Arrays are compared by content, like hashCode
        if (!selectedProperties.contentEquals(other.selectedProperties)) return false
        if (!filters.contentEquals(other.filters)) return false
        if (openMode != other.openMode) return false
        if (buildingId != other.buildingId) return false
        if (serviceType != other.serviceType) return false
        if (applicationId != other.applicationId) return false

        return true
    }

    @Suppress("CyclomaticComplexMethod")
    override fun hashCode(): Int {
        // A null building contributes 0. Each later field is folded in with multiplier 31. The
        // arrays use content hashes, as equals compares their contents.
        var result = building?.hashCode() ?: 0
        result = 31 * result + buildingRegistrationNumber.hashCode()
        result = 31 * result + propertySystemType.hashCode()
        result = 31 * result + selectedProperties.contentHashCode()
        result = 31 * result + filters.contentHashCode()
        result = 31 * result + openMode.hashCode()
        // Long.hashCode xors the high and low 32 bits, so the default buildingId of -1 contributes
        // 0. All ones xored with all ones shifted right by 32 leaves only the high 32 bits set,
        // and the low 32 bits that become the Int are 0.
        result = 31 * result + buildingId.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + applicationId.hashCode()
        return result
    }
}
