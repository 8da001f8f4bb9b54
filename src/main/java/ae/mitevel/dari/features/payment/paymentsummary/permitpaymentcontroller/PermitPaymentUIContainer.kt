/*
 * Declares an empty class with no members, state or behaviour.
 */
package ae.mitevel.dari.features.payment.paymentsummary.permitpaymentcontroller

class PermitPaymentUIContainer
