/*
 * Holds the typed arguments for the sub-services screen and rebuilds them from a Bundle. Each
 * argument has a default that is used when its key is missing. fromBundle checks the keys one by
 * one: numeric ids are read with getLong, and the type-valued arguments are fetched as objects and
 * cast. The service argument is the only one that may be null. The method can throw if a non-null
 * argument is stored as null or if a type cannot travel in a Bundle.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * An id of -1 marks an id that was not supplied. The enum-like fields fall back to fixed
 * constants, and service falls back to null.
 */
data class FragmentSubServicesArgs(
    val propertyId: Long = -1,
    val municipalityId: Long = -1,
    val contractId: Long = -1,
    val systemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
    val propertyType: PropertyType = PropertyType.UNIT,
    val serviceType: ServiceType = ServiceType.UNKNOWN,
    val service: Service? = null,
    val elmsProjectId: Long = -1,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSubServicesArgs {
            // Sets the class loader before any read, so that custom Parcelable or Serializable
            // values such as Service can be unmarshalled from the bundle.
            bundle.classLoader = FragmentSubServicesArgs::class.java.classLoader
            val __propertyId: Long
            // containsKey separates a missing key, which takes the default, from a stored value.
            // getLong alone would return 0 for a missing key instead of -1.
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1L
            }
            val __municipalityId: Long
            if (bundle.containsKey("municipalityId")) {
                __municipalityId = bundle.getLong("municipalityId")
            } else {
                __municipalityId = -1L
            }
            val __contractId: Long
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getLong("contractId")
            } else {
                __contractId = -1L
            }
            val __systemType: PropertySystemType
            if (bundle.containsKey("systemType")) {
                // This check only guards that the type can be stored in a Bundle at all. Otherwise
                // the method fails with UnsupportedOperationException whether or not a value is
                // present.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    // A key that is present but holds null is rejected with
                    // IllegalArgumentException. This differs from an absent key, which falls back
                    // to TAWTHEEQ below.
                    val __systemType1 : Serializable = bundle.get("systemType")
                        as Serializable?
                        ?: throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                    __systemType = __systemType1 as PropertySystemType
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __systemType = PropertySystemType.TAWTHEEQ
            }
            val __propertyType: PropertyType
            if (bundle.containsKey("propertyType")) {
                if (Parcelable::class.java.isAssignableFrom(PropertyType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PropertyType::class.java)) {
                    // propertyType follows the same rules as systemType: absent gives UNIT, and
                    // present but null throws.
                    val __propertyType1 : Serializable = bundle.get("propertyType")
                        as Serializable?
                        ?: throw IllegalArgumentException("Argument \"propertyType\" is marked as non-null but was passed a null value.")
                    __propertyType = __propertyType1 as PropertyType
                } else {
                    throw UnsupportedOperationException(PropertyType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __propertyType = PropertyType.UNIT
            }
            val __serviceType: ServiceType
            if (bundle.containsKey("serviceType")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
                    // serviceType follows the same rules: absent gives UNKNOWN, and present but
                    // null throws.
                    val __serviceType1 : Serializable = bundle.get("serviceType")
                        as Serializable?
                        ?: throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
                    __serviceType = __serviceType1 as ServiceType
                } else {
                    throw UnsupportedOperationException(ServiceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __serviceType = ServiceType.UNKNOWN
            }
            val __service: Service?
            if (bundle.containsKey("service")) {
                if (Parcelable::class.java.isAssignableFrom(Service::class.java) ||
                        Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    // Unlike the fields above, a service key stored with null is accepted and
                    // yields null.
                    __service = bundle.get("service") as Service?
                } else {
                    throw UnsupportedOperationException(Service::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __service = null
            }
            val __elmsProjectId: Long
            // elmsProjectId is handled like the other ids, and a missing key gives -1.
            if (bundle.containsKey("elmsProjectId")) {
                __elmsProjectId = bundle.getLong("elmsProjectId")
            } else {
                __elmsProjectId = -1L
            }
            // Example: a bundle holding only propertyId=42 and contractId=7 yields
            // FragmentSubServicesArgs(42, -1, 7, TAWTHEEQ, UNIT, UNKNOWN, null, -1).
            return FragmentSubServicesArgs(__propertyId, __municipalityId, __contractId, __systemType, __propertyType, __serviceType, __service, __elmsProjectId)
        }
    }
}
