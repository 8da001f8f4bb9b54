/*
 * Describes the two navigation actions that leave the PMA type selection screen. The companion
 * factories build action objects, and each object pairs a fixed action id with a Bundle of its
 * arguments. ActionStartAddPmaFlow carries the application type, PMA type, involved parties, both
 * ids and the success-only flag. ToSubPmaValidationErrors carries a SubPMA array. Both compare by
 * value, and the array is compared by content, so actions built from equal values are equal and
 * hash alike.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.pma.SubPMA

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

public class PMATypeSelectionFragmentDirections {
    public companion object {
        /**
         * Only applicationType is required; the other parameters repeat the constructor defaults,
         * so omitting them gives the same action.
         */
        public fun actionStartAddPmaFlow(
            applicationType: ApplicationType,
            pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY,
            involvedParties: PMAInvolvedParties = PMAInvolvedParties.BankAndPMC,
            applicationId: Long = -1,
            contractId: Long = -1,
            isShowSuccessOnly: Boolean = false
        ): NavDirections = ActionStartAddPmaFlow(applicationType, pmaType, involvedParties, applicationId, contractId,
            isShowSuccessOnly)

        public fun toSubPmaValidationErrors(validations: Array<SubPMA>): NavDirections =
            ToSubPmaValidationErrors(validations)
    }

    public class ActionStartAddPmaFlow(
        public val applicationType: ApplicationType,
        public val pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY,
        public val involvedParties: PMAInvolvedParties = PMAInvolvedParties.BankAndPMC,
        public val applicationId: Long = -1,
        public val contractId: Long = -1,
        public val isShowSuccessOnly: Boolean = false
    ) : NavDirections {
        override public val actionId: Int = R.id.action_start_add_pma_flow

        /**
         * A new Bundle is built on each read. Its keys must match the names the destination reads
         * back, or the destination falls back to its own defaults.
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // If PMAType is neither Parcelable nor Serializable, the "pmaType" key is simply
                // left out; only applicationType throws in that case.
                if (Parcelable::class.java.isAssignableFrom(PMAType::class.java)) {
                    result.putParcelable("pmaType", this.pmaType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PMAType::class.java)) {
                    result.putSerializable("pmaType", this.pmaType as Serializable)
                }
                // involvedParties follows the same rule as pmaType: the key is left out when its
                // class is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(PMAInvolvedParties::class.java)) {
                    result.putParcelable("involvedParties", this.involvedParties as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PMAInvolvedParties::class.java)) {
                    result.putSerializable("involvedParties", this.involvedParties as Serializable)
                }
                result.putLong("applicationId", this.applicationId)
                result.putLong("contractId", this.contractId)
                // Parcelable is checked before Serializable, so a class implementing both is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isShowSuccessOnly", this.isShowSuccessOnly)
                return result
            }

        override public fun hashCode(): Int {
            var result = applicationType.hashCode()
            result = 31 * result + (pmaType.hashCode())
            result = 31 * result + (involvedParties.hashCode())
            // The long id is folded the same way as in the args class; an id of -1 contributes 0
            // before the multiply.
            result = 31 * result + (applicationId xor (applicationId ushr 32)).toInt()
            result = 31 * result + (contractId xor (contractId ushr 32)).toInt()
            result = 31 * result + (if (isShowSuccessOnly) 1 else 0)
            return result
        }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionStartAddPmaFlow) return false

            if (applicationType != other.applicationType) return false
            if (pmaType != other.pmaType) return false
            if (involvedParties != other.involvedParties) return false
            if (applicationId != other.applicationId) return false
            if (contractId != other.contractId) return false
            if (isShowSuccessOnly != other.isShowSuccessOnly) return false

            return true
        }

        override public fun toString(): String = buildString {
            append("ActionStartAddPmaFlow(")
            append("applicationType=")
            append(applicationType)
            append(", ")
            append("pmaType=")
            append(pmaType)
            append(", ")
            append("involvedParties=")
            append(involvedParties)
            append(", ")
            append("applicationId=")
            append(applicationId)
            append(", ")
            append("contractId=")
            append(contractId)
            append(", ")
            append("isShowSuccessOnly=")
            append(isShowSuccessOnly)
            append(")")
        }
    }

    public class ToSubPmaValidationErrors(
        public val validations: Array<SubPMA>
    ) : NavDirections {
        override public val actionId: Int = R.id.toSubPmaValidationErrors

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // The cast succeeds only if SubPMA implements Parcelable; putParcelableArray
                // stores the elements as Parcelables under "validations".
                result.putParcelableArray("validations", this.validations as Array<out Parcelable>)
                return result
            }

        /**
         * The hash is taken over the elements so that it agrees with the contentEquals check in
         * equals.
         */
        override public fun hashCode(): Int = validations.contentHashCode()

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSubPmaValidationErrors) return false

            // Arrays of the same length with equal elements in the same order count as equal, even
            // when they are distinct array objects.
            if (!validations.contentEquals(other.validations)) return false

            return true
        }

        /**
         * contentToString lists each element instead of printing the array's identity.
         */
        override public fun toString(): String = "ToSubPmaValidationErrors(validations=" +
                "${validations.contentToString()})"
    }
}
