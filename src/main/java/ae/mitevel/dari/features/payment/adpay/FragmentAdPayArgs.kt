/*
 * Holds the payment screen's navigation arguments, a PaymentServiceRequest and a top-up amount,
 * and rebuilds them from a Bundle. An absent key falls back to null or -1.
 */
package ae.mitevel.dari.features.payment.adpay

import ae.mitevel.dari.core.remote.request.PaymentServiceRequest

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentAdPayArgs(
    val adPayRequest: PaymentServiceRequest? = null,
    val topUpAmount: Float = -1f
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentAdPayArgs {
            // The class loader is set first so that a parcelled request can be unmarshalled.
            bundle.classLoader = FragmentAdPayArgs::class.java.classLoader
            val __adPayRequest: PaymentServiceRequest?
            if (bundle.containsKey("adPayRequest")) {
                // Throws UnsupportedOperationException if PaymentServiceRequest can't be kept in a
                // Bundle; a key that holds null still gives a null request.
                if (Parcelable::class.java.isAssignableFrom(PaymentServiceRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentServiceRequest::class.java)
                ) {
                    __adPayRequest = bundle.get("adPayRequest") as PaymentServiceRequest?
                } else {
                    throw UnsupportedOperationException(
                        PaymentServiceRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __adPayRequest = null
            }
            // -1 means no amount was given, which FragmentAdPay sends as 0.0.
            val __topUpAmount: Float = if (bundle.containsKey("topUpAmount")) bundle.getFloat("topUpAmount") else -1f
            return FragmentAdPayArgs(__adPayRequest, __topUpAmount)
        }
    }
}
