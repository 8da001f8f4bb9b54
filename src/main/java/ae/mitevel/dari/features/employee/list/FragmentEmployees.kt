/*
 * Shows a paged, searchable list of employees and lets the user delete or reactivate one after
 * confirming. Row clicks in the adapter become events written to the view model's _event. The
 * event observer opens a ConfirmDialog, and its positive callback writes a DeleteEmployee or
 * ReactivateEmployee event back into that same stream. The state observer then reacts to the
 * progress, success and failure states by toggling the loading flag, refreshing the adapter or
 * showing the error. Paging data from viewModel.employees is mapped row by row into Employee
 * items, and search text is forwarded as a filter.
 */
package ae.mitevel.dari.features.employee.list

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.core.local.entity.user.UserRole
import ae.mitevel.dari.features.employee.list.databinding.FragmentEmployeeListBinding
import ae.mitevel.dari.features.employee.list.di.DaggerEmployeeListComponent
import ae.mitevel.dari.features.employee.list.di.EmployeeListModule

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class FragmentEmployees : BaseFragment<FragmentEmployeeListBinding, EmployeesViewModel>(
    R.layout.fragment_employee_list
) {

    /**
     * Exposes the view model to the layout so its binding expressions can read from it.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component from the shared coreComponent and a module holding this
     * fragment, then injects this fragment's dependencies.
     */
    override fun onInitDependencyInjection() = DaggerEmployeeListComponent.builder()
        .coreComponent(coreComponent)
        .employeeListModule(EmployeeListModule(this))
        .build()
        .inject(this)

    /**
     * The click callback dispatches on the id of the clicked view: the delete and reactivate icons
     * open a confirmation, and any other view opens the employee details.
     */
    val employeesAdapter = EmployeesAdapter { v, item ->
        when (v.id) {
            R.id.imageEmployeeDelete -> {
                // Active employees get a different title and confirm text than inactive ones
                val resourcesLoader = viewModel.resourcesLoader
                // Because the check is isActive == true, a null isActive counts as inactive and
                // gets pins_employee_delete_inactive_title.
                val title = if (item.isActive == true) resourcesLoader.getStringOrDefault(R.string.delete_employee, "")
                else resourcesLoader.getStringOrDefault(R.string.pins_employee_delete_inactive_title, "")
                // The message text is the same whether or not the employee is active.
                val description = resourcesLoader.getStringOrDefault(R.string.pins_employee_delete_message, "")
                val confirm = if (item.isActive == true) resourcesLoader.getStringOrDefault(R.string.pins_employee_delete_active_confirm, "")
                else resourcesLoader.getStringOrDefault(R.string.pins_employee_delete_inactive_confirm, "")
                val dismiss = resourcesLoader.getStringOrDefault(R.string.date_picker_cancel, "")
                // This only asks for the dialog; no delete is requested until the user confirms.
                viewModel._event.value = EmployeesEvent.OpenDeleteEmployeeConfirmDialog(
                    item.userId,
                    title,
                    description,
                    confirm,
                    dismiss
                )
            }
            // Unlike delete, the reactivation texts do not depend on isActive.
            R.id.imageReActivate -> {
                val resourcesLoader = viewModel.resourcesLoader
                val title = resourcesLoader.getStringOrDefault(R.string.reactivate_employee, "")
                val description = resourcesLoader.getStringOrDefault(R.string.pins_employee_reactivate_message, "")
                val confirm = resourcesLoader.getStringOrDefault(R.string.pins_employee_reactivate_confirm, "")
                val dismiss = resourcesLoader.getStringOrDefault(R.string.date_picker_cancel, "")
                viewModel._event.value = EmployeesEvent.OpenReActivateEmployeeConfirmDialog(
                    item.userId,
                    title,
                    description,
                    confirm,
                    dismiss
                )
            }
            else -> viewModel._event.value = EmployeesEvent.OnEmployeeClick(item.userId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both in-progress states show the loader; success and failure both hide it.
        observe(viewModel.state) {
            when (it) {
                EmployeesViewState.DeletingEmployee, EmployeesViewState.ReActivatingEmployee -> viewBinding.showLoading =
                    true
                EmployeesViewState.EmployeeDeletedSuccess, EmployeesViewState.EmployeeReActivatedSuccess -> {
                    viewBinding.showLoading = false
                    // Reloads the paged list so the changed employee status shows up.
                    employeesAdapter.refresh()
                }
                is EmployeesViewState.EmployeeActionFailed -> {
                    viewBinding.showLoading = false
                    showError(it.error)
                }
            }
        }

        // Dialog and navigation events are handled here; any other event, including the
        // DeleteEmployee and ReactivateEmployee requests, falls into else and does nothing in this
        // fragment.
        observe(viewModel.event) { event ->
            when (event) {
                EmployeesEvent.Dismiss -> popBackStack()
                is EmployeesEvent.OnEmployeeClick -> navigate(
                    DeepLinks.Destination.EmployeeDetails(
                        event.id
                    ),
                    false
                )
                is EmployeesEvent.OpenDeleteEmployeeConfirmDialog -> {
                    // The callback captures event.userId, so the confirmed action targets the row
                    // that opened the dialog; dismissing posts nothing.
                    ConfirmDialog.show(
                        fragmentManager = childFragmentManager,
                        title = event.title,
                        message = event.description,
                        positiveButtonTitle = event.confirm,
                        negativeButtonTitle = event.dismiss,
                        callback = { viewModel._event.value = EmployeesEvent.DeleteEmployee(event.userId) },
                    )
                }
                is EmployeesEvent.OpenReActivateEmployeeConfirmDialog -> {
                    ConfirmDialog.show(
                        fragmentManager = childFragmentManager,
                        title = event.title,
                        message = event.description,
                        positiveButtonTitle = event.confirm,
                        negativeButtonTitle = event.dismiss,
                        callback = { viewModel._event.value = EmployeesEvent.ReactivateEmployee(event.userId) },
                    )
                }
                else -> Unit
            }
        }

        viewBinding.RVEmployees.apply {
            layoutManager = LinearLayoutManager(context)
            // setHasFixedSize(true) tells RecyclerView that adapter content changes do not change
            // its own size.
            setHasFixedSize(true)

            // Load-state updates are collected in the view lifecycle scope. The list is visible
            // only on success, the empty view follows isEmpty, and any error is shown as a popup.
            employeesAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope) { state ->
                setVisible(state.isSuccess)
                viewBinding.showLoading = state.isLoading
                viewBinding.showEmpty = state.isEmpty
                state.error?.let { error -> showError(error) }
            }
            // The footer adapter displays load states at the end of the list.
            adapter = employeesAdapter.withLoadStateFooter(PagingLoadStateAdapter())
        }

        // Blank input such as "  " becomes null, so whitespace-only search is passed as no filter.
        viewBinding.searchView.onTextChange = {
            viewModel.onApplyEmployeeFilter(it.ifBlank { null })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a new PagingData arrives, for
            // example after the filter changes.
            viewModel.employees.collectLatest {
                // Each raw row is converted into an Employee: a null nameAr becomes empty,
                // nationality is chosen by getTextByLocal from the English and Arabic values with
                // !isAr as the flag, and userRole goes through UserRole.getRole.
                employeesAdapter.submitData(

                    it.pagingData.map { t ->
                        Employee(
                            userId = t.userId,
                            nameEn = t.nameEn,
                            nameAr = t.nameAr.orEmpty(),
                            nationality = getTextByLocal(
                                t.nationalityEn,
                                t.nationalityAr,
                                !requireContext().isAr
                            ),
                            nationalityId = t.nationalityId,
                            passportIssueDate = t.passportIssueDate,
                            passportExpiryDate = t.passportExpiryDate,
                            birthDate = t.birthDate,
                            email = t.email,
                            phoneNumber = t.phoneNumber,
                            eid = t.eid,
                            unified = t.unified,
                            userRole = UserRole.getRole(t.userRole),
                            isActive = t.isActive,
                            isAdmin = t.isAdmin,
                        )
                    }
                )
            }
        }

        // Scrolls the list back to the top when the employees flow refreshes.
        viewBinding.RVEmployees.scrollToTopOnRefresh(viewLifecycleOwner, viewModel.employees, null)
    }

}
