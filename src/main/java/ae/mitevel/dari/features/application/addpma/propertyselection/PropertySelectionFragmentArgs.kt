/*
 * Rebuilds the property-selection screen's navigation arguments from a Bundle. fromBundle reads
 * each key in turn and requires four of them: buildingRegistrationNumber, selectedProperties,
 * applicationType and applicationCurrentStepKey. For every other key it falls back to the same
 * default the constructor declares. Presence and nullness are handled separately:
 * buildingRegistrationNumber and selectedProperties may be stored as null and stay null.
 * applicationType, applicationCurrentStepKey, involvedParties and pmaType reject a stored null
 * with IllegalArgumentException.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Kotlin data class equality compares the two Array properties by reference, so two instances
 * holding arrays with equal contents are not equal. The -1L defaults match what fromBundle uses
 * when a key is absent.
 */
data class PropertySelectionFragmentArgs(
    val buildingRegistrationNumber: String?,
    val selectedProperties: Array<PropertyEntity>?,
    val applicationType: ApplicationType,
    val applicationCurrentStepKey: String,
    val buildingId: Long = -1L,
    val callPropertySecondApi: Boolean = false,
    val applicationId: Long = -1L,
    val involvedParties: PMAInvolvedParties = PMAInvolvedParties.BankAndPropertyOwner,
    val isBankInitiator: Boolean = true,
    val isViewOnly: Boolean = false,
    val preSelectedFilters: Array<FilterPreSelection>? = null,
    val pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY
) : NavArgs {

    companion object {
        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PropertySelectionFragmentArgs {
            // The Bundle is given this class's class loader so that Parcelable values such as
            // PropertyEntity, FilterPreSelection and the enum-like types can be unmarshalled;
            // without it, reading custom classes from an unparcelled Bundle can fail with
            // ClassNotFoundException.
            bundle.classLoader = PropertySelectionFragmentArgs::class.java.classLoader
            val buildingId: Long
            // Optional key: only an absent key yields -1L, and a present key returns whatever long
            // was stored.
            if (bundle.containsKey("buildingId")) {
                buildingId = bundle.getLong("buildingId")
            } else {
                buildingId = -1L
            }
            // The key must exist, but its value may be null, which the nullable property accepts.
            val buildingRegistrationNumber = if (bundle.containsKey("buildingRegistrationNumber")) {
                bundle.getString("buildingRegistrationNumber")
            } else {
                throw IllegalArgumentException("Required argument \"buildingRegistrationNumber\" is missing and does not have an android:defaultValue")
            }
            val selectedProperties =
                if (bundle.containsKey("selectedProperties")) {
                    // getParcelableArray returns Array<Parcelable>, so each element is cast to
                    // PropertyEntity and copied into a typed array. For example, three stored
                    // entities give a three-element Array<PropertyEntity>. An element of another
                    // type throws ClassCastException, and a stored null array stays null.
                    bundle.getParcelableArray("selectedProperties")
                        ?.map { it as PropertyEntity }?.toTypedArray()
                } else {
                    throw IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue")
                }
            val callPropertySecondApi: Boolean
            if (bundle.containsKey("callPropertySecondApi")) {
                callPropertySecondApi = bundle.getBoolean("callPropertySecondApi")
            } else {
                callPropertySecondApi = false
            }
            val applicationId: Long
            if (bundle.containsKey("applicationId")) {
                applicationId = bundle.getLong("applicationId")
            } else {
                applicationId = -1L
            }
            val applicationType: ApplicationType
            if (bundle.containsKey("applicationType")) {
                // This runtime check throws UnsupportedOperationException only when
                // ApplicationType implements neither Parcelable nor Serializable. Otherwise the
                // stored value is read with the untyped get and cast.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)
                ) {
                    // A stored null is rejected here even though the key exists. A value of a
                    // different type fails the cast with ClassCastException.
                    applicationType = bundle.get("applicationType") as ApplicationType?
                        ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val applicationCurrentStepKey: String
            if (bundle.containsKey("applicationCurrentStepKey")) {
                // The key is required and its value must also be non-null.
                applicationCurrentStepKey = bundle.getString("applicationCurrentStepKey")
                    ?: throw IllegalArgumentException("Argument \"applicationCurrentStepKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"applicationCurrentStepKey\" is missing and does not have an android:defaultValue")
            }
            val involvedParties: PMAInvolvedParties
            // Optional key: an absent key takes the BankAndPropertyOwner default, but a key
            // present with a null value throws.
            if (bundle.containsKey("involvedParties")) {
                if (Parcelable::class.java.isAssignableFrom(PMAInvolvedParties::class.java) ||
                    Serializable::class.java.isAssignableFrom(PMAInvolvedParties::class.java)
                ) {
                    involvedParties = bundle.get("involvedParties") as PMAInvolvedParties?
                        ?: throw IllegalArgumentException("Argument \"involvedParties\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PMAInvolvedParties::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                involvedParties = PMAInvolvedParties.BankAndPropertyOwner
            }
            val isBankInitiator: Boolean
            // An absent key gives true, matching the constructor default.
            if (bundle.containsKey("isBankInitiator")) {
                isBankInitiator = bundle.getBoolean("isBankInitiator")
            } else {
                isBankInitiator = true
            }
            val isViewOnly: Boolean
            // An absent key gives false, so the screen is editable unless the caller says
            // otherwise.
            if (bundle.containsKey("isViewOnly")) {
                isViewOnly = bundle.getBoolean("isViewOnly")
            } else {
                isViewOnly = false
            }
            val preSelectedFilters =
                if (bundle.containsKey("preSelectedFilters")) {
                    bundle.getParcelableArray("preSelectedFilters")
                        ?.map { it as FilterPreSelection }?.toTypedArray()
                } else {
                    null
                }
            val pmaType: PMAType
            // Optional key with the PROPERTY_MANAGEMENT_COMPANY default; a stored null still
            // throws.
            if (bundle.containsKey("pmaType")) {
                if (Parcelable::class.java.isAssignableFrom(PMAType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PMAType::class.java)
                ) {
                    pmaType = bundle.get("pmaType") as PMAType?
                        ?: throw IllegalArgumentException("Argument \"pmaType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PMAType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                pmaType = PMAType.PROPERTY_MANAGEMENT_COMPANY
            }
            // Values are passed positionally in the constructor's declared order, which differs
            // from the order they were read above.
            return PropertySelectionFragmentArgs(
                buildingRegistrationNumber,
                selectedProperties,
                applicationType,
                applicationCurrentStepKey,
                buildingId,
                callPropertySecondApi,
                applicationId,
                involvedParties,
                isBankInitiator,
                isViewOnly,
                preSelectedFilters,
                pmaType
            )
        }
    }

}
