/*
 * Returns the untyped result of a permit services payment confirmation response.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * A null result throws NullPointerException here.
 */
suspend fun PaymentRepoImpl.unwrapPermitServicesPaymentConfirmation(remote: RemoteResponse<Any>) =
    remote.result!!
