/*
 * Runs the screen that lists the user's applications and tasks, and turns view-model output into
 * navigation and UI updates. Tab clicks and the toolbar filter button write straight into
 * ApplicationsContainerViewModel: its selected tab, filters, system type and event value. Three
 * observers send its output onward: events become navigation to a flow, a deep link, search, an
 * error page or the contact view; view states toggle the loading overlay; tab counts update a
 * tab's badge. The tab selection is kept in the view model, so tabs rebuilt with a new view
 * reselect the same tab. Each resume posts UpdateTasksCount to the view model.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.getLanguageKey
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.filter.filtersStateIcon
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.commons.views.searchview.InputType
import ae.mitevel.dari.commons.views.SearchListDirections
import ae.mitevel.dari.commons.views.RedirectErrorNavigationDirections
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.OffPlanFirstSellLand
import ae.mitevel.dari.core.local.entity.application.OffPlanFirstSellUnit
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationsSystemType
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate as navigateToDeepLink
import ae.mitevel.dari.features.application.addemployee.AddEmployeeFlowDirections
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.developerPermits.PermitsFlowDirections
import ae.mitevel.dari.features.application.drc.DrcFlowDirections
import ae.mitevel.dari.features.application.lease.LeaseFragmentDirections
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaFragmentDirections
import ae.mitevel.dari.features.application.mortgage.MortgageFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageModificationFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageReleaseFlowDirections
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationFragmentDirections
import ae.mitevel.dari.features.application.professional.BrokerRegistrationFlowDirections
import ae.mitevel.dari.features.application.professional.ProfessionalRegistrationFlowDirections
import ae.mitevel.dari.features.application.rentPayment.RentPaymentFragmentDirections
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragmentDirections
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragmentDirections
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.container.di.ApplicationManagerModule
import ae.mitevel.dari.features.applications.container.di.DaggerApplicationManagerComponent
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.container.enums.TabCount
import ae.mitevel.dari.features.applications.databinding.FragmentApplicationManagerBinding
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Layout fragment_application_manager is bound as FragmentApplicationManagerBinding, and
 * dependencies for this fragment are injected in onInitDependencyInjection.
 */
class FragmentApplicationManager : BaseFragment<FragmentApplicationManagerBinding, ApplicationsContainerViewModel>(R.layout.fragment_application_manager) {

    override fun onInitDataBinding() {
        // Setting the lifecycle owner lets observable values bound in the layout update while this
        // fragment is active.
        viewBinding.lifecycleOwner = this
    }

