/*
 * Extracts the off-plan FeeCharges from a remote response wrapper.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.entity.offplan.FeeCharges
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * A null result throws NullPointerException rather than returning null.
 */
suspend fun PaymentRepoImpl.unwrapOffPlanPaymentBreakdown(remote: RemoteResponse<FeeCharges>) =
    remote.result!!
