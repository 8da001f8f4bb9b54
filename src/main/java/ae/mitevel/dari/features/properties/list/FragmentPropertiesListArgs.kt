/*
 * Holds the arguments for a properties list screen and rebuilds them from a Bundle. fromBundle
 * reads each key on its own. A missing key gives the constructor default, and a present key is
 * read with the matching typed getter. The three non-null object arguments reject an explicit
 * null. equals and hashCode are overridden so that both array arguments count by content.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * The defaults here (OPEN_DETAILS, ELMS, UNKNOWN, -1 and null) are the same values that fromBundle
 * falls back to when a key is absent.
 */
data class FragmentPropertiesListArgs(
    val openMode: PropertyListOpenMode = PropertyListOpenMode.OPEN_DETAILS,
    val systemType: PropertySystemType = PropertySystemType.ELMS,
    val serviceType: ServiceType = ServiceType.UNKNOWN,
    val selectedProperties: LongArray? = null,
    val propertyId: Long = -1,
    val buildingRegistrationNumber: String? = null,
    val preSelectedFilters: Array<FilterPreSelection>? = null,
    val applicationId: Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPropertiesListArgs {
            // Sets the class loader before any read, because unmarshalling Parcelable or
            // Serializable values of app classes needs a loader that can find those classes.
            bundle.classLoader = FragmentPropertiesListArgs::class.java.classLoader
            val __openMode : PropertyListOpenMode
            if (bundle.containsKey("openMode")) {
                // Fails at runtime when the argument type is neither Parcelable nor Serializable,
                // since only such objects are read back here; Java enums are Serializable, so an
                // enum type passes.
                if (!Parcelable::class.java.isAssignableFrom(PropertyListOpenMode::class.java) && !Serializable::class.java.isAssignableFrom(
                        PropertyListOpenMode::class.java)) {
                    throw UnsupportedOperationException(PropertyListOpenMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null throws instead of using the default:
                // omitting openMode yields OPEN_DETAILS, while putting null under it fails.
                __openMode = bundle.get("openMode") as PropertyListOpenMode?
                    ?: throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
            } else {
                __openMode = PropertyListOpenMode.OPEN_DETAILS
            }
            val __systemType : PropertySystemType
            if (bundle.containsKey("systemType")) {
                if (!Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) && !Serializable::class.java.isAssignableFrom(
                        PropertySystemType::class.java)) {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __systemType = bundle.get("systemType") as PropertySystemType?
                    ?: throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
            } else {
                __systemType = PropertySystemType.ELMS
            }
            val __serviceType : ServiceType
            if (bundle.containsKey("serviceType")) {
                if (!Parcelable::class.java.isAssignableFrom(ServiceType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ServiceType::class.java)) {
                    throw UnsupportedOperationException(ServiceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __serviceType = bundle.get("serviceType") as ServiceType?
                    ?: throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
            } else {
                __serviceType = ServiceType.UNKNOWN
            }
            val __selectedProperties : LongArray?
            if (bundle.containsKey("selectedProperties")) {
                // Nullable arguments accept an explicit null, so a present key holding null reads
                // the same as an absent key.
                __selectedProperties = bundle.getLongArray("selectedProperties")
            } else {
                __selectedProperties = null
            }
            val __propertyId : Long
            if (bundle.containsKey("propertyId")) {
                // getLong runs only when the key exists, so -1 fills an absent key; a value of
                // another type stored under this key still reads as 0.
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1L
            }
            val __buildingRegistrationNumber : String?
            if (bundle.containsKey("buildingRegistrationNumber")) {
                __buildingRegistrationNumber = bundle.getString("buildingRegistrationNumber")
            } else {
                __buildingRegistrationNumber = null
            }
            val __preSelectedFilters : Array<FilterPreSelection>?
            if (bundle.containsKey("preSelectedFilters")) {
                // The Parcelable[] from the bundle can't be cast to Array<FilterPreSelection> as a
                // whole, because JVM arrays keep their element type. Each element is therefore
                // cast into a new array, and an element of any other type throws
                // ClassCastException.
                __preSelectedFilters = bundle.getParcelableArray("preSelectedFilters")?.let { bundleArray ->
                    Array(bundleArray.size) { bundleArray[it] as FilterPreSelection }
                }
            } else {
                __preSelectedFilters = null
            }
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            return FragmentPropertiesListArgs(__openMode, __systemType,
                    __serviceType, __selectedProperties, __propertyId, __buildingRegistrationNumber,
                    __preSelectedFilters, __applicationId)
        }
    }

    // Array properties are compared by content, like hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentPropertiesListArgs) return false
        if (openMode != other.openMode) return false
        if (systemType != other.systemType) return false
        if (serviceType != other.serviceType) return false
        // contentEquals takes nullable arrays, so two nulls are equal and null against an array is
        // not. Two separate LongArray instances that both hold 5 and 7 are equal.
        if (!selectedProperties.contentEquals(other.selectedProperties)) return false
        if (propertyId != other.propertyId) return false
        if (buildingRegistrationNumber != other.buildingRegistrationNumber) return false
        if (!preSelectedFilters.contentEquals(other.preSelectedFilters)) return false
        if (applicationId != other.applicationId) return false
        return true
    }

    /**
     * Folds each field in the same order as equals using the 31-multiplier scheme, hashing arrays
     * by content so that equal instances hash alike. A null array or string contributes 0.
     */
    override fun hashCode(): Int {
        var result = openMode.hashCode()
        result = 31 * result + systemType.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (selectedProperties?.contentHashCode() ?: 0)
        result = 31 * result + propertyId.hashCode()
        result = 31 * result + (buildingRegistrationNumber?.hashCode() ?: 0)
        result = 31 * result + (preSelectedFilters?.contentHashCode() ?: 0)
        result = 31 * result + applicationId.hashCode()
        return result
    }
}
