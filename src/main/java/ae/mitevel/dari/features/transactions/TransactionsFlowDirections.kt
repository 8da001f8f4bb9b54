/*
 * Navigation action to the transaction details screen. The companion builds an
 * OpenTransactionDetails, whose actionId picks the destination and whose arguments pack the
 * transaction and its reference into a Bundle, under the keys that TransactionDetailsFragmentArgs
 * reads back.
 */
package ae.mitevel.dari.features.transactions

import ae.mitevel.dari.core.local.entity.transaction.Transaction

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

public class TransactionsFlowDirections private constructor() {
  public companion object {
    /**
     * A reference of -1 means none, so openTransactionDetails(tx) sends tx with reference -1.
     */
    public fun openTransactionDetails(transaction: Transaction?, transactionReference: Long =
        -1): NavDirections = OpenTransactionDetails(transaction, transactionReference)
  }

  public data class OpenTransactionDetails(
    public val transaction: Transaction? = null,
    public val transactionReference: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.open_transaction_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is written as a Parcelable if Transaction implements Parcelable, otherwise as
        // a Serializable; if it implements neither, the transaction key is left out.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable?)
        }
        // This key is always written, so a null transaction still arrives together with its
        // reference.
        result.putLong("transactionReference", this.transactionReference)
        return result
      }
  }
}
