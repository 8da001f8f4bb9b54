/*
 * Holds a parsed application-details response, with every constructor field nullable. The class
 * can travel between Android components as a Parcelable, and it exposes one derived total taken
 * from its payment breakdown.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class LongLeaseMusatahaApplicationDetailsResponse(
    val applicationDetails: ApplicationDetails?,
    val applicationId: Long?,
    val applicationType: String?,
    val contractDetails: ContractDetails?,
    val contractNo: String?,
    val owners: List<Owner>?,
    val paymentBreakDown: PaymentBreakDown?,
    val tenants: List<Tenant>?
) : Parcelable {
    /**
     * This value is computed once at construction and is null when paymentBreakDown is null; it
     * sits outside the constructor, so neither the JSON adapter nor Parcelize stores it.
     */
    val totalToBePaidWithRegistrationAmountAndDariFee: Double? =
        paymentBreakDown?.totalToBePaidWithRegistrationAmountAndDariFee

}
