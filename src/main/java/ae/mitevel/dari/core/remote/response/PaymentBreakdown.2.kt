package ae.mitevel.dari.core.remote.response

/**
 * The first entry whose type maps to the given PaymentType wins; no match gives 0.0.
 */
fun PaymentBreakdown.getPayment(type: PaymentType): Double =
    paymentGeneralDetailList.find { PaymentType.getType(it.type) == type }?.amount ?: 0.0
