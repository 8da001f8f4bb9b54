/*
 * Returns the untyped result of a valuation certificate payment response.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * A null result throws NullPointerException here.
 */
suspend fun PaymentRepoImpl.unwrapValuationCertificatePaymentSuccess(remote: RemoteResponse<Any>) =
    remote.result!!
