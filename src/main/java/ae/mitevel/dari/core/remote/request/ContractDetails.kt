/*
 * Holds contract dates, amounts and insurance-company fields, all of them nullable. The annotation
 * asks Moshi's code generator for an adapter, which is ContractDetailsJsonAdapter.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContractDetails(
    val contStartDate: Date?,
    val contEndDate: Date?,
    val paidInAdvanceYears: Int?,
    val totalAmount: Double?,
    val annualAmount : Double?,
    val insuranceBusinessCompanyId : Long?,
    val insuranceCompanyNameA: String?,
    val insuranceCompanyNameE: String?,
    val insuranceBusinessEmirateId : Long?,
    val insuranceCompanyLicNumber: String?,
    val insuranceCompanyAddress: String?,
    val insuranceAmount : Double?
)
