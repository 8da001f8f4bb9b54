package ae.mitevel.dari.features.payment

import ae.mitevel.dari.core.remote.request.PaymentServiceRequest

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * A utility class housing type-safe directions and arguments that discourages specifying arguments
 * manually.
 */
public class PaymentFlowDirections private constructor() {
    /**
     * Directions for the toAdPay action.
     *
     * @param adPayRequest The payment service request, if any.
     * @param topUpAmount The top-up amount.
     */
    public class ToAdPay(
        public val adPayRequest: PaymentServiceRequest? = null,
        public val topUpAmount: Float = -1f
    ) : NavDirections {
        public override val actionId: Int = R.id.toAdPay

        /**
         * Converts the arguments into a [android.os.Bundle] to be transferred with Intents and Fragment
         * APIs.
         *
         * @return A Bundle with all of the arguments packed into fields with the same name.
         */
        public override val arguments: Bundle
            get() {
            val result = Bundle()
            // The entry type is chosen from the request class. If that class is neither Parcelable
            // nor Serializable, the key is left out of the bundle without an error.
            if (Parcelable::class.java.isAssignableFrom(PaymentServiceRequest::class.java)) {
                result.putParcelable("adPayRequest", this.adPayRequest)
            } else if (Serializable::class.java.isAssignableFrom(PaymentServiceRequest::class.java)) {
                result.putSerializable("adPayRequest", this.adPayRequest as Serializable?)
            }
            // -1f is the default and is stored unchanged when no amount is given.
            result.putFloat("topUpAmount", this.topUpAmount)
            return result
        }

        public override fun hashCode(): Int {
            // A null request hashes to 0, so it still yields a valid hash.
            var result = adPayRequest?.hashCode() ?: 0
            result = 31 * result + topUpAmount.hashCode()
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToAdPay

            if (adPayRequest != other.adPayRequest) return false
            // compareTo is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
            // This keeps equals consistent with Float.hashCode.
            if (topUpAmount.compareTo(other.topUpAmount) != 0) return false

            return true
        }

        public override fun toString(): String {
            return "ToAdPay(adPayRequest=$adPayRequest, topUpAmount=$topUpAmount)"
        }
    }

    public companion object {
        /**
         * Directions for the toAdPay action.
         *
         * @param request The payment service request, if any.
         * @param topUpAmount The top-up amount.
         */
        public fun toAdPay(request: PaymentServiceRequest? = null, topUpAmount: Float = -1f):
                NavDirections = ToAdPay(request, topUpAmount)
    }
}
