/*
 * Holds the arguments passed to the PMA type selection screen and restores them from a navigation
 * Bundle. The constructor defaults are -1 for both ids, ADD_PMA for the type, null for the SubPMA
 * array and false for the flag. fromBundle falls back to the same default for each key that is
 * absent. equals, hashCode and toString treat the SubPMA array by its elements rather than by
 * reference, so two instances holding equal arrays compare and hash alike.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class PMATypeSelectionFragmentArgs(
    public val applicationId: Long = -1,
    public val contractId: Long = -1,
    public val applicationType: ApplicationTypeKey = ApplicationTypeKey.ADD_PMA,
    public val subPMAsValidations: Array<SubPMA>? = null,
    public val isShowSuccessOnly: Boolean = false
) : NavArgs {
    override fun toString(): String = buildString {
        append("PMATypeSelectionFragmentArgs(")
        append("applicationId=")
        append(applicationId)
        append(", ")
        append("contractId=")
        append(contractId)
        append(", ")
        append("applicationType=")
        append(applicationType)
        append(", ")
        append("subPMAsValidations=")
        append(subPMAsValidations.contentToString())
        append(", ")
        append("isShowSuccessOnly=")
        append(isShowSuccessOnly)
        append(")")
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by xoring its high half into its low half. For example,
        // -1 gives 0xFFFFFFFF00000000 after the xor, and toInt keeps the low 32 bits, which are 0.
        var result = (applicationId xor (applicationId ushr 32)).toInt()
        result = 31 * result + (contractId xor (contractId ushr 32)).toInt()
        result = 31 * result + (applicationType.hashCode())
        // A null array adds 0. An empty array adds its contentHashCode, which is 1, so null and
        // empty hash differently, matching equals below.
        result = 31 * result + (subPMAsValidations?.contentHashCode() ?: 0)
        result = 31 * result + (if (isShowSuccessOnly) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PMATypeSelectionFragmentArgs) return false

        if (applicationId != other.applicationId) return false
        if (contractId != other.contractId) return false
        if (applicationType != other.applicationType) return false
        // Two null arrays are equal here, but a null array and an empty array are not.
        if (!subPMAsValidations.contentEquals(other.subPMAsValidations)) return false
        if (isShowSuccessOnly != other.isShowSuccessOnly) return false

        return true
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PMATypeSelectionFragmentArgs {
            // The Bundle needs the app's class loader to unmarshal app-defined Parcelable or
            // Serializable values such as the SubPMA array and the type key.
            bundle.classLoader = PMATypeSelectionFragmentArgs::class.java.classLoader
            val result = PMATypeSelectionFragmentArgs(
                    if (bundle.containsKey("applicationId")) bundle.getLong("applicationId") else
                        -1,
                    if (bundle.containsKey("contractId")) bundle.getLong("contractId") else -1,
                    if (bundle.containsKey("applicationType")) {
                        // The type key is read only if its class is Parcelable or Serializable;
                        // otherwise a present key throws. A key stored with a null value throws
                        // IllegalArgumentException instead of falling back to ADD_PMA.
                        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                                Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                            bundle.get("applicationType") as ApplicationTypeKey?
                                    ?: throw IllegalArgumentException(
                                    "Argument \"applicationType\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        ApplicationTypeKey.ADD_PMA
                    },
                    if (bundle.containsKey("subPMAsValidations")) {
                        // Each element is cast to SubPMA, so a foreign element throws
                        // ClassCastException. A key holding a null array yields null.
                        bundle.getParcelableArray("subPMAsValidations")?.map { it as SubPMA }?.toTypedArray()
                    } else {
                        null
                    },
                    if (bundle.containsKey("isShowSuccessOnly")) bundle.getBoolean("isShowSuccessOnly") else
                        false
            )
            return result
        }
    }
}
