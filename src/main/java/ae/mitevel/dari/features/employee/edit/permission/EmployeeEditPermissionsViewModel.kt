/*
 * Backs a screen that edits which permission steps an employee has, starting from an optional
 * PermissionGroupContainer. On creation it collects the ids of the steps already selected into
 * permissionIds and emits the groups as selection fields on groupsAndFields. User actions arrive
 * through performAction as intents. A Submit intent saves the ids in permissionIds and reflects
 * loading and errors in uiState, while success and back both end in a Dismiss effect on
 * effectFlow.
 */
package ae.mitevel.dari.features.employee.edit.permission

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.GroupedMultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer
import ae.mitevel.dari.core.remote.response.employee.PermissionStepResponseItem
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When permissionsGroup is null, no fields are emitted and permissionIds starts empty.
 * prevSavedStateHandle is only written on a successful save.
 */
class EmployeeEditPermissionsViewModel(private val userId : Long , private val permissionsGroup : PermissionGroupContainer? , private val empRepo: EmployeeRepo ,private val prevSavedStateHandle: SavedStateHandle?, private val isEnglish: Boolean) : ViewModel(){

    private val _uiState = MutableStateFlow(
        EmployeeEditPermissionViewState()
    )
    val uiState : StateFlow<EmployeeEditPermissionViewState> = _uiState.asStateFlow()

    private val _intent = MutableSharedFlow<EmployeeEditPermissionIntent>()
    /**
     * Each call launches its own coroutine, so the caller never suspends. _intent has no replay,
     * and intents are handled only by the collector started in init.
     */
    val performAction: (EmployeeEditPermissionIntent) -> Unit = {
        viewModelScope.launch {
            _intent.emit(it)
        }
    }

    /**
     * Effects have no replay, so an effect emitted while nothing collects effectFlow is lost.
     */
    private val _effectFlow = MutableSharedFlow<EmployeeEditPermissionEffect>()
    val effectFlow: SharedFlow<EmployeeEditPermissionEffect> = _effectFlow.asSharedFlow()

    private val pushEffect: (EmployeeEditPermissionEffect) -> Unit = {
        viewModelScope.launch {
            _effectFlow.emit(it)
        }
    }

    private val _groupsAndFields: SharedFlowAsMutable<Pair<List<ApplicationFieldGroup>, Map<String, List<GroupedMultipleSelectionGroupField>>>> = CustomMutableSharedFlow()
    val groupsAndFields : SharedFlowAsMutable<Pair<List<ApplicationFieldGroup>, Map<String, List<GroupedMultipleSelectionGroupField>>>> = _groupsAndFields

    // Ids of the selected steps, sent to the repo on submit
    val permissionIds: MutableSet<Long> = mutableSetOf()
    /**
     * Maps each permissionId to its step list. If two permissions share an id, associate keeps the
     * later list.
     */
    private var permissions: Map<Long?, List<PermissionStepResponseItem>> = emptyMap()

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier intent when a new one arrives.
            // Submit therefore runs the save in a separate launch, so a later intent cannot cancel
            // a save that is in progress.
            _intent.collectLatest {
                if(it is EmployeeEditPermissionIntent.Submit) {
                    viewModelScope.launch {
                        // permissionIds is copied with toList when Submit is handled, so changes
                        // made to the set after this point are not part of this save.
                        val saveResults =
                            empRepo.saveToFinalEmployee(
                                userId,
                                permissionIds.toList(),
                                key = EmployeeEditKey.PERMISSION
                            )
                        saveResults.collectLatest { results ->
                            if (results is Result.Error) {
                                // An error ends the loading state and is kept in uiState. Nothing
                                // is dismissed, so the user stays on the screen.
                                _uiState.update {
                                    it.copy(isLoading = false, error = results)
                                }
                            } else if (results == Result.Loading) {
                                _uiState.update {
                                    it.copy(isLoading = true, error = null)
                                }
                            } else if (results is Result.Success) {
                                // The flag is written before Dismiss is pushed, so the previous
                                // screen's state already holds it when this screen closes. With a
                                // null handle, only the dismiss happens.
                                prevSavedStateHandle?.set("update_permissions", true)
                                pushEffect(EmployeeEditPermissionEffect.Dismiss)
                            }
                        }
                    }
                } else if(it is EmployeeEditPermissionIntent.DoBack) {
                    pushEffect(EmployeeEditPermissionEffect.Dismiss)
                }

            }
        }

        // Flattens every group's permissions into one lookup, treating null lists as empty.
        permissions = permissionsGroup?.permissionGroups?.flatMap {
            it.permissions.orEmpty()
        }?.associate {
            it.permissionId to it.stepPermissionList.orEmpty()
        } ?: emptyMap()

        // Gathers the stepId of every selected step across all groups. For example, a permission
        // with steps 5 (selected) and 6 (not selected) adds only 5. Because permissionIds is a
        // set, a step id that appears twice is stored once.
        val steps = permissionsGroup?.permissionGroups
            ?.flatMap {
                it.permissions.orEmpty().flatMap {
                    it.stepPermissionList.orEmpty()
                }
            }?.filter { it.isSelected }.orEmpty()
            .map {
                it.stepId
            }.toList()

        permissionIds.addAll(steps)

        // The first element of the emitted pair is always an empty list. All groups sit under the
        // single key "permissions_group", with one GroupedMultipleSelectionGroupField per group
        // keyed by its group id.
        viewModelScope.launch {
            if(permissionsGroup != null) {
                _groupsAndFields.emit(listOf<ApplicationFieldGroup>()
                        to
                        (permissionsGroup.permissionGroups?.let { permissionGroups ->
                            mapOf(
                                "permissions_group" to permissionGroups.map { permissionGroup ->
                                    GroupedMultipleSelectionGroupField(
                                        permissionGroup.permissionGroupId.toString(),
                                        "permissions_group",
                                        permissionGroup.permissionGroupNameAr.ifArabic(!isEnglish)
                                            .then(
                                                permissionGroup.permissionGroupNameEn
                                            ),
                                        sections =
                                        permissionGroup.permissions?.filter { it.stepPermissionList?.isNotEmpty() == true }
                                            ?.map {
                                                // Permissions whose step list is null or empty are
                                                // filtered out above, so every section has at least
                                                // one option. The selections list and each Option's
                                                // isSelected flag both come from the step's own
                                                // isSelected value.
                                                MultipleSelectionGroupField(
                                                    key = it.permissionId.toString(),
                                                    groupKey =
                                                    permissionGroup.permissionGroupId.toString(),
                                                    title =it.permissionNameAr.ifArabic(!isEnglish).then(
                                                        it.permissionNameEn
                                                    ),
                                                    selections = it.stepPermissionList?.filter { it.isSelected }?.map { it.stepId.toString() }.orEmpty().toMutableList(),
                                                    options = it.stepPermissionList?.map { option ->
                                                        Option(
                                                            key = option.stepId.toString(),
                                                            value = option.stepNameAr.ifArabic(!isEnglish).then(
                                                                option.stepNameEn
                                                            ),
                                                            isSelected = option.isSelected,
                                                        )
                                                    } ?: emptyList()
                                                )
                                            } ?: emptyList()
                                    )
                                }
                            )
                        } ?: emptyMap())
                )
            }
        }
    }

    /**
     * Launches a coroutine that calls pushEffect, which launches another one to emit Dismiss. This
     * gives the same effect as a DoBack intent without going through _intent.
     */
    fun dismiss(){
        viewModelScope.launch {
            pushEffect(EmployeeEditPermissionEffect.Dismiss)
        }
    }

    companion object
}
