/*
 * Passes the application ID and termination date unchanged to the remote call.
 */
package ae.mitevel.dari.core.repos.contract.review

suspend fun ApplicationReviewRepoImpl.terminateContractByCourtRequest(applicationID: Long, dateOfTerminate: String) =
    remote.terminateContractByCourt(applicationID, dateOfTerminate)
