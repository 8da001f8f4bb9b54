/*
 * Gives callers one suspend function per PMA remote call, each running a PMAService request inside
 * getResult inherited from BaseDataSource. Every registration step (individual, company, appendix,
 * agreement) goes through submitPMARegistrationPart with a RegisterPMARequest whose key names the
 * step. Property, unit and validation calls pack their arguments into small request objects first,
 * while paging and detail calls forward ids straight through. The only state held is the service,
 * and no order between the calls is enforced here.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequest
import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
import ae.mitevel.dari.core.remote.request.pma.PMAAgreementDetails
import ae.mitevel.dari.core.remote.request.pma.PMAAppendixRequest
import ae.mitevel.dari.core.remote.request.pma.PMAPartyCompany
import ae.mitevel.dari.core.remote.request.pma.PMAPartyPerson
import ae.mitevel.dari.core.remote.request.pma.PMAPropertiesValidationRequest
import ae.mitevel.dari.core.remote.request.pma.PMARemoveUnitsRequest
import ae.mitevel.dari.core.remote.request.pma.PMAUnitsPerBuildingRequest
import ae.mitevel.dari.core.remote.request.pma.RegisterPMARequest
import ae.mitevel.dari.core.remote.service.PMAService
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Moshi and the token-expiration flow are not kept by this class; they are only handed to
 * BaseDataSource, which owns any use of them inside getResult.
 */
