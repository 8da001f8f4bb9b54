/*
 * Merges the property and documents results with the already loaded application and fee into one
 * success value.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse

internal fun combineApplicationDetails(
    applicationDetailsResponse: WaiverMusatahaApplicationResponse,
    registrationFeesResult: WaiverMusatahaRegistrationFee?,
    result: Result<PropertyDetailsResponse>,
    result1: Result<List<DocumentUploadResponse>>
): Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments> {
    // The merged result is used only to detect loading; any other outcome falls through to
    // building a success.
    val combined = result.leftAnd(result1)
    if (combined is Result.Loading) return Result.Loading
    // A non-success result yields null here, so an error just leaves that field empty; for
    // example, a property Error plus a documents Success gives a null property and keeps the list.
    val unwrappedDocument = (result1 as? Result.Success)?.data
    val property = (result as? Result.Success)?.data
    val data = WaiverMusatahaApplicationAndPropertyDetailsAndDocuments(
        applicationDetailsResponse = applicationDetailsResponse,
        waiverMusatahaRegistrationFee = registrationFeesResult,
        documents = unwrappedDocument,
        propertyDetailsResponse = property,
    )
    return Result.success(data)
}
