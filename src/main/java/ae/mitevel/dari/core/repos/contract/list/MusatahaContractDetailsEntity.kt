/*
 * Wraps a nullable Musataha contract details response as the repository's result type.
 */
package ae.mitevel.dari.core.repos.contract.list

import ae.mitevel.dari.core.remote.response.contract.MusatahaContractDetailsResponse

data class MusatahaContractDetailsEntity(
    val musatahaContractDetailsData: MusatahaContractDetailsResponse?
)
