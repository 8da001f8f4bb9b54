/*
 * Holds a possibly null certificate application together with a property details result that is
 * still wrapped in Result and RemoteResponse.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * An omitted property result defaults to success with a null payload.
 */
data class CertificateAndPropertyRequest(
    val certificateResponse: CertificateApplicationResponse?,
    val propertyDetailsResponse: Result<RemoteResponse<PropertyDetailsResponse>> = Result.success(RemoteResponse(null))
)
