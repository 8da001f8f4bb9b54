/*
 * Models the lease application review payload that Moshi reads from JSON, including property,
 * tenant, rent, occupants, owners, lessors and closure dates. Building it also builds its
 * ApplicationReviewResponse parent, whose shared fields are copied from nested objects: the
 * application number, cancel flag, status, payment flag and second-party approval come from
 * applicationDetails, and plotId comes from property. A body property turns the multi-unit flag
 * into a LeaseUnitType.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.remote.response.applicationbuilding.UnitResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Moshi's generated adapter uses a parameter's default when its key is absent, so flags like
 * isTenant or isMultiUnit become false. Parameters with no default can still be null. The parent
 * arguments are filled with fallbacks: if property or its plotId is null, plotId is 0. If
 * applicationDetails is null, canCancel is false but paymentDone is true. So a payload with no
 * applicationDetails reads as paid and not cancellable.
 */
@JsonClass(generateAdapter = true)
data class LeaseApplicationReviewResponse(

    @field:Json(name = "applicationId")override val applicationId: Long? = null,
    @Json(name = "applicationType") val applicationType: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "appendixes") val appendixes: List<LeaseApplicationReviewAppendixResponse>?,
    @Json(name = "contractNo") val contractNo: String?,
    @Json(name = "billPaymentMethod") val billPaymentMethod: String?,
    @Json(name = "billPaymentMethodAr") val billPaymentMethodAr: String?,
    @Json(name = "diplomatic") val diplomatic: Boolean?,
    @Json(name = "government") val government: Boolean?,
    @Json(name = "property") val property: LeaseProperty?,
    @Json(name = "tenant") val tenant: TenantDetails?,
    @Json(name = "rentDetails") val rentDetails: RentDetails?,
    @Json(name = "companyDetails") val companyDetails: CompanyDetails?,
    @Json(name = "occupants") val occupants: List<Occupant>?,
    @Json(name = "owners") val owners: List<Owner>?,
    @Json(name = "lessor") val lessor: Lessor?,
    @Json(name = "primaryLessor") val primaryLessor: Lessor?,
    @Json(name = "municipalityCharges") val municipalityCharges : Double?,
    @Json(name = "applicationDetails") val applicationDetails: ApplicationDetails?,
    @field:Json(name = "status") val status : String?,
    @field:Json(name = "isTenant") val isTenant : Boolean? = false,
    @field:Json(name = "pmaContractExist") val pmaContractExist : Boolean? = false,
    @field:Json(name = "allowFirstPartyAccess") val allowFirstPartyAccess : Boolean? = false,
    @field:Json(name = "primaryContact") val primaryContact : PrimaryContactResponse? = null,
    @Json(name = "acknowledgementDetail") val acknowledgementDetail: AcknowledgementDetail?,
    @field:Json(name = "moreThanOneYear") val moreThanOneYear: Boolean? = null,
    @field:Json(name = "sharedPremiseNumber") val sharedPremiseNumber : Boolean? = null,
    @field:Json(name = "selectedPlotIds") var selectedPlotIds : List<UnitResponse>? = null,
    @field:Json(name = "isMultiUnit") val isMultiUnit : Boolean? = false,
    @field:Json(name = "isBudgetUnit") val isBudgetUnit: Boolean? = false,
    @field:Json(name = "allowedCancelWindow") val allowedCancelWindow: AllowedCancelWindow? = null,
    @field:Json(name = "showEtisalatBanner") val showEtisalatBanner: Boolean? = false,
    @field:Json(name = "etisalatLeadId") val etisalatLeadId: String? = null,
    @field:Json(name = "terminatedDate") val terminatedDate : Date?,
    @field:Json(name = "closedDate") val closedDate : Date?,
    @field:Json(name = "cancelDate") val cancelDate : Date?
):ApplicationReviewResponse(
    applicationId = applicationId,
    applicationNumber = applicationDetails?.applicationNumber,
    plotId = property?.plotId?:0,
    canCancel = applicationDetails?.canCancel?:false,
    applicationStatus = applicationDetails?.applicationStatus,
    paymentDone = applicationDetails?.paymentDone ?: true,
    isSharedPremiseNumber = sharedPremiseNumber,
    isSecondPartyApprovalRequired = applicationDetails?.secondPartyApprovalRequired,
    ownerList = owners,
    ){
    // This is computed once, at construction. Only isMultiUnit == true gives MULTIPLE_UNITS, so
    // both false and null give SINGLE_UNIT, and so does a missing key, which defaults to false.
    @field:Json(name = "leaseUnitType")
    val leaseUnitType = if (isMultiUnit == true) LeaseUnitType.MULTIPLE_UNITS else LeaseUnitType.SINGLE_UNIT
}
