/*
 * Holds the details of a DRC application as read from a JSON response, parsed by a Moshi adapter
 * generated at build time. Every property is nullable and defaults to null, so a field missing
 * from the JSON is left null rather than failing the parse.
 */
package ae.mitevel.dari.core.remote.response.drc

import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.response.DRCParty
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so parsing sessionStartTime and reportCompletionDate needs
 * one registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class DRCApplicationDetails(
    val applicationId: Long? = null,
    val disputeDetail: DisputeDetail? = null,
    val disputeProperties: DisputeProperties? = null,
    val applicationDetails: ApplicationDetails? = null,
    val demands: List<DRCAddClaimRequest>? = null,
    val expert: DRCParty? = null,
    val plaintiffs: List<DRCParty>? = null,
    val defendants: List<DRCParty>? = null,
    val description: String? = null,
    val representatives: List<RepresentativeResponse>? = null,
    val disputeTerms: List<DisputeTerm>? = null,
    val sessionStartTime: Date? = null,
    val caseStatus: String? = null,
    val showDownloadBtn: Boolean? = null,
    val expertRequester: String? = null,
    val expertFeePaidByType: String? = null,
    val totalExpertFee: String? = null,
    val expertType: String? = null,
    val reportCompletionDate: Date? = null,
    val isPOADocumentRequired: Boolean? = null,
    val showPlaintiffsDocs:Boolean? = null
)
