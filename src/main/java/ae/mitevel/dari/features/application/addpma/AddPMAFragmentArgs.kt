/*
 * Rebuilds the typed arguments for the PMA-adding screen from a navigation Bundle, and applies the
 * constructor's defaults to every optional key that is absent. fromBundle reads each key only if
 * it is present. It casts the enum-like values (pmaType, involvedParties, applicationType) from
 * their stored Parcelable or Serializable form and rejects a stored null. applicationType is the
 * one required key, and a Bundle without it aborts with IllegalArgumentException. The key strings
 * here must match the ones the sender writes into the Bundle.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddPMAFragmentArgs(
    val applicationType: ApplicationType,
    val pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY,
    val involvedParties: PMAInvolvedParties = PMAInvolvedParties.BankAndPMC,
    val applicationId: Long = -1,
    val contractId: Long = -1,
    val isShowSuccessOnly: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPMAFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read, so
            // app-defined Parcelable or Serializable values can be unmarshalled.
            bundle.classLoader = AddPMAFragmentArgs::class.java.classLoader
            val __pmaType: PMAType
            if (bundle.containsKey("pmaType")) {
                // This type check runs at runtime: if PMAType were neither Parcelable nor
                // Serializable, merely having the key present would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PMAType::class.java) || Serializable::class.java.isAssignableFrom(
                        PMAType::class.java
                    )
                ) {
                    // A present key holding null throws IllegalArgumentException instead of
                    // falling back to the default, and a value of another type fails the cast with
                    // ClassCastException.
                    __pmaType = bundle.get("pmaType") as PMAType? ?: throw IllegalArgumentException(
                        "Argument \"pmaType\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        PMAType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Only an absent key, not a null value, selects this default, which matches the
                // constructor's.
                __pmaType = PMAType.PROPERTY_MANAGEMENT_COMPANY
            }
            val __involvedParties: PMAInvolvedParties
            if (bundle.containsKey("involvedParties")) {
                if (Parcelable::class.java.isAssignableFrom(PMAInvolvedParties::class.java) || Serializable::class.java.isAssignableFrom(
                        PMAInvolvedParties::class.java
                    )
                ) {
                    __involvedParties =
                        bundle.get("involvedParties") as PMAInvolvedParties? ?: throw IllegalArgumentException(
                            "Argument \"involvedParties\" is marked as non-null but was" + " passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        PMAInvolvedParties::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __involvedParties = PMAInvolvedParties.BankAndPMC
            }
            // Absent longs fall back to -1L, the same sentinel as the constructor default.
            val __applicationId =
                if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else -1L
            val __contractId =
                if (bundle.containsKey("contractId")) bundle.getLong("contractId") else -1L
            val __applicationType: ApplicationType
            if (bundle.containsKey("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(
                        ApplicationType::class.java
                    )
                ) {
                    __applicationType =
                        bundle.get("applicationType") as ApplicationType? ?: throw IllegalArgumentException(
                            "Argument \"applicationType\" is marked as non-null but was passed" + " a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // applicationType has no default, so a Bundle lacking it is rejected here, after
                // the optional keys have already been read.
                throw IllegalArgumentException(
                    "Required argument \"applicationType\" is missing and does not have an" + " android:defaultValue"
                )
            }
            val __isShowSuccessOnly =
                if (bundle.containsKey("isShowSuccessOnly")) bundle.getBoolean("isShowSuccessOnly") else false
            // The arguments are passed in constructor order, so applicationType comes first even
            // though it was read last.
            return AddPMAFragmentArgs(
                __applicationType,
                __pmaType,
                __involvedParties,
                __applicationId,
                __contractId,
                __isShowSuccessOnly
            )
        }
    }
}
