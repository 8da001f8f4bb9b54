/*
 * Builds an employee details screen by observing four view-model streams: field groups, one-shot
 * events, load state and toolbar title. Each emission becomes views, navigation or a dialog. The
 * field rows and dialogs do not act on the view model directly. Their callbacks either edit its
 * property lists or set a new value on its event, which then comes back through handleEvent. So a
 * tap, a navigation or a confirmation always makes a round trip through viewModel._event.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.EmployeePropertyField
import ae.mitevel.dari.features.employee.details.databinding.FragmentEmployeeDetailsBinding
import ae.mitevel.dari.features.employee.details.di.DaggerEmployeeDetailsComponent
import ae.mitevel.dari.features.employee.details.di.EmployeeDetailsModule
import ae.mitevel.dari.features.employee.edit.EmployeeEditDetailsFlowDirections
import ae.mitevel.dari.features.employee.edit.EmployeeEditPermissionsFlowDirections
import ae.mitevel.dari.features.properties.PropertiesFlowDirections
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode

import android.os.Bundle
import android.view.View

/**
 * Uses the base fragment's binding and view model, typed to this screen's layout binding and
 * EmployeeDetailsViewModel.
 */
class FragmentEmployeeDetails :
    BaseFragment<FragmentEmployeeDetailsBinding, EmployeeDetailsViewModel>(R.layout.fragment_employee_details) {

    override fun onInitDataBinding() {
        // Hands the view model to the layout so its binding expressions can read it.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the feature component from a module holding this fragment plus the shared core
        // and analytic components, then injects into this fragment.
        DaggerEmployeeDetailsComponent
            .builder()
            .employeeDetailsModule(
                EmployeeDetailsModule(
                    this,
                )
            )
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer routes one stream to its handler; groupsAndFields is read as a pair of
        // groups and a map of rows by group key.
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        observe(viewModel.toolbarTitle, ::handleTitle)
    }

    /**
     * The touch interceptor is shown with the loader so the dimmed content below cannot be tapped.
     * Fields and toolbar drop to half opacity, and hiding restores every value, so repeated calls
     * leave no leftover state.
     */
    fun showHideLoader(show: Boolean) {
        with(viewBinding) {
            if (show) {
                touchInterceptorView.setVisible(true)
                fullScreenLoadingView.setVisible(true)
                fieldsLL.alpha = 0.5f
                toolbar.alpha = 0.5f
            } else {
                touchInterceptorView.setVisible(false)
                fullScreenLoadingView.setVisible(false)
                fieldsLL.alpha = 1f
                toolbar.alpha = 1f
            }
        }

    }

    // The view model posts toUI's pair: the group headers, then each group's rows by group key.
    @Suppress("UNCHECKED_CAST")
    private fun handleFields(data: Pair<*, *>) {
        // The remove callback casts the row to EmployeePropertyField and parses its key with
        // toLong, so a non-numeric key would throw. The same id is removed from the loaded plotId
        // list and from addedProperties, then queued in removePropertyId. A property added in this
        // session and then removed is therefore still queued for removal.
        with(viewBinding) {
            // Every emission rebuilds the whole list, so old rows must be cleared first or they
            // would pile up on each update.
            fieldsLL.removeAllViews()
            (data.second as Map<String, List<ApplicationField>>).toApplicationFieldsView(requireContext(),
                true, editEnabledWhenFilled = data.first as List<ApplicationFieldGroup>, viewEnabled = { _, _ -> true },
                onRemoveEmployeeProperty = { applicationField, _ ->
                    val field = applicationField as EmployeePropertyField
                    // Drop the property from the loaded list and the pending additions, and remember its id for removal
                    val properties = viewModel.employeeDetailsResponseData?.employeeProperties?.employeesProperties
                        ?.toMutableList()
                    properties?.removeAll { it.plotId == field.key.toLong() }
                    viewModel.employeeDetailsResponseData?.employeeProperties?.employeesProperties = properties
                    viewModel.addedProperties.removeAll { it.id == field.key.toLong() }
                    viewModel.removePropertyId.add(field.key.toLong())
                },
                headerButtonClicked = { type ->
                    when (type) {
                        // With no loaded employee item the let block is skipped and the tap does
                        // nothing.
                        HeaderButtonType.EDIT_EMPLOYEE_DETAILS -> {
                            viewModel.employeeDetailsResponseData?.employeeDetailsResponse?.employeeItem?.let {
                                viewModel._event.value = EmployeeDetailsEvent.OpenEditEmployeeDetails(it)
                            }
                        }

                        // Permission groups may be null here and are passed on to navigation as
                        // they are.
                        HeaderButtonType.EDIT_PERMISSIONS -> {
                            viewModel._event.value = EmployeeDetailsEvent.OpenEditPermissions(
                                viewModel.userId,
                                viewModel.employeeDetailsResponseData?.userPermissionGroups
                            )
                        }
                        // Header types not listed fall to the empty else branch and are ignored.
                        HeaderButtonType.ADD_PROPERTY -> {
                            viewModel._event.value = EmployeeDetailsEvent.OpenPropertySelection
                        }
                        else -> {}
                    }
                }, onReactivateClicked = {
                    viewModel._event.value = EmployeeDetailsEvent.ReactivateEmployee
                }

            ).forEach {
                // Rows are added in the order toApplicationFieldsView returns them.
                fieldsLL.addView(it)
            }
        }
    }

    /**
     * Only navigation and dialog events are handled here. DeleteEmployee, DeactivateEmployee and
     * ReactivateEmployee fall through to the else branch, which does nothing.
     */
    private fun handleEvent(event: EmployeeDetailsEvent) {
        when (event) {
            EmployeeDetailsEvent.Dismiss -> {
                popBackStack()
            }

            EmployeeDetailsEvent.OpenPropertySelection -> {
                // Opens the property list in multi-selection mode.
                navigate(PropertiesFlowDirections.actionOpenPropertyList(PropertyListOpenMode.PROPERTY_SELECTION_MULTI))
            }

            is EmployeeDetailsEvent.OpenEditPermissions -> {
                navigate(
                    EmployeeEditPermissionsFlowDirections.actionEmployeeDetailsToEditPermissions(
                        event.userId,
                        event.permissions
                    )
                )
            }

            is EmployeeDetailsEvent.OpenEditEmployeeDetails -> {
                navigate(EmployeeEditDetailsFlowDirections.actionEmployeeDetailsToEditDetails(event.employeeItem))
            }

            is EmployeeDetailsEvent.OpenConfirmDeleteEmployeeDialog -> {
                // The wording depends on whether the account is active; the description is the
                // same in both cases. For example, an active user gets the delete title and the
                // delete_employee button, while an inactive one gets the remove title and the
                // remove_employee button.
                val title =
                    if (event.isUserActive) R.string.delete_employee_user_account else R.string.remove_employee_user_account
                val desc = R.string.delete_employee_user_account_desc
                val ok = if (event.isUserActive) R.string.delete_employee else R.string.remove_employee
                ConfirmDialog.show(childFragmentManager,
                    getString(title),
                    getString(desc),
                    getString(ok),
                    getString(R.string.cancel),
                    {
                        // Confirming only posts DeleteEmployee; cancelling posts nothing.
                        viewModel._event.value = EmployeeDetailsEvent.DeleteEmployee
                    })
            }
            is EmployeeDetailsEvent.OpenConfirmDeactivateEmployeeDialog -> {
                // The dialog is opened through showSafely on the child fragment manager rather
                // than by a direct show call.
                DeactivateEmployeeDialog().apply {
                    // Inside apply, this refers to the dialog, so the fragment's view model needs
                    // the qualified this. The chosen start and end are passed on unchanged as
                    // fromDate and toDate.
                    onApply = {_start, _end ->
                        this@FragmentEmployeeDetails.viewModel._event.value = EmployeeDetailsEvent.DeactivateEmployee(
                            fromDate = _start,
                            toDate = _end,
                        )
                    }
                }
                    .showSafely(childFragmentManager)
            }

            is EmployeeDetailsEvent.OpenConfirmReactivateEmployeeDialog -> {
                // Reactivation needs an explicit confirmation here before ReactivateEmployee is
                // posted.
                ConfirmDialog.show(childFragmentManager,
                    getString(R.string.reactivate_user_account),
                    getString(R.string.reactivate_user_account_desc),
                    getString(R.string.reactivate_employee),
                    getString(R.string.cancel),
                    {
                        viewModel._event.value = EmployeeDetailsEvent.ReactivateEmployee
                    })

            }

            else -> Unit
        }
    }

    private fun handleState(state: EmployeeDetailsViewState) {
        when (state) {
            EmployeeDetailsViewState.Loading -> {
                // Loading only dims and blocks the screen; rows already shown stay in place.
                showHideLoader(true)
            }

            is EmployeeDetailsViewState.Loaded -> {
                showHideLoader(false)
                // Exactly one of the two buttons is visible: deactivate for an active user,
                // reactivate for an inactive one.
                viewBinding.btnDeactivate.setVisible(state.isActiveUser)
                viewBinding.btnReactivate.setVisible(state.isActiveUser.not())
            }

            is EmployeeDetailsViewState.Failure -> {
                // The loader is hidden after showing the error, so the screen becomes usable again
                // after a failure.
                showError(state.error)
                showHideLoader(false)
            }
        }
    }

    private fun handleTitle(title: String) {
        // The title comes from its own stream, so it can change apart from the field data.
        viewBinding.toolbar.title = title
    }
}
