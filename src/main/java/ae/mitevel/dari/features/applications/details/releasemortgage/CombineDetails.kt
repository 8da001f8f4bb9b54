/*
 * Joins a mortgage release details result and an uploaded documents result into one value using
 * the remote layer's infix and.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails

fun combineDetails(
    release: Result<MortgageReleaseApplicationDetails>,
    docs: Result<List<DocumentUploadResponse>>,
) = release and docs
