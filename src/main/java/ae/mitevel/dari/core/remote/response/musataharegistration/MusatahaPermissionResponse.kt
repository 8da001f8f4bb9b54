/*
 * Pairs one required parent contract term with a list of further contract terms.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaPermissionResponse(
    val parentContractTerm: MusatahaContractTerm,
    val contractTermModels: List<MusatahaContractTerm>
)
