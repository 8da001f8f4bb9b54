/*
 * Groups four nullable results (the application response, its registration fee, uploaded documents
 * and property details) into one value so they travel together; any field may be null, so each
 * reader must handle its absence.
 */
package ae.mitevel.dari.features.payment.paymentsummary.waivermusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse

data class WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
    val applicationDetailsResponse: WaiverMusatahaApplicationResponse?,
    val waiverMusatahaRegistrationFee: WaiverMusatahaRegistrationFee?,
    val documents: List<DocumentUploadResponse>?,
    val propertyDetailsResponse: PropertyDetailsResponse?
)
