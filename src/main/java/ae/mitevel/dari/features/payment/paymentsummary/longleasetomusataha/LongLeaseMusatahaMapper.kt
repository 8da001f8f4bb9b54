package ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha

/**
 * Declares no members or constructor parameters, so instances carry no state.
 */
class LongLeaseMusatahaMapper
