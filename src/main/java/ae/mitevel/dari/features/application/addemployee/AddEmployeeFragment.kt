/*
 * Hosts the add-employee application steps on top of CreateApplicationFragment: this subclass
 * injects its dependencies, binds the view model to the layout and turns view-model events into
 * navigation. Once the view exists, every value of viewModel.event goes to handleEvent. That
 * method handles the success, add-units, show-selected-properties and acknowledgement events
 * itself and passes all others to the base class. The two onInit hooks are overrides, so the base
 * class decides when they run.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.ShowAllSelectedPropertiesNavDirections
import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialog
import ae.mitevel.dari.core.repos.application.getServiceType
import ae.mitevel.dari.features.application.addemployee.di.AddEmployeeModule
import ae.mitevel.dari.features.application.addemployee.di.DaggerAddEmployeeComponent
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.properties.PropertiesFlowDirections
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode
import android.os.Bundle
import android.view.View

class AddEmployeeFragment :
    CreateApplicationFragment() {

  override fun handleEvent(event: CreateApplicationEvent) {
    when (event) {
      is CreateApplicationEvent.GoToSuccessScreen  -> {
        navigate(
          AddEmployeeFragmentDirections.actionFromStepsToSuccess(
            applicationId = event.applicationId,
            title = event.title,
            description = event.desc,
            applicationNumber = event.applicationNumber,
            cta = event.cta,
            summaryFields = event.summaryFields.toTypedArray(),
            applicationType = event.applicationType
          )
        )
      }

      is CreateApplicationEvent.OpenAddUnitsScreen -> {
        // Opens the property list in multi-selection mode and passes the ids already selected, the
        // service type derived from the application type, and the application id.
        navigate(
          PropertiesFlowDirections.actionOpenPropertyList(
            openMode = PropertyListOpenMode.PROPERTY_SELECTION_MULTI,
            systemType = event.data.propertySystemType,
            propertyId = event.data.propertyId,
            buildingRegistrationNumber = event.data.buildingRegNum,
            selectedProperties = event.data.selectedProperties.toLongArray(),
            serviceType = event.data.applicationType.getServiceType(),
            preSelectedFilters = event.data.preSelectedFilters.toTypedArray(),
            applicationId = event.data.applicationId
          )
        )
      }

      is CreateApplicationEvent.ShowAllSelectedProperties -> {
        navigate(
          ShowAllSelectedPropertiesNavDirections.showAllSelectedProperties(
            applicationId = event.applicationId,
            selectedProperties = event.selectedProperties.toTypedArray(),
            canRemove = event.canRemove
          )
        )
      }

      is CreateApplicationEvent.ShowAcknowledgementDialog -> {
        // The dialog goes on the child fragment manager. On confirm, the request from
        // getSubmitStepDataRequest is pushed into the view model's own event stream, so it comes
        // back through handleEvent via the observer set in onViewCreated rather than being sent
        // from here.
        AcknowledgementDialog.show(
          childFragmentManager,
          title = event.title,
          desc = event.desc,
          onConfirm = {
            val createViewModel = viewModel
            createViewModel._event.value = createViewModel.getSubmitStepDataRequest()
          }
        )
      }

      else                                         -> super.handleEvent(event)
    }
  }

  override fun onInitDataBinding() {
    viewBinding.viewModel = viewModel
  }

  override fun onInitDependencyInjection() {
    // Builds the feature component from a module holding this fragment plus the core and analytic
    // components, then injects into this fragment.
    DaggerAddEmployeeComponent
      .builder()
      .addEmployeeModule(AddEmployeeModule(this))
      .coreComponent(getCoreComponent())
      .analyticComponent(getAnalyticComponent())
      .build()
      .inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without this subscription, none of the events handled above would reach handleEvent.
    observe(viewModel.event, ::handleEvent)
    viewBinding.toolbar.title = getString(R.string.add_employee)
  }
}
