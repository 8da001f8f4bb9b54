/*
 * Shows why an application failed pre-validation and lets the user leave the screen. The view
 * model pushes states to handleState and one-off events to handleEvent. A technical issue shows
 * only the error view. Any other issue lists its errors in the RecyclerView, with title, wording,
 * colours and icon chosen by whether the application type is in the permit or professional
 * services sets. The module built during injection receives this fragment. handleState finds the
 * adapter by casting the one attached in onViewCreated, so the list must be set up before a
 * non-technical state is shown.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.prevalidation.databinding.FragmentPrevalidationBinding
import ae.mitevel.dari.features.application.prevalidation.di.DaggerPreValidationComponent
import ae.mitevel.dari.features.application.prevalidation.di.PreValidationModule

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Binds the prevalidation layout and reuses the view model held by BaseFragment for both data
 * binding and observation.
 */
class FragmentPreValidation : BaseFragment<FragmentPrevalidationBinding, PreValidationViewModel>(R.layout.fragment_prevalidation) {

    /**
     * Permit types, joined with the professional types in handleState to form the "services" set
     * that drives the blue services styling.
     */
    private val permitServicesTypes = arrayOf<ApplicationType>(
        OffPlanAdvertisementPermit,
        OffPlanMarketingPermit,
        RealStateProjectLaunch,
        RealStateLocalExhibition,
        RealStateForeignExhibition
    )

    /**
     * Professional types in the services set; ProfessionalRegistration is also the one type that
     * handleEvent sends to the services list instead of popping back.
     */
    private val professionalServicesTypes = arrayOf<ApplicationType>(
        BrokerIndividualRegistration,
        BrokerEmployeeRegistration,
        BrokerCompanyRegistration,
        AuctioneerEmployeeRegistration,
        AuctioneerCompanyRegistration,
        EvaluatorEmployeeRegistration,
        EvaluatorCompanyRegistration,
        PrimaryDeveloperRegistration,
        SecondaryDeveloperRegistration,
        EscrowAccountTrusteeRegistration,
        SurveyingCompany,
        SurveyingEmployee,
        ProfessionalRegistration
    )

    override fun onInitDataBinding() {
        // Exposes the view model to the layout's binding expressions.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds a fresh component for each fragment, wiring core and analytic components, and
        // injects this fragment's dependencies.
        DaggerPreValidationComponent.builder()
            .preValidationModule(PreValidationModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions are tied to the fragment, so states and events arrive through the two
        // handlers below.
        observe(viewModel.state, ::handleState)
        observe(viewModel.event, ::handleEvent)
        // Created once per view; handleState later reaches it only through RVPendingItems.adapter,
        // not through this local.
        val preValidationAdapter = PreValidationAdapter()
        viewBinding.RVPendingItems.run {
            adapter = preValidationAdapter
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that item changes never resize the list view itself.
            setHasFixedSize(true)
        }
    }

    /**
     * Only the two issue states change the UI; any other state subtype leaves the views untouched.
     */
    private fun handleState(state: PreValidationViewState) {
        viewBinding.run {
            if (state is PreValidationViewState.TechnicalIssue) {
                notTechErrorGroup.setVisible(false)
                techErrorView.setVisible(true)
                toolbar.title = getString(R.string.title_technical_issue)
            } else if (state is PreValidationViewState.NonTechnicalIssue) {
                // Concatenates both arrays into one 18-entry array, rebuilt on every state and
                // used for every services check below.
                val listOfAllServices = permitServicesTypes + professionalServicesTypes

                // The divider shows only for types outside the services set, such as
                // SellAndPurchase or any unlisted type.
                Divider.setVisible(listOfAllServices.contains(state.applicationType).not())
                notTechErrorGroup.setVisible(true)
                techErrorView.setVisible(false)
                if (listOfAllServices.contains(state.applicationType))
                    toolbar.title = getString(R.string.services)
                else
                    toolbar.title = getString(R.string.membership_and_service)

                // Branch order matters: the services check wins first, then SellAndPurchase gets
                // the error count formatted in, e.g. three errors give "3", and every other type
                // gets the generic title.
                val issueTitle = when {
                    listOfAllServices.contains(state.applicationType) -> {
                        getString(R.string.label_issue_consists_in_application)
                    }
                    state.applicationType is SellAndPurchase -> {
                        getString(R.string.label_issue_sale_prepdminary_consists_in, state.errors.size.toString())
                    }
                    else -> {
                        getString(R.string.label_issues_consists_in)
                    }
                }
                TVPendingTitle.text = issueTitle

                // Same membership test picks either the blue services text, background and icon or
                // the green membership ones, so all four attributes always switch together.
                TVClearBlock.apply {
                    if (listOfAllServices.contains(state.applicationType)) {
                        text = getString(R.string.title_check_services)
                        background = ResourcesCompat.getDrawable(resources, R.drawable.shape_rectangle_blue, null)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_services_prevalidation), null, null, null)
                        setTextColor(resources.getColor(R.color.lightBlue))
                    } else {
                        text = getString(R.string.title_check_membership)
                        background = ResourcesCompat.getDrawable(resources, R.drawable.shape_rectangle_green, null)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.ic_membership_home), null, null, null)
                        setTextColor(resources.getColor(R.color.colorPrimary))
                    }
                }

                (RVPendingItems.adapter as PreValidationAdapter).submitList(state.errors)
            }
        }
    }

    private fun handleEvent(event: PreValidationEvent) {
        // The when is exhaustive over the two handled events; both end by leaving this screen.
        when (event) {
            is PreValidationEvent.GoToServices -> {
                // Equality against the ProfessionalRegistration object decides the route; every
                // other type simply returns to the previous screen.
                if (event.applicationType == ProfessionalRegistration)
                    navigate(DeepLinks.Destination.ServicesList(), false)
                else
                    popBackStack()
            }
            PreValidationEvent.Dismiss -> {
                popBackStack()
            }
        }
    }

}
