/*
 * Holds rental contract terms. Only totalAmount is non-null, so with the generated adapter that
 * key must be present and non-null in the input, while every other field may be missing.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RentDetails(
    val contStartDate: Date?,
    val contEndDate: Date?,
    val gracePeriod:Int?,
    val deposit:Double?,
    val paymentMethod:String?,
    val totalAmount:Double,
    val noOfInstallments:String?,
    val annualRentAmount:Double?,
    val allowTenantSublease:Boolean?,
    val adwaTypeId:String?,
    val isPetAllowed:Boolean?,
    val isMultiLicenseAllowed:Boolean?,
    val contractDuration:ContractDuration?
)