class PMADataSource(
    private val service: PMAService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * Sends the whole list with the service flag set to true, while addProperty below sends false
     * for a single item on the same endpoint. Keep the flag values paired with these two methods
     * when changing either one.
     */
    suspend fun addProperties(applicationId: Long, properties: List<PMAAddPropertyRequestItem>) = getResult {
        service.addProperties(PMAAddPropertyRequest(applicationId, properties), true)
    }

    /**
     * Wraps the one item in a one-element list, so the request shape matches addProperties and
     * only the flag differs.
     */
    suspend fun addProperty(applicationId: Long, property: PMAAddPropertyRequestItem) = getResult {
        service.addProperties(PMAAddPropertyRequest(applicationId, listOf(property)), false)
    }

    /**
     * The page and size values are forwarded unchanged, with no range or zero check here.
     */
    suspend fun getAddedBuildings(applicationId: Long, page: Int, size: Int) = getResult {
        service.getAddedBuildings(applicationId, page, size)
    }

    /**
     * The plot ids and the deleteAll flag travel together in one request. No check is made here
     * that plotIds is non-empty when deleteAll is false.
     */
    suspend fun removeUnits(applicationId: Long, plotIds: List<Long>, deleteAll: Boolean) = getResult {
        service.removeUnits(PMARemoveUnitsRequest(applicationId, plotIds, deleteAll))
    }

    suspend fun getApplicationDetails(applicationId: Long) = getResult {
        service.getApplicationDetails(applicationId)
    }

    suspend fun checkoutApplication(applicationId: Long) = getResult {
        service.checkoutApplication(applicationId)
    }

    /**
     * A null date is passed through as null and is not replaced with a default.
     */
    suspend fun checkoutCancellation(applicationId: Long, date: String?) = getResult {
        service.checkoutCancellation(applicationId, date)
    }

    suspend fun submitPMAPersonParty(
        applicationId: Long,
        eidNumberOrUnified: String?,
        nameEn: String?,
        nameAr: String?,
        email: String?,
        phone: String?,
        nationalityEn: String?,
        nationalityAr: String?,
        birthDate: Date?,
        passportIssueDate: Date?,
        passportExpiryDate: Date?
    ) =
        getResult {
            // Uses the same endpoint as the company, appendix and agreement calls; the key
            // selects the step and only the matching field is set. The nullable dates are sent
            // as given.
            service.submitPMARegistrationPart(
                RegisterPMARequest(
                    applicationId = applicationId,
                    key = "individual",
                    person = PMAPartyPerson(
                        eidNumberOrUnified = eidNumberOrUnified,
                        nameEn = nameEn,
                        nameAr = nameAr,
                        email = email,
                        phone = phone,
                        nationalityEn = nationalityEn,
                        nationalityAr = nationalityAr,
                        birthDate = birthDate,
                        passportIssueDate = passportIssueDate,
                        passportExpiryDate = passportExpiryDate
                    )
                )
            )
        }

    suspend fun submitPMACompanyParty(
        applicationId: Long,
        tradeLicenseNumber: String?,
        nameEn: String?,
        nameAr: String?,
        email: String?,
        phone: String?
    ) =
        getResult {
            // Sent with key "company"; only company is filled.
            service.submitPMARegistrationPart(
                RegisterPMARequest(
                    applicationId = applicationId,
                    key = "company",
                    company = PMAPartyCompany(
                        tradeLicenseNumber = tradeLicenseNumber,
                        nameEn = nameEn,
                        nameAr = nameAr,
                        email = email,
                        phone = phone
                    )
                )
            )
        }

    /**
     * Unlike getPmaFinalContractUnits, the application id and building number go into a request
     * object rather than being separate service arguments.
     */
    suspend fun getAddedUnitsPerBuilding(applicationId: Long, buildingRegNumber: String) = getResult {
        service.getAddedUnitsPerBuilding(
            PMAUnitsPerBuildingRequest(
                applicationId,
                buildingRegNumber
            )
        )
    }

    /**
     * Each pair becomes PMAAppendixRequest(first, second), so listOf("a" to "b") yields one
     * appendix built from "a" and "b". A null list stays null, and an empty list maps to an empty
     * list.
     */
    suspend fun submitPMAAppendixes(applicationId: Long, appendixes: List<Pair<String, String>>?) = getResult {
        service.submitPMARegistrationPart(
            RegisterPMARequest(
                applicationId = applicationId,
                key = "appendix",
                appendixes = appendixes?.map { PMAAppendixRequest(it.first, it.second) }
            )
        )
    }

    suspend fun submitPMAAgreementDetails(
        applicationId: Long,
        contStartDate: Date?,
        contEndDate: Date?,
        amountType: String?,
        totalAmount: Double?,
        allowFirstPartyAccess: Boolean,
        rentCollectionBehalfOwner: Boolean,
        allowAgreementTermination: Boolean,
        allowSubPMA: Boolean
    ) = getResult {
        // Builds the body through the companion function, so this call and any caller of
        // getSubmitPMAAgreementDetails send the same request.
        service.submitPMARegistrationPart(
            getSubmitPMAAgreementDetails(
                applicationId,
                contStartDate,
                contEndDate,
                amountType,
                totalAmount,
                allowFirstPartyAccess,
                rentCollectionBehalfOwner,
                allowAgreementTermination,
                allowSubPMA
            )
        )
    }

    /**
     * The ids are sent together in one validation request, so the result covers all of them at
     * once.
     */
    suspend fun validateProperties(applicationId: Long, propertiesIds: List<Long>) = getResult {
        service.validateProperties(PMAPropertiesValidationRequest(applicationId, propertiesIds))
    }

    /**
     * Takes a contract id, not an application id, and pages through the final contract's
     * buildings.
     */
    suspend fun getPmaFinalContractBuildings(contractId: Long, page: Int, size: Int) = getResult {
        service.getPmaFinalContractBuildings(contractId, page, size)
    }

    suspend fun getPmaFinalContractUnits(contractId: Long, buildingRegNumber: String) = getResult {
        service.getPmaFinalContractUnits(contractId, buildingRegNumber)
    }

    companion object {
        @JvmStatic
        fun getSubmitPMAAgreementDetails(
            applicationId: Long,
            contStartDate: Date?,
            contEndDate: Date?,
            amountType: String?,
            totalAmount: Double?,
            allowFirstPartyAccess: Boolean,
            rentCollectionBehalfOwner: Boolean,
            allowAgreementTermination: Boolean,
            allowSubPMA: Boolean
        ) =
            RegisterPMARequest(
                applicationId = applicationId,
                key = "agreement",
                agreement = PMAAgreementDetails(
                    contStartDate = contStartDate,
                    contEndDate = contEndDate,
                    amountType = amountType,
                    totalAmount = totalAmount,
                    allowFirstPartyAccess = allowFirstPartyAccess,
                    rentCollectionBehalfOwner = rentCollectionBehalfOwner,
                    cancelPmaWithoutBothConsent = allowAgreementTermination,
                    allowSubContract = allowSubPMA,
                ),
            )
    }
}
