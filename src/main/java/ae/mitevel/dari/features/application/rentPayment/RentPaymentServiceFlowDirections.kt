/*
 * Describes the action that opens the rent payment flow. It carries a property id and an
 * application id, both defaulting to -1, and writes them to a Bundle under the same keys
 * RentPaymentFragmentArgs.fromBundle reads back.
 */
package ae.mitevel.dari.features.application.rentPayment

import android.os.Bundle

import androidx.navigation.NavDirections

class RentPaymentServiceFlowDirections {
    companion object {}

    class OpenRentPaymentFlow(
        val propertyId: Long = -1L,
        val applicationId: Long = -1L
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("propertyId", this.propertyId)
                result.putLong("applicationId", this.applicationId)
                return result
            }

        override val actionId: Int = R.id.openRentPaymentFlow

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenRentPaymentFlow) return false
            if (propertyId != other.propertyId) return false
            if (applicationId != other.applicationId) return false
            return true
        }

        /**
         * Example: propertyId 5 and applicationId 7 each hash to themselves as small Longs, giving
         * 31 * 5 + 7 = 162.
         */
        override fun hashCode(): Int {
            var result = propertyId.hashCode()
            result = 31 * result + applicationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenRentPaymentFlow(propertyId=$propertyId, applicationId=$applicationId)"
        }
    }
}
