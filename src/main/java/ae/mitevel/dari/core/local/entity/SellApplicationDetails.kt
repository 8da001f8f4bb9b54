/*
 * Groups a sell application's price, contract date, payment choices, owners, buyers and
 * representatives under one application id.
 */
package ae.mitevel.dari.core.local.entity

import java.util.Date

/**
 * Price, date and payment fields are nullable, and propertyId and valuationFee default to null, so
 * a value can be built with them absent.
 */
data class SellApplicationDetails(
    val applicationId: Long,
    val sellPrice: Double?,
    val contractDate: Date?,
    val adewaPaidBy: String?,
    val paymentMethod: String?,
    val owners: List<SellParty>,
    val buyers: List<SellParty>,
    val representatives: List<SellRepresentative>,
    val propertyId: Long? = null,
    val valuationFee: Double? = null
)
