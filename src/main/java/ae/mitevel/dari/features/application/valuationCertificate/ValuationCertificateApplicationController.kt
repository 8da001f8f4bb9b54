/*
 * Runs the multi-step valuation certificate application for land and unit properties inside the
 * generic ApplicationController flow. loadInitData either creates an application for the
 * constructor's propertyId or loads an existing one, then fetches the property details and the
 * valuation reason lookups. As side effects it stores them in the mutable fields
 * propertyDetailsResponse, valuationApplicationDetails and reasonLookups. filterAndFillFields
 * later reads that state to build the groups for the valuation details, documents and review
 * steps, so it must run after loading or its fields come out empty or unfilled.
 * onFieldValueChanged shows or hides the price and description inputs by valuation reason, and
 * most other callbacks go straight to DefaultApplicationController.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.ValuationReason
import ae.mitevel.dari.core.local.entity.property.ConstructionStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateApplicationDetails
import ae.mitevel.dari.core.remote.response.valuationCertificate.Documents.DOC_BUILDING_INCOME_STATEMENT
import ae.mitevel.dari.core.remote.response.valuationCertificate.Documents.DOC_BUILDING_PICTURES
import ae.mitevel.dari.core.remote.response.valuationCertificate.Documents.DOC_OTHERS
import ae.mitevel.dari.core.remote.response.valuationCertificate.Documents.DOC_SITE_PLAN
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel.APPLICATION_DOCUMENTS
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel.DOCUMENTS_REVIEW
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel.PROPERTY_DETAILS
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel.VALUATION_DETAILS_REVIEW
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel.VALUATION_TYPE
import ae.mitevel.dari.core.remote.response.valuationCertificate.Step
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.EmitUnit
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.io.File
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach

/**
 * Controller for the CertificateValuationLand and CertificateValuationUnit application types;
 * applicationType decides which property and valuation fields are hidden. propertyId is read only
 * when loadInitData creates a new application.
 */
