/*
 * A function object that returns its input string exactly as given.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

object IdentityStringTransform1 : (String) -> String {
    override fun invoke(value: String): String = value
}
