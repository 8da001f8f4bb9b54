/*
 * Reads the success screen's required navigation argument, a non-null TopUpConfirmation, out of a
 * Bundle.
 */
package ae.mitevel.dari.features.wallet.topup.success

import ae.mitevel.dari.core.local.entity.TopUpConfirmation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class WalletTopUpSuccessFragmentArgs(
    val confirmationData: TopUpConfirmation,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletTopUpSuccessFragmentArgs {
            // Sets the class loader so the bundle can rebuild the parcelled TopUpConfirmation when
            // its contents are read.
            bundle.classLoader = WalletTopUpSuccessFragmentArgs::class.java.classLoader
            val __confirmationData : TopUpConfirmation?
            if (bundle.containsKey("confirmationData")) {
                // Only Parcelable or Serializable types can come out of a bundle; any other type
                // ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TopUpConfirmation::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopUpConfirmation::class.java)) {
                    __confirmationData = bundle.get("confirmationData") as TopUpConfirmation?
                } else {
                    throw UnsupportedOperationException(TopUpConfirmation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle without the confirmationData key fails here; a key that is present but
                // mapped to null passes the read and fails at the null check below.
                throw IllegalArgumentException("Required argument \"confirmationData\" is missing and does not have an android:defaultValue")
            }
            if (__confirmationData == null) {
                throw IllegalArgumentException("Argument \"confirmationData\" is marked as non-null but was passed a null value.")
            }
            return WalletTopUpSuccessFragmentArgs(__confirmationData)
        }
    }
}
