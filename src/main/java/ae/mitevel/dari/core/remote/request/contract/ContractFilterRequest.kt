/*
 * Holds the optional criteria of a contract search as one immutable value that Moshi turns into
 * JSON. Callers set only the filters they need through named arguments, and copy() can derive a
 * variant, for example the next page, without touching the other fields. Every field defaults to
 * null except mortgageTypeId, which defaults to 0L, so that field carries a value even when a
 * caller never sets it.
 */
package ae.mitevel.dari.core.remote.request.contract

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter = true makes Moshi's codegen create a dedicated adapter for this class instead
 * of using reflection. The Date fields still need a Date adapter registered on the Moshi instance,
 * because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class ContractFilterRequest(
    val buildingRegNumber: String? = null,
    val municipalityId: Long? = null,
    val communityId: Long? = null,
    val contractClassificationType: String? = null ,
    val contractId: String? = null,
    val contractNumber: String? = null,
    val contractStatus: String? = null,

    val districtId: Long? = null,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val lessorEidUnifiedOrTLNumber: String? = null,
    val premiseId: String? = null,

    val tenantEidUnifiedOrTLNumber: String? = null,
    val tenantPhoneNumber: String? = null,
    val unitId: String? = null,
    val unitNumberOrName: String? = null,
    val contractSearchType: String? = null,

    val contractClassificationId: Int? = null,
    val pmaClassification: String? = null,
    val plotNumber: String? = null,
    val buildingNumber: String? = null,
    val projectID: Long? = null,

    val saleDate: Date? = null,
    val floorNumber: String? = null ,
    val allocationType: Long? = null ,
    val paymentStatus: String? = null ,
    val searchFlags: Int? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,

    val mortgageTypeId: Long? = 0L,
    val mortgageContractNumber: String? = null,
    val mortgageStartDate: Date? = null,
    val mortgageEndDate: Date? = null,
    val projectName: String? = null,

    val searchType: String? = null,
    val partyTypeId: String? = null,
    val parentContractId: String? = null,
    val subPma: Boolean? = null,
    val unitRegNumber: String? = null,

    val emiratesID: String? = null,
    val passportNo: String? = null,
    val licenseNumber: String? = null,
    val unitNumber: String? = null,
    val nationalityId: Long? = null,

    val tenantName: String? = null,
)
