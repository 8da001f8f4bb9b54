/*
 * Carries the arguments a navigation destination receives: an application id, the chosen
 * PropertyEntity array, a removal flag and an optional application number. fromBundle rebuilds
 * them from a Bundle and requires every key to be present. equals and hashCode are overridden so
 * the array is compared and hashed by its elements rather than by reference.
 */
package ae.mitevel.dari.features.application.lease.multipleunits

import android.os.Bundle
import androidx.navigation.NavArgs
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

/**
 * Every field must be present in the Bundle, and only applicationNumber may hold a null value.
 */
data class AllSelectedPropertiesFragmentArgs(
    val applicationId: Long,
    val selectedProperties: Array<PropertyEntity>,
    val canRemove: Boolean,
    val applicationNumber: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AllSelectedPropertiesFragmentArgs

        if (applicationId != other.applicationId) return false
        // Arrays are compared by content, like hashCode
        if (!selectedProperties.contentEquals(other.selectedProperties)) return false
        if (canRemove != other.canRemove) return false
        if (applicationNumber != other.applicationNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // A null applicationNumber hashes to 0 through Kotlin's nullable hashCode, so this never
        // throws.
        var _hashCode = applicationId.hashCode()
        _hashCode = 31 * _hashCode + selectedProperties.contentHashCode()
        _hashCode = 31 * _hashCode + (if (canRemove) 1 else 0)
        _hashCode = 31 * _hashCode + applicationNumber.hashCode()
        return _hashCode
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllSelectedPropertiesFragmentArgs {
            // The class loader is set before reading so the parcelled PropertyEntity elements can
            // be unmarshalled with the app's classes.
            bundle.classLoader = AllSelectedPropertiesFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // A missing key throws rather than falling back to a default, because none of the four
            // arguments has a default value.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __selectedProperties : Array<PropertyEntity>?
            if (bundle.containsKey("selectedProperties")) {
                // Each element is cast to PropertyEntity, so an element of another Parcelable type
                // throws ClassCastException. A stored null array is rejected just below.
                __selectedProperties = bundle.getParcelableArray("selectedProperties")
                        ?.map { it as PropertyEntity }?.toTypedArray()
                if (__selectedProperties == null) {
                    throw IllegalArgumentException("Argument \"selectedProperties\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
            }
            val __canRemove : Boolean
            if (bundle.containsKey("canRemove")) {
                __canRemove = bundle.getBoolean("canRemove")
            } else {
                throw IllegalArgumentException("Required argument \"canRemove\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                // Unlike selectedProperties, a key that is present with a null value is accepted
                // here, because the field is nullable.
                __applicationNumber = bundle.getString("applicationNumber")
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            return AllSelectedPropertiesFragmentArgs(
                    applicationId = __applicationId,
                    selectedProperties = __selectedProperties,
                    canRemove = __canRemove,
                    applicationNumber = __applicationNumber
            )
        }

    }
}