    override fun onInitDependencyInjection() {
        // The feature's Dagger component is built from the shared core and analytics components
        // plus a module holding this fragment, then injects into this fragment.
        DaggerApplicationManagerComponent.builder()
            .applicationManagerModule(ApplicationManagerModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from any pushed screen asks for the task
        // count again.
        viewModel._event.value = ApplicationEvent.UpdateTasksCount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer feeds one handler: events drive navigation, state drives the loading
        // overlay, and tab counts drive tab badges.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        observe(viewModel.tabCount, ::showTabCount)

        // Selection flags are read from viewModel.lastSelectedTab, so the tab picked before the
        // view was recreated shows as selected again. The Task tab starts with a count of 0 until
        // showTabCount replaces it.
        val tabsList = listOf(
            TabData(
                ApplicationManagerTab.APPLICATION,
                getString(R.string.my_applications),
                viewModel.lastSelectedTab == ApplicationManagerTab.APPLICATION,
            ), TabData(
                ApplicationManagerTab.TASK,
                getString(R.string.task),
                viewModel.lastSelectedTab == ApplicationManagerTab.TASK,
                0,
                true,
            )
        )
        viewBinding.tabs.tabs = tabsList
        // Both branches run the same steps with different tab values: remember the tab, emit the
        // tab event, clear filters, set the system type, push zero applied filters and reload. The
        // type and cleared filters are set before refreshResults, so the reload runs after the
        // switch.
        viewBinding.tabs.onTabClickedListener = { tabData ->
            when (tabData.id as ApplicationManagerTab) {
                ApplicationManagerTab.APPLICATION -> {
                    viewModel.lastSelectedTab = ApplicationManagerTab.APPLICATION
                    viewModel._event.value = ApplicationEvent.ToApplications
                    viewModel.filters.clearFilters()
                    viewModel._applicationsSystemType.value = ApplicationsSystemType.APPLICATION
                    // FiltersApplied(0) follows clearFilters so that the filter icon collected
                    // below matches the now empty filter set.
                    viewModel.pushFiltersEffect(FiltersEffect.FiltersApplied(0))
                    viewModel.refreshResults()
                }

                ApplicationManagerTab.TASK -> {
                    viewModel.lastSelectedTab = ApplicationManagerTab.TASK
                    viewModel._event.value = ApplicationEvent.ToTasks
                    // Only switching to the Task tab records an analytics call.
                    viewModel.applicationsAnalytic.openTask()
                    viewModel.filters.clearFilters()
                    viewModel._applicationsSystemType.value = ApplicationsSystemType.TASK
                    viewModel.pushFiltersEffect(FiltersEffect.FiltersApplied(0))
                    viewModel.refreshResults()
                }
            }
        }
        // The filter screen gets the current filters and system type. If no type has been set yet,
        // the applications list type is used.
        viewBinding.toolbar.onAction1Click = View.OnClickListener {
            viewModel._event.value = ApplicationEvent.OpenFilters(
                viewModel.filters,
                viewModel._applicationsSystemType.value ?: ApplicationsSystemType.APPLICATION
            )
        }
        // Collection runs on the view lifecycle scope, so it stops when the view is destroyed.
        // collectLatest drops an unfinished icon update once a newer effect arrives. If context is
        // null, a null drawable is passed to the toolbar.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterEffects.collectLatest { appliedFilters ->
                viewBinding.toolbar.action1Drawable(context?.let { ContextCompat.getDrawable(it, appliedFilters.filtersStateIcon) })
            }
        }
    }

    /**
     * Each ApplicationEvent maps to one destination through one of two routes. navigate() takes
     * directions within the app graph. navigateToDeepLink() takes a DeepLinks.Destination and here
     * always gets false as its second argument. Events not listed, such as ToApplications, ToTasks
     * and UpdateTasksCount, reach else and do nothing in this handler.
     */
    private fun handleEvent(event: ApplicationEvent) {
        when (event) {
            is ApplicationEvent.ClickOnSearchView -> {
                // The search screen opens with the event's text prefilled and input restricted to
                // numbers.
                val searchDirection = SearchListDirections.toSearch(
                    getString(R.string.account_request_search),
                    event.searchTxt,
                    InputType.Number
                )
                navigate(searchDirection)
            }

            is ApplicationEvent.OpenInvalidScreen -> {
                // The event carries no data that is used here; the expiration destination always
                // gets the same fixed id.
                navigateToDeepLink(DeepLinks.Destination.Expiration(1001L), false)
            }

            ApplicationEvent.OpenContactUs -> {
                openContactUsView()
            }

            is ApplicationEvent.OpenApplicationDetails -> {
                navigate(
                    FragmentApplicationManagerDirections.FromApplicationListToDetails(
                        applicationType = event.applicationType,
                        applicationStep = event.applicationStep,
                        applicationId = event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenCompletedApplication -> {
                // applicationNumber is the same id as applicationID, converted to a string; for id
                // 42 it is "42".
                navigate(
                    SuccessApproveFlowDirections.toApproveApplication(
                        applicationID = event.applicationID,
                        applicationType = event.applicationType,
                        applicationStep = event.applicationStep,
                        isAccept = event.isAccept,
                        applicationApproveStatus = event.applicationApproveStatus,
                        applicationNumber = event.applicationID.toString()
                    )
                )
            }

            is ApplicationEvent.OpenPaymentSummary -> {
                // Deep-link destinations take the step's .value, while the navigate() directions
                // in this handler pass the step object itself.
                navigateToDeepLink(
                    DeepLinks.Destination.PaymentSummary(
                        applicationWorkflowKey = event.applicationType,
                        applicationID = event.applicationId,
                        currentApplicationStep = event.applicationStep.value
                    ),
                    false
                )
            }

            is ApplicationEvent.OpenLeaseFlow -> {
                // Lease directions take the type's remote key string rather than the type object.
                // The property ids are passed as a LongArray, since a navigation argument cannot
                // be a List.
                val applicationRemoteKey = event.applicationType.getRemoteKey()
                navigate(
                    LeaseFragmentDirections.openLease(
                        applicationRemoteKey, event.leaseUnitSelectionType, event.propertiesIds.toLongArray(), applicationId = event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenSellFlow -> {
                navigateToDeepLink(DeepLinks.Destination.SellFlow(propertyId = event.propertyId, applicationID = event.applicationId), false)
            }

            is ApplicationEvent.OpenAddCompanyFlow -> {
                // Adding and updating a company open the same destination; only the fixed type
                // argument, AddCompany or UpdateCompany, differs.
                navigateToDeepLink(
                    DeepLinks.Destination.RegisterCompanyAccount(
                        AddCompany, event.applicationId
                    ),
                    false
                )
            }

            is ApplicationEvent.OpenUpdateCompanyFlow -> {
                navigateToDeepLink(
                    DeepLinks.Destination.RegisterCompanyAccount(
                        UpdateCompany, event.applicationId
                    ),
                    false
                )
            }

            is ApplicationEvent.StartNewServiceNow -> {
                // Action-only directions carry no arguments, so choose_service_flow must be an
                // action reachable from the current destination.
                navigate(ActionOnlyNavDirections(R.id.choose_service_flow))
            }

            is ApplicationEvent.OpenPOAFlow -> {
                navigateToDeepLink(DeepLinks.Destination.EditPOA(event.applicationId), false)
            }

            is ApplicationEvent.OpenCertificateConfirmation -> {
                navigateToDeepLink(
                    DeepLinks.Destination.CertificateConfirm(
                        applicationType = event.applicationType,
                        applicationID = event.applicationId,
                        propertyId = event.propertyId
                    ),
                    false
                )
            }

            is ApplicationEvent.ShowServiceNotEnabledForMobile -> {
                // This branch builds an error page for applications that cannot be continued in
                // the app. The id is formatted once and shared by the messages that need it.
                val applicationIdText = event.applicationID.toString()

                // Off-plan first-sell and off-plan-to-complete types each get their own message
                // format, filled with the web portal URL, the language key and the id. Every other
                // type gets a general message with only the URL and the language key.
                val message = when (event.applicationType) {
                    is OffPlanFirstSellLand, OffPlanFirstSellUnit -> {
                        getString(
                            R.string.off_plan_first_sell_not_available_for_mobile_desc_format,
                            getString(R.string.web_portal_url),
                            getLanguageKey(requireContext()),
                            applicationIdText
                        )
                    }

                    is OffPlanToCompleteLand, OffPlanToCompleteUnit -> {
                        getString(
                            R.string.off_plan_to_complete_not_available_for_mobile_desc_format,
                            getString(R.string.web_portal_url),
                            getLanguageKey(requireContext()),
                            applicationIdText
                        )
                    }

                    else -> {
                        getString(
                            R.string.service_not_available_for_mobile_desc_format,
                            getString(R.string.web_portal_url),
                            getLanguageKey(requireContext())
                        )
                    }
                }
                // getTaskState maps the raw status to a progress state. Cancelled, draft, rejected
                // and returned applications are titled as not found; any other state is titled
                // service not available.
                val errorTitle = when (ApplicationProgressStatus.getTaskState(event.applicationStatus)) {
                    ApplicationProgressStatus.CANCELLED,
                    ApplicationProgressStatus.DRAFT,
                    ApplicationProgressStatus.REJECTED,
                    ApplicationProgressStatus.RETURNED -> {
                        getString(R.string.application_not_found)
                    }

                    else -> {
                        getString(R.string.service_not_available_title)
                    }
                }
                // If the login state is still null, the error screen is told the user is logged
                // in.
                navigate(RedirectErrorNavigationDirections.openRedirectErrorFragment(errorTitle, message, viewModel.isLogin.value ?: true))
            }

            is ApplicationEvent.OpenMortgageFlow -> {
                // Mortgage owner directions take the type, property id and application id in that
                // order.
                navigate(
                    MortgageFlowDirections.openMortgageOwnerFlow(
                        event.applicationType, event.propertyId, event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenMortgageReleaseFlow -> {
                // Release always passes the fixed type MortgageRelease, whatever type the event
                // held.
                navigate(
                    MortgageReleaseFlowDirections.openMortgageReleaseFlow(
                        MortgageRelease, event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenMortgageModificationFlow -> {
                // Unlike release, modification also forwards openFromReview and the application
                // step.
                navigate(
                    MortgageModificationFlowDirections.openMortgageModificationFlow(
                        applicationType = MortgageModification, applicationId = event.applicationId, openFromReview = event.openFromReview, applicationStep = event.applicationStep
                    )
                )
            }

            is ApplicationEvent.ResubmitContract -> {
                // Resubmitting a contract reuses the application's id and type on the deep-link
                // destination.
                navigateToDeepLink(
                    DeepLinks.Destination.ResubmitContract(
                        applicationID = event.applicationId, applicationType = event.applicationType
                    ),
                    false
                )
            }

            is ApplicationEvent.OpenApplicationReview -> {
                // isOpenedFromTasks is passed through, so the review screen is told which list it
                // was opened from.
                navigateToDeepLink(
                    DeepLinks.Destination.ApplicationReview(
                        applicationID = event.applicationId,
                        applicationStep = event.applicationStep.value,
                        applicationWorkFlowType = event.applicationType,
                        isOpenedFromTasks = event.isOpenedFromTasks
                    ),
                    false
                )
            }

            is ApplicationEvent.OpenPMAFlow -> {
                // PMA and broker directions take the type's remote key string, while the permits,
                // professional and mortgage directions take the type object.
                navigate(
                    AddPmaFlowDirections.startPmaFlow(
                        applicationId = event.applicationId,
                        applicationType = event.applicationType.getRemoteKey()
                    )
                )
            }

            is ApplicationEvent.OpenPossessoryPMAFlow -> {
                // Terminating a possessory PMA needs only the application id.
                navigate(
                    TerminatePossessoryPMAFragmentDirections.startTerminatePossessoryPmaFlow(event.applicationId)
                )
            }

            is ApplicationEvent.OpenWaiverMusatahaFlow -> {
                // Waiver, long-lease, rent payment and Musataha registration flows all take both
                // property id and application id. The long-lease directions take them by position,
                // id first.
                navigate(
                    WaiverMusatahaFragmentDirections.openWaiverMusatahaFlow(
                        propertyId = event.propertyId, applicationId = event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenLongLeaseToMusatahaFlow -> {
                navigate(
                    LongLeaseToMusatahaFragmentDirections.startLongLeaseMusataha(
                        event.applicationId, event.propertyId
                    )
                )
            }

            is ApplicationEvent.OpenDRCFlow -> {
                // DRC and add-employee flows take only the application id.
                navigate(DrcFlowDirections.startDrcFlow(applicationId = event.applicationId))
            }

            is ApplicationEvent.OpenRentPaymentFlow -> {
                navigate(
                    RentPaymentFragmentDirections.openRentPaymentFlow(
                        propertyId = event.propertyId, applicationId = event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenValuationCertificateFlow -> {
                // Valuation certificate and appointment booking go through deep links, not through
                // graph directions.
                navigateToDeepLink(
                    DeepLinks.Destination.IssueValuationCertificate(
                        applicationType = event.applicationType, applicationID = event.applicationId
                    ),
                    false
                )
            }

            is ApplicationEvent.OpenCompanyAddEmployeeFlow -> {
                navigate(
                    AddEmployeeFlowDirections.addEmployee(
                        applicationId = event.applicationId
                    )
                )
            }

            is ApplicationEvent.StartAppointmentBookingFlow -> {
                navigateToDeepLink(
                    DeepLinks.Destination.StartBookAppointment(
                        applicationID = event.applicationId,
                        currentApplicationStep = event.applicationStep.value,
                        applicationWorkflowKey = event.applicationType
                    ),
                    false
                )
            }

            is ApplicationEvent.OpenProfessionalFlow -> {
                // The first argument is always null when the professional flow is opened from this
                // screen.
                navigate(
                    ProfessionalRegistrationFlowDirections.startProfessionalFlow(
                        null, event.applicationType, event.applicationId
                    )
                )
            }

            is ApplicationEvent.OpenBrokerFlow -> {
                // Unlike the other resume routes, the broker flow gets no application id, only the
                // type's remote key.
                navigate(
                    BrokerRegistrationFlowDirections.startBrokerFlow(
                        event.applicationType.getRemoteKey()
                    )
                )
            }

            is ApplicationEvent.OpenPermitsFlow -> {
                navigate(
                    PermitsFlowDirections.startPermitsFlow(
                        applicationId = event.applicationId, applicationType = event.applicationType
                    )
                )
            }

            is ApplicationEvent.OpenMusatahaRegistrationFlow -> {
                navigate(
                    MusatahaRegistrationFragmentDirections.startMusatahaRegistrationFlow(
                        applicationId = event.applicationId, propertyId = event.propertyId
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Loading shows the overlay. Success and failure both hide it, and failure also shows its
     * error through showError.
     */
    private fun handleState(state: ApplicationsViewState) {
        with(viewBinding.loadingView) {
            when (state) {
                ApplicationsViewState.Loading -> {
                    setVisible(true)
                }

                ApplicationsViewState.Success -> {
                    setVisible(false)
                }

                is ApplicationsViewState.Failure -> {
                    setVisible(false)
                    showError(state.error)
                }
            }
        }
    }

    private fun showTabCount(tabCount: TabCount) {
        // The tab is matched by id, so a count for a tab that is not in the list finds nothing and
        // is ignored. The TabData is changed in place and then redrawn by updateTab; for example,
        // TabCount(TASK, 3) sets the Task tab's count to 3.
        val selectedTab = viewBinding.tabs.tabs.firstOrNull { it.id as ApplicationManagerTab == tabCount.tabID }
        selectedTab?.count = tabCount.count
        selectedTab?.let { viewBinding.tabs.updateTab(it) }
    }

}
