/*
 * Extends PaymentBreakdown with a rent fee and passes the amount and the detail list up to the
 * parent.
 */
package ae.mitevel.dari.core.remote.response

class RentPaymentBreakdown constructor(
    amount: Double,
    paymentGeneralDetailList: List<PaymentGeneralDetail>,
    val rentPaymentFee: RentPaymentFee
) : PaymentBreakdown(amount, paymentGeneralDetailList)
