/*
 * Defines a closed set of messages for a multi-step application form. Each message is either a
 * singleton object or an immutable data class holding only the values one action needs: field
 * edits and validity flags, step navigation and submission, document transfer, and the opening of
 * related screens and dialogs. Because the base class is sealed, a `when` over it can be
 * exhaustive without an else branch, so adding a subclass makes each exhaustive `when` fail to
 * compile until it handles the new case. Data-class messages compare by value, so two built from
 * equal arguments are equal. The nested OpenAddUnitsData is not itself a message; it is a payload
 * shared by two of them.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.commons.views.application.fragment.UIParty
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.OnwaniAddressWrapper
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import java.io.File
import java.util.Date

sealed class CreateApplicationEvent {

    /**
     * Carries no data, so one shared instance is reused on every emission and identity equals
     * equality.
     */
    object Dismiss : CreateApplicationEvent()

    /**
     * The nullable data lets a cleared field be expressed as null rather than as an empty string.
     */
    data class NotifySingleFieldValueChanged(
        val fieldKey: String, val data: String?
    ) : CreateApplicationEvent()

    /**
     * Elements are typed as Any, so a receiver has to cast each one to whatever type the field
     * identified by fieldKey holds.
     */
    data class NotifyMultipleFieldValueChanged(
        val fieldKey: String, val data: List<Any>
    ) : CreateApplicationEvent()

    /**
     * The nullable stepKey means a load can be requested without naming a step.
     */
    data class LoadStepFields(val stepKey: String?) : CreateApplicationEvent()

    data class ScrollToField(val key: String) : CreateApplicationEvent()
    /**
     * Omitting forceRevalidate leaves it false, so only callers that pass true ask for the
     * stronger revalidation.
     */
    data class UpdateValidationMap(
        val fieldKey: String, val value: Boolean, val forceRevalidate: Boolean = false
    ) : CreateApplicationEvent()

    /**
     * Both this and LoadMoreData carry only the field, so the receiver must keep any paging
     * position itself.
     */
    data class FetchFieldData(val field: ApplicationField) : CreateApplicationEvent()
    data class LoadMoreData(val field: ApplicationField) : CreateApplicationEvent()

    data class ButtonClicked(val field: ApplicationField) : CreateApplicationEvent()
    object OpenSelectPropertyScreen : CreateApplicationEvent()

    /**
     * Title, desc, cta and hint are nullable, so each piece of success text may be absent
     * independently, while the application id and number are always present.
     */
    data class GoToSuccessScreen(
        val applicationId: Long,
        val applicationNumber: String,
        val title: String?,
        val desc: String?,
        val cta: String?,
        val hint: String?,
        val summaryFields: List<ApplicationField>,
        val isEdit: Boolean,
        val applicationType: ApplicationType,
    ) : CreateApplicationEvent()

    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse
    ) : CreateApplicationEvent()

    data class OpenWebLink(val url: String) : CreateApplicationEvent()

    /**
     * Data is typed Any?, so its meaning depends entirely on the kind of field passed with it.
     */
    data class OpenFieldDetails(val field: ApplicationField, val data: Any?) : CreateApplicationEvent()

    data class OpenOnwaniAddresses(val onwaniAddressWrapper: OnwaniAddressWrapper) : CreateApplicationEvent()

    data class ShowListOfParties(val title: String, val parties: List<UIParty>): CreateApplicationEvent()

    data class OpenPDF(val file: File) : CreateApplicationEvent()
    data class InputFieldRemoved(val field: ApplicationField) : CreateApplicationEvent()
    /**
     * The index selects one entry of a repeated input, and the star projection lets fields of any
     * element type share this single message.
     */
    data class MultipleInputFieldRemoved(
        val field: MultipleInputApplicationField<*>,
        val index: Int,
        val data: Any?
    ) : CreateApplicationEvent()

    data class ShowAnnualRentIncrementDialog(
        val key: String,
        val maxAnnualAmount: String?
    ) : CreateApplicationEvent()

    object OpenDocumentSelector : CreateApplicationEvent()

    /**
     * A document is addressed by type, optional subtype and position, so removing an entry can
     * shift the indexes of later entries of the same type.
     */
    data class RemoveDocument(
        val documentType: String, val documentSubType: String?, val index: Int
    ) : CreateApplicationEvent()

    data class OnMultipleOptionSelected(val field: ApplicationField) : CreateApplicationEvent()

    /**
     * Revalidate defaults to false, so a plain refresh redraws the listed fields without
     * re-checking them.
     */
    data class RefreshFields(
        val fieldKeys: List<String>,
        val revalidate: Boolean = false,
    ) : CreateApplicationEvent()

    /**
     * The maps are held by reference and not copied by this constructor; the Map type only blocks
     * writes through this reference, so a mutable map passed in can still change after the message
     * is built.
     */
    data class SubmitStepData(
        val currentStepKey: String,
        val data: Map<String, List<Any?>>,
        val userInput: Map<String, Any?>,
        val validationMap: Map<String, Boolean>
    ) : CreateApplicationEvent()

    /**
     * Neither navigation message names a step, so the receiver must track the current step on its
     * own.
     */
    object GoToNextStep : CreateApplicationEvent()
    object GoToPrevStep : CreateApplicationEvent()

    /**
     * Carries the same status type as ShowCancelOrDraftDialog, so a status shown in that dialog
     * can be passed through unchanged.
     */
    data class CancelApplication(val applicationStatus: ApplicationProgressStatus) :
        CreateApplicationEvent()

    object RestartApplication : CreateApplicationEvent()

    /**
     * Unlike RequestDocumentDownload, this message already includes the output path, so no
     * destination still needs to be chosen.
     */
    data class DownloadDocument(
        val documentId: Long,
        val documentType: String,
        val documentSubType: String?,
        val outOutputPath: String,
        val documentName: String
    ) : CreateApplicationEvent()

    /**
     * A contract is identified only by its application id, with no document type or subtype.
     */
    data class DownloadContract(
        val applicationID: Long,
        val outOutputPath: String,
        val documentName: String,
    ) : CreateApplicationEvent()

    data class DocumentAdded(val field: DocumentUploadField, val docName: String) :
        CreateApplicationEvent()

    /**
     * AddedOccupants lists the occupants already present as strings, alongside optional tenant
     * identity fields in two name variants.
     */
    data class OpenAddOccupant(
        val tenantType: LeaseRegistration.TenantType,
        val tenantEid: String?,
        val tenantName: String?,
        val tenantNameAr: String?,
        val unitRegNumber: String?,
        val addedOccupants: List<String>,
    ) : CreateApplicationEvent()

    /**
     * All three identifiers are nullable, so any combination of them may be missing.
     */
    data class OpenAddPrimaryContact(
        val applicationId: Long,
        val eid: String?,
        val unifiedNo: String?,
        val licenseNo: String?,
    ) : CreateApplicationEvent()

    data class OpenEditPrimaryContact(
        val applicationId: Long,
        val primaryContact: PrimaryContact
    ) : CreateApplicationEvent()

    /**
     * The parameter order here is index then content, the reverse of ShowAppendix, so positional
     * construction must follow each class's own order.
     */
    data class OpenAddAppendix(val appendixIndex: Int, val content: AppendixData?) : CreateApplicationEvent()

    data class ShowAppendix(val content: AppendixData?, val index: Int) :
        CreateApplicationEvent()

    data class RequestDocumentDownload(
        val documentId: Long,
        val documentType: String,
        val documentSubType: String?,
        val documentName: String
    ) : CreateApplicationEvent()


    /**
     * CanClearAll defaults to true, so callers must pass false to prevent clearing every filter at
     * once.
     */
    data class OpenFilterScreen(
        val title: String,
        val filters: List<FilterItem>,
        val canClearAll: Boolean = true
    ) : CreateApplicationEvent()

    /**
     * This is a plain data class and not a subclass of the sealed type, so it cannot be emitted
     * alone; isMultiSelection defaults to true.
     */
    data class OpenAddUnitsData(
        val propertyId: Long,
        val buildingRegNum: String?,
        val selectedProperties: List<Long>,
        val propertySystemType: PropertySystemType,
        val applicationType: ApplicationType,
        val preSelectedFilters: List<FilterPreSelection>,
        val applicationId: Long,
        val isMultiSelection: Boolean = true
    )
    /**
     * This and ShowAddMoreUnitsDialog wrap the same payload, so one value can move from the dialog
     * to the screen unchanged.
     */
    data class OpenAddUnitsScreen(val data: OpenAddUnitsData) : CreateApplicationEvent()

    data class ShowAddMoreUnitsDialog(val data: OpenAddUnitsData) : CreateApplicationEvent()

    /**
     * Without arguments, buyerData is null and ownerId is -1L, which is the value a receiver sees
     * when no owner was given.
     */
    data class OpenAddBuyer(
        val applicationId: Long,
        val stepKey: String,
        val buyerData: PartyData? = null,
        val ownerId: Long = -1L
    ) : CreateApplicationEvent()

    /**
     * PreSelectedFilters has a default but sits before required parameters, so skipping it
     * requires named arguments for isBankInitiator and isViewOnly.
     */
    data class OpenSelectBuildingsScreen(
        val buildingId: Long,
        val buildingRegNum: String?,
        val selectedProperties: List<PropertyEntity>,
        val isCallPropertySecondApi: Boolean,
        val applicationID: Long,
        val applicationType: ApplicationType,
        val currentStepKey: String,
        val pmaType: PMAType,
        val involvedParties: PMAInvolvedParties,
        val preSelectedFilters: List<FilterPreSelection> = emptyList(),
        val isBankInitiator: Boolean,
        val isViewOnly: Boolean
    ) : CreateApplicationEvent()

    data class ShowAllSelectedProperties(
        val applicationId: Long,
        val selectedProperties: List<PropertyEntity>,
        val canRemove: Boolean,
        val applicationNumber: String?
    ) : CreateApplicationEvent()

    data class ShowCancelOrDraftDialog(val applicationStatus: ApplicationProgressStatus) :
        CreateApplicationEvent()

    data class OpenSelectedBuildingsDetails(val properties: List<PropertyEntity>) :
        CreateApplicationEvent()

    data class OpenSelectPrimaryContact(
        val applicationId: Long,
        val contacts: List<PrimaryContact>,
        val selectedPrimaryContactId: Long?,
        val sameAsPrimaryLessorValue: Boolean,
        val sameAsPrimaryLessorValueIsEnabled: Boolean,
    ) : CreateApplicationEvent()

    /**
     * Carries its own title and message, while RemoveFieldByData only flags whether a confirmation
     * is needed.
     */
    data class ShowRemoveConfirmation(
        val field: ApplicationField,
        val data: Any?,
        val title: String?,
        val message: String?,
    ) : CreateApplicationEvent()

    data class ShowSubmitStepConfirmationDialog(
        val title: String,
        val message: String,
    ) : CreateApplicationEvent()

    data class ShowCancelApplicationOrDiscard(
        val title: String,
        val message: String,
    ) : CreateApplicationEvent()

    /**
     * Targets an entry by index, unlike ShowRemoveConfirmation, which targets it by data.
     */
    data class ShowDeleteLocalDataConfirmation(
        val field: ApplicationField,
        val index: Int,
        val title: String,
        val message: String,
    ) : CreateApplicationEvent()

    data class RemoveFieldByData(
        val field: ApplicationField,
        val data: Any?,
        /** When true, confirmation is shown before removal. */
        val showConfirmation: Boolean = false,
    ) : CreateApplicationEvent()

    /**
     * Being a data object, it gets a generated toString that prints its name, which the plain
     * objects above lack.
     */
    data object ShowLeaseModificationBackOfficeReviewDialog : CreateApplicationEvent()

    /**
     * A null claim and a non-null claim are both valid values; isCivil is always given.
     */
    data class OpenAddClaimDemand(val applicationId: Long, val isCivil: Boolean, val claim: DrcClaim?) :
        CreateApplicationEvent()

    data class OpenAddReport(val applicationId: Long, val report: WorkTerm?) :
        CreateApplicationEvent()

    /**
     * This and OpenAddPlaintiffManually mirror each other: each carries the ids of the opposite
     * side.
     */
    data class OpenAddDefendantManually(
        val applicationId: Long,
        val plaintiffsIds: List<String>,
        val applicationNumber: String,
    ) : CreateApplicationEvent()

    data class OpenAddPlaintiffManually(
        val applicationId: Long,
        val defendantsIds: List<String>,
        val applicationNumber: String,
    ) : CreateApplicationEvent()

    data class ShowPropertyDetails(
        val propertyId: Long,
        val applicationId: Long,
    ) : CreateApplicationEvent()

    data class ShowPropertiesValidationScreen(
        val applicationType: ApplicationType,
        val validations: PropertiesValidation,
    ) : CreateApplicationEvent()

    data class OpenAddPropertyManually(val applicationId: Long, val applicationNumber: String?) :
        CreateApplicationEvent()

    data class OpenAddParty(val title: String, val cta: String) : CreateApplicationEvent()
    data class OpenEditParty(val party: Party) : CreateApplicationEvent()

    /**
     * Both contract dates default to null, so the dialog can be built without a date range.
     */
    data class ShowTerminatePMAConfirmationDateDialog(
        val title: String,
        val message: String,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val contractStartDate: Date? = null,
        val contractEndDate: Date? = null
    ) : CreateApplicationEvent()

    data class ShowPropertyDetailsReview(
        val plotId: Long,
        val propertySystemType: PropertySystemType,
        val applicationNumber: String?
    ) : CreateApplicationEvent()

    /**
     * OwnerUserId and ownerCompanyId are both nullable, so neither, one or both may be set.
     */
    data class AddRepresentative(
        val applicationNumber: String, val ownerUserId: Long?, val ownerCompanyId: Long?, val partySide: AddDRCPartyMode
    ) : CreateApplicationEvent()

    data class GoToPayment(
        val applicationId: Long,
        val applicationType: ApplicationType,
    ) : CreateApplicationEvent()

    /**
     * Both texts are non-null, unlike the optional texts on GoToSuccessScreen.
     */
    data class ShowAcknowledgementDialog(
        val title: String, val desc: String,
    ) : CreateApplicationEvent()

}
