/*
 * Turns a navigation argument Bundle into a typed FragmentPropertyDetailsArgs for the property
 * details screen. fromBundle reads the keys in order: propertyID, then systemType, then
 * propertyType. It throws on the first required key that is missing or null, so the exception
 * names only that key. Only propertyType has a fallback, the same PropertyType.ALL the constructor
 * uses as its default.
 */
package ae.mitevel.dari.features.properties.details

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * For example, a bundle with propertyID 5 and a systemType but no propertyType key yields ID 5,
 * that systemType and PropertyType.ALL.
 */
data class FragmentPropertyDetailsArgs(
    val propertyID: Long,
    val systemType: PropertySystemType,
    val propertyType: PropertyType = PropertyType.ALL
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPropertyDetailsArgs {
            // Set before any read so that Parcelable or Serializable values are restored with this
            // app's class loader.
            bundle.classLoader = FragmentPropertyDetailsArgs::class.java.classLoader
            val __propertyID : Long
            if (bundle.containsKey("propertyID")) {
                __propertyID = bundle.getLong("propertyID")
            } else {
                throw IllegalArgumentException("Required argument \"propertyID\" is missing and does not have an android:defaultValue")
            }
            val __systemType : PropertySystemType?
            if (bundle.containsKey("systemType")) {
                // The value is cast only when the type is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    __systemType = bundle.get("systemType") as PropertySystemType?
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes containsKey, so null is rejected
            // separately here.
            if (__systemType == null) {
                throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
            }
            val __propertyType : PropertyType?
            if (bundle.containsKey("propertyType")) {
                if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
                    __propertyType = bundle.get("propertyType") as PropertyType?
                } else {
                    throw UnsupportedOperationException(PropertyType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key falls back to ALL, but a key present with a null value still fails
                // the check below.
                __propertyType = PropertyType.ALL
            }
            if (__propertyType == null) {
                throw IllegalArgumentException("Argument \"propertyType\" is marked as non-null but was passed a null value.")
            }
            return FragmentPropertyDetailsArgs(__propertyID, __systemType, __propertyType)
        }
    }
}
