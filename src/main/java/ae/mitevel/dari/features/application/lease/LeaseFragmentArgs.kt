/*
 * Rebuilds the lease screen's navigation arguments from a Bundle. fromBundle reads each key in
 * turn, falls back to the same defaults the constructor declares when a key is absent, and passes
 * the collected values to the constructor. Only applicationTypeKey has no fallback. A missing
 * applicationTypeKey, or an explicit null stored under any of the three object-typed keys, raises
 * IllegalArgumentException.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Every default here matches the fallback in fromBundle, so building the args directly or from a
 * Bundle without those keys gives equal values.
 */
data class LeaseFragmentArgs(
    val applicationTypeKey: ApplicationTypeKey,
    val leaseUnitSelectionType: LeaseUnitType = LeaseUnitType.SINGLE_UNIT,
    val propertiesId: LongArray? = null,
    val municipalityId: Long = -1L,
    val contractId: Long = -1L,
    val applicationId: Long = -1L,
    val systemType: PropertySystemType = PropertySystemType.TAWTHEEQ

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaseFragmentArgs {
            // Set before any bundle.get call so that unparcelling the custom argument types uses
            // this app's class loader.
            bundle.classLoader = LeaseFragmentArgs::class.java.classLoader
            val __leaseUnitSelectionType : LeaseUnitType
            if (bundle.containsKey("leaseUnitSelectionType")) {
                // The test is on the declared class, not on the stored value, so a type that is
                // neither Parcelable nor Serializable fails here whenever the key is present,
                // whatever was stored.
                if (Parcelable::class.java.isAssignableFrom(LeaseUnitType::class.java) || Serializable::class.java.isAssignableFrom(LeaseUnitType::class.java)) {
                    // bundle.get returns Any?, and the elvis separates "present but null" from
                    // "absent". putSerializable("leaseUnitSelectionType", null) throws, while
                    // leaving the key out yields SINGLE_UNIT.
                    __leaseUnitSelectionType = bundle.get("leaseUnitSelectionType") as LeaseUnitType?
                        ?: throw IllegalArgumentException("Argument \"leaseUnitSelectionType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LeaseUnitType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __leaseUnitSelectionType = LeaseUnitType.SINGLE_UNIT
            }
            val __propertiesId : LongArray?
            if (bundle.containsKey("propertiesId")) {
                // A key stored with a null array also yields null here, which the nullable field
                // accepts.
                __propertiesId = bundle.getLongArray("propertiesId")
            } else {
                __propertiesId = null
            }
            val __municipalityId : Long
            // When the key is present its stored value is taken as is, so a caller that stores -1L
            // explicitly cannot be told apart from one that omitted the key.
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
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            val __systemType : PropertySystemType
            if (bundle.containsKey("systemType")) {
                if (Parcelable::class.java.isAssignableFrom(PropertySystemType::class.java) || Serializable::class.java.isAssignableFrom(PropertySystemType::class.java)) {
                    __systemType = bundle.get("systemType") as PropertySystemType?
                        ?: throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PropertySystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __systemType = PropertySystemType.TAWTHEEQ
            }
            val __applicationTypeKey : ApplicationTypeKey
            // Read last although it is the first constructor parameter. A Bundle with a null
            // systemType and no applicationTypeKey therefore reports the systemType error first.
            if (bundle.containsKey("applicationTypeKey")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) || Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    __applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
                        ?: throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The one argument with no fallback, so its absence always aborts construction.
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional and must follow the constructor order, with
            // applicationTypeKey first.
            return LeaseFragmentArgs(__applicationTypeKey, __leaseUnitSelectionType,
                    __propertiesId, __municipalityId, __contractId, __applicationId, __systemType)
        }
    }
}
