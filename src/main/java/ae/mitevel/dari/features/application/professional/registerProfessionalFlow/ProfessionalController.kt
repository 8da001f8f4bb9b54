/*
 * Drives a multi-step professional registration form: it builds the basic-details, documents and
 * review fields from look-ups, the loaded application and the user's input. It validates the
 * police clearance certificate as its inputs change, and turns filled upload fields into document
 * upload requests. The lazy flags such as isDraft and the profession checks are fixed on first
 * read, so applicationDetails and currentUser must be set before anything reads them.
 * filterAndFillFields stores its result in stepGroups and stepFields, which
 * showSurveyorTypeValidation and getUploadDocumentsRequests read later. Everything else goes to
 * DefaultApplicationController, one shared object.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.core.remote.data
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import java.util.LinkedHashMap

import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.application.UploadProfessionDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.ProfessionClassification
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.local.entity.lookup.Survey
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import ae.mitevel.dari.core.local.entity.profession.ProfessionType as ProfessionTypeEnum
import ae.mitevel.dari.core.local.entity.profession.ProfessionTypeId
import ae.mitevel.dari.core.local.entity.profession.SurveyingCompanyTypeId
import ae.mitevel.dari.core.local.entity.profession.ThinkPropStatus
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.Step
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.remote.response.professional.ThinkPropDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.addDays
import ae.mitevel.dari.core.utils.doOnError
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

/**
 * Configured per launch. Built with a profession type, it reads profession facts from that type;
 * built without one, it reads them from the loaded applicationDetails and isReturned is true. The
 * fields below are mutable state shared by the step builders and the change handlers, so the order
 * in which loadInitData, filterAndFillFields and those handlers run decides what each one sees.
 */
