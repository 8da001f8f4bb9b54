/*
 * Contract details parsed from JSON, where only contractId and contractStatus are non-null, plus a
 * lease unit type derived from the multi-unit flag.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.local.entity.application.LeaseUnitType

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ContractDetails(
    val contractId: Long,
    val applicationID: Long?,
    val contractStatus: String,
    val contractStatusAr: String?,
    val contractNo: String?,
    val tenantNameEn: String?,
    val tenantNameAr: String?,
    val contractAmount: Double?,
    val contractStartDate: Date?,
    val contractEndDate: Date?,
    val isTenant: Boolean?,
    val pmaContractExist: Boolean?,
    val allowFirstPartyAccess: Boolean?,
    /** Contract encompasses multiple units */
    val isMultiUnitContract: Boolean?,
) {
    /**
     * Being getter-only, it is not a constructor property and holds no stored value; a null or
     * false flag maps to SINGLE_UNIT.
     */
    val leaseUnitType: LeaseUnitType
        get() = if (isMultiUnitContract == true) LeaseUnitType.MULTIPLE_UNITS else LeaseUnitType.SINGLE_UNIT
}
