/*
 * Fetches leasing data such as Onwani addresses, premise details and primary contacts from the
 * remote source, and pulls the payload out of each response. Each suspend fetcher passes its
 * remote call's wrapped result back unchanged, and a matching plain extractor reads the response's
 * result. The extractors handle a missing result in different ways.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.mappers.toPrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddress
import ae.mitevel.dari.core.remote.response.lease.PremiseDetailsResponse

suspend fun LeasingRepoImpl.fetchOnwaniAddresses(plotId: Long): Result<RemoteResponse<List<OnwaniAddress>>> {
    return remote.getOnwaniAddresses(plotId)
}

suspend fun LeasingRepoImpl.fetchPlotsOnwaniAddresses(plotIds: List<Long>): Result<RemoteResponse<List<PlotOnwaniAddress>>> {
    return remote.getPlotsOnwaniAddresses(plotIds)
}

/**
 * Assumes the result is present.
 */
fun extractOnwaniAddresses(response: RemoteResponse<List<OnwaniAddress>>): List<OnwaniAddress> {
    return response.result!!
}

fun extractPlotOnwaniAddresses(response: RemoteResponse<List<PlotOnwaniAddress>>): List<PlotOnwaniAddress> {
    return response.result!!
}

/**
 * The lookup also sends the application repository's current application id.
 */
suspend fun LeasingRepoImpl.fetchPremiseInfo(premiseId: String): Result<RemoteResponse<PremiseDetailsResponse>> {
    return remote.getPremiseInfo(applicationRepo.applicationId, premiseId)
}

/**
 * A null anywhere in the chain gives an empty string.
 */
fun extractPremiseAddress(response: RemoteResponse<PremiseDetailsResponse>): String {
    return response.result?.premiseDetails?.premiseAddress.orEmpty()
}

suspend fun LeasingRepoImpl.fetchPrimaryContact(applicationId: Long, ownerId: Long) =
    remote.getPrimaryContact(applicationId, ownerId)

/**
 * With no result, gives a placeholder contact with id -1 and empty fields.
 */
fun extractPrimaryContact(response: RemoteResponse<PrimaryContactResponse>) =
    response.result?.toPrimaryContact() ?: PrimaryContact(-1L, "", "", "", "", "", false, "", "", null)
