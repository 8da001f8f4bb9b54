/*
 * A singleton function object that returns its String argument unchanged.
 */
package ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha

internal object SuccessScreenIdentity1 : (String) -> String {
    override fun invoke(value: String) = value
}
