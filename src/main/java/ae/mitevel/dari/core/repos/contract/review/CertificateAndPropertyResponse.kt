/*
 * Holds a certificate application and property details as plain nullable values, with no Result
 * wrapper.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

data class CertificateAndPropertyResponse (
    val certificateResponse: CertificateApplicationResponse?,
    val propertyDetailsResponse: PropertyDetailsResponse?
)
