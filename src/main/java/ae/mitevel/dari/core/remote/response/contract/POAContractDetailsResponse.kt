/*
 * Holds one power-of-attorney contract as it comes back from the remote API, and is decoded and
 * encoded by the matching generated Moshi adapter. Only status, permissions and both party lists
 * are non-null, so a payload without them fails to decode, while every other field may be missing
 * or null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter = true, Moshi uses the generated POAContractDetailsResponseJsonAdapter for
 * this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class POAContractDetailsResponse(
    val applicationId:Long?,
    val contractId: Long?,
    val contractNo: String?,
    val issueDate: Date?,
    val contractStartDate: Date?,
    val contractEndDate: Date?,
    val poaNumber: String?,
    val initiatorId: Long?,
    val initiatorNameEn:String?,
    val initiatorNameAr:String?,
    val poaTypeNameEn: String?,
    val poaTypeNameAr: String?,
    val poaSource: String?,
    val poaTypeId: Long?,
    val poaClassificationId: Long?,
    val poaClassificationNameEn: String?,
    val poaClassificationNameAr: String?,
    val status: String,
    val applicantType:String?,
    val cityId:Long?,
    val countryId:Long?,
    val permissions: List<PermissionGroupResponseItem>,
    val firstPartyDetails: List<Party>,
    val secondPartyDetails: List<Party>
)
