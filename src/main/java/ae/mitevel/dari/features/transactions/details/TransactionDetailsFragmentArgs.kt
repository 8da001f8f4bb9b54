/*
 * Reads the transaction details screen's arguments back out of a navigation Bundle, using the same
 * keys and defaults that TransactionsFlowDirections writes.
 */
package ae.mitevel.dari.features.transactions.details

import ae.mitevel.dari.core.local.entity.transaction.Transaction

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

public data class TransactionDetailsFragmentArgs(
  public val transaction: Transaction? = null,
  public val transactionReference: Long = -1
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
      // The class loader is set so the Bundle can unpack a Transaction with a loader that knows
      // its class.
      bundle.classLoader = TransactionDetailsFragmentArgs::class.java.classLoader
      val __transaction : Transaction?
      if (bundle.containsKey("transaction")) {
        // If the transaction key is present but Transaction is neither Parcelable nor
        // Serializable, this fails with UnsupportedOperationException rather than attempting the
        // cast.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java) ||
            Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          __transaction = bundle.get("transaction") as Transaction?
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __transaction = null
      }
      val __transactionReference : Long
      if (bundle.containsKey("transactionReference")) {
        __transactionReference = bundle.getLong("transactionReference")
      } else {
        // A missing reference becomes -1, the same no-reference value the action uses; a Bundle
        // with neither key yields (null, -1).
        __transactionReference = -1
      }
      return TransactionDetailsFragmentArgs(__transaction, __transactionReference)
    }
  }
}
