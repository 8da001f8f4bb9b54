/*
 * Maps musataha waiver party and payment responses to local entities.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaPaymentBreakdown

/**
 * The receiver is fully qualified because the local MusatahaParty is imported under the same
 * simple name. Null shares become 0.0.
 */
fun ae.mitevel.dari.core.remote.response.waiverMusataha.MusatahaParty.toEntity() = MusatahaParty(
    userId = userId,
    companyId = companyId,
    eid = eid,
    tradeLicenseNo = tradeLicenseNo,
    sharePercentage = sharePercentage ?: 0.0,
    transactionShare = transactionShare ?: 0.0
)


/**
 * Null total, DMT and percentage amounts become 0.0. The three Dari fee fields pass through
 * unchanged.
 */
fun WaiverMusatahaPaymentBreakdown.toLocal() = WaiverMusatahaRegistrationFee(
    totalFee = totalAmount ?: 0.0,
    dmtFee = dmtAmount ?: 0.0,
    feePercentage = dmtChargePercentage ?: 0.0,
    totalDariFeeWithVat = totalDariFeeWithVat,
    dariFee = dariFee,
    dariFeeVat = dariFeeVat,
)
