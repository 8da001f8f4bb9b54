/*
 * Holds the arguments for the services list screen and rebuilds them from a Bundle. Every field
 * has a default, so a bundle missing any key still gives a complete object. The four Long ids
 * default to -1, and the three typed fields default to TAWTHEEQ, UNIT and UNKNOWN. fromBundle
 * reads each key on its own, using getLong for the Long fields and a cast of the raw value for the
 * typed fields. It rejects a typed key that is present but holds null.
 */
package ae.mitevel.dari.features.services.list.main

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Constructing with no arguments gives the same values that fromBundle returns for an empty
 * bundle.
 */
public data class FragmentServicesArgs(
    public val propertyId: Long = -1L,
    public val municipalityId: Long = -1L,
    public val contractId: Long = -1L,
    public val systemType: PropertySystemType = ae.mitevel.dari.core.local.entity.property.PropertySystemType.TAWTHEEQ,
    public val propertyType: PropertyType = ae.mitevel.dari.core.local.entity.property.PropertyType.UNIT,
    public val serviceType: ServiceType = ae.mitevel.dari.core.local.entity.services.ServiceType.UNKNOWN,
    public val elmsProjectId: Long = -1L
) : NavArgs {

    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): FragmentServicesArgs {
            // Points the bundle at this class's class loader, so values stored as Parcelable or
            // Serializable can be resolved to this module's types when read.
            bundle.setClassLoader(FragmentServicesArgs::class.java.getClassLoader())
            val __propertyId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would differ from the -1 default.
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getLong("propertyId")
            } else {
                __propertyId = -1L
            }
            val __municipalityId : Long
            if (bundle.containsKey("municipalityId")) {
                __municipalityId = bundle.getLong("municipalityId")
            } else {
                __municipalityId = -1L
            }
            val __contractId : Long
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getLong("contractId")
            } else {
                __contractId = -1L
            }
            // Declared nullable because the cast from bundle.get can yield null. The check below
            // turns that case into an exception before the value reaches the non-null constructor
            // parameter.
            val __systemType : PropertySystemType?
            if (bundle.containsKey("systemType")) {
                // The type test guards the cast: a type that is neither Parcelable nor
                // Serializable is refused with UnsupportedOperationException instead of being
                // read.
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) ||
                            Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    // A stored null passes the cast and is caught by the check below.
                    __systemType = bundle.get("systemType") as PropertySystemType?
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is an error and does not fall back to
                // the default. The default applies only when the key is absent.
                if (__systemType == null) {
                    throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __systemType = PropertySystemType.TAWTHEEQ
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
                if (__propertyType == null) {
                    throw IllegalArgumentException("Argument \"propertyType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __propertyType = PropertyType.UNIT
            }
            val __serviceType : ServiceType?
            if (bundle.containsKey("serviceType")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java) ||
                            Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
                    __serviceType = bundle.get("serviceType") as ServiceType?
                } else {
                    throw UnsupportedOperationException(ServiceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__serviceType == null) {
                    throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceType = ServiceType.UNKNOWN
            }
            val __elmsProjectId : Long
            if (bundle.containsKey("elmsProjectId")) {
                __elmsProjectId = bundle.getLong("elmsProjectId")
            } else {
                __elmsProjectId = -1L
            }
            // Values go to the constructor in declaration order. For example, a bundle holding
            // only propertyId = 5 yields FragmentServicesArgs(5, -1, -1, TAWTHEEQ, UNIT, UNKNOWN,
            // -1).
            return FragmentServicesArgs(__propertyId, __municipalityId, __contractId,
                    __systemType, __propertyType, __serviceType, __elmsProjectId)
        }
    }
}
