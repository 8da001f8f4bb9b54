/*
 * Holds one property's IDs, location names, unit and building details, English and Arabic
 * classification texts, status flags, and last transaction and mortgage figures as an immutable
 * value for UI code. Because it is Parcelable, an instance can travel in a Bundle or Intent and be
 * rebuilt on the other side. The fullAddress string is derived from the community, district and
 * municipality names.
 */
package ae.mitevel.dari.commons.ui.model

import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.ServiceResponse
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Property(
    val id: Long,
    val ownerID: Long,
    val municipalityID: Long,
    val landPlotID: Long,
    val districtID: Long,
    val commUnityID: Long,
    val roadID: Long,
    val unitBedroomCount: Int?,
    val unitBathroomCount: Int,
    val districtName: String?,
    val districtNumber: String?,
    val communityName: String?,
    val roadName: String?,
    val ownerShipPercentage: Double,
    val roadNumber: String?,
    val buildingNumber: String?,
    val floorNumber: String?,
    val unitNumber: String?,
    val isBlocked: Boolean,
    val isOffPlan: Boolean,
    val isMortgaged: Boolean,
    val isLeased: Boolean,
    val landUseName: String?,
    val parentLandUseName: String?,
    val propertyType: PropertyType,
    val buildingName: String?,
    val municipalityName: String?,
    val municipalityConst: String?,
    val plotAddress: String?,
    val flatNumber: String?,
    val area: Double?,
    val plotNumber: String?,
    val propertyDimensions: String?,
    val ownershipType: String?,
    val unitUse: String?,
    val unitCount: Int,
    val customerOwnedUnitsCount: Int,
    val unitRegNum: String?,
    val buildingRegNum: String?,
    val mortgageType: String?,
    val buildingUse: String?,
    val isDisabledForSelection: Boolean,
    val buildingClassificationId: Long?,
    val buildingClassificationEn: String?,
    val buildingClassificationAr: String?,
    val unitClassificationID: Long?,
    val unitClassificationEn: String?,
    val unitClassificationAr: String?,
    val constructionStatus: Int? = null,
    val constructionStatusAr: String? = null,
    val constructionStatusEn: String? = null,
    val servicesList: List<ServiceResponse.SubServiceResponse>? = null,
    val isVilla: Boolean,
    val isBuilding: Boolean,
    val isResidentialUnit: Boolean,
    val isCommercialUnit: Boolean,
    val isCommercialLand: Boolean,
    val lastTransactionAmount: Double?,
    val lastTransactionDate: Date?,
    val mortgageAmount: Double?,
    val projectNumber: String?,
    val projectName: String?
) : Parcelable {
    // Computed once at construction; not written to the parcel
    val fullAddress: String =
        arrayOf(communityName, districtName, municipalityName).filterNotNull().joinToString { it }
}
