package ae.mitevel.dari.features.payment.paymentsummary.pmacontroller

/**
 * Declares no members, so instances carry no state and compare by identity.
 */
class PmaMapper