class ValuationCertificateApplicationController(
    val certificateRepo: CertificateRepo,
    private val propertyRepo: PropertyRepo,
    private val resourcesLoader: ResourcesLoader,
    override val applicationType: ApplicationType,
    val propertyId: Long?
) : ApplicationController {

    /**
     * Set by fetchPropertyDetails on a successful response; getPropertyDetailsFields reads its
     * first project entry and its shared premise flag.
     */
    var propertyDetailsResponse: PropertyDetailsResponse? = null
    /**
     * Not assigned anywhere in this class; while it is null, the valuation details and review
     * steps leave out the property details field list even though they still declare its group.
     */
    var selectedProperty: PropertyEntity? = null
    /**
     * Filled only when loadInitData opens an existing application; it prefills the valuation
     * inputs, drives the review rows and decides the success texts. For a newly created
     * application it stays null, so those inputs start empty.
     */
    var valuationApplicationDetails: ValuationCertificateApplicationDetails? = null
    /**
     * Refers to the shared DefaultApplicationController object, so every delegated callback and
     * the three shared properties at the end of the class work on one common instance.
     */
    private val defaultController = DefaultApplicationController
    /**
     * Starts empty and is replaced by fetchLookups on each successful emission; the reason
     * dropdown options and the BuyAndSell/Others visibility rules all read it.
     */
    var reasonLookups = listOf<ValuationReason>()
    /**
     * Formats construction dates as two-digit day, two-digit month and four-digit year, separated
     * by slashes. The fixed Locale.US keeps the digits Western in either app language.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Fixed flags the host flow reads: the success step is not shown alone, no action runs before
     * checkout, the screen title is overridden and no contract preview is shown.
     */
    override val isShowSuccessOnly: Boolean = false
    override val willDoActionBeforeCheckout: Boolean = false
    override val shouldOverrideScreenTitle: Boolean = true
    override val showContractPreview: Boolean = false
    /**
     * Lazy, so it is computed once on first access and never updated; reading it before
     * valuationApplicationDetails is set fixes it at false. getSuccessStepData is its only reader,
     * and the success step runs well after loading.
     */
    private val isReturned by lazy {
        ApplicationProgressStatus.getTaskState(valuationApplicationDetails?.applicationDetails?.applicationStatus) ==
            ApplicationProgressStatus.RETURNED
    }

    // Display order of the application document types
    val appDocsSortMap = mapOf(
        DOC_OTHERS.key to 3, DOC_BUILDING_PICTURES.key to 0, DOC_BUILDING_INCOME_STATEMENT.key to 1, DOC_SITE_PLAN.key to 2
    )

    // Loads the property details together with the valuation reason lookups
    fun fetchPropertyDetails(propertyId: Long) =
        propertyRepo.getPropertyDetails(propertyId, PropertySystemType.ELMS).map { result ->
            if (result is Result.Success) {
                // Stores the response as a side effect so the field builders can read it later;
                // failures leave the previous value in place.
                propertyDetailsResponse = result.data
            }
            // The result is passed on unchanged, and the join keeps only this property result,
            // dropping the lookup result; the lookups reach the rest of the class only through
            // reasonLookups.
            result
        }.join(fetchLookups()) { property, _ -> property }

    /**
     * Converts the repository flow to LiveData with asLiveData, so collection starts only once the
     * joined LiveData is observed.
     */
    private fun fetchLookups() =
        certificateRepo.getValuationReasons().onEach {
            if (it is Result.Success) {
                // Only success replaces the list; loading or error emissions leave the earlier
                // list, which starts empty, so the reason dropdown can have no options.
                reasonLookups = it.data
            }
        }.asLiveData()

    /**
     * Builds the read-only property summary shown on both the valuation details and review steps.
     * Every row has an empty key and falls back to "-" when its source value is null. Rows that do
     * not apply are kept in the list with isHidden set rather than removed. For a land valuation
     * the unit rows are hidden; for a unit valuation the land rows are hidden.
     */
    private fun getPropertyDetailsFields(selectedProperty: PropertyEntity): List<TextField> {
        // Only the first project entry is used; with no response or an empty project list, both
        // project rows show "-".
        val projectDetails = propertyDetailsResponse?.projectDetails?.firstOrNull()
        // A missing response or flag counts as false, so the shared premise row then shows the
        // "no" text.
        val isSharedNumber = propertyDetailsResponse?.isSharedPremiseNumber ?: false
        // Read once per call, so a language change shows up the next time the fields are rebuilt.
        val isAr = resourcesLoader.isAr()
        return listOf(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                value = (selectedProperty.municipalityNameAr ?: "-").ifArabic(isAr)
                    .then(selectedProperty.municipalityNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                value = (selectedProperty.districtNameAr ?: "-").ifArabic(isAr)
                    .then(selectedProperty.districtNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                value = (selectedProperty.communityNameAr ?: "-").ifArabic(isAr)
                    .then(selectedProperty.communityNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.road, ""),
                value = selectedProperty.roadNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.plotNumber, ""),
                value = selectedProperty.plotNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.plotAddress, ""),
                value = selectedProperty.plotAddress ?: "-",
                groupKey = PROPERTY_DETAILS.key
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.category, ""),
                value = (
                    selectedProperty.unitClassificationAr ?: "-"
                ).ifArabic(isAr).then(selectedProperty.unitClassificationEn ?: "-"),
                isHidden = applicationType == CertificateValuationLand,
                groupKey = PROPERTY_DETAILS.key
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.unit_reg_no, ""),
                value = selectedProperty.unitRegNum ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.land_size),
                value = selectedProperty.area?.let {
                    // The same area value feeds two rows: for a unit valuation only this land size
                    // row shows it, and for a land valuation only the built-up area row below
                    // does.
                    resourcesLoader.getString(
                        R.string.ft2,
                        it.formatAreaSize()
                    )
                } ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.builtupArea_in_ft2, ""),
                value = selectedProperty.area?.let {
                    // Formatted through formatAreaSize into the ft2 string resource; a null area
                    // gives "-".
                    resourcesLoader.getString(
                        R.string.ft2,
                        it.formatAreaSize()
                    )
                } ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationUnit
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.land_use, ""),
                value = (
                    selectedProperty.unitUsageNameAr ?: "-"
                ).ifArabic(isAr).then(selectedProperty.unitUsageNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.usage, ""),
                value = (
                    selectedProperty.landUseNameAr ?: "-"
                ).ifArabic(isAr).then(selectedProperty.landUseNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationUnit
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.unit_no, ""),
                value = selectedProperty.unitNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.buildingRegNo, ""),
                value = selectedProperty.buildingRegNum ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.project_name, ""),
                value = (projectDetails?.projectNameAr ?: "-").ifArabic(isAr)
                    .then(projectDetails?.projectNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.project_no, ""),
                value = projectDetails?.projectNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.usage, ""),
                value = (selectedProperty.landUseNameAr ?: "-").ifArabic(isAr)
                    .then(selectedProperty.landUseNameEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.premise_no, "") ?: "",
                value = selectedProperty.premiseNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.shared_premise_no, ""),
                value = if (isSharedNumber) resourcesLoader.getStringOrDefault(
                    R.string.is_yes,
                    ""
                ) else resourcesLoader.getStringOrDefault(R.string.is_no, ""),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.building_no, ""),
                value = selectedProperty.buildingNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.floor_no, ""),
                value = selectedProperty.floorNumber ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.number_of_bedrooms, ""),
                value = selectedProperty.unitBedroomCount?.toInt()?.toString() ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationLand
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.construction_status, ""),
                value = (
                    selectedProperty.constructionStatusAr ?: "-"
                ).ifArabic(isAr).then(selectedProperty.constructionStatusEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationUnit
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.construction_date, ""),
                value = selectedProperty.constructionDate?.let { sdf.format(it) } ?: "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationUnit
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.service_status, ""),
                value = (
                    selectedProperty.serviceStatusAr ?: "-"
                ).ifArabic(isAr).then(selectedProperty.serviceStatusEn ?: "-"),
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationUnit
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.off_plan, ""),
                value = if (selectedProperty.isOffPlan) resourcesLoader.getStringOrDefault(
                    R.string.off_plan_value,
                    ""
                ) else "-",
                groupKey = PROPERTY_DETAILS.key,
                isHidden = applicationType == CertificateValuationUnit
            ),

            )

    }


    /**
     * Delegates the button text for the current step unchanged to the shared default controller.
     */
    override fun getStepCTAText(
        steps: List<String?>,
        currentProgressStep: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        return defaultController.getStepCTAText(steps, currentProgressStep, resourcesLoader)
    }

    /**
     * Delegates analytics payload building for a step unchanged to the shared default controller.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        return defaultController.getStepDataAnalytics(stepKey, fieldsInput, userInput)
    }

    /**
     * Replaces whatever groups and fields the caller passes for three steps with ones built from
     * this controller's loaded state. Only the documents and review steps read fieldsGrouped, and
     * only to pick up already uploaded document fields. Any other step key gets an empty pair.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Valuation details step: a property summary group followed by the editable valuation
        // inputs.
        if (stepKey == Step.VALUATION_DETAILS.key) {
            val currentGroups = mutableListOf(
                ApplicationFieldGroup(
                    key = PROPERTY_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.propertyDetails),
                ),
                ApplicationFieldGroup(
                    key = VALUATION_TYPE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.valuation_details)
                )
            )
            // Typed as Any so lists of different field subtypes can share one map; the values are
            // cast back to field lists on return.
            val arrangedFields = mutableMapOf<String, Any>()
            val isAr = resourcesLoader.isAr()

            // Without a selected property this key gets no entry, so the property details group
            // has no fields.
            selectedProperty?.let {
                arrangedFields[PROPERTY_DETAILS.key] = getPropertyDetailsFields(it)
            }

            // Each input is prefilled from the loaded application details; the values are null for
            // a new application.
            val valuationTypeFields = VALUATION_TYPE.key to listOf(
                DropdownField(
                    key = Field.EVALUATION_REASON.key,
                    title = resourcesLoader.getStringOrDefault(R.string.evalReason),
                    hint = resourcesLoader.getStringOrDefault(R.string.evalReasonHint),
                    options = reasonLookups.map {
                        // The option key is the lookup id as a string; onFieldValueChanged parses
                        // it back with toLong to find the chosen reason.
                        Option(
                            key = it.id.toString(),
                            value = it.nameAr.ifArabic(isAr).then(it.nameEn)
                        )
                    },
                    groupKey = VALUATION_TYPE.key,
                    isMandatory = true,
                    value = valuationApplicationDetails?.valuationDetail?.valuationPurposeId?.toString()
                ),
                EditTextField(
                    key = Field.MAINTENANCE_COST.key,
                    title = resourcesLoader.getStringOrDefault(R.string.monthly_maintenance_cost_for_unit),
                    hint = resourcesLoader.getStringOrDefault(R.string.monthly_maintenance_cost_for_unit),
                    groupKey = VALUATION_TYPE.key,
                    isMandatory = selectedProperty?.constructionStatus == ConstructionStatus.CONSTRUCTED.key,
                    value = valuationApplicationDetails?.valuationDetail?.maintenanceCost?.toString(),
                    isHidden = selectedProperty?.constructionStatus != ConstructionStatus.CONSTRUCTED.key,
                    inputType = InputFieldInputType.TEXT,
                ),
                EditTextField(
                    key = Field.SELL_PRICE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.sellingPrice),
                    hint = resourcesLoader.getStringOrDefault(R.string.sellingPrice),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = VALUATION_TYPE.key,
                    value = valuationApplicationDetails?.valuationDetail?.sellingPrice?.toString(),
                    isMandatory = false,
                    isHidden = true,
                ).apply {
                    // Sets the initial state of the selling price input from the saved reason.
                    // Example: with a BuyAndSell lookup of id 4 and a saved purpose of 4, it shows
                    // and is mandatory; with a saved purpose of 2 it stays hidden. If no lookup
                    // carries BuyAndSell, the defaults above (hidden, optional) remain.
                    val buyAndSellId =
                        reasonLookups.firstOrNull { it.valuationReasonConst == "BuyAndSell" }?.id
                    if (buyAndSellId != null) {
                        isMandatory = valuationApplicationDetails?.valuationDetail?.valuationPurposeId == buyAndSellId
                        isHidden = valuationApplicationDetails?.valuationDetail?.valuationPurposeId != buyAndSellId
                    }
                },
                EditTextField(
                    key = Field.SERVICE_CHARGE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.serviceCharge),
                    hint = resourcesLoader.getStringOrDefault(R.string.serviceCharge),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = VALUATION_TYPE.key,
                    value = valuationApplicationDetails?.valuationDetail?.serviceCharges?.toString(),
                    isMandatory = applicationType == CertificateValuationUnit,
                    isHidden = applicationType == CertificateValuationLand
                ),
                EditTextField(
                    key = Field.EVALUATION_DESCRIPTION.key,
                    title = resourcesLoader.getStringOrDefault(R.string.evalDescription),
                    hint = resourcesLoader.getStringOrDefault(R.string.evalDescription),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = VALUATION_TYPE.key,
                    value = valuationApplicationDetails?.valuationDetail?.evaluationDescription,
                    isMandatory = false,
                    isHidden = true,
                ).apply {
                    // Same rule as for the selling price, keyed on the lookup whose constant is
                    // Others, and it controls the evaluation description input.
                    val buyAndSellId =
                        reasonLookups.find { it.valuationReasonConst == "Others" }?.id
                    if (buyAndSellId != null) {
                        isMandatory = valuationApplicationDetails?.valuationDetail?.valuationPurposeId == buyAndSellId
                        isHidden = valuationApplicationDetails?.valuationDetail?.valuationPurposeId != buyAndSellId

                    }
                },
                EditTextField(
                    key = Field.EVALUATION_REMARK.key,
                    title = resourcesLoader.getStringOrDefault(R.string.evalRemark),
                    hint = resourcesLoader.getStringOrDefault(R.string.evalRemark),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = VALUATION_TYPE.key,
                    value = valuationApplicationDetails?.valuationDetail?.evaluationRemarks,
                    isMandatory = false,
                ),
            )
            // The valuation inputs go in after the property details, in the same order as the
            // groups.
            arrangedFields[valuationTypeFields.first] = valuationTypeFields.second

            // The cast holds because every value put in the map above is a list of
            // ApplicationField subtypes.
            return currentGroups to arrangedFields.mapValues { it.value as List<ApplicationField> }
        } else if (stepKey == Step.DOCUMENTS.key) {
            // The same four keys that appDocsSortMap ranks, so every field here gets a sort rank
            // below.
            val docKeys = listOf(
                DOC_OTHERS.key,
                DOC_BUILDING_PICTURES.key,
                DOC_BUILDING_INCOME_STATEMENT.key,
                DOC_SITE_PLAN.key
            )
            // Picks the already uploaded documents from every incoming group and moves them into
            // the upload group; the groupKey change is made on the caller's field objects in
            // place.
            val sortedExistingField =
                fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                    .filter { it.key in docKeys }.onEach {
                        it.groupKey = APPLICATION_DOCUMENTS.key
                    }
            // A single collapsible group holds all the document slots.
            val currentGroups = mutableListOf(
                ApplicationFieldGroup(
                    key = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.upload_documents),
                    isCollapsible = true,
                )

            )

            // One optional upload slot per document type, so the step can be passed with no
            // documents.
            val currentFields = mutableListOf(
                DocumentUploadField(
                    key = DOC_BUILDING_INCOME_STATEMENT.key,
                    title = resourcesLoader.getStringOrDefault(R.string.building_income_statement),
                    groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                    isMandatory = false
                ),
                DocumentUploadField(
                    key = DOC_BUILDING_PICTURES.key,
                    title = resourcesLoader.getStringOrDefault(R.string.building_pictures),
                    groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                    isMandatory = false
                ),
                DocumentUploadField(
                    key = DOC_SITE_PLAN.key,
                    title = resourcesLoader.getStringOrDefault(R.string.site_plan),
                    groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                    isMandatory = false
                ),
                DocumentUploadField(
                    key = DOC_OTHERS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.other_documents),
                    groupKey = AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key,
                    isMandatory = false
                )

            )

            val arrangedFields = mutableMapOf<String, Any>()

            // Merges the slots with the existing uploads, groups them by key and orders the groups
            // by appDocsSortMap. Within a key the slot stays ahead of its uploads because
            // currentFields comes first. Example: one uploaded site plan gives pictures slot,
            // income statement slot, site plan slot, uploaded site plan, others slot.
            arrangedFields[AddCompanyConst.Panel.APPLICATION_DOCUMENTS.key] =
                (currentFields + sortedExistingField).groupBy { it.key }
                    .toSortedMap(compareBy { appDocsSortMap[it] })
                    .values.flatten()
            // Only the one document group key is filled, so the result has exactly one field list.
            return currentGroups to arrangedFields.mapValues { it.value as List<ApplicationField> }
        } else if (stepKey == Step.REVIEW.key) {
            // Review step: property summary, read-only valuation values, then the uploaded
            // documents.
            val currentGroups = mutableListOf(
                ApplicationFieldGroup(
                    key = PROPERTY_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.propertyDetails),
                ),
                ApplicationFieldGroup(
                    key = VALUATION_DETAILS_REVIEW.key,
                    title = resourcesLoader.getStringOrDefault(R.string.valuation_details_review)
                ),
                ApplicationFieldGroup(
                    key = DOCUMENTS_REVIEW.key,
                    title = resourcesLoader.getStringOrDefault(R.string.application_docs),
                )

            )
            val arrangedFields = mutableMapOf<String, Any>()
            val isAr = resourcesLoader.isAr()

            selectedProperty?.let {
                arrangedFields[PROPERTY_DETAILS.key] = getPropertyDetailsFields(it)
            }
            // Finds the saved reason by id; with no details or no matching lookup it is null, and
            // the reason row gets a null value.
            val reason =
                reasonLookups.firstOrNull { it.id == valuationApplicationDetails?.valuationDetail?.valuationPurposeId }

            // The reason row is always present; each later row is added only when its saved value
            // is not null, in the order maintenance cost, service charge, selling price,
            // description, remarks.
            val valuationDetailsReviewFields = VALUATION_DETAILS_REVIEW.key to mutableListOf<TextField>(
                TextField(
                    key = Field.EVALUATION_REASON.key,
                    title = resourcesLoader.getStringOrDefault(R.string.evalReason),
                    value = reason?.nameAr.ifArabic(isAr)
                        .then(reason?.nameEn),
                    groupKey = VALUATION_DETAILS_REVIEW.key
                )
            ).apply {
                // Numeric amounts are converted to Double and shown through formatCurrency.
                valuationApplicationDetails?.valuationDetail?.maintenanceCost?.let {
                    add(
                        TextField(
                            key = Field.MAINTENANCE_COST.key,
                            title = resourcesLoader.getStringOrDefault(R.string.monthly_maintenance_cost_for_unit),
                            value = it.toDouble().formatCurrency(),
                            groupKey = VALUATION_DETAILS_REVIEW.key,
                        )
                    )
                }
                valuationApplicationDetails?.valuationDetail?.serviceCharges?.let {
                    add(
                        TextField(
                            key = Field.SERVICE_CHARGE.key,
                            title = resourcesLoader.getStringOrDefault(R.string.serviceCharge),
                            value = it.toDouble().formatCurrency(),
                            groupKey = VALUATION_DETAILS_REVIEW.key,
                        )
                    )
                }
                valuationApplicationDetails?.valuationDetail?.sellingPrice?.let {
                    add(
                        TextField(
                            key = Field.SELL_PRICE.key,
                            title = resourcesLoader.getStringOrDefault(R.string.sellingPrice),
                            value = it.toDouble().formatCurrency(),
                            groupKey = VALUATION_DETAILS_REVIEW.key,
                        )
                    )
                }
                // Built but not added to the list
                valuationApplicationDetails?.valuationDetail?.serviceCharges?.let {
                    TextField(
                        key = Field.SERVICE_CHARGE.key,
                        title = resourcesLoader.getStringOrDefault(R.string.sellingPrice),
                        value = it.toDouble().formatCurrency(),
                        groupKey = VALUATION_DETAILS_REVIEW.key,
                    )
                }

                // Text values are shown exactly as saved.
                valuationApplicationDetails?.valuationDetail?.evaluationDescription?.let {
                    add(
                        TextField(
                            key = Field.EVALUATION_DESCRIPTION.key,
                            title = resourcesLoader.getStringOrDefault(R.string.evalDescription),
                            value = it,
                            groupKey = VALUATION_DETAILS_REVIEW.key,
                        )
                    )
                }
                valuationApplicationDetails?.valuationDetail?.evaluationRemarks?.let {
                    add(
                        TextField(
                            key = Field.EVALUATION_REMARK.key,
                            title = resourcesLoader.getStringOrDefault(R.string.evalRemark),
                            value = it,
                            groupKey = VALUATION_DETAILS_REVIEW.key,
                        )
                    )
                }
            }
            // Uploaded documents of the four known types, sorted pictures, income statement, site
            // plan, others. Their groupKey is changed in place, so the same objects regrouped on
            // the documents step now belong to the review group.
            val sortedExistingField = DOCUMENTS_REVIEW.key to
                    fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                        .filter { it.key in appDocsSortMap.keys }
                        .sortedBy { appDocsSortMap[it.key] }
                        .onEach {
                            it.groupKey = DOCUMENTS_REVIEW.key
                        }

            // The map is filled in group order: property details (if any), valuation review,
            // documents.
            arrangedFields[valuationDetailsReviewFields.first] =
                valuationDetailsReviewFields.second
            arrangedFields[sortedExistingField.first] = sortedExistingField.second
            // Same cast as in the other steps; all values here are lists of TextField or
            // UploadedDocumentField.
            return currentGroups to arrangedFields.mapValues { it.value as List<ApplicationField> }
        }
        // Steps this controller does not handle get no groups and no fields.
        return emptyList<ApplicationFieldGroup>() to emptyMap()
    }

    /**
     * usersInput is not used; the success screen content comes only from repository and controller
     * state.
     */
    override fun getSuccessStepData(
        usersInput: List<ApplicationField>,
    ): ApplicationSuccessData {
        // The single summary line styles the application number held by the repository into the
        // label text; a null number is passed as an empty string.
        val successData = listOf(
            SuccessMultipleStyledTextField(
                texts = resourcesLoader.getStringOrDefault(R.string.application_number)
                    .getStyledTextsFrom(certificateRepo.applicationNumber ?: ""),
                key = ""
            )
        )
        // A returned application gets the resubmission title and message, otherwise the normal
        // success texts; the third positional argument is the view application label.
        return ApplicationSuccessData(
            title = if (isReturned) {
                resourcesLoader.getStringOrDefault(R.string.success_title_return)
            } else resourcesLoader.getStringOrDefault(R.string.successTitle),
            description = if (isReturned) resourcesLoader.getStringOrDefault(R.string.success_resubmit)
            else resourcesLoader.getStringOrDefault(R.string.successMessage),
            resourcesLoader.getStringOrDefault(R.string.view_application),
            summeryFields = successData,
            isEdit = ApplicationProgressStatus.getTaskState(
                valuationApplicationDetails?.applicationDetails?.progressStatus
            ) == ApplicationProgressStatus.DRAFT
        )
    }

    /**
     * Turns each document field's cached inputs into upload requests whose docType is the field
     * key. A field with no entry under its cacheKey adds nothing, and a field with several local
     * paths adds one request per path; the lists are flattened into one.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        includedFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        // includedFields must hold only DocumentUploadField items, because cacheKey is read
        // from each item. Only string entries containing
        // File.separator become requests; other entries are skipped. Example: a local path plus
        // one non-string entry gives one request.
        return includedFields.mapNotNull {
            // Looked up by cacheKey, not by the field key, so the inputs must be stored under each
            // field's cacheKey.
            fieldsInput[it.cacheKey]?.let { value ->
                value.mapNotNull { item ->
                    (item as? String)?.takeIf { path ->
                        path.contains(File.separator)
                    }?.let { path ->
                        UploadDocumentRequest(
                            docType = it.key,
                            docPath = path
                        )
                    }
                }
            }
        }.flatten()
    }

    /**
     * Checkout is done by the repository for this application type; usersInput is not passed on,
     * and the result is cast to the service result type the caller expects.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> {
        return certificateRepo.dotNetCheckoutApplication(applicationType) as LiveData<Result<Service>>
    }

    /**
     * Nothing runs here, matching willDoActionBeforeCheckout being false.
     */
    override fun doActionBeforeCheckout() {

    }

    /**
     * Delegates list-field data loading unchanged to the shared default controller.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        param: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        text: String,
    ): MutableLiveData<Result<List<Any>?>> {
        return defaultController.fetchFieldData(
            field,
            param,
            usersInput,
            text
        )
    }

    /**
     * Delegates the grouped-fields variant of data loading unchanged to the shared default
     * controller.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        param: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        text: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        return defaultController.fetchFieldData(field, param, usersInput, text)
    }

    /**
     * Chooses between creating a new application and loading an existing one, and in both cases
     * ends with the joined property details and lookups load, whose success fills this
     * controller's state.
     */
    override fun loadInitData(
        id: Long?,
        loadEvent: MutableLiveData<CreateApplicationEvent>,
        text: String?,
    ): LiveData<Result<Any>> {
        // Both a null id and -1 count as "no application yet".
        return if (id == null || id == -1L) {
            // In this branch the constructor's propertyId must be set; the non-null assertion
            // throws otherwise.
            val params = CertificateRepo.CreateApplicationParams(propertyId = propertyId!!)
            // The repository is passed in as the third argument as well.
            certificateRepo.createApplication(
                applicationType,
                params,
                certificateRepo
            ).switchMapOnSuccess {
                // Runs only once creation succeeds; valuationApplicationDetails stays null, so the
                // valuation inputs start empty.
                fetchPropertyDetails(propertyId) as LiveData<Result<Any>>
            }
        } else {
            // Existing application: its details are stored before the property load starts, so
            // prefills and review rows can read them.
            certificateRepo.getApplicationDetails(id).toLiveData().switchMapOnSuccess { details ->
                valuationApplicationDetails = details.result
                // The application's plotID serves as the property id; when it is missing, -1 is
                // requested.
                fetchPropertyDetails(details.result?.applicationDetails?.plotID ?: -1L) as LiveData<Result<Any>>
            }
        }
    }

    /**
     * Delegates adding a value to a multi-input field unchanged to the shared default controller.
     */
    override fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        fieldsInput: Map<String, Any?>,
        userInput: MutableLiveData<CreateApplicationEvent>,
        loadEvent: String,
    ) {
        defaultController.onAddToInputField(field, data, fieldsInput, userInput, loadEvent)
    }

    /**
     * Delegates button handling unchanged to the shared default controller.
     */
    override fun onButtonClick(
        field: ApplicationField,
        fieldsInput: List<ApplicationField>,
        userInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
    ) {
        defaultController.onButtonClick(field, fieldsInput, userInput, event)
    }

    /**
     * Drops the repository's cached current application when the owning screen is cleared.
     */
    override fun onCleared() {
        certificateRepo.clearCurrentApplicationCache()
    }


    /**
     * Handles only a change of the valuation reason; any other key returns an empty list. The
     * returned keys tell the caller which fields to redraw, and the matching field objects in
     * fieldsValidation are changed in place.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsValidation: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        fieldsInput: Map<String, Any?>,
        text: String?,
    ): List<String> {
        val refreshedFields = mutableListOf<String>()
        // The first matching field object across all groups is the one that gets changed.
        val fields = fieldsValidation.values.flatten()
        when (field.key) {
            Field.EVALUATION_REASON.key -> {
                // The dropdown value is expected to be the option key, the lookup id as a string.
                val selectedValue = (field as? DropdownField)?.value as String
                // An empty selection changes nothing and returns no keys.
                if (selectedValue.isNotEmpty()) {
                    // An id with no matching lookup, or a lookup without a constant, changes
                    // nothing and returns no keys.
                    val selectedReason = reasonLookups.firstOrNull { it.id == selectedValue.toLong() }
                    selectedReason?.valuationReasonConst?.let { const ->
                        fields.filterIsInstance<EditTextField>().firstOrNull {
                            // Both conditional inputs are first reset to hidden, optional and
                            // empty, so a value typed for the previous reason is not kept.
                            it.key == Field.SELL_PRICE.key
                        }?.apply {
                            isHidden = true
                            isMandatory = false
                            value = null
                        }

                        fields.filterIsInstance<EditTextField>().firstOrNull {
                            it.key == Field.EVALUATION_DESCRIPTION.key
                        }?.apply {
                            isHidden = true
                            isMandatory = false
                            value = null
                        }

                        // Example: switching from BuyAndSell to Others clears and hides the
                        // selling price, then shows the description as mandatory.
                        if (const == "Others") {
                            fields.filterIsInstance<EditTextField>().firstOrNull {
                                it.key == Field.EVALUATION_DESCRIPTION.key
                            }?.apply {
                                isHidden = false
                                isMandatory = true
                            }
                        } else if (const == "BuyAndSell") {
                            fields.filterIsInstance<EditTextField>().firstOrNull {
                                it.key == Field.SELL_PRICE.key
                            }?.apply {
                                isHidden = false
                                isMandatory = true
                            }
                        }

                        // Both keys are reported whenever a known reason was chosen, since either
                        // input may have changed.
                        refreshedFields.addAll(
                            listOf(
                                Field.EVALUATION_DESCRIPTION.key, Field.SELL_PRICE.key
                            )
                        )
                    }
                }
            }
        }
        return refreshedFields
    }

    /**
     * Delegates the post-change field refresh unchanged to the shared default controller.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        validation: Map<String, List<ApplicationField>>,
        fieldsInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        return defaultController.onFieldValueChangedRefresh(field, validation, fieldsInput)
    }

    /**
     * Delegates paging of field data unchanged to the shared default controller.
     */
    override fun onLoadMoreData(
        field: ApplicationField,
        fieldsInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        loadEvent: MutableLiveData<CreateApplicationViewState>,
    ) {
        return defaultController.onLoadMoreData(field, fieldsInput, event, loadEvent)
    }

    /**
     * Delegates multi-option selection unchanged to the shared default controller.
     */
    override fun onMultipleOptionSelected(
        it: ApplicationField,
        fieldsInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        loadEvent: MutableLiveData<CreateApplicationViewState>,
    ) {
        return defaultController.onMultipleOptionSelected(it, fieldsInput, event, loadEvent)
    }

    /**
     * Delegates removal by index unchanged to the shared default controller.
     */
    override fun onRemoveFromInputField(
        it: ApplicationField,
        from: Int,
        fieldsInput: Map<String, Any?>,
        userInput: MutableLiveData<CreateApplicationEvent>,
    ) {
        return defaultController.onRemoveFromInputField(it, from, fieldsInput, userInput)
    }

    /**
     * Read from and written to the shared DefaultApplicationController object, so setting it here
     * replaces the scope that object uses for every controller delegating to it.
     */
    override var viewModelScope: CoroutineScope
        get() = DefaultApplicationController.viewModelScope
        set(value) {
            DefaultApplicationController.viewModelScope = value
        }

    /**
     * Forwards to the shared object in the same way; the last setter wins for all users of that
     * object.
     */
    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = DefaultApplicationController.sendApplicationEvent
        set(value) {
            DefaultApplicationController.sendApplicationEvent = value
        }

    /**
     * Same forwarding as the event sink, for view state updates.
     */
    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = DefaultApplicationController.sendApplicationState
        set(value) {
            DefaultApplicationController.sendApplicationState = value
        }

    /**
     * Delegates removal by cache key unchanged to the shared default controller.
     */
    override fun onRemoveFromInputFieldById(
        it: ApplicationField,
        from: Any?,
        cacheKey: String,
        fieldsInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        loadEvent: MutableLiveData<CreateApplicationViewState>,
        removedViaCode: Boolean,
        dismissDialog: () -> Unit,
    ) {
        return defaultController.onRemoveFromInputFieldById(
            it,
            from,
            cacheKey,
            fieldsInput,
            event,
            loadEvent,
            removedViaCode,
            dismissDialog
        )
    }


    /**
     * Delegates removing stored data from a multi-input field unchanged to the shared default
     * controller.
     */
    override fun removeDataFromField(
        it: MultipleInputApplicationField<*>,
        from: Int,
        cacheKey: Any?,
        removedViaCode: String,
        fieldsInput: Map<String, Any?>,
        userInput: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        return defaultController.removeDataFromField(
            it,
            from,
            cacheKey,
            removedViaCode,
            fieldsInput,
            userInput
        )
    }

    /**
     * Delegates the field details display unchanged to the shared default controller.
     */
    override fun showFieldDetails(
        field: ApplicationField,
        data: Any?,
        fieldsInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        loadEvent: MutableLiveData<CreateApplicationViewState>,
    ) {
        return defaultController.showFieldDetails(field, data, fieldsInput, event, loadEvent)
    }

    /**
     * Delegates the per-step confirmation decision unchanged to the shared default controller.
     */
    override fun showStepConfirmation(
        stepKey: String,
        fieldsInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus,
    ): Boolean {
        return defaultController.showStepConfirmation(stepKey, fieldsInput, applicationStatus)
    }

    /**
     * Delegates the submit confirmation unchanged to the shared default controller.
     */
    override fun showSubmitStepConfirmation(
        stepKey: String,
        fieldsInput: Map<String, Any?>,
    ) {
        return defaultController.showSubmitStepConfirmation(stepKey, fieldsInput)
    }

    /**
     * Only the valuation details step sends data; every other known or unknown step key gets the
     * shared success result at once, so the documents and review steps save nothing here.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        // The step is matched by key; an unmatched key yields null and falls through to success.
        val step = Step.values().find { it.key == stepKey }
        if (step != null) {
            when (step) {
                Step.VALUATION_DETAILS -> {
                    // The submit action is built with this controller and the raw field input,
                    // invoked inside a flow, and exposed as LiveData, so it runs only once the
                    // result is observed.
                    return flowOF { SubmitApplicationStepFormAction(this, fieldInput)() }.asLiveData()
                }

                else -> {}
            }
        }

        // One shared success LiveData, cast to the expected result type.
        return LiveDataResultSuccess as LiveData<Result<Any>>
    }
}
