/*
 * Drives the add-employee application form: it builds the fields of each step, reacts to fetches,
 * edits and removals, saves each step through EmployeeRepo and checks the application out. Shared
 * state lives in mutable fields (employee, companyDetailDTO, currentSelectedUser,
 * selectedProperties, selectedPermissions, selectedUserRole). The fetch, change and submit methods
 * write these fields, and filterAndFillFields and the summary builders read them back.
 * loadInitData runs first; it loads the user and permission groups and sets isDataInitiatedBefore
 * so later calls return at once. isCompanyFlow chooses which panels and names the review,
 * acknowledgement and success data show.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import java.util.LinkedHashMap

import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isValidEmail
import ae.mitevel.dari.commons.ui.extensions.liveData
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField
import ae.mitevel.dari.core.local.entity.application.GroupedMultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.local.entity.employee.AddEmployeeUserRole
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.UserRole
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeConstants
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupResponse
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.properties.list.SelectedProperties

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import kotlinx.coroutines.CoroutineScope

/**
 * Members not overridden here are forwarded to the DefaultApplicationController object by
 * interface delegation, and sendApplicationEvent comes from there too. isAdminApproval switches
 * checkout to checkoutCompanyAdmin and turns off the pre-checkout acknowledgement. handle may be
 * null; in that case the two saved-state observers below are null and property selections arrive
 * only through the form events.
 */
