/*
 * Immutable screen state: loading and submit flags, loaded company info and last error, each
 * defaulting to empty.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.remote.Result

data class CompanyInfoViewState(
    val isFetchingData : Boolean = false,
    val canSubmit : Boolean = false,
    val companyInfo : CompanyInfo? = null,
    val error : Result.Error? = null
)
