/*
 * Backs a screen that edits an employee's details. It builds a fixed form from the given employee,
 * records the user's edits, and sends the email and phone number to the repository when the user
 * submits. UI actions enter through performAction into a shared flow that is collected in init.
 * Results go out two ways: a loading or error state in uiState, and one-time Dismiss effects in
 * effectFlow. The form definition is published once through groupsAndFields, and the submit path
 * waits on that same flow before saving.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.employee.edit.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.remote.response.employee.EmployeeItem
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.get
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * If employeeEntity is null, no form is built. On a successful save, prevSavedStateHandle receives
 * "updateDetails" = true so the previous screen can react.
 */
class EmployeeEditDetailsViewModel(
	private val employeeEntity: EmployeeItem?,
	private val empRepo :EmployeeRepo,
	private val prevSavedStateHandle: SavedStateHandle?,
	val resourcesLoader: ResourcesLoader,
) : ViewModel() {

	private val _uiState = MutableStateFlow(EmployeeEditDetailsViewState())
	val uiState: StateFlow<EmployeeEditDetailsViewState> = _uiState.asStateFlow()

	private val _intent = MutableSharedFlow<EmployeeEditDetailsIntent>()
	/**
	 * Each intent is emitted from its own coroutine, so callers never suspend. Handling is done by
	 * the collector started in init.
	 */
	val performAction: (EmployeeEditDetailsIntent) -> Unit = { action ->
		viewModelScope.launch { _intent.emit(action) }
	}

	private val _effectFlow = MutableSharedFlow<EmployeeEditDetailsEffect>()
	val effectFlow = _effectFlow.asSharedFlow()
	private val pushEffect: (EmployeeEditDetailsEffect) -> Unit = { effect ->
		viewModelScope.launch { _effectFlow.emit(effect) }
	}

	private val _groupsAndFields =
		CustomMutableSharedFlow<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>()
	val groupsAndFields = _groupsAndFields
	/**
	 * Holds edited values keyed by field key, such as "EMAIL". Only EMAIL and PHONE_NUMBER are
	 * read, at submit.
	 */
	private val userInputs = mutableMapOf<String, Any?>()

	init {
		viewModelScope.launch {
			// With collectLatest, a new intent cancels the block still running for the previous
			// one. Submit therefore launches its own coroutine so the save is not cancelled by a
			// later intent.
			_intent.collectLatest {
				when (it) {
					is EmployeeEditDetailsIntent.Submit -> {
						viewModelScope.launch {
							// The save runs inside a collector of _groupsAndFields, so it starts
							// only when that flow delivers a value. The delivered value flt itself
							// is not used.
							_groupsAndFields.collectLatest { flt ->
								val email = userInputs["EMAIL"] as String? ?: ""
								val mobile =
									userInputs["PHONE_NUMBER"] as String? ?: ""

								// With no employee, the first argument falls back to 1, while the
								// entity carries userId -1 and an empty role.
								empRepo.saveToFinalEmployee(
									employeeEntity?.userId ?: 1,
									null,
									EditEmployeeEntity(
										email,
										mobile,
										employeeEntity?.userId ?: -1,
										employeeEntity?.userRole ?: ""
									),
									key = EmployeeEditKey.EMPLOYEE_DETAILS
								).collectLatest { result ->
									when (result) {
										is Result.Error -> {
											// Replaces the whole state, setting loading to false
											// and keeping the error result.
											_uiState.update {
												EmployeeEditDetailsViewState(false, result)
											}
										}

										Result.Loading -> {
											// Resets the state to its defaults with only isLoading
											// set to true.
											_uiState.update {
												EmployeeEditDetailsViewState(isLoading = true)
											}
										}

										is Result.Success -> {
											// Writes the flag first and then pushes Dismiss, so
											// the flag is already set when the screen closes.
											prevSavedStateHandle?.set("updateDetails", true)
											pushEffect(EmployeeEditDetailsEffect.Dismiss)
										}
									}
								}
							}
						}
					}

					is EmployeeEditDetailsIntent.DoBack -> pushEffect(EmployeeEditDetailsEffect.Dismiss)
					is EmployeeEditDetailsIntent.UpdateUserInput -> userInputs[it.key] = it.value
				}
			}
		}
		viewModelScope.launch {
			// A null employee means no fields are ever emitted.
			if(employeeEntity == null) return@launch
			// The groups list stays empty. All fields live under the single map key
			// "detailsGroup".
			val groups = arrayListOf<ApplicationFieldGroup>()
			val mapMutableList =
				mutableMapOf<String, ArrayList<SingleInputApplicationField>>()

			// Name and nationality fields are disabled and the three dates are optional. Only
			// email and phone (numeric input) are editable text fields.
			mapMutableList["detailsGroup"] = arrayListOf<SingleInputApplicationField>().apply {

				addAll(
					listOf(
						EditTextField(
							key = "NAME_EN",
							title = resourcesLoader.getStringOrDefault(R.string.hint_hintArabic, ""),
							inputType = InputFieldInputType.TEXT,
							groupKey = "detailsGroup",
							value = employeeEntity.nameEn,
							isEnabled = false,
						),
						EditTextField(
							key = "NAME_AR",
							title = resourcesLoader.getStringOrDefault(R.string.hint_arabicNameEng, ""),
							inputType = InputFieldInputType.TEXT,
							groupKey = "detailsGroup",
							value = employeeEntity.nameAr,
							isEnabled = false,
						),
						EditTextField(
							key = "NATIONALITY",
							title = resourcesLoader.getStringOrDefault(R.string.enterNationality, ""),
							inputType = InputFieldInputType.TEXT,
							groupKey = "detailsGroup",
							value = employeeEntity.nationalityEn,
							isEnabled = false,
						),
						DateSelectionField(
							key = "DOB",
							isMandatory = false,
							title = resourcesLoader.getStringOrDefault(R.string.tittle_birth_date, ""),
							groupKey = "detailsGroup",
							selectedDate = employeeEntity.birthDate
						),
						DateSelectionField(
							key = "PASSPORT_ISSUE_DATE",
							isMandatory = false,
							title = resourcesLoader.getStringOrDefault(R.string.info_secondary_personDetails_passport_issuance_date, ""),
							groupKey = "detailsGroup" ,
							selectedDate = employeeEntity.passportIssueDate
						),
						DateSelectionField(
							key = "PASSPORT_EXPIRY_DATE",
							isMandatory = false,
							title = resourcesLoader.getStringOrDefault(R.string.info_primary_personDetails_passport_expiry_date, ""),
							groupKey = "detailsGroup" ,
							selectedDate = employeeEntity.passportExpiryDate
						),
						EditTextField(
							key = "EMAIL",
							title = resourcesLoader.getStringOrDefault(R.string.email, ""),
							inputType = InputFieldInputType.TEXT,
							groupKey = "detailsGroup",
							value = employeeEntity.email,
							isEnabled = true,
						),
						EditTextField(
							key = "PHONE_NUMBER",
							title = resourcesLoader.getStringOrDefault(R.string.movement_phone_number, ""),
							inputType = InputFieldInputType.NUMBER,
							groupKey = "detailsGroup",
							value = employeeEntity.phoneNumber,
							isEnabled = true,
						),
					)

				)
			}
			// Publishes the form, which the UI renders. This same emission also releases any
			// submit waiting on this flow.
			_groupsAndFields.emit(Pair(groups, mapMutableList))
		}
	}

	fun dismiss() {
		// Produces the same Dismiss effect as the DoBack intent. pushEffect already launches its
		// own coroutine, so this adds a second launch.
		viewModelScope.launch {
			pushEffect(EmployeeEditDetailsEffect.Dismiss)
		}
	}

	companion object
}