class AddEmployeeController(
    private val resourcesLoader: ResourcesLoader,
    private val repo: EmployeeRepo,
    val propertyRepo: PropertyRepo,
    private val partiesRepo: PartiesRepo,
    private val companyRepo: CompanyRepo,
    val userUseCases: UserUseCases,
    handle: SavedStateHandle?,
    val isAdminApproval: Boolean,
    val userRepo: UserRepo
) : ApplicationController by DefaultApplicationController {

    override val isShowSuccessOnly: Boolean = false
    /**
     * Read only when the role options are built: when true, both USER_ROLE dropdowns offer every
     * AddEmployeeUserRole value instead of ADMIN alone. It is public and mutable; the controller
     * itself is passed to loadInitialUserState at init.
     */
    var isNational = false
    /**
     * False in the admin-approval flow and true otherwise; it tells the base form whether
     * doActionBeforeCheckout is run before checkout.
     */
    override val willDoActionBeforeCheckout: Boolean = !isAdminApproval
    /**
     * Builds one acknowledgement sentence from business name, licence number, employee name,
     * unified number and role, and posts it as a ShowAcknowledgementDialog event. In the company
     * flow, employee and business data come from the saved employee and the user's selected
     * company. Otherwise they come from currentSelectedUser, which the EID fetch sets, and
     * companyDetailDTO, which the trade-licence fetch or company step sets. Missing numbers and
     * role become empty strings through orEmpty.
     */
    override fun doActionBeforeCheckout() {
        // Chooses between the Arabic and English value through ifArabic/then, so all four lookups
        // below follow the same language rule.
        fun displayValue(valueEn: String?, valueAr: String?, ar: Boolean) =
            valueAr.ifArabic(ar).then(valueEn)

        // The role comes from the saved employee in both flows. It is mapped through UserRole to a
        // string resource and resolved to text, so an unknown or null role still yields whatever
        // getRole maps it to.
        val role = UserRole.getRole(employee?.userRole).getStringRes().run {
            resourcesLoader.getString(this)
        }

        // The language flag is read once here and passed to every displayValue call, so all parts
        // of the sentence use one language.
        val ar = isAr

        val employeeName = if (isCompanyFlow) {
            displayValue(employee?.nameEn, employee?.nameAr, ar)
        } else {
            displayValue(currentSelectedUser?.userEntity?.nameEn, currentSelectedUser?.userEntity?.nameAr, ar)
        }

        // The company flow reads eid from the saved employee. The other flow reads it from the
        // entity of the user fetched by EID.
        val unifiedNumber = if (isCompanyFlow) {
            employee?.eid
        } else {
            currentSelectedUser?.userEntity?.eid
        }


        val businessName = if (isCompanyFlow) {
            displayValue(
                valueEn = userSelectedCompany?.companyName,
                valueAr = userSelectedCompany?.companyNameArabic,
                ar = ar
            )
        } else {
            displayValue(
                valueEn = companyDetailDTO?.nameEn,
                valueAr = companyDetailDTO?.nameAr,
                ar = ar
            )
        }

        // Either the user's selected company or the company fetched by trade licence supplies the
        // licence number, matching the branch used for the business name.
        val tradeLicenseNumber = if (isCompanyFlow) {
            userSelectedCompany?.tradeLicenseNumber
        } else {
            companyDetailDTO?.tradeLicenseNumber
        }

        // A missing string resource falls back to an empty title instead of failing.
        val title = resourcesLoader.getStringOrDefault(R.string.employee_add_employee, "")
        // The five arguments fill the sentence's placeholders in this order: business name,
        // licence number, employee name, unified number, role. Reordering them changes which value
        // appears where.
        resourcesLoader.getString(
            R.string.you_are_adding_to_trade,
            businessName,
            tradeLicenseNumber.orEmpty(),
            employeeName,
            unifiedNumber.orEmpty(),
            role.orEmpty()
        ).also {
            sendApplicationEvent(
                CreateApplicationEvent.ShowAcknowledgementDialog(
                    title,
                    it.orEmpty()
                )
            )
        }
    }

    /**
     * Returns the LiveData of the first load. Once a permissions load has succeeded, the shared
     * success LiveData is returned and no request is made. A null or -1 id creates a new
     * AddEmployee application; any other id loads that application's saved details. Both paths are
     * joined with initDataRequest, and the lambda forwards the init result only when the first
     * result is a success. Example: if the create fails, the caller sees that failure; if the
     * create succeeds but permissions fail, the caller sees the permissions failure.
     */
    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        step: String?,
    ): LiveData<Result<Any>> {
        // The casts below are unchecked; because of type erasure, a wrong element type would only
        // fail where a value is read.
        @Suppress("UNCHECKED_CAST")
        return if (isDataInitiatedBefore) {
            LiveDataResultSuccess as LiveData<Result<Any>>
        } else {
            // An id of -1 is treated the same as no id, so both start a new application.
            if (applicationId == null || applicationId == -1L) {
                // The new application and the init data run together, and the create result takes
                // precedence when it is not a success.
                repo.createApplication(AddEmployee, EmployeeRepo.CreateApplicationParams, repo).join(
                    initDataRequest
                ) { application: Result<*>, initData: Result<*> ->
                    (if (application is Result.Success<*>) initData else application) as Result<Any>
                }
            } else {
                // The details are cached before switchMapOnSuccess, because the success branch
                // emits this cached field and not the raw result; the mapper also keeps the saved
                // employee, company and permissions that the steps are filled from.
                repo.getAddEmployeeApplicationDetails(applicationId).map(ApplicationDetailsResultMapper(this)::apply).switchMapOnSuccess {
                    MutableLiveData(Result.success(applicationDetails))
                }.join(
                    initDataRequest
                ) { details: Result<*>, initData: Result<*> ->
                    (if (details is Result.Success<*>) initData else details) as Result<Any>
                }
            }
        }
    }

    /**
     * Read from the signed-in user at init, set to true by a trade-licence fetch and back to false
     * by an EID lookup. Together with isNational it decides which roles the employee step offers.
     */
    var isCompanySelected = false

    /**
     * Recomputed on every read from repo.user, so it follows a change of signed-in user or
     * selected company. It is true only when selectedCompany is not null.
     */
    val isCompanyFlow: Boolean
        get() = userSelectedCompany != null

    val userSelectedCompany: CompanyUserSubTypes?
        get() = repo.user?.selectedCompany

    /**
     * Returns the function applied to a fetched company. It copies licence, Arabic name, English
     * name, phone, email and role, in that constructor order, into a CompanyDetailDTO, stores it
     * and sets isCompanySelected. It then fills the step's child fields and emits those field
     * objects as the result. A null list is treated as empty, so nothing is filled and an empty
     * list is emitted. The same constructor order is used again when the company step is
     * submitted.
     */
    private fun tradeLicenceFieldMapper(list: List<ApplicationField>?) = { company: CompanyInfo ->
        val response = CompanyDetailDTO(company.tradeLicenseNumber, company.companyNameAr, company.companyNameEn,
            company.companyPhone, company.companyEmail, company.userRole)
        companyDetailDTO = response
        isCompanySelected = true
        fillCompanyDetails(response, list.orEmpty())
        MutableLiveData<Result<List<Any>?>>(Result.success(list.orEmpty()))
    }

    /**
     * Runs the fetch button of a FetchEditField: EID looks up a party and TRADE_LICENCE looks up a
     * company by the typed value. If the field is not a FetchEditField, an empty string is sent to
     * the lookup. Any other key gets an empty success. The EID branch emits the keys of
     * childFields, while the trade-licence branch emits the field objects. The whole when is cast
     * to one result type, and that cast is unchecked.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        childFields: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        searchQuery: String,
    ) : MutableLiveData<Result<List<Any>?>> = @Suppress("UNCHECKED_CAST") (when (field.key) {
        "EID" -> partiesRepo.getPartyDetails((field as? FetchEditField)?.value.orEmpty())
            .switchMapOnSuccess { response ->
                employee = (employee ?: AddEmployeeDetails()).copy(
                    eid = response.unifiedNumber,
                    nameEn = response.nameEn,
                    nameAr = response.nameAr,
                    nationalityEn = response.findNationalityName(false),
                    nationalityAr = response.findNationalityName(true),
                    phoneNumber = response.getMainPhoneNumber(),
                    email = response.getMainEmail(),
                    birthDate = response.birthDate,
                    passportIssueDate = response.passportIssueDate,
                    passportExpiryDate = response.passportExpiryDate
                )
                // This user supplies the employee name in the non-company acknowledgement, review
                // and success screens.
                currentSelectedUser = response.toUser()
                // An EID lookup clears the company selection. The next employee step then offers
                // only ADMIN unless isNational is true; for example, with both flags false the
                // dropdown has a single option.
                isCompanySelected = false
                // employee was assigned just above, so the fill runs. It writes into the child
                // field objects in place and unhides every one of them.
                fillEmployeeDetails(employee, childFields.orEmpty())
                // The keys of the fields filled in, which the form takes as input and redraws.
                MutableLiveData(Result.success<List<Any>?>(childFields.orEmpty().map { it.key }))
            }
        "TRADE_LICENCE" -> companyRepo.fetchCompanyDetailsByLicenseNumber((field as? FetchEditField)?.value.orEmpty()).toLiveData().switchMapOnSuccess(tradeLicenceFieldMapper(childFields))
        else -> MutableLiveData(Result.success(emptyList<ApplicationField>()))
    } as MutableLiveData<Result<List<Any>?>>)

    /**
     * For ADD_PROPERTY, opens the units picker with the current selection; other keys only have
     * their input map stored. Picked properties come back through the selected_properties
     * saved-state value handled further down, not through this method.
     */
    override fun onAddToInputField(
        field: ApplicationField,
        value: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String,
    ) {
        this.userInput = userInput
        when (field.key) {
            "ADD_PROPERTY" -> {
                sendApplicationEvent(
                    CreateApplicationEvent.OpenAddUnitsScreen(
                        addUnitsEventData
                    )
                )
            }
        }
    }

    /**
     * Built fresh on each read, so the picker always gets the current selected ids, the ELMS
     * system type, the AddEmployee type, a property-type filter preset to ALL and the current
     * application id. The first two arguments are fixed at -1L and null.
     */
    val addUnitsEventData: CreateApplicationEvent.OpenAddUnitsData
        get() {
            val property = CreateApplicationEvent.OpenAddUnitsData(
                -1L,
                null,
                selectedProperties.map { it.id },
                propertySystemType,
                AddEmployee,
                listOf(
                    FilterPreSelection(
                        FilterConstants.Key.PROPERTY_TYPE,
                        PropertyType.ALL
                    )
                ),
                repo.applicationId
            )
            return property
        }

    /**
     * Upload requests come entirely from the shared default controller; this flow adds nothing per
     * step.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        fields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ) : List<UploadDocumentRequest> =
        DefaultApplicationController.getUploadDocumentsRequests(
            stepKey,
            fields,
            fieldsInput,
            userInput
        )

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        DefaultApplicationController.getStepDataAnalytics(stepKey, fieldsInput, userInput)
        return null
    }

    /**
     * Admin approval checks out through checkoutCompanyAdmin, and every other case through
     * checkoutAddEmployeeApplication. The input map is not read.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<out Result<*>> {
        return if (isAdminApproval) {
            repo.checkoutCompanyAdmin()
        } else repo.checkoutAddEmployeeApplication()
    }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        schema: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        return DefaultApplicationController.onFieldValueChangedRefresh(
            field,
            schema,
            usersInput
        )
    }

    /**
     * Writes a company into the matching fields of the list in place and returns the same DTO. A
     * null DTO returns null and leaves the fields untouched. Each target is found by both key and
     * field type, so a field with the right key but another type is skipped. Example: on the
     * company step the list holds EMAIL, PHONE_NUMBER, USER_ROLE, TRADE_LICENCE and COMPANY_NAME.
     * Only the last three receive values, but all five are unhidden.
     */
    fun fillCompanyDetails(companyDetailDTO: CompanyDetailDTO?, fields: List<ApplicationField>): CompanyDetailDTO? {
        if (companyDetailDTO == null) return null
        (fields.firstOrNull { it.key == "TRADE_LICENCE" && it is EditTextField } as EditTextField?)
            .let {
                it?.value = companyDetailDTO.tradeLicenseNumber
            }

        (fields.firstOrNull { it.key == "COMPANY_NAME" && it is EditTextField } as EditTextField?)
            .let {
                // The company name follows the UI language captured in isAr, with the English name
                // as the other choice.
                it?.value = companyDetailDTO.nameAr.ifArabic(isAr)
                    .then(companyDetailDTO.nameEn)
            }

        (fields.firstOrNull { it.key == "USER_ROLE" && it is DropdownField } as DropdownField?)
            .let {
                it?.value = companyDetailDTO.userRole
                // This assignment sits outside the null-safe call. selectedUserRole therefore
                // takes the DTO's role even when the list has no USER_ROLE dropdown.
                selectedUserRole = companyDetailDTO.userRole
            }

        // Every field passed in is made visible, including fields that received no value here.
        fields.onEach {
            it.isHidden = false
        }

        return companyDetailDTO
    }

    /**
     * Fills an employee into the matching fields in place and returns the same details; null
     * returns null with no change. As in the company method, each target must match both key and
     * type. Text values go to EditTextField.value, and the three dates go to
     * DateSelectionField.selectedDate. selectedUserRole is overwritten from the details even
     * without a USER_ROLE dropdown, and all passed fields are unhidden.
     */
    fun fillEmployeeDetails(details: AddEmployeeDetails?, fields: List<ApplicationField>): AddEmployeeDetails? {
        if (details == null) return null
        (fields.firstOrNull { it.key == "EID" && it is EditTextField } as EditTextField?)
            .let {
                it?.value = details.eid
            }

        (fields.firstOrNull { it.key == "NAME_AR" && it is EditTextField } as EditTextField?)
            .let {
                it?.value = details.nameAr
            }

        (fields.firstOrNull { it.key == "NAME_EN" && it is EditTextField } as EditTextField?)
            .let {
                it?.value = details.nameEn
            }

        (fields.firstOrNull { it.key == "NATIONALITY" && it is EditTextField } as EditTextField?)
            .let {
                // NATIONALITY shows the Arabic or English nationality name according to isAr, so
                // the field shows the language of the UI.
                it?.value = details.nationalityAr.ifArabic(isAr).then(details.nationalityEn)
            }

        (fields.firstOrNull { it.key == "DOB" && it is DateSelectionField } as DateSelectionField?)
            .let {
                it?.selectedDate = details.birthDate
            }

        (fields.firstOrNull { it.key == "PASSPORT_ISSUE_DATE" && it is DateSelectionField } as DateSelectionField?)
            .let {
                it?.selectedDate = details.passportIssueDate
            }

        (fields.firstOrNull { it.key == "PASSPORT_EXPIRY_DATE" && it is DateSelectionField } as DateSelectionField?)
            .let {
                it?.selectedDate = details.passportExpiryDate
            }

        (fields.firstOrNull { it.key == "EMAIL" && it is EditTextField } as EditTextField?)
            .let {
                it?.value = details.email
            }

        (fields.firstOrNull { it.key == "PHONE_NUMBER" && it is EditTextField } as EditTextField?)
            .let {
                it?.value = details.phoneNumber
            }


        (fields.firstOrNull { it.key == "USER_ROLE" && it is DropdownField } as DropdownField?)
            .let {
                it?.value = details.userRole
                // Keeps selectedUserRole in step with the employee, because the success title and
                // description are chosen from it.
                selectedUserRole = details.userRole
            }

        // Unhides every field in the list, whether or not it was filled above.
        fields.onEach {
            it.isHidden = false
        }

        return details
    }

    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
    ) =
        DefaultApplicationController.showSubmitStepConfirmation(stepKey, userInput)

    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus,
    ) : Boolean =
        DefaultApplicationController.showStepConfirmation(
            stepKey,
            userInput,
            applicationStatus
        )

    /**
     * Removal of an ADD_PROPERTY entry happens in two phases. With showConfirmation true, the
     * method only posts ShowRemoveConfirmation carrying the field and value. With it false, it
     * removes the property by id and notifies the field with the shared list. Other keys are
     * ignored.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        value: Any?,
        valueName: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        showConfirmation: Boolean,
        action: () -> Unit,
    ) {
        when (field.key) {
            "ADD_PROPERTY" -> {
                if (showConfirmation) {
                    // The first line of the confirmation dialog, or an empty string when the
                    // resource is missing.
                    val property1: String = resourcesLoader.getStringOrDefault(
                        R.string.employee_remove_property,
                        ""
                    )
                    // A manual property is not in selectedProperties, so its own id is the name to
                    // show.
                    val manualProperty = value as? ManualPropertyData
                    // Registered unit number for a selected property, otherwise the manual property id
                    val propertyName: Any? = (value as? Long)?.let { id ->
                        selectedProperties.firstOrNull { it.id == id }?.unitRegNum
                    } ?: if (manualProperty != null) manualProperty.propertyId else ""
                    // Example: value 42L that matches a selected property shows its unitRegNum. A
                    // ManualPropertyData shows its propertyId. A Long with no match, or a match
                    // with a null unitRegNum, falls through to the manual check and then to the
                    // empty string.
                    val property2 = resourcesLoader.getString(
                        R.string.remove_property_from_this_employee,
                        propertyName
                    )
                    mediator.value = CreateApplicationEvent.ShowRemoveConfirmation(
                        field,
                        value,
                        property1,
                        property2
                    )
                } else {
                    // A value that is not a Long becomes -1. Unless a property has that id,
                    // nothing is removed, but the change event is still sent.
                    val removePropertyId = value as? Long ?: -1L
                    selectedProperties.removeAll {
                        it.id == removePropertyId
                    }
                    // The same list instance is sent, so the field and the controller keep sharing
                    // one collection.
                    sendApplicationEvent(
                        CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                            "ADD_PROPERTY",
                            selectedProperties
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the keys of the fields whose state it changed so the caller can redraw them; an
     * unrelated field returns an empty list. Fields are looked up across all groups of the schema
     * and changed in place. The permission handling after the key switch runs for any
     * MultipleSelectionGroupField, whatever its key.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        schema: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        stepKey: String?,
    ): List<String> {
        val affectedFieldKeys = mutableListOf<String>()
        val fields = schema.values.flatten()
        when (field.key) {
            "ADD_PROPERTY" -> {
                // The AddUnitsField shows the shared list and is hidden when the list is empty.
                // The empty-state title and button take the opposite visibility, so only one of
                // the two states shows.
                val editPropertyField = field as? AddUnitsField
                editPropertyField?.values = selectedProperties
                editPropertyField?.isHidden = selectedProperties.isEmpty()
                fields.firstOrNull { it.key == "EMPTY_ADD_PROPERTIES_FIELD" }?.isHidden =
                    selectedProperties.isNotEmpty()
                fields.firstOrNull { it.key == "EMPTY_PROPERTIES_TITLE_FIELD" }?.isHidden =
                    selectedProperties.isNotEmpty()
                affectedFieldKeys.addAll(
                    listOf(
                        "ADD_PROPERTY",
                        "EMPTY_ADD_PROPERTIES_FIELD",
                        "EMPTY_PROPERTIES_TITLE_FIELD"
                    )
                )
            }
            "EMAIL" -> {
                // The error state is recomputed on every change. A valid address clears both the
                // flag and the message, and an invalid one sets the flag with a localized message,
                // or an empty one.
                val emailField = field as? EditTextField
                if (emailField != null) {
                    if (emailField.value.isValidEmail()) {
                        emailField.isInputError = false
                        emailField.errorMsg = null
                    } else {
                        emailField.isInputError = true
                        emailField.errorMsg =
                            resourcesLoader.getStringOrDefault(R.string.enter_a_valid_e_mail, "")
                    }
                    affectedFieldKeys.add("EMAIL")
                }
            }
        }

        (field as? MultipleSelectionGroupField)?.also { selectionField ->
            // Drop the previous selections of this service before adding the current ones
            selectedPermissions.removeAll { permissionId ->
                selectionField.options.any { option -> option.key == permissionId.toString() }
            }

            // Selections that do not parse as Long are dropped. Example: a service with options
            // 11, 12 and 13, a set holding {5, 11}, and the user now choosing 12 and 13. The
            // removal above drops 11, and this step adds 12 and 13, giving {5, 12, 13}.
            val permissionIds = selectionField.selections.mapNotNull {
                it.toLongOrNull()
            }

            selectedPermissions.addAll(permissionIds)

            // The hidden SELECTED_PERMISSION_FIELD mirrors the whole set as comma-joined ids in
            // insertion order, for example "5,12,13", so choices from other services stay in it.
            val tags = fields.firstOrNull {
                it.key == "SELECTED_PERMISSION_FIELD" && it is EditTextField
            } as EditTextField?

            tags?.value = selectedPermissions.joinToString(",")

            affectedFieldKeys.add("SELECTED_PERMISSION_FIELD")
        }

        return affectedFieldKeys
    }

    /**
     * The single list of selected properties. The ADD_PROPERTY field, the picker event, removals,
     * the saved-state observers and step submission all share this instance, so it is changed in
     * place rather than replaced.
     */
    val selectedProperties = ArrayList<PropertyEntity>()

    /**
     * The scope is stored on the DefaultApplicationController object, so setting it here also
     * changes the scope that object uses for any other caller.
     */
    override var viewModelScope: CoroutineScope
        get() = DefaultApplicationController.viewModelScope
        set(viewModelScope) {
            DefaultApplicationController.viewModelScope = viewModelScope
        }

    override val shouldOverrideScreenTitle: Boolean = true
    /**
     * Always ELMS; passed to the units picker as the property system type.
     */
    val propertySystemType: PropertySystemType = PropertySystemType.ELMS

    override val applicationType: ApplicationType = AddEmployee
    override val showContractPreview: Boolean = false

    /**
     * A getter, so each read builds a new pair of requests. The first emits the signed-in user
     * after the init step. The second passes the permission result through, caching the groups and
     * setting isDataInitiatedBefore only on success. The join lambda returns the permission result
     * when the user part succeeded, and the user result otherwise.
     */
    val initDataRequest
        get() =
            liveData {
                // The signed-in user, and whether they are national or act for a company, decide
                // the roles the employee step offers.
                loadInitialUserState(this@AddEmployeeController)
                emit(Result.success(repo.user))
            }.join(
                repo.allPermissions.map { result ->
                    if (result is Result.Success) {
                        // A success with null data caches an empty list, so the permissions step
                        // then builds no groups.
                        allPermissions = result.data.orEmpty()
                    }
                    result
                }.map { result ->
                    if (result is Result.Success) {
                        // Set only after a successful permissions load. A failed load leaves it
                        // false, so the next loadInitData call loads again.
                        isDataInitiatedBefore = true
                    }
                    result
                }
            ) { user: Result<*>, permissions: Result<*> ->
                if (user is Result.Success<*>) permissions else user
            }

    /**
     * Permission groups from the last successful load, read when the permissions and review steps
     * are built.
     */
    var allPermissions = emptyList<PermissionGroupResponse>()
    /**
     * Written by both fill methods and by both detail-step submissions; the success title and
     * description are chosen from it.
     */
    var selectedUserRole: String? = null
    /**
     * Read once at construction. The review step instead reads resourcesLoader.isAr again each
     * time it is built.
     */
    private val isAr = resourcesLoader.isAr
    /**
     * A set keeps each step-permission id once, and its linked order keeps ids in the order they
     * were added. That order is used in the hidden field and in the list saved on the permissions
     * step.
     */
    val selectedPermissions = linkedSetOf<Long>()

    /**
     * Builds two summary rows, employee name at order 0 and company name at order 1, below a title
     * and description chosen by role. Names come from the employee and the user's company in the
     * company flow, and from currentSelectedUser and companyDetailDTO otherwise. Missing labels
     * and the button text fall back to empty strings.
     */
    override fun getSuccessStepData(
        stepsAndReview: List<ApplicationField>,
    ): ApplicationSuccessData {
        val (titleValue, valueMessage) = getSuccessStepTitleDesc()
        val okay = resourcesLoader.getStringOrDefault(R.string.okay, "")

        val nameLabel = resourcesLoader.getStringOrDefault(R.string.employee_name, "")

        val nameValue = if (isCompanyFlow) {
            employee?.nameAr.ifArabic(isAr).then(
                employee?.nameEn
            )
        } else {
            currentSelectedUser?.userEntity?.nameAr.ifArabic(
                isAr
            ).then(currentSelectedUser?.userEntity?.nameEn)
        }

        val tradeLabel = resourcesLoader.getStringOrDefault(R.string.employee_company_name, "")

        val tradeValue = if (isCompanyFlow) {
            val company = userSelectedCompany
            company?.companyNameArabic.ifArabic(isAr).then(
                company?.companyName
            )
        } else {
            companyDetailDTO?.nameAr.ifArabic(isAr).then(
                companyDetailDTO?.nameEn
            )
        }

        val succesFields: List<SuccessTextField> = listOf(
            SuccessTextField(
                "",
                nameLabel,
                nameValue,
                "",
                0
            ),
            SuccessTextField(
                "",
                tradeLabel,
                tradeValue,
                "",
                1
            )
        )


        return ApplicationSuccessData(
            title = titleValue,
            description = valueMessage,
            cta = okay,
            summeryFields = succesFields
        )
    }

    /**
     * The when below has no else and is used as a value, so AddEmployeeUserRole has just the
     * EMPLOYEE and ADMIN constants, and getRole returns one of them for any input, null included.
     * EMPLOYEE gets the employee texts. ADMIN gets a company-specific title with no description in
     * the company flow, and the general admin title and description otherwise.
     */
    fun getSuccessStepTitleDesc(): Pair<String, String?> {
        val user = AddEmployeeUserRole.getRole(selectedUserRole)

        return when (user) {
            AddEmployeeUserRole.EMPLOYEE -> {
                Pair(
                    resourcesLoader.getStringOrDefault(R.string.employee_added, ""),
                    resourcesLoader.getStringOrDefault(
                        R.string.the_employee_can_now_use,
                        ""
                    )
                )
            }
            AddEmployeeUserRole.ADMIN -> {
                if (isCompanyFlow) {
                    Pair(
                        resourcesLoader.getStringOrDefault(R.string.admin_added_to_the_company, ""),
                        null
                    )
                } else {
                    Pair(
                        resourcesLoader.getStringOrDefault(R.string.admin_added, ""),
                        resourcesLoader.getStringOrDefault(R.string.the_new_admin_can_now, "")
                    )
                }
            }
        }
    }


    override fun getStepCTAText(
        steps: List<String?>,
        currentStep: Int,
        resourcesLoader: ResourcesLoader,
    ) : String = DefaultApplicationController.getStepCTAText(
        steps,
        currentStep,
        resourcesLoader
    )

    private var userInput: Map<String, Any?>? = null
    /**
     * Once true, loadInitData skips all loading for the life of this controller.
     */
    var isDataInitiatedBefore = false
    /**
     * Replaces the whole selection with the properties stored under selected_properties and
     * notifies ADD_PROPERTY with the same list instance. selectedProperties is declared above, so
     * it is initialized before this initializer runs. The observer is null without a
     * SavedStateHandle and is detached in onCleared.
     */
    private val selectPropertiesObserver = handle?.liveData<SelectedProperties>(
        "selected_properties"
    ) {
        selectedProperties.apply {
            clear()
            addAll(it.properties)
        }
        sendApplicationEvent(
            CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                "ADD_PROPERTY",
                selectedProperties
            )
        )
    }

    /**
     * Removes every selected property whose id is in the stored list, then notifies ADD_PROPERTY.
     * Ids that are not selected are ignored.
     */
    private val deletedPropertiesObserver = handle?.liveData<List<Long>>(
        "DELETED_PROPERTIES_KEY"
    ) { deletedIds ->
        selectedProperties.apply {
            removeAll { property -> deletedIds.contains(property.id) }
        }
        sendApplicationEvent(
            CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                "ADD_PROPERTY",
                selectedProperties
            )
        )
    }

    /**
     * Set by the trade-licence fetch and by the company step submission. It is read in the
     * non-company acknowledgement, review and success screens.
     */
    var companyDetailDTO: CompanyDetailDTO? = null
    /**
     * Set only by the EID fetch; it supplies the employee name outside the company flow.
     */
    var currentSelectedUser: User? = null
    /**
     * The employee being added. It is merged by the EID fetch and by both detail steps, and saved
     * through the repo after each step.
     */
    var employee: AddEmployeeDetails? = null
    /**
     * The value emitted as the success result when an existing application is loaded in
     * loadInitData.
     */
    var applicationDetails: AddEmployeeApplicationDetails? = null

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        DefaultApplicationController.onMultipleOptionSelected(
            field,
            userInput,
            mediator,
            state
        )
    }

    /**
     * The empty-state button opens the same picker as adding to ADD_PROPERTY; other buttons do
     * nothing.
     */
    override fun onButtonClick(
        field: ApplicationField,
        fields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
    ) {
        when (field.key) {
            "EMPTY_ADD_PROPERTIES_FIELD" -> {
                sendApplicationEvent(CreateApplicationEvent.OpenAddUnitsScreen(addUnitsEventData))
            }
        }
    }

    /**
     * Clears the cached application in both repos and detaches both saved-state observers; the
     * null-safe calls cover the case without a handle.
     */
    override fun onCleared() {
        repo.clearCurrentApplicationCache()
        companyRepo.clearCurrentApplicationCache()
        selectPropertiesObserver?.detach()
        deletedPropertiesObserver?.detach()
    }

    /**
     * For an AddUnitsField, posts the full selected list with the application id and number and
     * whether rows may be removed. Other field types are ignored.
     */
    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        when (field) {
            is AddUnitsField -> {
                mediator.value = CreateApplicationEvent.ShowAllSelectedProperties(
                    repo.applicationId,
                    selectedProperties,
                    field.canRemove,
                    repo.applicationNumber
                )
            }
        }
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        position: Int,
        data: Any?,
        valueName: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ) : LiveData<Result<Boolean>> =
        DefaultApplicationController.removeDataFromField(
            field,
            position,
            data,
            valueName,
            userInput,
            validationMap
        )

    override fun onRemoveFromInputField(
        field: ApplicationField,
        position: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        DefaultApplicationController.onRemoveFromInputField(
            field,
            position,
            userInput,
            event
        )
    }

    override fun showFieldDetails(
        field: ApplicationField,
        value: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        DefaultApplicationController.showFieldDetails(
            field,
            value,
            userInput,
            mediator,
            state
        )
    }

    /**
     * Builds the groups and fields of a step from its key; an unknown key gives empty groups and
     * fields. Fields are created new on every call and filled from the cached employee, company,
     * properties and permissions, so values survive moving between steps. Edit and fetch controls
     * that start a lookup or set the role are enabled only while the application is a draft.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val step = AddEmployeeConstants.Step.getStep(stepKey)
        val addEmployeeRepo = repo

        val pair: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> = when (step) {

            AddEmployeeConstants.Step.EMPLOYEE_DETAILS -> {

                val panelAddEmployeeApplicationSectionField = listOf(
                    ApplicationFieldGroup(
                        "PANEL_ADD_EMPLOYEE",
                        resourcesLoader.getStringOrDefault(R.string.employee_details)
                    )
                )

                val fieldsForPersonalData = listOf(

                    FetchEditField(
                        key = "EID",
                        inputType = InputFieldInputType.NUMBER,
                        title = resourcesLoader.getStringOrDefault(R.string.employee_emirates_id),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 0,
                        isMandatory = true,
                        fetchText = resourcesLoader.getStringOrDefault(R.string.employee_fetch_search)
                    ).apply {
                        // The EID can be changed and fetched only while the application status is
                        // DRAFT.
                        isEnabled = addEmployeeRepo.applicationStatus == ApplicationProgressStatus.DRAFT
                    },

                    EditTextField(
                        key = "NAME_EN",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_name_in_english),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 1,
                        isMandatory = false,
                        isEnabled = true,
                    ),

                    EditTextField(
                        key = "NAME_AR",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.dispute_name_in_arabic),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 2,
                        isMandatory = false,
                        isEnabled = true
                    ),

                    EditTextField(
                        key = "NATIONALITY",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.employee_nationality),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 3,
                        isMandatory = false,
                        isEnabled = true,
                    ),

                    DateSelectionField(
                        key = "DOB",
                        title = resourcesLoader.getStringOrDefault(R.string.employee_date_of_birth),
                        isMandatory = false,
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 4,
                        isEnabled = true
                    ),

                    DateSelectionField(
                        key = "PASSPORT_ISSUE_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.employee_passport_issue_date),
                        isMandatory = false,
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 5,
                        isEnabled = true
                    ),

                    DateSelectionField(
                        key = "PASSPORT_EXPIRY_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.employee_passport_expiry_date),
                        isMandatory = false,
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 6,
                        isEnabled = true
                    ),

                    EditTextField(
                        key = "EMAIL",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.login_email_title),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 7,
                        isMandatory = true,
                        isEnabled = true
                    ),

                    EditTextField(
                        key = "PHONE_NUMBER",
                        inputType = InputFieldInputType.NUMBER,
                        title = resourcesLoader.getStringOrDefault(R.string.login_phone_title),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 8,
                        isMandatory = true,
                        isEnabled = true
                    ),

                    DropdownField(
                        key = "USER_ROLE",
                        title = resourcesLoader.getStringOrDefault(R.string.employee_user_role),
                        hint = resourcesLoader.getStringOrDefault(R.string.employee_please_choose),
                        options = kotlin.run {
                            // Only nationals or a selected company may add non-admin roles
                            val roles =
                                mutableListOf<AddEmployeeUserRole>()
                            if (isNational || isCompanySelected) {
                                roles.addAll(AddEmployeeUserRole.values())
                            } else {
                                roles += AddEmployeeUserRole.ADMIN
                            }
                            // Each role becomes an Option keyed by its key, labelled with the
                            // string resource of that name, or an empty label if none exists.
                            // Example: with neither flag set, the list holds ADMIN only.
                            roles.map {
                                Option(
                                    it.key,
                                    resourcesLoader.getStringByResourceNameOrNull(it.key) ?: ""
                                )
                            }
                        },
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        isMandatory = true,
                        value = null
                    ).apply {
                        isEnabled = addEmployeeRepo.applicationStatus == ApplicationProgressStatus.DRAFT
                    }
                )
                // Fills the new fields from the cached employee so that a revisited step shows the
                // saved values. With no employee, they keep their empty values and default
                // visibility.
                fillEmployeeDetails(employee, fieldsForPersonalData)

                val map = mapOf(
                    Pair("PANEL_ADD_EMPLOYEE", fieldsForPersonalData)
                )

                Pair(panelAddEmployeeApplicationSectionField, map)
            }

            AddEmployeeConstants.Step.COMPANY_DETAILS -> {

                val companyFields = mutableListOf(
                    FetchEditField(
                        key = "TRADE_LICENCE",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.property_trade_licence_number),
                        groupKey = "PANEL_ADD_COMPANY",
                        isMandatory = true,
                        fetchText = resourcesLoader.getStringOrDefault(R.string.employee_search),
                        order = 0
                    ).apply {
                        // The licence number can be changed and searched only while the
                        // application is a draft.
                        isEnabled = addEmployeeRepo.applicationStatus == ApplicationProgressStatus.DRAFT
                    },

                    EditTextField(
                        key = "COMPANY_NAME",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.employee_company_name),
                        groupKey = "PANEL_ADD_COMPANY",
                        order = 1,
                        isMandatory = false,
                        isEnabled = true
                    )
                )
                // Email and phone default to the saved employee and fall back to the fetched
                // user's entity. The company fill below leaves them untouched.
                val userFields = mutableListOf(
                    EditTextField(
                        key = "EMAIL",
                        inputType = InputFieldInputType.TEXT,
                        title = resourcesLoader.getStringOrDefault(R.string.login_email_title),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 7,
                        isMandatory = true,
                        isEnabled = true,
                        value = employee?.email ?: currentSelectedUser?.userEntity?.email
                    ),

                    EditTextField(
                        key = "PHONE_NUMBER",
                        inputType = InputFieldInputType.NUMBER,
                        title = resourcesLoader.getStringOrDefault(R.string.login_phone_title),
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        order = 8,
                        isMandatory = true,
                        isEnabled = true,
                        value = employee?.phoneNumber ?: currentSelectedUser?.userEntity?.phone
                    ),

                    DropdownField(
                        key = "USER_ROLE",
                        title = resourcesLoader.getStringOrDefault(R.string.employee_user_role),
                        hint = resourcesLoader.getStringOrDefault(R.string.employee_please_choose),
                        options = kotlin.run {
                            val roles =
                                mutableListOf<AddEmployeeUserRole>()
                            // Unlike the employee step, only isNational widens the choice here;
                            // isCompanySelected is not checked.
                            if (isNational) {
                                roles.addAll(AddEmployeeUserRole.values())
                            } else {
                                roles += AddEmployeeUserRole.ADMIN
                            }
                            roles.map {
                                Option(
                                    it.key,
                                    resourcesLoader.getStringByResourceNameOrNull(it.key) ?: ""
                                )
                            }
                        },
                        groupKey = "PANEL_ADD_EMPLOYEE",
                        isMandatory = true,
                        value = null
                    ).apply {
                        isEnabled = addEmployeeRepo.applicationStatus == ApplicationProgressStatus.DRAFT
                    }
                )
                // Both lists are passed so the company data can fill TRADE_LICENCE, COMPANY_NAME
                // and USER_ROLE and unhide all five fields. The map below still uses the two lists
                // separately, and they share the same field objects.
                val compFields = userFields + companyFields
                fillCompanyDetails(companyDetailDTO, compFields)

                val panelAddCompanySectionField = listOf(
                    ApplicationFieldGroup(
                        "PANEL_ADD_COMPANY",
                        resourcesLoader.getStringOrDefault(R.string.employee_company_details)
                    ),
                    ApplicationFieldGroup(
                        "PANEL_ADD_EMPLOYEE",
                        resourcesLoader.getStringOrDefault(R.string.employee_employee_details)
                    )
                )
                // Company fields sit in the company panel and the contact and role fields in the
                // employee panel, matching the two groups above.
                val dataMap = mapOf(
                    Pair("PANEL_ADD_COMPANY", companyFields),
                    Pair("PANEL_ADD_EMPLOYEE", userFields)
                )

                Pair(panelAddCompanySectionField, dataMap)
            }

            AddEmployeeConstants.Step.SELECT_PROPERTIES -> {

                val panelPropertiesApplicationSectionField = listOf(
                    ApplicationFieldGroup(
                        "PANEL_PROPERTY_DETAILS",
                        resourcesLoader.getStringOrDefault(R.string.contract_property_details)
                    )
                )

                // Visibility is set from the selection at build time. The empty title and button
                // show only when nothing is selected, and the AddUnitsField only when something
                // is; onFieldValueChanged keeps the same rule afterwards.
                val propertyFields = listOf<ApplicationField>(
                    TextField(
                        key = "EMPTY_PROPERTIES_TITLE_FIELD",
                        title = "",
                        value = resourcesLoader.getStringOrDefault(R.string.no_properties_selected_yet),
                        groupKey = "",
                        valueStyle = ViewStyle(
                            textStyle = TextStyle.BOLD
                        ),
                        isHidden = selectedProperties.isNotEmpty()
                    ),
                    EmptyViewField(
                        key = "EMPTY_ADD_PROPERTIES_FIELD",
                        groupKey = "",
                        isHidden = selectedProperties.isNotEmpty(),
                        layoutRes = R.layout.add_employee_empty_properties
                    ),
                    AddUnitsField(
                        "ADD_PROPERTY",
                        true,
                        selectedProperties,
                        "",
                        addText = R.string.add_properties,
                        isHidden = selectedProperties.isEmpty(),
                    )
                )

                val dataMap = mapOf(Pair("", propertyFields))

                Pair(panelPropertiesApplicationSectionField, dataMap)
            }

            AddEmployeeConstants.Step.SELECT_PERMISSIONS -> {

                val panelPermissionsSectionField = listOf(
                    ApplicationFieldGroup(
                        "PANEL_SELECT_PERMISSION",
                        resourcesLoader.getStringOrDefault(R.string.select_permissions),
                        null,
                        false
                    )
                )

                val permissionFields = mutableListOf<ApplicationField>()

                // Permission choices appear only when the saved employee's role maps to EMPLOYEE.
                // Any other role gets a skip layout instead. Example: group 3 with service 7
                // offering steps 11 and 12, and a set holding {12}, becomes group_3 with section
                // service_7, options "11" and "12", and "12" preselected.
                if (AddEmployeeUserRole.getRole(employee?.userRole) == AddEmployeeUserRole.EMPLOYEE) {
                    permissionFields.addAll(
                        allPermissions.map { permissionGroup ->
                            GroupedMultipleSelectionGroupField(
                                key = "group_${permissionGroup.id}",
                                groupKey = "PANEL_SELECT_PERMISSION",
                                title = permissionGroup.nameAr.ifArabic(isAr)
                                    .then(permissionGroup.nameEn),
                                sections = permissionGroup.permissions?.map { permission ->
                                    MultipleSelectionGroupField(
                                        "service_${permission.id}",
                                        permission.nameAr.ifArabic(isAr).then(permission.nameEn),
                                        permission.stepPermissionList?.map { stepPermission ->
                                            Option(
                                                stepPermission.id.toString(),
                                                stepPermission.nameAr.ifArabic(isAr).then(stepPermission.nameEn)
                                            )
                                        } ?: emptyList(),
                                        "",
                                        selections = permission.stepPermissionList?.filter { stepPermission ->
                                            stepPermission.id in selectedPermissions
                                        }?.map { stepPermission ->
                                            stepPermission.id.toString()
                                        }?.toMutableList() ?: mutableListOf()
                                    )
                                } ?: emptyList()
                            )
                        }
                    )
                    // This hidden field starts with the current set joined by commas, and
                    // onFieldValueChanged rewrites it as choices change.
                    permissionFields.add(
                        EditTextField(
                            key = "SELECTED_PERMISSION_FIELD",
                            title = "",
                            inputType = InputFieldInputType.TEXT,
                            groupKey = "PANEL_SELECT_PERMISSION",
                            isMandatory = false,
                            value = selectedPermissions.joinToString(","),
                            isEnabled = true,
                            isHidden = true
                        )
                    )
                } else {
                    // Shown in place of the choices for a non-employee role; the permissions step
                    // then saves the set unchanged.
                    permissionFields.add(
                        EmptyViewField(
                            key = "",
                            groupKey = "PANEL_SELECT_PERMISSION",
                            isHidden = false,
                            layoutRes = R.layout.skip_select_permission_layout
                        )
                    )
                }

                Pair(panelPermissionsSectionField, mapOf(Pair("PANEL_SELECT_PERMISSION", permissionFields)))
            }

            AddEmployeeConstants.Step.UPLOAD_DOCUMENTS -> {

                val panelDocumentsSectionField = listOf(
                    ApplicationFieldGroup(
                        "PANEL_APPLICATION_DOCUMENTS",
                        resourcesLoader.getStringOrDefault(R.string.contract_application_documents)
                    )
                )

                // Uploaded documents already in the grouped input are collected. Acknowledgement
                // letters are moved into the documents panel in place, so they render beside the
                // upload field.
                val uploadedDocuments =
                    fieldsGrouped.values.flatten()
                        .filterIsInstance<UploadedDocumentField>()
                val acknowledgeLetter = uploadedDocuments.filter {
                    it.key == "COMPANY_ACKNOWLEDGE_LETTER"
                }

                acknowledgeLetter.forEach {
                    it.groupKey = "PANEL_APPLICATION_DOCUMENTS"
                }

                // Whether the saved role maps to ADMIN is passed as the fifth argument of the
                // letter's upload field.
                val isAdmin =
                    AddEmployeeUserRole.getRole(employee?.userRole) == AddEmployeeUserRole.ADMIN

                val listOfDocumentUploadField = listOf(
                    DocumentUploadField(
                        "COMPANY_ACKNOWLEDGE_LETTER",
                        resourcesLoader.getStringOrDefault(R.string.company_acknowledgement_letter),
                        "PANEL_APPLICATION_DOCUMENTS",
                        0,
                        isAdmin,
                        emptyList(),
                        true
                    )
                )

                // Puts the upload field before any uploaded document with the same key, and keeps
                // every entry.
                val applicationFieldsForDocs = mergeUploadedDocumentFieldAndDocumentUploadField(
                    allDocuments = uploadedDocuments,
                    uploadedDocuments = listOfDocumentUploadField
                )

                Pair(panelDocumentsSectionField, mapOf(Pair("PANEL_APPLICATION_DOCUMENTS", applicationFieldsForDocs)))
            }

            AddEmployeeConstants.Step.REVIEW -> {

                // The language is read again here instead of using the value captured in isAr.
                val isArabic = resourcesLoader.isAr

                val panelAddApplicationSectionField = mutableListOf<ApplicationFieldGroup>()

                // The company flow shows employee and permission panels; otherwise company and
                // employee panels are shown. The documents panel is added last in both cases.
                if (isCompanyFlow) {
                    panelAddApplicationSectionField.addAll(
                        listOf(
                            ApplicationFieldGroup(
                                "PANEL_EMPLOYEE_DETAILS",
                                resourcesLoader.getStringOrDefault(R.string.employee_employee_details)
                            ),
                            ApplicationFieldGroup(
                                "PANEL_PERMISSION",
                                resourcesLoader.getStringOrDefault(R.string.property_permissions)
                            )
                        )
                    )
                } else {
                    panelAddApplicationSectionField.addAll(
                        listOf(
                            ApplicationFieldGroup(
                                "PANEL_COMPANY_DETAILS",
                                resourcesLoader.getStringOrDefault(R.string.employee_company_details)
                            ),
                            ApplicationFieldGroup(
                                "PANEL_EMPLOYEE_DETAILS",
                                resourcesLoader.getStringOrDefault(R.string.employee_employee_details)
                            )
                        )
                    )
                }
                panelAddApplicationSectionField.add(
                    ApplicationFieldGroup(
                        "PANEL_APPLICATION_DOCUMENTS",
                        resourcesLoader.getStringOrDefault(R.string.contract_application_documents)
                    )
                )

                // A linked map, so panels keep the order in which they are added.
                val dataMap = linkedMapOf<String, List<ApplicationField>>()

                if (isCompanyFlow) {
                    // EID falls back to unified when eid is null. A null birth date leaves DOB
                    // empty; otherwise it is formatted by the default controller.
                    val employeePersonalDetails = listOf(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.employee_emirates_id),
                            key = "EID",
                            value = employee?.eid ?: employee?.unified,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.dispute_name_in_english),
                            key = "NAME_EN",
                            value = employee?.nameEn,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.dispute_name_in_arabic),
                            key = "NAME_AR",
                            value = employee?.nameAr,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.property_nationality),
                            key = "NATIONALITY",
                            value = employee?.nationalityAr.ifArabic(isArabic).then(
                                employee?.nationalityEn
                            ),
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.employee_date_of_birth),
                            key = "DOB",
                            value = employee?.birthDate?.let {
                                DefaultApplicationController.getDateFormatted(it)
                            },
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.login_email_title),
                            key = "EMAIL",
                            value = employee?.email,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.login_phone_title),
                            key = "PHONE_NUMBER",
                            value = employee?.phoneNumber,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.employee_user_role),
                            key = "USER_ROLE",
                            value = get<String>("USER_ROLE", usersInput)
                                ?.let {
                                    // The role shown is the text of the string resource named by
                                    // the USER_ROLE input, and an unknown name shows nothing.
                                    resourcesLoader.getStringByResourceNameOrNull(
                                        it
                                    )
                                },
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        )
                    )

                    dataMap["PANEL_EMPLOYEE_DETAILS"] = employeePersonalDetails

                    // Only the groups and services that contain at least one selected permission
                    val list: List<ApplicationField> =
                        allPermissions.filter {
                            // Example: with {12} selected, group A has service 7 with steps 11 and
                            // 12, and group B contains neither id. Only A is kept, with one chip
                            // group service_7 that holds option 12 alone.
                            it.permissions?.filter { permission ->
                                permission.stepPermissionList?.filter { stepPermission ->
                                    stepPermission.id in selectedPermissions
                                }.isNullOrEmpty().not()
                            }.isNullOrEmpty().not()
                        }.map { permissionGroup ->
                            GroupedChipsGroupField(
                                key = "group_${permissionGroup.id}",
                                groupKey = "PANEL_SELECT_PERMISSION",
                                title = permissionGroup.nameAr.ifArabic(isArabic)
                                    .then(permissionGroup.nameEn),
                                sections = permissionGroup.permissions?.filter { permission ->
                                    permission.stepPermissionList?.any { stepPermission ->
                                        stepPermission.id in selectedPermissions
                                    } == true
                                }?.map { permission ->
                                    ChipsGroupField(
                                        "service_${permission.id}",
                                        permission.nameAr.ifArabic(isArabic)
                                            .then(permission.nameEn),
                                        permission.stepPermissionList?.filter { stepPermission ->
                                            stepPermission.id in selectedPermissions
                                        }?.map { stepPermission ->
                                            Option(
                                                stepPermission.id.toString(),
                                                stepPermission.nameAr.ifArabic(
                                                    isArabic
                                                ).then(stepPermission.nameEn)
                                            )
                                        } ?: emptyList(),
                                        ""
                                    )
                                } ?: emptyList()
                            )
                        }


                    dataMap["PANEL_PERMISSION"] = list
                } else {
                    // Company details come from companyDetailDTO, which holds the fetched licence
                    // and names and the contact data typed on the company step.
                    val companyDetails = listOf(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.trade_licence_number),
                            key = "TRADE_LICENCE",
                            value = companyDetailDTO?.tradeLicenseNumber,
                            groupKey = "PANEL_COMPANY_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.employee_company_name),
                            key = "COMPANY_NAME",
                            value = companyDetailDTO?.nameAr.ifArabic(isArabic).then(
                                companyDetailDTO?.nameEn
                            ),
                            groupKey = "PANEL_COMPANY_DETAILS"
                        )
                    )
                    dataMap["PANEL_COMPANY_DETAILS"] = companyDetails

                    // Email is read from the saved employee, and phone from companyDetailDTO. The
                    // company step writes the same typed phone into both, so the two sources agree
                    // after that step.
                    val employeeDetails = listOf(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.employee_name),
                            key = "EMPLOYEE_NAME",
                            value = if (isCompanyFlow) {
                                employee?.nameAr.ifArabic(isArabic).then(
                                    employee?.nameEn
                                )
                            } else {
                                currentSelectedUser?.userEntity?.nameAr.ifArabic(
                                    isArabic
                                ).then(
                                    currentSelectedUser?.userEntity?.nameEn
                                )
                            },
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.login_email_title),
                            key = "EMAIL",
                            value = employee?.email,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.login_phone_title),
                            key = "PHONE_NUMBER",
                            value = companyDetailDTO?.phoneNumber,
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.employee_user_role),
                            key = "USER_ROLE",
                            value = get<String>("USER_ROLE", usersInput)
                                ?.let {
                                    resourcesLoader.getStringByResourceNameOrNull(
                                        it
                                    )
                                },
                            groupKey = "PANEL_EMPLOYEE_DETAILS"
                        )
                    )

                    dataMap["PANEL_EMPLOYEE_DETAILS"] = employeeDetails
                }
                // Every uploaded document in the grouped input is listed, whatever its group.
                dataMap["PANEL_APPLICATION_DOCUMENTS"] =
                    fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()

                Pair(panelAddApplicationSectionField, dataMap)
            }

            else -> Pair(emptyList(), emptyMap())
        }

        return pair
    }

    /**
     * Puts the upload fields first and the uploaded ones after, then groups them by key. groupBy
     * keeps keys in first-seen order and items in list order, so each uploaded document follows
     * the upload field with the same key. Example: upload [LETTER] and uploaded [OTHER, LETTER]
     * give LETTER upload, LETTER uploaded, then OTHER. Nothing is dropped or deduplicated.
     */
    fun mergeUploadedDocumentFieldAndDocumentUploadField(
        allDocuments: List<UploadedDocumentField>,
        uploadedDocuments: List<DocumentUploadField>
    ): MutableList<ApplicationField> {
        val groups = mutableListOf<ApplicationField>()
        groups.addAll(uploadedDocuments)
        groups.addAll(allDocuments)
        val grouped = groups.groupBy { field -> field.key }
        val flattenedGrouped = grouped.values.flatten()

        val combinedList: MutableList<ApplicationField> = mutableListOf()
        combinedList.addAll(flattenedGrouped)
        return combinedList
    }

    /**
     * Saves the current step and returns the repo call's LiveData. Documents, review and unknown
     * steps save nothing and return an immediate success. Both detail steps update employee and
     * selectedUserRole before saving, so later steps and the success screen see the chosen role.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {

        val step = AddEmployeeConstants.Step.getStep(stepKey)

        @Suppress("UNCHECKED_CAST")
        return when (step) {
            AddEmployeeConstants.Step.EMPLOYEE_DETAILS -> {
                // Every listed employee property is replaced from the input over the cached
                // employee. NATIONALITY goes to nationalityEn only, so nationalityAr keeps the
                // value from the EID fetch.
                val details = copyFromFields(this.employee ?: AddEmployeeDetails(), fieldsInput)
                this.employee = details
                selectedUserRole = details.userRole
                repo.saveEmployee(details)
            }
            AddEmployeeConstants.Step.COMPANY_DETAILS -> {
                // The company step copies only the email, phone and role that it shows; the other
                // employee properties keep their values.
                val details = (this.employee ?: AddEmployeeDetails()).copy(
                    email = getSingle("EMAIL", fieldsInput),
                    phoneNumber = getSingle("PHONE_NUMBER", fieldsInput),
                    userRole = getSingle("USER_ROLE", fieldsInput)
                )
                this.employee = details
                selectedUserRole = details.userRole
                repo.saveEmployee(details)

                // Licence and names come from the fetched company, while phone, email and role are
                // the values typed on this step.
                val companyDetails = CompanyDetailDTO(
                    companyDetailDTO?.tradeLicenseNumber,
                    companyDetailDTO?.nameAr,
                    companyDetailDTO?.nameEn,
                    getSingle("PHONE_NUMBER", fieldsInput),
                    getSingle("EMAIL", fieldsInput),
                    getSingle("USER_ROLE", fieldsInput)
                )
                this@AddEmployeeController.companyDetailDTO = companyDetails

                repo.saveCompany(companyDetails)
            }
            AddEmployeeConstants.Step.SELECT_PROPERTIES -> {
                // Only the ids of the selected properties are saved, in list order.
                val propertyList = selectedProperties.map { it.id }
                repo.saveEmployeeProperties(propertyList)
            }
            AddEmployeeConstants.Step.SELECT_PERMISSIONS -> {
                // The list keeps the insertion order of the set.
                repo.saveEmployeePermissions(selectedPermissions.toList())
            }
            else -> {
                MutableLiveData(Result.success(Unit))
            }
        } as LiveData<Result<Any>>
    }

    companion object {

        /**
         * Kept in the companion object because it needs no controller state. It replaces names,
         * nationality, EID, the three dates, contact data and role from the step input, each read
         * with getSingle under its field key.
         */
        fun copyFromFields(details: AddEmployeeDetails, fields: Map<String, Any?>) =
            details.copy(
                nameAr = getSingle("NAME_AR", fields),
                nameEn = getSingle("NAME_EN", fields),
                nationalityEn = getSingle("NATIONALITY", fields),
                eid = getSingle("EID", fields),
                birthDate = getSingle("DOB", fields),
                passportIssueDate = getSingle("PASSPORT_ISSUE_DATE", fields),
                passportExpiryDate = getSingle("PASSPORT_EXPIRY_DATE", fields),
                email = getSingle("EMAIL", fields),
                phoneNumber = getSingle("PHONE_NUMBER", fields),
                userRole = getSingle("USER_ROLE", fields)
            )

    }
}
