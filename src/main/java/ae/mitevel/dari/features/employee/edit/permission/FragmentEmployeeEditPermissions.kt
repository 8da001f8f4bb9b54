/*
 * Hosts the employee permission editor and keeps its field views in step with the view model.
 * Dependency injection builds a component from this fragment and the shared core component. After
 * the view is created, three flows are collected while the fragment is started. Each
 * groups-and-fields emission rebuilds the field views, and toggling options edits the view model's
 * permissionIds. The save button sends Submit, a Dismiss effect pops the back stack, and uiState
 * drives the button's loading state and error popups.
 */
package ae.mitevel.dari.features.employee.edit.permission

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.features.employee.edit.R
import ae.mitevel.dari.features.employee.edit.databinding.FragmentEmployeeEditPermissionsBinding
import ae.mitevel.dari.features.employee.edit.permission.di.DaggerEmployeeEditPermissionsComponent
import ae.mitevel.dari.features.employee.edit.permission.di.EmployeeEditPermissionsModule

import android.os.Bundle
import android.view.View

class FragmentEmployeeEditPermissions() :
    BaseFragment<FragmentEmployeeEditPermissionsBinding, EmployeeEditPermissionsViewModel>(
        R.layout.fragment_employee_edit_permissions
    ) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * The module is given this fragment, and the core component supplies the dependencies shared
     * beyond this screen.
     */
    override fun onInitDependencyInjection() {
        DaggerEmployeeEditPermissionsComponent
            .builder()
            .employeeEditPermissionsModule(
                EmployeeEditPermissionsModule(
                    this
                )
            ).coreComponent(getCoreComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnSave.apply {
            text = getString(R.string.save)
            // The fragment only sends the Submit intent. The view model decides what to save from
            // its own state, including permissionIds.
            onClickListener = { viewModel.performAction(EmployeeEditPermissionIntent.Submit) }
        }

        collectLatestWhenStarted(viewModel.groupsAndFields) { (groups, fields) ->
            viewBinding.fieldsLL.apply {
                // Each emission replaces the views completely. Without this clear, every new
                // emission would append a second set of fields below the old ones.
                removeAllViews()
                fields.toApplicationFieldsView(
                    requireContext(),
                    true,
                    groups,
                    { _, _ -> true },
                    onSelectionChanged = { field, option ->
                        // Keep the selected permission ids in sync with the multi-selection groups
                        if (field is MultipleSelectionGroupField) {
                            viewModel.apply {
                                if (option.isSelected)
                                    // selectedId is converted to Long before it is stored. For
                                    // example, selecting an option whose selectedId is 7 adds 7L,
                                    // and deselecting it removes 7L. Options in fields that are
                                    // not multiple-selection groups never reach this collection.
                                    permissionIds.add(option.selectedId.toLong())
                                else
                                    permissionIds.remove(option.selectedId.toLong())
                            }

                        }
                    }
                ).forEach { addView(it) }
            }
        }

        collectWhenStarted(viewModel.effectFlow) { effect ->
            if (effect == EmployeeEditPermissionEffect.Dismiss) {
                // Dismiss is the only effect acted on, and any other effect is ignored here.
                popBackStack()
            }
        }

        collectLatestWhenStarted(viewModel.uiState) { state ->
            viewBinding.btnSave.isLoading = state.isLoading
            // showError runs for every emitted state whose error is non-null, so a repeated state
            // carrying the same error shows it again.
            state.error?.let { showError(it) }
        }

    }

}
