/*
 * Models each input the contract details code can receive as one sealed hierarchy of immutable
 * values. Each value carries only the identifiers, types and payloads its handler needs. Because
 * the hierarchy is sealed, a `when` over it can be exhaustive, so adding a subclass makes every
 * such `when` without an else branch fail to compile until it handles the new case. Several
 * actions come in pairs: a request variant without an output path, and a fuller variant that adds
 * the path and the application identifier.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.commons.views.application.fragment.UIParty
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import java.io.File

sealed class ContractDetailsEvent {
    /**
     * Both identifiers are separate fields with nothing linking them, so callers must pass a
     * matching application and contract pair.
     */
    data class LoadContractDetails(val applicationId: Long, val contractId: Long) :
        ContractDetailsEvent()

    /**
     * Declared as an object, so there is one shared instance with no fields, and it is matched by
     * type or identity.
     */
    object Dismiss : ContractDetailsEvent()

    /**
     * This is the full download form. Unlike RequestDownloadContract it carries outOutputPath, and
     * documentType falls back to CERTIFICATE when omitted.
     */
    data class DownloadContract(
        val applicationID: Long,
        val outOutputPath: String,
        val documentName: String,
        val documentType: GeneratedDocumentType = GeneratedDocumentType.CERTIFICATE,
    ) : ContractDetailsEvent()

    /**
     * documentSubType may be null. documentId together with applicationID identifies the file, and
     * outOutputPath names where it is written.
     */
    data class DownloadDocument(
        val documentType: String,
        val documentSubType: String?,
        val outOutputPath: String,
        val documentName: String,
        val applicationID: Long,
        val documentId: Long,
    ) : ContractDetailsEvent()

    /**
     * Has the fields of DownloadDocument minus outOutputPath and applicationID, so on its own it
     * cannot say where the file goes or which application it belongs to.
     */
    data class RequestDocumentDownload(
        val documentType: String,
        val documentSubType: String?,
        val documentName: String,
        val documentId: Long,
    ) : ContractDetailsEvent()

    /**
     * applicationType defaults to LeaseClosure, while OpenTerminateContractScreen defaults to
     * LeaseCancel. Either default can be overridden to reuse the event for another application
     * type.
     */
    data class OpenCloseContractScreen(
        val contractId: Long,
        val applicationType: ApplicationType = LeaseClosure,
    ) : ContractDetailsEvent()

    data class OpenTerminateContractScreen(
        val contractId: Long,
        val applicationType: ApplicationType = LeaseCancel,
    ) : ContractDetailsEvent()

    data class OpenEtisalatReferralView(val isEnglish: Boolean, val userIsCompany: Boolean) :
        ContractDetailsEvent()

    data class OpenEtisalatSelection(
        val contractId: Long,
        val tenantNameEn: String,
        val tenantNameAr: String,
    ) : ContractDetailsEvent()

    /**
     * Holds a File reference, not its contents, so the file must still exist when the event is
     * handled.
     */
    data class OpenPDF(val file: File) : ContractDetailsEvent()

    data class RequestDownloadContract(
        val applicationID: Long,
        val documentName: String,
        val documentType: GeneratedDocumentType = GeneratedDocumentType.CERTIFICATE,
    ) : ContractDetailsEvent()

    /**
     * leaseType is nullable, so handlers must cope with a contract whose lease unit type is
     * absent; the same holds for OpenModifyContractScreen.
     */
    data class OpenRenewContractScreen(
        val contractId: Long,
        val leaseType: LeaseUnitType?,
    ) : ContractDetailsEvent()

    data class OpenModifyContractScreen(
        val contractId: Long,
        val leaseType: LeaseUnitType?,
    ) : ContractDetailsEvent()

    data class OpenApplicationReviewScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
    ) : ContractDetailsEvent()

    /**
     * Bundles the validation response with the application type and the property and contract
     * identifiers it refers to.
     */
    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse,
        val propertyID: Long,
        val contractID: Long,
    ) : ContractDetailsEvent()

    /**
     * content may be null, and index is kept alongside it as a separate Int.
     */
    data class ShowAppendix(val content: AppendixData?, val index: Int) : ContractDetailsEvent()
    data class OpenSelectedBuildingsDetails(val properties: List<PropertyEntity>) :
        ContractDetailsEvent()

    data class ShowApplicationProperty(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val contractId: Long,
    ) : ContractDetailsEvent()

    data class ShowBuildingUnit(
        val applicationType: ApplicationType,
        val applicationId: Long,
        val contractId: Long,
        val applicationUnitData: ApplicationUnitData
    ) : ContractDetailsEvent()

    data class ShowPropertyDetailsForMortgageRelease(
        val propertyId: Long, val applicationId: Long
    ) : ContractDetailsEvent()

    data class ShowListOfParties(val title: String, val parties: List<UIParty>) :
        ContractDetailsEvent()

    data class OpenPMATerminationScreen(val contractId: Long) : ContractDetailsEvent()

    data class ShowPropertyDetailsReview(
        val plotId: Long,
        val propertySystemType: PropertySystemType,
        val applicationNumber: String?,
    ) : ContractDetailsEvent()

    /**
     * propertiesIds may be empty; nothing here checks its size or for duplicate identifiers.
     */
    data class ValidateService(
        val applicationType: ApplicationType,
        val propertiesIds: List<Long>,
        val contractId: Long,
    ) : ContractDetailsEvent()

    data class ShowPropertiesValidationScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
        val validations: PropertiesValidation,
    ) : ContractDetailsEvent()

    /**
     * Carries only the SubPMA list, with no contract identifier or application type, unlike
     * ShowPropertiesValidationScreen.
     */
    data class ShowSubPMAsValidationScreen(
        val validations: List<SubPMA>,
    ) : ContractDetailsEvent()

    data class StartPMAAmendmentRenewal(
        val contractId: Long,
        val applicationType: ApplicationType,
    ) : ContractDetailsEvent()
}
