/*
 * Rebuilds the typed arguments of the building details screen from a Bundle, with fromBundle as
 * the only way in. Four values are required: each is checked first for its key and then for null,
 * and either failure throws IllegalArgumentException. Only isViewOnly is optional and falls back
 * to false when its key is absent. The keys are the property names exactly, so a sender must use
 * the same strings.
 */
package ae.mitevel.dari.features.properties.building

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BuildingDetailsFragmentArgs(
    val propertyID: Long,
    val systemType: PropertySystemType,
    val buildingRegistrationNumber: String,
    val filters: Array<FilterItem>,
    val isViewOnly : Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuildingDetailsFragmentArgs {
            // The class loader is set first so that custom classes stored in the Bundle, such as
            // FilterItem, can be unmarshalled when they are read below.
            bundle.classLoader = BuildingDetailsFragmentArgs::class.java.classLoader
            val __propertyID : Long
            // getLong returns 0 for a missing key, so the key is checked explicitly to tell an
            // absent id from a real id of 0.
            if (bundle.containsKey("propertyID")) {
                __propertyID = bundle.getLong("propertyID")
            } else {
                throw IllegalArgumentException("Required argument \"propertyID\" is missing and does not have an android:defaultValue")
            }
            val __systemType : PropertySystemType?
            if (bundle.containsKey("systemType")) {
                // PropertySystemType is accepted only if it implements Parcelable or Serializable.
                // It is read back with a plain get and a cast, which throws ClassCastException if
                // the stored value has another type.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    __systemType = bundle.get("systemType") as PropertySystemType?
                    if (__systemType == null) {
                        throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
            }
            val __buildingRegistrationNumber : String?
            if (bundle.containsKey("buildingRegistrationNumber")) {
                __buildingRegistrationNumber = bundle.getString("buildingRegistrationNumber")
                if (__buildingRegistrationNumber == null) {
                    throw IllegalArgumentException("Argument \"buildingRegistrationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buildingRegistrationNumber\" is missing and does not have an android:defaultValue")
            }
            val __filters : Array<FilterItem>?
            if (bundle.containsKey("filters")) {
                // A Parcelable array is read and each element is cast to FilterItem, so a foreign
                // element throws ClassCastException. An empty array passes, but a stored null
                // fails the check below.
                __filters = bundle.getParcelableArray("filters")?.map { it as FilterItem }?.toTypedArray()
                if (__filters == null) {
                    throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            // As a primitive Boolean, isViewOnly needs no null check; a missing key simply means
            // false.
            val __isViewOnly = if (bundle.containsKey("isViewOnly")) {
                bundle.getBoolean("isViewOnly")
            } else false

            return BuildingDetailsFragmentArgs(__propertyID, __systemType, __buildingRegistrationNumber,
                    __filters, __isViewOnly)
        }
    }
}
