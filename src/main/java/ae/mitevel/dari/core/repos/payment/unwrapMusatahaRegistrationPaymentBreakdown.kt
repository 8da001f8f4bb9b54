/*
 * Extracts the Musataha registration breakdown from a remote response wrapper, with no further
 * checks.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * A null result throws NullPointerException here rather than returning null.
 */
suspend fun PaymentRepoImpl.unwrapMusatahaRegistrationPaymentBreakdown(remote: RemoteResponse<MusatahaRegistrationPaymentBreakdown>) =
    remote.result!!
