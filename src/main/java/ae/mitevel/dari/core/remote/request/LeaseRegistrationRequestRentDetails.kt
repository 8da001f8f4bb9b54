/*
 * Holds the rent and term details of a lease registration request, as one part of its data. Moshi
 * generates its JSON adapter. Only the two actual contract dates have defaults, so only they may
 * be left out of the input.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestRentDetails(
    val contractStartDate: Date?,
    val contractEndDate: Date?,
    val deposit: String?,
    val annualRentAmount: String?,
    val totalAmount: String?,
    val paymentMethod: String?,
    val noOfInstallments: String?,
    val gracePeriod: String?,
    val adwaType: String?,
    val allowTenantToSublease: Boolean?,
    val isPetAllowed: Boolean?,
    val isMultiLicenseAllowed: Boolean?,
    val actualContractStartDate: Date? = null,
    val actualContractEndDate: Date? = null,
) : LeaseRegistrationDataPart
