/*
 * A stateless singleton usable as a (String) -> String, returning its input as-is.
 */
package ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha

internal object SuccessScreenIdentity2 : (String) -> String {
    override fun invoke(value: String) = value
}
