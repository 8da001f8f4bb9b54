/*
 * Describes the JSON body of a lease registration request, with a Moshi adapter generated from the
 * JsonClass annotation. Only applicationId is non-null. fieldKey is nullable but has no default,
 * so Kotlin callers must pass it explicitly. Every other property defaults to null, which lets
 * callers set only the sections they use.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddressRequest
import com.squareup.moshi.JsonClass

/**
 * Nested parts such as property, company and rentDetails are serialized through their own
 * adapters, looked up from the same Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequest(
    val applicationId: Long,
    val fieldKey: String?,
    val contractNo: String? = null,
    val property: LeaseRegistrationRequestProperty? = null,
    val selectedPlotIds: List<LeaseRegistrationRequestPlot>? = null,
    val company: LeaseRegistrationRequestCompany? = null,
    val individual: LeaseRegistrationRequestIndividual? = null,
    val reservedCompanyDetails: LeaseRegistrationRequestReservedCompanyDetails? = null,
    val rentDetails: LeaseRegistrationRequestRentDetails? = null,
    val appendixes: List<LeaseApplicationAppendixRequest>? = null,
    val occupants: List<OccupantDataRequest>? = null,
    val lessThanSevenDays: Boolean? = null,
    val primaryLessor: PrimaryLessorRequest? = null,
    val isSharedPremiseNumber: Boolean? = null,
    val applicationDetails: ApplicationDetails? = null,
    val owners: List<LeasingOwner>? = null,
    val showMultipleLicenseOption: Boolean? = null,
    val primaryContact: PrimaryContactResponse? = null,
    val moreThanOneYear: Boolean? = null,
    val secondPartyMissing: Boolean? = null,
    val multipleUnit: Boolean? = null,
    val isBudgetUnit: Boolean? = null,
    val onwaniAddressDetail: List<PlotOnwaniAddressRequest>? = null,
    val contractPremises: List<LeaseRegistrationRequestPlotPremise>? = null,
    val isPlotMasjed: Boolean? = null,
    val allUnitsResidential: Boolean? = null,
    val municipalityCharges: Double? = null
)
