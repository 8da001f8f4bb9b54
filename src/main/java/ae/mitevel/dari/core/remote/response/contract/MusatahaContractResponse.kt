/*
 * Holds one Musataha contract record read from JSON. Every field is nullable, so any key may be
 * missing or null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Asks Moshi for an adapter keyed on these property names, so renaming a property changes the JSON
 * key it reads.
 */
@JsonClass(generateAdapter = true)
data class MusatahaContractResponse(
    @JvmField val id: Long?,

    @JvmField val contractNumber: String?,

    @JvmField val municipalityId: Long?,

    @JvmField val communityId: Long?,

    @JvmField val districtId: Long?,

    @JvmField val plotNumber: String?,

    @JvmField val annualRent: Double?,

    @JvmField val contractAmount: Double?,

    @JvmField val nameAr: String?,

    @JvmField val nameEn: String?,

    @JvmField val startDate: Date?,

    @JvmField val endDate: Date?,

    @JvmField val allocationType: Int?,

    @JvmField val paymentStatus: Int?,

    @JvmField val contractStatusEn: String?,

    @JvmField val contractStatusAr: String?,

    @JvmField val contractSource: String?

)
