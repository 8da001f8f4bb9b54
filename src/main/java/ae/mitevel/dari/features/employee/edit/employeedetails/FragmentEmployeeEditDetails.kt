/*
 * Shows the editable employee fields and sends user input and save taps to the view model as
 * intents. onViewCreated subscribes to three flows. groupsAndFields rebuilds the field views,
 * effectFlow leaves the screen on Dismiss, and uiState drives the save button's loading state and
 * error popups.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.features.employee.edit.R
import ae.mitevel.dari.features.employee.edit.databinding.FragmentEmployeeEditDetailsBinding
import ae.mitevel.dari.features.employee.edit.employeedetails.di.DaggerEmployeeEditDetailsComponent
import ae.mitevel.dari.features.employee.edit.employeedetails.di.EmployeeEditDetailsModule

import android.os.Bundle
import android.view.View

class FragmentEmployeeEditDetails : BaseFragment<FragmentEmployeeEditDetailsBinding, EmployeeEditDetailsViewModel>(
  R.layout.fragment_employee_edit_details
) {

  override fun onInitDataBinding() {
    viewBinding.viewModel = viewModel
  }

  override fun onInitDependencyInjection() {
    DaggerEmployeeEditDetailsComponent.builder()
      .coreComponent(getCoreComponent())
      .employeeEditDetailsModule(EmployeeEditDetailsModule(this))
      .build().inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val saveTxt = getString(R.string.pins_employee_edit_save)
    viewBinding.btnSave.apply {
     text = saveTxt
     onClickListener = {
       viewModel.performAction(EmployeeEditDetailsIntent.Submit)
     }
    }
    collectLatestWhenStarted(viewModel.groupsAndFields) {
      // Clearing first keeps a new emission from appending a second copy of every field.
      viewBinding.fieldsLL.removeAllViews()
      // The pair's first item holds the edited values, so rebuilt views keep what the user typed.
      // Each text change goes back as UpdateUserInput with the field's key.
      val views = it.second.toApplicationFieldsView(requireContext(), isBasicView = true, mapOfUpdatedFields = it.first,
        onEditTextChanged = { field, newValue ->
          viewModel.performAction(EmployeeEditDetailsIntent.UpdateUserInput(field.key, value = newValue))
        })
      views.forEach {  viewBinding.fieldsLL.addView(it) }
    }
    collectWhenStarted(viewModel.effectFlow) {
      when (it) {
        EmployeeEditDetailsEffect.Dismiss -> {
          popBackStack()
        }
      }
    }
    collectLatestWhenStarted(viewModel.uiState) {
      viewBinding.btnSave.isLoading = it.isLoading
      // An error that stays in the state is shown again on every emission that still carries it.
      it.error?.let{
        showError(it)
      }
    }
  }
}
