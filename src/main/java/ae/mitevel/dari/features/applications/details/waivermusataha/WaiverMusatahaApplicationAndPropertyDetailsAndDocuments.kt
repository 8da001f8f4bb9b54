/*
 * Holds a waiver musataha application together with its registration fee, uploaded documents and
 * property details in one value. Every part is nullable, so any of them may be absent.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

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
