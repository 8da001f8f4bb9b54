/*
 * Hosts the off-plan permit registration screen and turns its view model's output into UI changes
 * and navigation. Dependency injection builds a Dagger component from this fragment, the core
 * component and the analytic component, and data binding hands the view model to the layout. After
 * the view is created, four view-model streams are observed: view state drives the loading, empty
 * and error display, and one-off events move to payment, success, validation screens or back. The
 * grouped fields rebuild the form container, and the application type key picks the toolbar title.
 */
package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.features.application.developerPermits.R
import ae.mitevel.dari.features.application.developerPermits.databinding.FragmentOffPlanRegistrationBinding
import ae.mitevel.dari.features.application.offplanpermits.di.DaggerOffPlanRegistrationComponent
import ae.mitevel.dari.features.application.offplanpermits.di.OffPlanRegistrationModule
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import ae.mitevel.dari.features.payment.PaymentSummaryFlowDirections
import ae.mitevel.dari.features.payment.PermitSuccessFlowDirections
import android.os.Bundle
import android.view.View
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

class FragmentOffPlanRegistration :
    BaseFragment<FragmentOffPlanRegistrationBinding, OffPlanRegistrationViewModel>(R.layout.fragment_off_plan_registration) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module takes this fragment, and the core and analytic components supply shared
        // dependencies, so `inject(this)` can fill this fragment's injected members.
        DaggerOffPlanRegistrationComponent.builder()
            .offPlanRegistrationModule(OffPlanRegistrationModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stream is tied to a handler through `observe`, so later emissions are passed to
        // that handler, for example each new field set to `handleFields`.
        with(viewModel) {
            observe(state, ::handleViewState)
            observe(event, ::handleEvent)
            observe(groupsAndFields, ::handleFields)
            observe(appTypeKey, ::handleTitle)
        }

        with(viewBinding) {

        }
    }

    /**
     * Loading and Loaded both clear the empty flag and differ only in whether the full-screen
     * loader shows. LoadingFailure shows the error, turns on the empty view and hides the loader.
     */
    private fun handleViewState(state: OffPlanViewState) {
        when (state) {
            OffPlanViewState.Loading -> {
                viewBinding.showEmpty = false
                viewBinding.fullScreenLoadingView.setVisible(true)
            }
            OffPlanViewState.Loaded -> {
                viewBinding.showEmpty = false
                viewBinding.fullScreenLoadingView.setVisible(false)
            }
            is OffPlanViewState.BookAppointmentError -> {
                // Only the error popup is shown, and the loader and empty flag keep their current
                // values, so the form stays on screen.
                showError(state.error)
            }
            is OffPlanViewState.LoadingFailure -> {
                showError(state.error)
                viewBinding.showEmpty = true
                viewBinding.fullScreenLoadingView.setVisible(false)
            }
        }
    }

    private fun handleEvent(event: OffPlanEvent) {
        when (event) {
            OffPlanEvent.Dismiss -> popBackStack()
            is OffPlanEvent.OpenPayment -> {
                // The payment summary gets the type key and the application id from the event.
                navigate(
                    PaymentSummaryFlowDirections.toPaymentSummary(
                        event.applicationTypeKey,
                        event.applicationId
                    )
                )
            }
            is OffPlanEvent.OpenSuccessScreen -> {
                // The success screen also gets the application number, next to the type key and
                // id.
                navigate(
                    PermitSuccessFlowDirections.actionToFragmentPermitSuccess(
                        event.applicationTypeKey,
                        event.applicationNumber,
                        event.applicationId
                    )
                )
            }
            is OffPlanEvent.OpenValidationErrorScreen -> {
                // The validation response, application type and property and contract ids go to
                // the prevalidation screen unchanged.
                navigate(
                    ServicePrevalidationDirections.toServiceValidation(
                        event.errorValidationResponse,
                        event.applicationType,
                        event.propertyID,
                        event.contractID
                    )
                )
            }
            is OffPlanEvent.ShowPropertiesValidationScreen -> navigate(
                PropertiesValidationDirections.showPropertiesValidation(event.validations)
            )
            // GetApplicationDetails and InitApplication are handled in the view model.
            else -> {}
        }
    }

    /**
     * The container is emptied before views are added, so a repeated emission replaces the form
     * instead of adding to it. For example, two emissions of three views each leave three views,
     * not six.
     */
    private fun handleFields(pair: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>) {
        viewBinding.fieldsLL.removeAllViews()
        // pair.second holds the fields keyed by group name and pair.first the group headers in
        // display order.
        pair.second.toApplicationFieldsView(
            requireContext(),
            true,
            pair.first
        ).forEach {
            viewBinding.fieldsLL.addView(it)
        }
    }

    /**
     * Only the advertisement and marketing permit keys map to a title string, and any other key
     * sets an empty title.
     */
    private fun handleTitle(key: ApplicationTypeKey) {
        viewBinding.toolbar.title = (
            when (key) {
                ApplicationTypeKey.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE -> getString(R.string.off_plan_advertisement_registration)
                ApplicationTypeKey.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE -> getString(R.string.off_plan_marketing_registration)
                else -> ""
            }
        )
    }
}