class ProfessionalController(
    val resourcesLoader: ResourcesLoader,
    val professionalRepo: ProfessionalRepo,
    val lookUpsRepo: LookUpsRepo,
    val userRepo: UserRepo,
    val serviceRepo: ServiceRepo,
    val professionType: ProfessionType?,
    val appType: ApplicationType
) : ApplicationController {
    /**
     * Holds whatever map the last submitApplicationStepForm call received, for any step key,
     * replacing the previous one.
     */
    var validationMap: Map<String, Any?>? = null
    /**
     * Groups of the step last built by filterAndFillFields, replaced on every call, including with
     * an empty list for steps that have no branch.
     */
    var stepGroups: List<ApplicationFieldGroup>? = null
    /**
     * Flattened fields of that same step, in group order. Null until filterAndFillFields first
     * runs; while null, showSurveyorTypeValidation finds no dropdown and
     * getUploadDocumentsRequests returns an empty list.
     */
    var stepFields: ArrayList<ApplicationField>? = null
    /**
     * A reference to the DefaultApplicationController object itself, not a new instance, so
     * anything set through the overridden callback and scope properties lands on that one shared
     * object.
     */
    val delegate = DefaultApplicationController
    /**
     * Full surveying key set: three certificates plus all six CVs. Individual surveyors, and
     * companies whose type resolves to neither B nor C, keep only saved documents whose key is in
     * this list.
     */
    val surveyingDocsKeys = arrayOf(
        "PROFESSIONAL_QUALIFICATION_CERTIFICATE",
        "GRADUATION_CERTIFICATE",
        "EXPERIENCE_LETTER",
        "CV1_SURVEY_DATA_AUDITORS",
        "CV1_CARTOGRAPHERS",
        "CV2_SURVEY_DATA_AUDITORS",
        "CV2_CARTOGRAPHERS",
        "CV3_SURVEY_DATA_AUDITORS",
        "CV3_CARTOGRAPHERS"
    )

    /**
     * Company type B keeps CV pairs one and two, four keys in all.
     */
    val surveyingDocsCompanyBKeys = arrayOf(
        "CV1_SURVEY_DATA_AUDITORS",
        "CV1_CARTOGRAPHERS",
        "CV2_SURVEY_DATA_AUDITORS",
        "CV2_CARTOGRAPHERS"
    )

    /**
     * Company type C keeps only the first CV pair, two keys.
     */
    val surveyingDocsCompanyCKeys = arrayOf(
        "CV1_SURVEY_DATA_AUDITORS",
        "CV1_CARTOGRAPHERS"
    )
    /**
     * All look-up lists start empty. Until they are filled, dropdowns offer no options, every id
     * match in filterAndFillFields finds nothing, and getSelectedProfessionClassificationId
     * returns null.
     */
    var municipalityTypesLookUps: List<Municipality> = listOf()
    var surveyingEmployeeLookUps: List<Survey> = listOf()
    var surveyingCompanyLookUps: List<Survey> = listOf()
    var professionClassificationLookUps: List<ProfessionClassification> = listOf()
    /**
     * Read by isCompanyProfile, the ThinkProp party name and the upload requests' user id; while
     * it is null those values come out null or false.
     */
    var currentUser: User? = null
    /**
     * The loaded application. Its status feeds isDraft, its basic details give the stored
     * selections and the profession type id that picks the document list, and loadInitData fetches
     * it only while this is null.
     */
    var applicationDetails: ProfessionalApplicationDetails? = null
    /**
     * Case-insensitive comparison of the loaded status with the draft state string. Being lazy, it
     * is worked out on the first read and never again: if read while applicationDetails is null,
     * it stays false even after the details arrive.
     */
    val isDraft by lazy {
        ApplicationProgressStatus.DRAFT.state.equals(
            applicationDetails?.applicationDetails?.applicationStatus,
            true
        )
    }
    /**
     * True exactly when the controller was built without a profession type. It keeps the surveying
     * municipality dropdown editable, switches the success title, clears upload errors on change,
     * and makes RETURNED document statuses show as input errors.
     */
    val isReturned by lazy {
        professionType == null
    }

    /**
     * True only when a user is set and isIndividual is false; with no user the comparison null ==
     * false gives false, so the profile counts as individual. Also lazy, so the user must be set
     * before its first read.
     */
    val isCompanyProfile by lazy {
        currentUser?.isIndividual == false
    }

    /**
     * Without a profession type, compares the loaded basic detail's type id with EXPERT's id; with
     * one, compares the type's constant with EXPERT's key. Missing details give false, which the
     * lazy value then keeps for good.
     */
    val isExpertProfessional by lazy {
        if (professionType == null) {
            applicationDetails?.basicDetail?.professionTypeId == ProfessionTypeEnum.EXPERT.professionTypeId
        } else {
            professionType.professionTypeConst == ProfessionTypeEnum.EXPERT.key
        }
    }

    /**
     * Same two-way test as isExpertProfessional, against SURVEYOR. The step builders test the
     * expert flag first, so this one only picks a branch once the expert test has failed.
     */
    val isSurveyingProfessional by lazy {
        if (professionType == null) {
            applicationDetails?.basicDetail?.professionTypeId == ProfessionTypeEnum.SURVEYOR.professionTypeId
        } else {
            professionType.professionTypeConst == ProfessionTypeEnum.SURVEYOR.key
        }
    }
    /**
     * Result of the ThinkProp EID check. While it is null, the ThinkProp fields carry no party,
     * rows, hint or status, and in the review the certificate field stays enabled.
     */
    var thinkPropDetails: ThinkPropDetails? = null
    /**
     * Sort ranks for surveying documents. The three certificates and the three auditor CVs share
     * ranks 0 to 2, and cartographer CVs take 3 to 5, so every auditor CV sorts before any
     * cartographer CV. In getDocumentsFields a key missing from this map ranks as 0.
     */
    val appDocsSortMap = mapOf(
        "PROFESSIONAL_QUALIFICATION_CERTIFICATE" to 0,
        "GRADUATION_CERTIFICATE" to 1,
        "EXPERIENCE_LETTER" to 2,
        "CV1_SURVEY_DATA_AUDITORS" to 0,
        "CV2_SURVEY_DATA_AUDITORS" to 1,
        "CV3_SURVEY_DATA_AUDITORS" to 2,
        "CV1_CARTOGRAPHERS" to 3,
        "CV2_CARTOGRAPHERS" to 4,
        "CV3_CARTOGRAPHERS" to 5,
    )

    /**
     * Returns exactly two fields for the agreement panel, the ThinkProp checkbox and then the
     * certificate field. The checkbox state is read back from userInput, defaulting to unticked
     * when the value is missing or not a Boolean, so a rebuilt step keeps the user's choice.
     */
    fun getThinkPropFields(
        userInput: Map<String, Any?>,
        shouldOpenArabic: Boolean
    ): List<ApplicationField> {
        // Day/month/year display pattern; Locale.US fixes the formatting rules whatever the
        // device's language.
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        return arrayOfNulls<ApplicationField?>(2).apply {
            // Never mandatory; the box is laid out right-to-left when the screen is in Arabic and
            // left-to-right otherwise.
            this[0] = BooleanField(
                key = "FIELD_THINK_PROP_CERTIFICATE_CHECK",
                title = resourcesLoader.getStringOrDefault(R.string.pins_professional_certificate_check, ""),
                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                isMandatory = false,
                isChecked = userInput["FIELD_THINK_PROP_CERTIFICATE_CHECK"] as? Boolean ?: false,
                isEnabled = true,
                checkBoxDir = if (shouldOpenArabic) BooleanField.CheckBoxDir.RTL else BooleanField.CheckBoxDir.LTR
            )
            this[1] = ThinkPropField(
                key = "FIELD_THINK_PROP_CERTIFICATE",
                groupKey = "AGREEMENT_DETAILS_PANEL_KEY"
            ).apply {
                // The certificate field is disabled while the box is ticked and enabled while it
                // is unticked or unset.
                isEnabled = !(userInput["FIELD_THINK_PROP_CERTIFICATE_CHECK"] as? Boolean ?: false)
                // Party, extra rows, hint and status are filled only once the EID check has
                // produced details; before that the field holds just its key, group and enabled
                // flag.
                if (thinkPropDetails != null) {
                    // The party id is empty and the name is the current user's Arabic or English
                    // name chosen by shouldOpenArabic; both reads are null-safe when no user is
                    // set.
                    party = Party(
                        id = "",
                        partyName = (currentUser?.userEntity?.nameAr.ifArabic(
                            shouldOpenArabic
                        ).then(currentUser?.userEntity?.nameEn))
                    )
                    // All three slots are always filled, so filterNotNull only turns the array
                    // into a list of three rows. A missing start or end date leaves that row's
                    // value null rather than removing the row.
                    partyExtraInfo = arrayOfNulls<TextField>(3).apply {
                        this[0] = TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.pins_professional_certificate_number, ""),
                            value = thinkPropDetails?.certificateNumber
                        )
                        this[1] = TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.period_start_date, ""),
                            value = thinkPropDetails?.startDate?.let { issueDate ->
                                dateFormatter.format(
                                    issueDate
                                )
                            },
                        )
                        this[2] = TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.period_end_date, ""),
                            value = thinkPropDetails?.endDate?.let { expDate ->
                                dateFormatter.format(
                                    expDate
                                )
                            }
                        )
                    }.filterNotNull()
                    // Hint and status hinge on the certificate number alone: null gives the
                    // no-certificate hint and REJECTED, anything else gives the found hint and
                    // APPROVED, whatever the dates hold.
                    hintMsg =
                        if (thinkPropDetails?.certificateNumber == null) resourcesLoader.getStringOrDefault(
                            R.string.pins_professional_no_certificate_hint, ""
                        ) else resourcesLoader.getStringOrDefault(
                            R.string.pins_professional_certificate_found_hint, ""
                        )
                    thinkPropStatus =
                        if (thinkPropDetails?.certificateNumber == null) ThinkPropStatus.REJECTED else ThinkPropStatus.APPROVED
                }
            }
        }.filterNotNull()
    }

    // Marks the surveyor type dropdown with the error of a failed submit (or clears it) and refreshes it
    fun showSurveyorTypeValidation(error: Result.Error?) {
        // Only a surveying company profile is handled; for other profiles nothing changes and no
        // event is sent. The refresh event still goes out when stepFields holds no surveyor type
        // dropdown, for example before filterAndFillFields has run, and a null error clears the
        // message.
        if (isSurveyingProfessional && isCompanyProfile) {
            val surveyorTypeField = stepFields?.filterIsInstance<DropdownField>()?.find {
                it.key == "FIELD_SURVEYOR_TYPE"
            }
            // The error is written onto the dropdown object kept in stepFields, so the refresh
            // shows it without the step being rebuilt.
            if (surveyorTypeField != null) {
                surveyorTypeField.errorMsg = error?.errorMessage
            }
            delegate.sendApplicationEvent(
                CreateApplicationEvent.RefreshFields(listOf("FIELD_SURVEYOR_TYPE"))
            )
        }
    }

    /**
     * Only the basic details step reaches the server here. Every other step, whatever Step.getStep
     * maps its key to, just records the validation map and answers with the shared success
     * LiveData.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        when (Step.getStep(stepKey)) {
            Step.BASIC_DETAILS -> {
                // The map is stored before the request starts. The last map in the chain turns any
                // success into Result.success(Unit), so callers never receive the saved payload;
                // errors and other states pass through unchanged.
                this.validationMap = validationMap
                // The split request builds the save request from the form; its handlers keep the
                // saved application and show a failure on the surveyor type dropdown.
                @Suppress("UNCHECKED_CAST")
                return flowOF {
                    submitApplicationStepFormRequest(this, fieldsInput as Map<String, Any>)
                }.asLiveData()
                    .doOnSuccess(SubmitApplicationDetailsHandler(this))
                    .doOnError(SubmitApplicationErrorHandler(this))
                    .map { result ->
                        if (result is Result.Success) Result.success(Unit) else result
                    }
            }

            else -> {
                // Same bookkeeping without a request; the cast only widens the shared success
                // LiveData to this method's result type.
                this.validationMap = validationMap
                @Suppress("UNCHECKED_CAST")
                return LiveDataResultSuccess as LiveData<Result<Any>>
            }
        }
    }

    /**
     * Builds the groups and fields for one step: basic details prefilled from the loaded
     * application, documents from getDocumentsFields, and a read-only review from the user's
     * input. Steps with no branch get empty groups and fields. Whatever is returned is also kept
     * in stepGroups and stepFields.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        return when (Step.getStep(stepKey)) {
            Step.BASIC_DETAILS -> {
                // Read once per call; it picks the Arabic or English text for every name and
                // option built below.
                val shouldOpenArabic = resourcesLoader.isAr()
                // The profession name comes from the loaded application when no type was given,
                // otherwise from the type; the review step repeats this choice.
                val professionTypeName = if (professionType == null) {
                    applicationDetails?.userProfessionTypeAr.ifArabic(shouldOpenArabic)
                        .then(applicationDetails?.userProfessionTypeEn)
                } else {
                    professionType.nameAr.ifArabic(shouldOpenArabic)
                        .then(professionType.nameEn)
                }
                // Prefilled selections come from the loaded basic details, not userInput, so a
                // rebuilt basic step shows the stored choices. An id with no matching look-up
                // leaves that dropdown's value null.
                val professionClassification =
                    professionClassificationLookUps.find { professionClassification ->
                        applicationDetails?.basicDetail?.professionClassificationId == professionClassification.id
                    }
                val municipalityTypesData =
                    municipalityTypesLookUps.find { municipality ->
                        applicationDetails?.basicDetail?.municipalityId == municipality.id
                    }
                // Company and individual surveyors use separate look-up lists; both are matched on
                // professionClassificationId.
                val surveyingTypesData = if (isCompanyProfile) {
                    surveyingCompanyLookUps.find { surveying ->
                        applicationDetails?.basicDetail?.professionClassificationId == surveying.id
                    }
                } else {
                    surveyingEmployeeLookUps.find { surveying ->
                        applicationDetails?.basicDetail?.professionClassificationId == surveying.id
                    }
                }
                // The company name is the stored one when no type was given, otherwise whatever
                // the user typed; null when neither exists.
                val companyName = if (professionType == null)
                    applicationDetails?.basicDetail?.companyName else
                    userInput["FIELD_COMPANY_NAME"] as? String
                // Both groups are always built, so filterNotNull leaves the list unchanged.
                val basicGroups = listOf(
                    ApplicationFieldGroup(
                        key = "BASIC_DETAILS_PANEL_KEY",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.basic_details
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "AGREEMENT_DETAILS_PANEL_KEY",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.agreement_details
                        )
                    ),
                ).filterNotNull()
                // The basic panel holds only the profession name. The agreement panel depends on
                // the profession, tested in order: expert, then surveying, then everything else.
                basicGroups to mapOf(
                    "BASIC_DETAILS_PANEL_KEY" to listOf(
                        TextField(
                            key = "FIELD_PROFESSION_TYPE",
                            title = resourcesLoader.getStringOrDefault(R.string.profession_type),
                            value = professionTypeName,
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )
                    ),
                    "AGREEMENT_DETAILS_PANEL_KEY" to if (isExpertProfessional) {
                        // Experts get three fields: area of expertise, city and a mandatory
                        // company name, all editable only while the application is a draft.
                        arrayOfNulls<SingleInputApplicationField?>(3).apply {
                            // Options list every loaded classification; the value is the stored
                            // classification id as text, or null when nothing matched.
                            this[0] = DropdownField(
                                key = "FIELD_AREA_OF_EXPERTISE",
                                title = resourcesLoader.getStringOrDefault(R.string.pins_professional_area_of_expertise),
                                hint = resourcesLoader.getStringOrDefault(R.string.pins_professional_select_hint),
                                options = professionClassificationLookUps.map { professionClassification ->
                                    Option(
                                        key = professionClassification.id.toString(),
                                        value = professionClassification.nameAr.ifArabic(
                                            shouldOpenArabic
                                        ).then(
                                            professionClassification.nameEn
                                        )
                                    )
                                },
                                value = professionClassification?.id?.toString(),
                                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                                isEnabled = isDraft
                            )
                            this[1] = DropdownField(
                                key = "FIELD_MUNICIPALITY_TYPE",
                                title = resourcesLoader.getStringOrDefault(R.string.city),
                                hint = resourcesLoader.getStringOrDefault(R.string.pins_professional_select_hint),
                                options = municipalityTypesLookUps.map { municipality ->
                                    Option(
                                        key = municipality.id.toString(),
                                        value = municipality.nameAr.ifArabic(shouldOpenArabic).then(
                                            municipality.nameEn
                                        )
                                    )
                                },
                                value = municipalityTypesData?.id?.toString(),
                                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                                isEnabled = isDraft
                            )
                            // Mandatory plain-text input prefilled with companyName, so typed text
                            // survives a rebuild when a profession type was given.
                            this[2] = EditTextField(
                                key = "FIELD_COMPANY_NAME",
                                title = resourcesLoader.getStringOrDefault(R.string.employee_company_name),
                                hint = resourcesLoader.getStringOrDefault(R.string.pins_professional_company_name_hint),
                                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                                isEnabled = isDraft,
                                value = companyName,
                                isMandatory = true,
                                inputType = InputFieldInputType.TEXT
                            )
                        }.filterNotNull()
                    } else if (isSurveyingProfessional) {
                        arrayOfNulls<ApplicationField>(2).apply {
                            // Unlike every other dropdown here, the surveying municipality also
                            // stays editable when isReturned is true, that is, when the controller
                            // was built without a profession type.
                            this[0] = DropdownField(
                                key = "FIELD_MUNICIPALITY_TYPE",
                                title = resourcesLoader.getStringOrDefault(R.string.property_municipality),
                                hint = resourcesLoader.getStringOrDefault(R.string.pins_professional_select_hint),
                                options = municipalityTypesLookUps.map { municipality ->
                                    Option(
                                        key = municipality.id.toString(),
                                        value = municipality.nameAr.ifArabic(shouldOpenArabic).then(
                                            municipality.nameEn
                                        )
                                    )
                                },
                                value = municipalityTypesData?.id?.toString(),
                                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                                isEnabled = isDraft || isReturned
                            )
                            // Title and options switch on the profile: companies pick from the
                            // company survey list, individuals from the employee list. Editable
                            // only in a draft.
                            this[1] = DropdownField(
                                key = "FIELD_SURVEYOR_TYPE",
                                title = if (isCompanyProfile) resourcesLoader.getStringOrDefault(R.string.pins_professional_surveying_company_type) else resourcesLoader.getStringOrDefault(
                                    R.string.surveyor_type
                                ),
                                hint = resourcesLoader.getStringOrDefault(R.string.pins_professional_select_hint),
                                options = if (isCompanyProfile) {
                                    // Option keys are the look-up ids as text, which is why the
                                    // review and documents steps parse the chosen value back with
                                    // toLongOrNull.
                                    surveyingCompanyLookUps.map { surveyingCompanyType ->
                                        Option(
                                            key = surveyingCompanyType.id.toString(),
                                            value = surveyingCompanyType.nameAr.ifArabic(shouldOpenArabic)
                                                .then(
                                                    surveyingCompanyType.nameEn
                                                )
                                        )
                                    }
                                } else {
                                    surveyingEmployeeLookUps.map { surveyingEmployeeType ->
                                        Option(
                                            key = surveyingEmployeeType.id.toString(),
                                            value = surveyingEmployeeType.nameAr.ifArabic(shouldOpenArabic)
                                                .then(
                                                    surveyingEmployeeType.nameEn
                                                )
                                        )
                                    }
                                },
                                value = surveyingTypesData?.id?.toString(),
                                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                                isEnabled = isDraft
                            )
                        }.filterNotNull().toMutableList().apply {
                            // Individual surveyors also get the ThinkProp checkbox and certificate
                            // field; surveying companies never do.
                            if (!isCompanyProfile) addAll(
                                getThinkPropFields(
                                    userInput,
                                    shouldOpenArabic
                                )
                            )
                        }
                    } else {
                        // Any other profession gets only the municipality dropdown, plus the
                        // ThinkProp pair for the four type ids listed below.
                        arrayOfNulls<ApplicationField?>(1).apply {
                            this[0] = DropdownField(
                                key = "FIELD_MUNICIPALITY_TYPE",
                                title = resourcesLoader.getStringOrDefault(R.string.property_municipality),
                                hint = resourcesLoader.getStringOrDefault(R.string.pins_professional_select_hint),
                                options = municipalityTypesLookUps.map { municipality ->
                                    Option(
                                        key = municipality.id.toString(),
                                        value = municipality.nameAr.ifArabic(shouldOpenArabic).then(
                                            municipality.nameEn
                                        )
                                    )
                                },
                                value = municipalityTypesData?.id?.toString(),
                                groupKey = "AGREEMENT_DETAILS_PANEL_KEY",
                                isEnabled = isDraft
                            )
                        }.filterNotNull().toMutableList().apply {
                            // Brokerage, broker employee, evaluator and auctioneer; the same four
                            // ids decide the ThinkProp summary in the review step.
                            val thinPropEIDSupportedTypeIds = listOf(
                                ProfessionTypeEnum.BROKERAGE.professionTypeId,
                                ProfessionTypeEnum.BROKER_EMPLOYEE.professionTypeId,
                                ProfessionTypeEnum.EVALUATOR.professionTypeId,
                                ProfessionTypeEnum.AUCTIONEER.professionTypeId
                            )
                            // The test uses the loaded application's type id, not professionType,
                            // so it depends on applicationDetails having been set.
                            if (applicationDetails?.basicDetail?.professionTypeId in thinPropEIDSupportedTypeIds)
                                addAll(getThinkPropFields(userInput, shouldOpenArabic))
                        }
                    }
                )
            }

            // Handled entirely by getDocumentsFields; its result is stored like the others by the
            // trailing also.
            Step.DOCUMENTS -> getDocumentsFields(userInput, fieldsGrouped)

            Step.REVIEW -> {
                // Two review panels, basic details and documents. For ThinkProp professions a
                // third entry is added under the empty key, which has no matching group here.
                val reviewGroups = mutableListOf(
                    ApplicationFieldGroup(
                        key = "BASIC_DETAILS_PANEL_KEY",
                        title = resourcesLoader.getStringOrDefault(R.string.pins_professional_review_basic_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = "PANEL_APPLICATION_DOCUMENTS",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_documents, "")
                    )
                )
                // LinkedHashMap keeps insertion order: basic details, documents, then the optional
                // ThinkProp entry.
                val reviewFields = LinkedHashMap<String, List<ApplicationField>>()
                val shouldOpenArabic = resourcesLoader.isAr()
                val professionTypeName = if (professionType == null) {
                    applicationDetails?.userProfessionTypeAr.ifArabic(shouldOpenArabic)
                        .then(applicationDetails?.userProfessionTypeEn)
                } else {
                    professionType.nameAr.ifArabic(shouldOpenArabic)
                        .then(professionType.nameEn)
                }
                // Review values come from userInput. Ids are strings parsed with toLongOrNull, so a
                // missing, empty or non-numeric id matches no lookup and shows an empty name.
                val companyName = userInput["FIELD_COMPANY_NAME"] as? String
                val municipalityId = userInput["FIELD_MUNICIPALITY_TYPE"] as? String
                val classificationId = userInput["FIELD_AREA_OF_EXPERTISE"] as? String
                val professionClassification =
                    professionClassificationLookUps.find { professionClassification ->
                        classificationId != null && professionClassification.id == classificationId.toLongOrNull()
                    }
                val municipalityTypesData =
                    municipalityTypesLookUps.find { municipality ->
                        municipalityId != null && municipality.id == municipalityId.toLongOrNull()
                    }

                // Matched against the company or employee survey list, following the same profile
                // split as the basic step.
                val surveyTypeId = userInput["FIELD_SURVEYOR_TYPE"] as? String

                val surveyingTypesData = if (isCompanyProfile) {
                    surveyingCompanyLookUps.find { surveying ->
                        surveyTypeId != null && surveying.id == surveyTypeId.toLongOrNull()
                    }
                } else {
                    surveyingEmployeeLookUps.find { surveying ->
                        surveyTypeId != null && surveying.id == surveyTypeId.toLongOrNull()
                    }
                }
                // Non-experts see profession and municipality, with the surveying type added for
                // surveyors; experts see profession, area of expertise, city and company name.
                // Review rows carry an empty key.
                val basicFields = if (!isExpertProfessional) {
                    arrayOfNulls<TextField?>(2).apply {
                        this[0] = TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.profession_type, ""),
                            value = professionTypeName,
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )
                        this[1] = TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.property_municipality, ""),
                            value = municipalityTypesData?.nameAr.ifArabic(
                                shouldOpenArabic
                            ).then(
                                municipalityTypesData?.nameEn
                            ),
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )
                    }.filterNotNull().toMutableList().apply {
                        // Surveyors get a third row with the chosen survey type name, empty when
                        // nothing matches.
                        if (isSurveyingProfessional)
                            add(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_professional_surveying_type, ""),
                                    value = surveyingTypesData?.nameAr.ifArabic(
                                        shouldOpenArabic
                                    ).then(
                                        surveyingTypesData?.nameEn
                                    ),
                                    groupKey = "BASIC_DETAILS_PANEL_KEY",
                                )
                            )
                    }
                } else {
                    arrayOfNulls<TextField?>(4).apply {
                        this[0] = TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.profession_type, ""),
                            value = professionTypeName,
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )

                        this[1] = TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.pins_professional_area_of_expertise, ""),
                            value = professionClassification?.nameAr.ifArabic(
                                shouldOpenArabic
                            ).then(
                                professionClassification?.nameEn
                            ),
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )

                        this[2] = TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.city, ""),
                            value = municipalityTypesData?.nameAr.ifArabic(
                                shouldOpenArabic
                            ).then(
                                municipalityTypesData?.nameEn
                            ),
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )

                        // A missing company name shows as empty text rather than null.
                        this[3] = TextField(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.employee_company_name, ""),
                            value = companyName ?: "",
                            groupKey = "BASIC_DETAILS_PANEL_KEY",
                        )
                    }.filterNotNull().toMutableList()
                }
                // Basic rows go in first, so panel order matches reviewGroups.
                reviewFields["BASIC_DETAILS_PANEL_KEY"] = basicFields
                val surveyorTypeId = userInput["FIELD_SURVEYOR_TYPE"] as? String
                // Example: "7" becomes 7, while null, an empty string or "abc" become -1, which
                // SurveyingCompanyTypeId.getType then classifies.
                val surveyorTypeIdNormalized =
                    surveyorTypeId?.toLongOrNull() ?: -1L
                // Keys non-surveyors may show in the review; saved documents under any other key
                // are left out.
                val reviewDocsKeys = arrayOf(
                    "POST_GRADUATION_CERTIFICATE",
                    "GRADUATION_CERTIFICATE",
                    "EXPERIENCE_LETTER",
                    "POLICE_CLEARANCE_CERTIFICATE",
                    "BROKERS_TRAINING_CERTIFICATE",
                    "EXPERT_LICENSE",
                    "SWORN_TRANSLATOR_CERTIFICATE",
                    "ADVETI_SURVEYOR_TRAINING_CERTIFICATE",
                    "ADVETI_AUCTIONER_TRAINING_CERTIFICATE",
                    "ADVETI_EVALUATOR_TRAINING_CERTIFICATE",
                    "CENTRAL_BANK_LICENSE",
                    "PROFESSIONAL_QUALIFICATION_CERTIFICATE",
                    "CV1_SURVEY_DATA_AUDITORS",
                    "CV1_CARTOGRAPHERS",
                    "CV2_SURVEY_DATA_AUDITORS",
                    "CV2_CARTOGRAPHERS",
                    "CV3_SURVEY_DATA_AUDITORS",
                    "CV3_CARTOGRAPHERS"
                )
                // True only when the typed area of expertise matches a loaded classification whose
                // id equals the translation key; with no matching look-up the id is null.
                val isTranslationProfession = getSelectedProfessionClassificationId(
                    userInput["FIELD_AREA_OF_EXPERTISE"] as? String
                ) == ProfessionTypeId.TRANSLATION.key
                // Only LicenseUploadedDocumentField entries, the saved documents, are listed.
                // Experts outside translation drop the sworn translator certificate, other
                // non-surveyors keep all, and surveyors keep their company type's key set sorted
                // by appDocsSortMap. Example: a type B company keeps four CVs ordered auditor 1,
                // auditor 2, cartographer 1, cartographer 2 (ranks 0, 1, 3, 4).
                val documents = if (isExpertProfessional && !isTranslationProfession) {
                    fieldsGrouped.values.flatten()
                        .filterIsInstance<LicenseUploadedDocumentField>()
                        .filter { it.key != "SWORN_TRANSLATOR_CERTIFICATE" }
                } else if (!isSurveyingProfessional) {
                    fieldsGrouped.values.flatten()
                        .filterIsInstance<LicenseUploadedDocumentField>()
                } else {
                    fieldsGrouped.values.flatten()
                        .filterIsInstance<LicenseUploadedDocumentField>()
                        .filter {
                            if (isCompanyProfile) {
                                when (SurveyingCompanyTypeId.getType(
                                    surveyorTypeIdNormalized
                                )) {
                                    SurveyingCompanyTypeId.B -> surveyingDocsCompanyBKeys.contains(
                                        it.key
                                    )

                                    SurveyingCompanyTypeId.C -> surveyingDocsCompanyCKeys.contains(
                                        it.key
                                    )

                                    else -> surveyingDocsKeys.contains(it.key)
                                }
                            } else surveyingDocsKeys.contains(it.key)
                        }
                        .sortedBy {
                            appDocsSortMap[it.key]
                        }
                }.filter {
                    // A second pass limits surveyors to surveyingDocsKeys and everyone else to
                    // reviewDocsKeys.
                    if (isSurveyingProfessional) surveyingDocsKeys.contains(it.key) else reviewDocsKeys.contains(
                        it.key
                    )
                }.toMutableList().apply {
                    // Each listed document gets the review panel as its groupKey. The change is
                    // made on the same field objects that came in through fieldsGrouped.
                    map {
                        it.groupKey = "PANEL_APPLICATION_DOCUMENTS"
                    }
                }
                // The documents entry may be an empty list, in which case the panel has no rows.
                reviewFields["PANEL_APPLICATION_DOCUMENTS"] = documents

                // A ThinkProp summary is added for individual surveyors and for the four listed
                // type ids; surveying companies and other professions get none.
                if ((isSurveyingProfessional && !isCompanyProfile) || applicationDetails?.basicDetail?.professionTypeId in listOf(
                        ProfessionTypeEnum.BROKERAGE.professionTypeId,
                        ProfessionTypeEnum.BROKER_EMPLOYEE.professionTypeId,
                        ProfessionTypeEnum.EVALUATOR.professionTypeId,
                        ProfessionTypeEnum.AUCTIONEER.professionTypeId
                    )
                ) {
                    val shouldOpenArabicThinkProp = resourcesLoader.isAr()
                    // Same display pattern as getThinkPropFields, built again here for the review
                    // rows.
                    val dateFormatter = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US
                    )
                    // Stored under the empty key: a spacer followed by a hidden certificate field.
                    // Unlike getThinkPropFields there is no checkbox.
                    reviewFields[""] = mutableListOf(
                        SpaceDividerField(
                            groupKey = ""
                        ),
                        ThinkPropField(
                            key = "",
                            groupKey = "",
                            isHidden = true
                        ).apply {
                            // Here the enabled flag follows whether details exist, not the
                            // checkbox: enabled only while thinkPropDetails is null. The filling
                            // below mirrors getThinkPropFields.
                            isEnabled = thinkPropDetails == null
                            if (thinkPropDetails != null) {
                                party = Party(
                                    id = "",
                                    partyName = (currentUser?.userEntity?.nameAr.ifArabic(
                                        shouldOpenArabicThinkProp
                                    ).then(
                                        currentUser?.userEntity?.nameEn
                                    ))
                                )
                                partyExtraInfo = arrayOfNulls<TextField>(3).apply {
                                    this[0] = TextField(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.pins_professional_certificate_number, ""
                                        ),
                                        value = thinkPropDetails?.certificateNumber
                                    )
                                    this[1] = TextField(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.period_start_date, ""
                                        ),
                                        value = thinkPropDetails?.startDate?.let {
                                            dateFormatter.format(
                                                it
                                            )
                                        },
                                    )
                                    this[2] = TextField(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.period_end_date, ""
                                        ),
                                        value = thinkPropDetails?.endDate?.let {
                                            dateFormatter.format(
                                                it
                                            )
                                        }
                                    )
                                }.filterNotNull()
                                hintMsg =
                                    if (thinkPropDetails?.certificateNumber == null) resourcesLoader.getStringOrDefault(
                                        R.string.pins_professional_no_certificate_hint, ""
                                    ) else resourcesLoader.getStringOrDefault(
                                        R.string.pins_professional_certificate_found_hint, ""
                                    )
                                thinkPropStatus =
                                    if (thinkPropDetails?.certificateNumber == null) ThinkPropStatus.REJECTED else ThinkPropStatus.APPROVED
                            }
                        },
                    )
                }
                // Groups list only two panels even when a third entry exists under the empty key.
                reviewGroups to reviewFields
            }

            else -> {
                // An empty result still passes through also, leaving stepGroups and stepFields
                // empty.
                emptyList<ApplicationFieldGroup>() to emptyMap()
            }
        }.also {
            // Runs for every step: the groups and the flattened fields are stored, so later calls
            // such as getUploadDocumentsRequests and showSurveyorTypeValidation work on what was
            // last built.
            stepGroups = it.first
            stepFields =
                ArrayList(it.second.values.flatten())
        }
    }

    override fun getStepCTAText(
        steps: List<String?>,
        currentIndex: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        // Button text comes from the shared delegate unchanged.
        return delegate.getStepCTAText(steps, currentIndex, resourcesLoader)
    }

    /**
     * Reports the type given at construction.
     */
    override val applicationType: ApplicationType get() = appType

    override fun fetchFieldData(
        field: ApplicationField,
        filters: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
        searchString: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        // The filter-map overload goes to the delegate; only the list overload below handles the
        // ThinkProp check.
        return delegate.fetchFieldData(field, filters, userInput, searchString)
    }

    override fun fetchFieldData(
        field: ApplicationField,
        fieldsOfSteps: List<ApplicationField>,
        userInput: Map<String, Any?>,
        searchString: String,
    ): MutableLiveData<Result<List<Any>?>> {
        // Acts only when the ThinkProp checkbox is ticked; any other field, or the box unticked,
        // gets an immediate success with an empty list. A field with this key must be a
        // BooleanField for the cast to succeed.
        return if (field.key == "FIELD_THINK_PROP_CERTIFICATE_CHECK" && (field as BooleanField).isChecked) {
            // The type sent to the EID check comes from the loaded application's type id, not from
            // professionType.
            val typeById = ProfessionTypeEnum.getTypeById(applicationDetails?.basicDetail?.professionTypeId)
            // The split EID check; its handler keeps the first certificate, which the folder's
            // mapper fills into the certificate field in place, answering the keys to redraw.
            val fetched = flowOF {
                validateThinkPropByEID(this, typeById)
            }.asLiveData().doOnSuccess(ThinkPropDetailsHandler(this)).map { result ->
                if (result is Result.Success) Result.success(thinkPropDetails) else result
            }.map { FetchFieldDataMapper(this, fieldsOfSteps).apply(it) }
            // MediatorLiveData lets the mapped LiveData be returned as the MutableLiveData this
            // signature asks for; each emission is forwarded with an unchecked cast.
            @Suppress("UNCHECKED_CAST")
            MediatorLiveData<Result<List<Any>?>>().apply { addSource(fetched) { value = it as Result<List<Any>?> } }
        } else MutableLiveData(Result.success(emptyList<ApplicationField>()))
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        fieldsWithLiveData: MediatorLiveData<CreateApplicationEvent>,
        loaderState: MutableLiveData<CreateApplicationViewState>,
    ) {
        delegate.onLoadMoreData(field, userInput, fieldsWithLiveData, loaderState)
    }

    override fun onButtonClick(
        field: ApplicationField,
        fieldsOfSteps: List<ApplicationField>,
        userInput: Map<String, Any?>,
        fieldsWithLiveData: MediatorLiveData<CreateApplicationEvent>,
    ) {
        delegate.onButtonClick(
            field,
            fieldsOfSteps,
            userInput,
            fieldsWithLiveData
        )
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        screenState: MediatorLiveData<CreateApplicationEvent>,
        isSearching: MutableLiveData<CreateApplicationViewState>,
    ) {
        delegate.onMultipleOptionSelected(
            field,
            userInput,
            screenState,
            isSearching
        )
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any?>,
        fieldsWithLiveData: MutableLiveData<CreateApplicationEvent>,
    ) {
        delegate.onRemoveFromInputField(field, index, userInput, fieldsWithLiveData)
    }

    override fun showFieldDetails(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        fieldsWithLiveData: MediatorLiveData<CreateApplicationEvent>,
        fieldError: MutableLiveData<CreateApplicationViewState>,
    ) {
        delegate.showFieldDetails(field, data, userInput, fieldsWithLiveData, fieldError)
    }

    override fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        fieldsWithLiveData: MutableLiveData<CreateApplicationEvent>,
        fieldError: String,
    ) {
        delegate.onAddToInputField(field, data, userInput, fieldsWithLiveData, fieldError)
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        fieldError: String,
        userInput: Map<String, Any?>,
        currentValidationMap: Map<String, Boolean>,
    ) : LiveData<Result<Boolean>> = delegate.removeDataFromField(
        field,
        index,
        data,
        fieldError,
        userInput,
        currentValidationMap
    )


    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        data: Any?,
        fieldError: String,
        userInput: Map<String, Any?>,
        fieldsWithLiveData: MediatorLiveData<CreateApplicationEvent>,
        currentValidationMap: MutableLiveData<CreateApplicationViewState>,
        isValid: Boolean,
        onStepStatusChange: () -> Unit,
    ) {
        delegate.onRemoveFromInputFieldById(
            field,
            data,
            fieldError,
            userInput,
            fieldsWithLiveData,
            currentValidationMap,
            isValid,
            onStepStatusChange
        )
    }

    /**
     * Builds one request per upload field of the controller's stored stepFields, from the last
     * filterAndFillFields. Fields with no chosen file are skipped, and an unset stepFields gives
     * an empty list.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        stepFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        // Server dates use year-month-day, unlike the day/month/year shown on screen.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return this.stepFields?.filterIsInstance<DocumentUploadField>()?.mapNotNull { field ->
            when (field) {
                is LicenseDocumentUploadField -> {
                    if (field.values.isNotEmpty()) {
                        // Only the first chosen value is sent, and it must be a String or the cast
                        // throws. documentSubType is always empty.
                        val fileName = field.values.first() as String
                        // For license fields the extra values sit in userInput under the field key
                        // plus a suffix, e.g. "EXPERT_LICENSE" + "REFERENCE_NUMBER" gives
                        // "EXPERT_LICENSEREFERENCE_NUMBER". The request has no provider or
                        // document id (core's UploadProfessionDocumentRequest names none).
                        UploadProfessionDocumentRequest(
                            file = fileName,
                            documentType = field.key,
                            userId = currentUser?.userEntity?.userId,
                            ApplicationId = professionalRepo.applicationId,
                            ApplicationType = appType.getRemoteKey().key,
                            documentSubType = "",
                            referenceNumber = userInput[field.key + "REFERENCE_NUMBER"] as? String,
                            expiryDate = (userInput[field.key + "END_DATE_SUFFIX"] as? Date)?.let {
                                // A userInput date that is missing or not a Date object is sent as
                                // null rather than failing.
                                dateFormatter.format(
                                    it
                                )
                            },
                            registrationDate = (userInput[field.key + "ISSUE_DATE_SUFFIX"] as? Date)?.let {
                                dateFormatter.format(
                                    it
                                )
                            }
                        )
                    } else {
                        null
                    }

                }

                else -> {
                    if (field.values.isNotEmpty()) {
                        val fileName = field.values.first() as String
                        // Plain uploads send no reference number or dates.
                        UploadProfessionDocumentRequest(
                            file = fileName,
                            documentType = field.key,
                            userId = currentUser?.userEntity?.userId,
                            ApplicationId = professionalRepo.applicationId,
                            ApplicationType = appType.getRemoteKey().key,
                            documentSubType = ""
                        )
                    } else {
                        null
                    }
                }
            }
        } ?: emptyList()
    }

    override fun checkoutApplication(
        userInput: Map<String, Any?>,
    ): LiveData<out Result<*>> {
        // Submits through the split checkout (the repository's checkout of the held application).
        return flowOF { checkoutApplication() }.asLiveData()
    }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        stepFields: Map<String, List<ApplicationField>>,
        userInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        return delegate.onFieldValueChangedRefresh(
            field,
            stepFields,
            userInput
        )
    }

    /**
     * Returns the keys of fields to redraw after one field changes, possibly changing other fields
     * and currentValidationMap in place. Only the police clearance inputs, upload fields, the
     * company surveyor type and the ThinkProp checkbox have effects; every other change returns an
     * empty list.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        stepFields: Map<String, List<ApplicationField>>,
        currentValidationMap: LinkedHashMap<String, Boolean>,
        userInput: Map<String, Any?>,
        filterKey: String?,
    ): List<String> {
        // All fields of the step in one list, searched below for the police clearance upload field
        // and the saved document that share its key.
        val fields = stepFields?.values?.flatten() ?: emptyList()
        // Branch order matters: a field caught by an earlier branch, such as a
        // LicenseDocumentUploadField, never reaches the later DocumentUploadField branch.
        return when (field) {
            is LicenseDocumentUploadField -> {
                // Valid only with issue and end dates, an end date not before today, issue not
                // after end, a non-blank reference number and at least one file. Example: every
                // input set but the end date is yesterday, so it is invalid and flagged as an
                // input error.
                if (field.key == "POLICE_CLEARANCE_CERTIFICATE") {
                    val endDate = field.endDate
                    val isValid =
                        (field.issueDate != null && endDate != null && isCertificateEndDateValid(
                            endDate
                        ) &&
                                field.issueDate!! <= field.endDate && !field.referenceNumber.isNullOrBlank() && field.values.isNotEmpty())
                    field.isInputError = !isValid
                    // Validity is written under the plain key and under the key plus
                    // PANEL_APPLICATION_DOCUMENTS, the same combined key getDocumentsFields reads
                    // file names from; both entries must stay in step.
                    currentValidationMap["POLICE_CLEARANCE_CERTIFICATE"] = isValid
                    currentValidationMap["POLICE_CLEARANCE_CERTIFICATEPANEL_APPLICATION_DOCUMENTS"] =
                        isValid
                }
                emptyList()
            }

            is DocumentUploadField -> {
                // For a returned application, changing any other upload clears its error flag;
                // nothing is asked to redraw.
                if (isReturned) {
                    field.isInputError = false
                }
                emptyList()
            }

            is DropdownField -> {
                // A new company surveyor type clears the error set by showSurveyorTypeValidation
                // and asks for that dropdown to be redrawn.
                if (field.key == "FIELD_SURVEYOR_TYPE" && isSurveyingProfessional && isCompanyProfile) {
                    field.errorMsg = null
                    listOf("FIELD_SURVEYOR_TYPE")
                } else {
                    emptyList()
                }
            }

            is DateSelectionField -> {
                // A new police clearance issue date is copied into the upload field, the end date
                // is derived again, and validity is recomputed.
                if (field.key == "POLICE_CLEARANCE_CERTIFICATEISSUE_DATE_SUFFIX") {
                    val receivedDocs =
                        fields.filterIsInstance<LicenseUploadedDocumentField>()
                            .find {
                                it.key == "POLICE_CLEARANCE_CERTIFICATE"
                            }
                    // The new upload field and the saved document share the key and are told apart
                    // by type.
                    val newDocs =
                        fields.filterIsInstance<LicenseDocumentUploadField>()
                            .find {
                                it.key == "POLICE_CLEARANCE_CERTIFICATE"
                            }
                    // Counts saved file names plus newly chosen files. Example: one saved name and
                    // no new file give 1, enough for the file condition.
                    val allDocsCount = (receivedDocs?.docNames?.size ?: 0) + (newDocs?.values?.size ?: 0)
                    // Only a real change does anything; picking the same date again returns no
                    // keys. With no new upload field, the check fails and only the saved document
                    // is flagged.
                    if (newDocs?.issueDate != field.selectedDate) {
                        newDocs?.issueDate = field.selectedDate
                        // The end date is the chosen date moved by addDays(30). A null date skips
                        // this block, so the old end date stays while the issue date becomes null
                        // and the check fails.
                        val endDate = field.selectedDate?.addDays(30)
                        endDate?.let {
                            // The expired message is set when that end date falls before today and
                            // cleared otherwise.
                            if (!isCertificateEndDateValid(it))
                                newDocs?.documentErrorMessage =
                                    resourcesLoader.getStringOrDefault(R.string.pins_professional_certificate_expired, "")
                            else
                                newDocs?.documentErrorMessage = null
                            newDocs?.endDate = it
                        }

                        // Validity uses the end date the field now holds, which is the old one
                        // when the new date was null.
                        val newEndDate = newDocs?.endDate
                        val isValid =
                            (newDocs?.issueDate != null && newEndDate != null && isCertificateEndDateValid(
                                newEndDate
                            ) &&
                                    newDocs.issueDate!! <= newDocs.endDate && !newDocs.referenceNumber.isNullOrBlank() && allDocsCount > 0)
                        // The new upload field and the saved document show the same error state.
                        newDocs?.isInputError = !isValid
                        receivedDocs?.isInputError = !isValid
                        currentValidationMap["POLICE_CLEARANCE_CERTIFICATE"] = isValid
                        currentValidationMap["POLICE_CLEARANCE_CERTIFICATEPANEL_APPLICATION_DOCUMENTS"] =
                            isValid
                        // Only the police clearance upload is named for redraw.
                        listOf("POLICE_CLEARANCE_CERTIFICATE")
                    } else emptyList()
                } else emptyList()
            }

            is EditTextField -> {
                // A reference number edit is copied into the upload field and validity is
                // recomputed with the same rule; no keys are returned, so no redraw is requested.
                if (field.key == "POLICE_CLEARANCE_CERTIFICATEREFERENCE_NUMBER") {
                    val receivedDocs =
                        fields.filterIsInstance<LicenseUploadedDocumentField>()
                            .find {
                                it.key == "POLICE_CLEARANCE_CERTIFICATE"
                            }
                    val newDocs =
                        fields.filterIsInstance<LicenseDocumentUploadField>()
                            .find {
                                it.key == "POLICE_CLEARANCE_CERTIFICATE"
                            }
                    // Same file count as the date branch: saved names plus new files.
                    val allDocsCount = (receivedDocs?.docNames?.size ?: 0) + (newDocs?.values?.size ?: 0)
                    newDocs?.referenceNumber = field.value
                    val newEndDate = newDocs?.endDate
                    val isValid =
                        (newDocs?.issueDate != null && newEndDate != null && isCertificateEndDateValid(
                            newEndDate
                        ) &&
                                newDocs.issueDate!! <= newDocs.endDate && !newDocs.referenceNumber.isNullOrBlank() && allDocsCount > 0)
                    receivedDocs?.isInputError = !isValid
                    newDocs?.isInputError = !isValid
                    currentValidationMap["POLICE_CLEARANCE_CERTIFICATE"] = isValid
                    currentValidationMap["POLICE_CLEARANCE_CERTIFICATEPANEL_APPLICATION_DOCUMENTS"] =
                        isValid
                    emptyList()
                } else emptyList()
            }

            is BooleanField -> {
                // Ticking the ThinkProp box (its state is stored by now) runs the EID check.
                // Unticking makes no call: the folder's mapper, given the stored details, hides the
                // certificate field for the unchecked box and answers the keys to redraw.
                if (field.key == "FIELD_THINK_PROP_CERTIFICATE_CHECK") {
                    if (field.isChecked) {
                        // The event carries the checkbox; the list overload of fetchFieldData is
                        // where a ticked box with this key starts the EID check.
                        sendApplicationEvent(CreateApplicationEvent.FetchFieldData(field))
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        return FetchFieldDataMapper(this, fields).apply(Result.success(thinkPropDetails)).data as List<String>
                    }
                }
                emptyList()
            }

            else -> emptyList()
        }
    }

    /**
     * Cleanup is left to the shared delegate.
     */
    override fun onCleared() {
        delegate.onCleared()
    }

    /**
     * These three properties have no storage of their own: reading or setting them goes to the
     * shared delegate object rather than to this controller.
     */
    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = delegate.sendApplicationState
        set(sendApplicationState) {
            delegate.sendApplicationState = sendApplicationState
        }

    override var viewModelScope: CoroutineScope
        get() = delegate.viewModelScope
        set(viewModelScope) {
            delegate.viewModelScope = viewModelScope
        }

    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = delegate.sendApplicationEvent
        set(sendApplicationEvent) {
            delegate.sendApplicationEvent = sendApplicationEvent
        }

    override fun doActionBeforeCheckout() {
        delegate.doActionBeforeCheckout()
    }

    /**
     * Decides how the first load starts: no usable id and no profession type loads nothing, no
     * usable id with a type creates a new application, and an id fetches the existing one unless
     * it is already held.
     */
    override fun loadInitData(
        applicationId: Long?,
        isBack: MutableLiveData<CreateApplicationEvent>,
        lang: String?,
    ): LiveData<Result<Any>> {
        @Suppress("UNCHECKED_CAST")
        return (if (applicationId == null || applicationId == -1L) {
            // Nothing to create or fetch, so the shared success LiveData is returned.
            if (professionType?.id == null) {
                LiveDataResultSuccess
            } else {
                // Reached only when professionType and its id are both non-null.
                createProfessionalApplication(professionType.id)
            }
        } else {
            // Details are fetched only once. Later calls, such as after going back, reuse them.
            // The split pieces: the application (with the current user) and the municipalities
            // together, then the handler stores them and loads the profession's look-ups.
            if (applicationDetails == null) flowOF { getProfessionalApplication(applicationId) }
                .zip(lookUpsRepo.getMunicipalitiesLookUps(), ::combineProfessionalApplication)
                .asLiveData().switchMapOnSuccess(ProfessionalApplicationHandler(this))
            else LiveDataResultSuccess
        }) as LiveData<Result<Any>>
    }

    override fun showSubmitStepConfirmation(
        stepName: String,
        userInput: Map<String, Any?>,
    ) = delegate.showSubmitStepConfirmation(stepName, userInput)

    override fun showStepConfirmation(
        stepName: String,
        userInput: Map<String, Any?>,
        progressStatus: ApplicationProgressStatus,
    ) : Boolean =
        delegate.showStepConfirmation(stepName, userInput, progressStatus)

    override val isShowSuccessOnly: Boolean
        get() = delegate.isShowSuccessOnly

    /**
     * Summary shown after submission: the application number from the repository, empty when none,
     * and the initiator's name, picked with ifArabic/then between initiatorNameAr and
     * initiatorAdminNameEn.
     */
    override fun getSuccessStepData(
        stepsData: List<ApplicationField>,
    ) : ApplicationSuccessData =
        with(resourcesLoader) {
            // Inside with(resourcesLoader), so the bare getStringOrDefault calls below resolve on
            // the same loader.
            val shouldOpenArabic = resourcesLoader.isAr()
            val groups =
                mutableListOf(
                    SuccessMultipleStyledTextField(
                        texts = getStringOrDefault(
                            R.string.property_application_number,
                            ""
                        ).getStyledTextsFrom(
                            professionalRepo.applicationNumber.orEmpty()
                        ),
                        key = "",
                    ),
                    SuccessMultipleStyledTextField(
                        texts = getStringOrDefault(
                            R.string.initiator,
                            ""
                        ).getStyledTextsFrom(
                            applicationDetails?.applicationDetails?.initiatorNameAr.ifArabic(
                                shouldOpenArabic
                            ).then(
                                applicationDetails?.applicationDetails?.initiatorAdminNameEn
                            )
                        ),
                        key = "",
                    ),
                ).filterNotNull()
            // A returned application, one opened without a profession type, gets the resubmitted
            // title; description and button text are the same either way.
            ApplicationSuccessData(
                title = (if (isReturned) getStringOrDefault(R.string.pins_professional_resubmitted_title, "") else getStringOrDefault(
                    R.string.pins_professional_submitted_title, ""
                )),
                description = getStringOrDefault(R.string.pins_professional_submitted_message, ""),
                cta = getStringOrDefault(R.string.okay, ""),
                summeryFields = groups
            )
        }

    override val showContractPreview: Boolean
        get() = delegate.showContractPreview

    override val willDoActionBeforeCheckout: Boolean
        get() = delegate.willDoActionBeforeCheckout

    /**
     * Always false for this controller.
     */
    override val shouldOverrideScreenTitle: Boolean
        get() = false

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        delegate.getStepDataAnalytics(stepKey, fieldsInput, userInput)
        return null
    }

    /**
     * Gives the expired-certificate message only in a draft, when the issue date moved by
     * addDays(30) ends before today; otherwise null. getDocumentsFields applies it to every saved
     * draft document that has an issue date.
     */
    fun getPoliceClearanceDocumentError(issueDate: Date) =
        if (isDraft) {
            val endDate = issueDate.addDays(30)
            if (!isCertificateEndDateValid(
                    endDate
                )
            )
                resourcesLoader.getStringOrDefault(R.string.pins_professional_certificate_expired, "")
            else
                null
        } else
            null

    /**
     * Builds the single documents panel from three sources: upload fields each profession
     * requires, saved documents other than the static ones, and saved static documents marked
     * hidden. Saved documents are first filtered by profession and company type, then adjusted in
     * place for draft or returned state, and surveyors' documents are ordered by appDocsSortMap.
     */
    fun getDocumentsFields(
        userInput: Map<String, Any?>,
        fieldsGrouped: Map<String, List<ApplicationField?>>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val surveyorTypeId = userInput["FIELD_SURVEYOR_TYPE"] as? String
        // -1 stands for no selection, including an empty or non-numeric one.
        val surveyorTypeIdNormalized =
            surveyorTypeId?.toLongOrNull() ?: -1L
        // Null unless the typed id matches a loaded classification.
        val inputSelectedProfessionClassificationId =
            getSelectedProfessionClassificationId(
                userInput["FIELD_AREA_OF_EXPERTISE"] as? String
            )
        val isTranslationProfession =
            inputSelectedProfessionClassificationId == ProfessionTypeId.TRANSLATION.key
        // This step has only one panel.
        val docGroups = mutableListOf(
            ApplicationFieldGroup(
                key = "PANEL_APPLICATION_DOCUMENTS",
                title = resourcesLoader.getStringOrDefault(
                    R.string.contract_application_documents
                ),
            )
        )
        // Saved documents with any of these six keys never enter restSavedDocs. The static ones
        // come back hidden next to their rebuilt upload fields; the center training certificates
        // are dropped from this step altogether.
        val staticSurveyingCenterDocs = arrayOf(
            "ADVETI_SURVEYOR_TRAINING_CERTIFICATE",
            "ADVETI_AUCTIONER_TRAINING_CERTIFICATE",
            "BROKERS_TRAINING_CERTIFICATE"
        )
        val staticSurveyingDocs = arrayOf(
            "EXPERT_LICENSE",
            "CENTRAL_BANK_LICENSE",
            "POLICE_CLEARANCE_CERTIFICATE"
        )
        // In a draft, brokerage, broker employee and auctioneer applications keep every saved
        // document. Otherwise the rules match the review step: experts outside translation drop
        // the sworn translator certificate, other non-surveyors keep all, and surveyors keep their
        // company type's set, with types other than B and C keeping the full set.
        val savedDocs: ArrayList<LicenseUploadedDocumentField> = ArrayList(
            if (isDraft && applicationDetails?.basicDetail?.professionTypeId in listOf(
                    ProfessionTypeEnum.BROKERAGE.professionTypeId,
                    ProfessionTypeEnum.BROKER_EMPLOYEE.professionTypeId,
                    ProfessionTypeEnum.AUCTIONEER.professionTypeId
                )
            ) {
                fieldsGrouped.values.flatten().filterIsInstance<LicenseUploadedDocumentField>()
            } else if (isExpertProfessional && !isTranslationProfession) {
                fieldsGrouped.values.flatten().filterIsInstance<LicenseUploadedDocumentField>()
                    .filter {
                        it.key != "SWORN_TRANSLATOR_CERTIFICATE"
                    }
            } else if (!isSurveyingProfessional) {
                fieldsGrouped.values.flatten().filterIsInstance<LicenseUploadedDocumentField>()
            } else {
                fieldsGrouped.values.flatten().filterIsInstance<LicenseUploadedDocumentField>()
                    .filter {
                        if (isCompanyProfile) {
                            when (SurveyingCompanyTypeId.getType(surveyorTypeIdNormalized)) {
                                SurveyingCompanyTypeId.B -> surveyingDocsCompanyBKeys.contains(it.key)
                                SurveyingCompanyTypeId.C -> surveyingDocsCompanyCKeys.contains(it.key)
                                else -> surveyingDocsKeys.contains(it.key)
                            }
                        } else surveyingDocsKeys.contains(it.key)
                    }
            }
        )

        // Each saved document is adjusted in place. Deletion is blocked only for an APPROVED
        // document of a non-draft returned application. getDocByKey finds the first saved document
        // with this key, which is this field itself unless an earlier entry shares the key, so the
        // status checks read the field's own state.
        savedDocs.forEach { field ->
            field.isDeleteEnabled =
                if (!isDraft && isReturned && getDocByKey(field.key, savedDocs) != null) {
                    getDocByKey(field.key, savedDocs)!!.documentStatus != DocumentStatus.APPROVED
                } else true
            // Saved documents are moved into the documents panel whichever group they came from.
            field.groupKey = "PANEL_APPLICATION_DOCUMENTS"
            // Each saved document holds at most one file.
            field.documentsCountLimit = 1
            // A police clearance document is flagged unless its dates and reference number pass
            // the same rule as onFieldValueChanged, without the file count. Other documents are
            // flagged only in a returned application whose status is RETURNED. This reads
            // documentStatus before the next line rewrites it.
            field.isInputError = if (field.key == "POLICE_CLEARANCE_CERTIFICATE") {
                val endDate = field.endDate
                !(field.issueDate != null && endDate != null && isCertificateEndDateValid(endDate) &&
                        field.issueDate!! <= field.endDate && !field.referenceNumber.isNullOrBlank())
            } else if (!isReturned) {
                false
            } else {
                getDocByKey(field.key, savedDocs)?.documentStatus == DocumentStatus.RETURNED
            }
            // Drafts show UNKNOWN; otherwise the saved status is kept.
            field.documentStatus = if (!isDraft && getDocByKey(field.key, savedDocs) != null) {
                getDocByKey(field.key, savedDocs)!!.documentStatus
            } else DocumentStatus.UNKNOWN
            // In a draft the error is replaced by the expiry check for any document with an issue
            // date, and cleared when there is none; otherwise the saved message is kept.
            field.documentErrorMessage = if (isDraft) {
                field.issueDate?.let { issueDate -> getPoliceClearanceDocumentError(issueDate) }
            } else {
                getDocByKey(field.key, savedDocs)?.documentErrorMessage
            }
        }

        // Non-static saved documents are passed on through copyDocField, typed as
        // UploadedDocumentField.
        val restSavedDocs: List<UploadedDocumentField> = savedDocs.mapNotNull {
            if ((staticSurveyingDocs + staticSurveyingCenterDocs).contains(it.key).not())
                it.copyDocField()
            else
                null
        }

        // Static saved documents are the same objects as in savedDocs, hidden and limited to one
        // file, appended last before grouping.
        val hiddenDocs = savedDocs.filter {
            staticSurveyingDocs.contains(
                it.key
            )
        }
        hiddenDocs.forEach {
            it.isHidden = true
            it.documentsCountLimit = 1
        }

        // Police clearance upload field, filled from the saved document or the user's input
        fun policeClearanceCertificateField(): LicenseDocumentUploadField {
            // Each value prefers the saved document and falls back to userInput. With neither end
            // date present, the end date is the issue date moved by addDays(30); with no issue
            // date it stays null.
            val docByKey = getDocByKey("POLICE_CLEARANCE_CERTIFICATE", savedDocs)
            val docNames = docByKey?.docNames
                ?: userInput["POLICE_CLEARANCE_CERTIFICATEPANEL_APPLICATION_DOCUMENTS"] as? List<*>
            val issueDate = docByKey?.issueDate
                ?: userInput["POLICE_CLEARANCE_CERTIFICATEISSUE_DATE_SUFFIX"] as? Date
            val endDate = docByKey?.endDate
                ?: userInput["POLICE_CLEARANCE_CERTIFICATEEND_DATE_SUFFIX"] as? Date
                ?: issueDate?.addDays(30)
            val referenceNumber = docByKey?.referenceNumber
                ?: userInput["POLICE_CLEARANCE_CERTIFICATEREFERENCE_NUMBER"] as? String
            return LicenseDocumentUploadField(
                key = "POLICE_CLEARANCE_CERTIFICATE",
                title = resourcesLoader.getStringOrDefault(R.string.pins_doc_police_clearance),
                groupKey = "PANEL_APPLICATION_DOCUMENTS",
                isMandatory = true,
                issueDate = issueDate,
                endDate = endDate,
                referenceNumber = referenceNumber,
                issueDateSuffix = "ISSUE_DATE_SUFFIX",
                endDateSuffix = "END_DATE_SUFFIX",
                referenceNumberSuffix = "REFERENCE_NUMBER",
                documentStatus = if (!isDraft && docByKey != null) docByKey.documentStatus else DocumentStatus.UNKNOWN,
                documentErrorMessage = if (isDraft || docByKey == null) null else docByKey.documentErrorMessage,
                documentsCountLimit = 1,
                isInputError = if (isDraft) {
                    // In a draft the full rule applies, including at least one file name;
                    // otherwise only a RETURNED status in a returned application counts as an
                    // error.
                    !(issueDate != null && endDate != null && isCertificateEndDateValid(endDate) &&
                            issueDate <= endDate && !referenceNumber.isNullOrBlank() && !docNames.isNullOrEmpty())
                } else {
                    isReturned && docByKey?.documentStatus == DocumentStatus.RETURNED
                }
            )
        }

        // Chosen by the loaded application's type id. Auctioneers, an unmatched id and a null id
        // get no upload fields, leaving only saved documents.
        val requiredDocs: List<ApplicationField> =
            when (applicationDetails?.basicDetail?.professionTypeId) {
                // Brokerage asks for a mandatory postgraduate certificate, an optional experience
                // letter and the police clearance certificate.
                ProfessionTypeEnum.BROKERAGE.professionTypeId -> listOf(
                    DocumentUploadField(
                        key = "POST_GRADUATION_CERTIFICATE",
                        title = resourcesLoader.getStringOrDefault(R.string.pins_doc_postgraduate_certificate),
                        groupKey = "PANEL_APPLICATION_DOCUMENTS",
                        isMandatory = true,
                        documentsCountLimit = 1
                    ),
                    DocumentUploadField(
                        key = "EXPERIENCE_LETTER",
                        title = resourcesLoader.getStringOrDefault(R.string.pins_doc_experience_letter),
                        groupKey = "PANEL_APPLICATION_DOCUMENTS",
                        isMandatory = false,
                        documentsCountLimit = 1
                    ),
                    policeClearanceCertificateField()
                )

                // Broker employees upload only the police clearance certificate.
                ProfessionTypeEnum.BROKER_EMPLOYEE.professionTypeId -> listOf(
                    policeClearanceCertificateField()
                )

                ProfessionTypeEnum.EXPERT.professionTypeId -> {
                    val docByKey = getDocByKey("EXPERT_LICENSE", savedDocs)
                    // Same shape as the police clearance field but with no expiry or file check;
                    // its error shows only for a RETURNED status in a returned application.
                    val expertLicense = LicenseDocumentUploadField(
                        key = "EXPERT_LICENSE",
                        title = resourcesLoader.getStringOrDefault(R.string.pins_doc_expert_licence),
                        groupKey = "PANEL_APPLICATION_DOCUMENTS",
                        isMandatory = true,
                        issueDate = docByKey?.issueDate
                            ?: userInput["EXPERT_LICENSEISSUE_DATE_SUFFIX"] as? Date,
                        endDate = docByKey?.endDate
                            ?: userInput["EXPERT_LICENSEEND_DATE_SUFFIX"] as? Date,
                        referenceNumber = docByKey?.referenceNumber
                            ?: userInput["EXPERT_LICENSEREFERENCE_NUMBER"] as? String,
                        issueDateSuffix = "ISSUE_DATE_SUFFIX",
                        endDateSuffix = "END_DATE_SUFFIX",
                        referenceNumberSuffix = "REFERENCE_NUMBER",
                        documentStatus = if (!isDraft && docByKey != null) docByKey.documentStatus else DocumentStatus.UNKNOWN,
                        documentErrorMessage = if (isDraft || docByKey == null) null else docByKey.documentErrorMessage,
                        documentsCountLimit = 1,
                        isInputError = isReturned && docByKey?.documentStatus == DocumentStatus.RETURNED
                    )
                    // Only translation experts also upload the sworn translator certificate.
                    if (isTranslationProfession) {
                        listOf(
                            expertLicense,
                            DocumentUploadField(
                                key = "SWORN_TRANSLATOR_CERTIFICATE",
                                title = resourcesLoader.getStringOrDefault(R.string.pins_doc_sworn_translator_certificate),
                                groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                isMandatory = true,
                                documentsCountLimit = 1
                            )
                        )
                    } else {
                        listOf(expertLicense)
                    }
                }

                // Individual surveyors upload three certificates; companies upload CVs whose count
                // follows the company type: six for A, four for B, two for C.
                ProfessionTypeEnum.SURVEYOR.professionTypeId ->
                    if (!isCompanyProfile) {
                        listOf(
                            DocumentUploadField(
                                key = "PROFESSIONAL_QUALIFICATION_CERTIFICATE",
                                title = resourcesLoader.getStringOrDefault(R.string.pins_doc_professional_qualification),
                                groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                isMandatory = true,
                                documentsCountLimit = 1
                            ),
                            DocumentUploadField(
                                key = "GRADUATION_CERTIFICATE",
                                title = resourcesLoader.getStringOrDefault(R.string.pins_doc_graduation_certificate),
                                groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                isMandatory = true,
                                documentsCountLimit = 1
                            ),
                            DocumentUploadField(
                                key = "EXPERIENCE_LETTER",
                                title = resourcesLoader.getStringOrDefault(R.string.pins_doc_experience_letter),
                                groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                isMandatory = true,
                                documentsCountLimit = 1
                            )
                        )
                    } else {
                        when (SurveyingCompanyTypeId.getType(surveyorTypeIdNormalized)) {
                            // Each CV upload is mandatory and holds one file.
                            SurveyingCompanyTypeId.B -> listOf(
                                DocumentUploadField(
                                    key = "CV1_SURVEY_DATA_AUDITORS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_survey_auditor_1),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV1_CARTOGRAPHERS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_cartographer_1),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV2_SURVEY_DATA_AUDITORS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_survey_auditor_2),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV2_CARTOGRAPHERS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_cartographer_2),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                )
                            )

                            SurveyingCompanyTypeId.C -> listOf(
                                DocumentUploadField(
                                    key = "CV1_SURVEY_DATA_AUDITORS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_survey_auditor_1),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV1_CARTOGRAPHERS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_cartographer_1),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                )
                            )

                            SurveyingCompanyTypeId.A -> listOf(
                                DocumentUploadField(
                                    key = "CV1_SURVEY_DATA_AUDITORS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_survey_auditor_1),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV1_CARTOGRAPHERS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_cartographer_1),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV2_SURVEY_DATA_AUDITORS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_survey_auditor_2),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV2_CARTOGRAPHERS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_cartographer_2),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV3_SURVEY_DATA_AUDITORS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_survey_auditor_3),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                ),
                                DocumentUploadField(
                                    key = "CV3_CARTOGRAPHERS",
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_doc_cv_cartographer_3),
                                    groupKey = "PANEL_APPLICATION_DOCUMENTS",
                                    isMandatory = true,
                                    documentsCountLimit = 1
                                )
                            )

                            // With no resolved company type no CV upload fields are built, though
                            // saved documents were kept with the full key set.
                            SurveyingCompanyTypeId.UNKNOWN -> emptyList()
                        }
                    }

                // Auctioneers get no upload fields here; their saved documents still appear.
                ProfessionTypeEnum.AUCTIONEER.professionTypeId -> emptyList()

                // Evaluators upload the police clearance certificate and a mandatory experience
                // letter.
                ProfessionTypeEnum.EVALUATOR.professionTypeId -> listOf(
                    policeClearanceCertificateField(),
                    DocumentUploadField(
                        key = "EXPERIENCE_LETTER",
                        title = resourcesLoader.getStringOrDefault(R.string.pins_doc_experience_letter),
                        groupKey = "PANEL_APPLICATION_DOCUMENTS",
                        isMandatory = true,
                        documentsCountLimit = 1
                    )
                )

                // Account keepers upload only the central bank license, filled like the expert
                // license.
                ProfessionTypeEnum.ACCOUNT_KEEPER.professionTypeId -> {
                    val docByKey = getDocByKey("CENTRAL_BANK_LICENSE", savedDocs)
                    listOf(
                        LicenseDocumentUploadField(
                            key = "CENTRAL_BANK_LICENSE",
                            title = resourcesLoader.getStringOrDefault(R.string.pins_doc_central_bank_licence),
                            groupKey = "PANEL_APPLICATION_DOCUMENTS",
                            isMandatory = true,
                            issueDate = docByKey?.issueDate
                                ?: userInput["CENTRAL_BANK_LICENSEISSUE_DATE_SUFFIX"] as? Date,
                            endDate = docByKey?.endDate
                                ?: userInput["CENTRAL_BANK_LICENSEEND_DATE_SUFFIX"] as? Date,
                            referenceNumber = docByKey?.referenceNumber
                                ?: userInput["CENTRAL_BANK_LICENSEREFERENCE_NUMBER"] as? String,
                            issueDateSuffix = "ISSUE_DATE_SUFFIX",
                            endDateSuffix = "END_DATE_SUFFIX",
                            referenceNumberSuffix = "REFERENCE_NUMBER",
                            documentStatus = if (!isDraft && docByKey != null) docByKey.documentStatus else DocumentStatus.UNKNOWN,
                            documentErrorMessage = if (isDraft || docByKey == null) null else docByKey.documentErrorMessage,
                            documentsCountLimit = 1,
                            isInputError = isReturned && docByKey?.documentStatus == DocumentStatus.RETURNED
                        )
                    )
                }

                else -> emptyList()
            }

        // Order before sorting: required fields, saved documents from copyDocField, then hidden
        // static documents.
        val documents: List<ApplicationField> = requiredDocs + (restSavedDocs + hiddenDocs)
        // Surveyors' documents are grouped by key and ordered by rank, with ties broken by the key
        // text, which keeps distinct keys from merging in the sorted map. Example:
        // PROFESSIONAL_QUALIFICATION_CERTIFICATE and CV1_SURVEY_DATA_AUDITORS both rank 0, so the
        // CV comes first alphabetically; any key missing from the map also ranks 0.
        val sortedDocuments = if (isSurveyingProfessional) {
            documents.groupBy {
                it.key
            }.toSortedMap { a, b ->
                (appDocsSortMap[a] ?: 0).compareTo(
                    appDocsSortMap[b] ?: 0
                ).takeIf { it != 0 } ?: a.compareTo(b)
            }.values.flatten()
        } else {
            // Others keep the first-seen order of keys, with same-key entries pulled together,
            // e.g. the police clearance upload field followed by its hidden saved document.
            documents.groupBy {
                it.key
            }.values.flatten()
        }
        // The panel key matches the groupKey given to every document above.
        return docGroups to mutableMapOf(
            "PANEL_APPLICATION_DOCUMENTS" to sortedDocuments
        )
    }

    /**
     * Returns the id only when a loaded classification has it. Example: "12" gives 12 if a look-up
     * has id 12 and null otherwise, as do null and non-numeric text.
     */
    fun getSelectedProfessionClassificationId(professionClassification: String?) =
        if (professionClassification != null) professionClassificationLookUps.find {
            it.id == professionClassification.toLongOrNull()
        }?.id else null

    companion object {
        /**
         * Compares calendar days only, in the device's default time zone: an end date of today at
         * any time of day is still valid, yesterday is not, and null is never valid.
         */
        @JvmStatic
        fun isCertificateEndDateValid(endDate: Date?): Boolean =
            if (endDate == null)
                false
            else {
                // LocalDate.now() uses the same default zone, so both sides are local calendar
                // days.
                LocalDate.now().let { now ->
                    (endDate
                        .toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate() >= now)
                }
            }

        /**
         * Linear search returning the first document with the key, or null when none has it.
         */
        @JvmStatic
        fun getDocByKey(
            key: String,
            docs: ArrayList<LicenseUploadedDocumentField>
        ): LicenseUploadedDocumentField? =
            docs.find { doc ->
                doc.key == key
            }
    }
}
