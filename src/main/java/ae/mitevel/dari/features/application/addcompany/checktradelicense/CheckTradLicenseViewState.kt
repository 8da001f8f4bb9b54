/*
 * Holds the trade license check screen's state as one immutable value. Every field has a default,
 * so a bare constructor call gives the starting state, and copy() yields changed snapshots.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result

data class CheckTradLicenseViewState(
    val tradeLicenseSourceLookUp: List<TradeLicenseSource>? = null,
    val licenseNumberPrefix: List<String?>? = null,
    val selectedLicenseSourceId: Long? = -1,
    val isFetchingLookUps: Boolean = false,
    val canValidate: Boolean = false,
    val isGettingCompanyInfo: Boolean = false,
    val isValidating: Boolean = false,
    val isCompanyExists: Boolean? = null,
    val isUserExists: Boolean? = null,
    val companyInfo: CompanyInfo? = null,
    val error: Result.Error? = null
)
