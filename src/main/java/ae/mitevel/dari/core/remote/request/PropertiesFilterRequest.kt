/*
 * Holds the criteria for a property search as one immutable value that Moshi converts to and from
 * JSON. Most filters are nullable and default to null, so a caller sets only the ones it needs
 * with named arguments or copy(). Paging, sort direction, property type, system type and
 * application id are non-null and always carry a value.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build the adapter at compile time instead of
 * using reflection. When reading JSON, properties missing from the input take the constructor
 * defaults shown here, such as pageNumber 0 and orderByDirection 1.
 */
@JsonClass(generateAdapter = true)
data class PropertiesFilterRequest(
    val municipalityID: Long? = null,
    val districtID: Long? = null,
    val communityID: Long? = null,
    val isBlocked: Boolean? = null,
    val isMortgaged: Boolean? = null,
    val lang: Int? = null,
    val licenseNo: String? = null,
    val noOfRoom: List<Int>? = null,
    val ownerIDs: Long? = null,
    val ownerShipTypeID: Long? = null,
    val ownerType: Int? = null,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val plotAllocationTypeID: Long? = null,
    val plotNumber: String? = null,
    val propertyType: Int = PropertyType.ALL.key,
    val buildingNumber: String? = null,
    val unitNumber: String? = null,
    val tenantOnly: Boolean? = null,
    val unitUseID: Long? = null,
    val propertyUseId: Long? = null,
    val propertyRegNo: String? = null,
    val unitRegNo: String? = null,
    val unitTypeId: Long? = null,
    val orderBy: String? = null,
    val rentStatus: Boolean? = null,
    val orderByDirection: Int = 1,
    val isOffPlan: Boolean? = null,
    val searchFlags: Int? = null,
    val acquisitionTypeId: Long? = null,
    val authorization: Long? = null,
    val poaCustomerIds: String? = null,
    val mortgageType: Long? = null,
    val mortgageTypeId: Long? = null,
    val certificateTypeId: Long? = null,
    val certificateNumber: String? = null,
    val premiseNumber: String? = null,
    val serviceId: Long? = null,
    val includeContracts:Boolean? = null,
    val propertySystemType:PropertySystemType = PropertySystemType.ELMS,
    val applicationId:Long = -1,
    val superPropertyRegNumber: String? = null,
    val propertyStatus: Int? = null
)
