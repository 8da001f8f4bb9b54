/*
 * Declares no outgoing actions from the transaction details screen; its companion is empty.
 */
package ae.mitevel.dari.features.transactions.details

public class TransactionDetailsFragmentDirections private constructor() {
  public companion object
}
