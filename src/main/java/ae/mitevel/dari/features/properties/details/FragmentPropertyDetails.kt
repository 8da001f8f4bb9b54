/*
 * Displays the details screen for one property and turns the user's taps into navigation,
 * downloads and referral links. The fragment observes six streams of its view model: screen state,
 * the list of detail sections, header data, whether the user is a company, one-off events and the
 * visibility of the initiate-services button. Taps on list rows and banners do not act directly;
 * they write an event into the view model's event holder, which comes back through handleEvent and
 * is dispatched there. Download requests are handed back to the view model together with the cache
 * directory path, and the file-based events OpenPDF and LoadGISImage then open a viewer or restyle
 * the header.
 */
package ae.mitevel.dari.features.properties.details

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setHorizontalItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.visible
import ae.mitevel.dari.commons.ui.extensions.addOnOffsetChangedListener
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.ui.bindings.textAndDrawableTintColor
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.openEtisalatReferralLinkView
import ae.mitevel.dari.commons.views.utils.openShoryReferralLinkView
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination.ApplicationReview
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination.ModifyLeaseContract
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination.RenewLeaseContract
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination.ServicesList
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.databinding.FragmentPropertyDetailsBinding
import ae.mitevel.dari.features.properties.details.di.DaggerPropertyDetailsComponent
import ae.mitevel.dari.features.properties.details.di.PropertyDetailsModule
import ae.mitevel.dari.features.properties.details.models.PropertyDetails
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.Dismiss
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.LoadGISImage
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenEtisalatReferralView
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenModifyContractScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenPDF
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenRenewContractScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenServiceListScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenShoryReferralLink
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenTerminateContractScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.OpenValidationErrorScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.RequestDownloadContract
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.RequestDownloadGISImage
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.ShowPropertiesValidationScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.ShowSubPMAsValidationScreen
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent.ValidateService
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState.DownloadingFail
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState.Error
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState.Failure
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState.Loaded
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState.Loading

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FragmentPropertyDetails : BaseFragment<FragmentPropertyDetailsBinding, PropertyDetailsViewModel>(
    R.layout.fragment_property_details
) {

    /**
     * Hands the fragment's view model to the layout's binding variable, so layout expressions can
     * read it directly.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the screen's Dagger component from the shared core and analytic components plus a
     * module built with this fragment, then injects the fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerPropertyDetailsComponent.builder()
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .propertyDetailsModule(PropertyDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is registered against the view model's stream, and its handler runs on
        // every emission; events and state are kept separate so a one-off action such as
        // navigation is not mixed with the screen's visible state.
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.propertyDetails, ::handleData)
        observe(viewModel.headerTitle, ::handleTitle)
        observe(viewModel.userIsCompany, ::initBannerView)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.handleShowAndHideInitiateService, ::observeHandleShowAndHideAction)

        with(viewBinding) {
            // Fade the toolbar title in and the back button out as the app bar collapses
            val alphaInViews = listOf(TVTitle, IVBack)
            // listOfNotNull drops the back button when the layout has none, so the alpha loop
            // below then has nothing to update.
            val alphaOutViews = listOfNotNull(backButton)
            // The listener reports collapse as a fraction; for example, at 0.25 the title views
            // get alpha 0.25 and the back button's root gets 0.75.
            appBar.addOnOffsetChangedListener { percentage ->
                val invPercentage = 1 - percentage
                alphaInViews.forEach { view -> view.alpha = percentage }
                alphaOutViews.forEach { view -> view.rootView.alpha = invPercentage }
            }
            // Inside with(viewBinding) the bare name viewModel would resolve to the binding's
            // nullable variable, so the fragment's own view model is named explicitly to post
            // Dismiss.
            backButton?.rootView?.setOnClickListener { this@FragmentPropertyDetails.viewModel._event.value = Dismiss }

            RVPropertyDetails.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // setHasFixedSize tells the RecyclerView that adapter changes do not resize the
                // list itself, which lets it skip a full relayout when items change.
                setHasFixedSize(true)
                // Spacing is given as 0 for one side and the _18sdp dimension in pixels for the
                // other, applied as an item decoration between the vertical rows.
                setHorizontalItemDecorationSpacing(0, resources.getDimensionPixelSize(R.dimen._18sdp))
            }
        }
    }

    /**
     * Only Loading and Loaded change visibility; the three failure states show an error popup and
     * leave the loader and banner as they were.
     */
    private fun handleViewState(viewState: PropertyDetailsViewState) {
        when (viewState) {
            // While loading, the full-screen loader is shown and the banner is hidden, and Loaded
            // reverses both.
            Loading -> {
                viewBinding.fullScreenLoadingView.visible = true
                viewBinding.bannerView.visible = false
            }

            Loaded -> {
                viewBinding.fullScreenLoadingView.visible = false
                viewBinding.bannerView.visible = true
            }

            is Failure -> {
                showError(viewState.error)
            }

            is DownloadingFail -> {
                showError(viewState.error)
            }

            is Error -> {
                showError(viewState.error)
            }
            else -> Unit
        }
    }

    /**
     * Every emission builds a new adapter over the given sections instead of updating the old one,
     * so row state is rebuilt each time.
     */
    private fun handleData(sections: List<PropertyDetails>) {
        viewBinding.RVPropertyDetails.adapter = PropertyDetailsAdapter(
            item = sections,
            onClickAction = { view ->
                when (view.id) {
                    // The tenant row's buttons (renew, view contract, deregister) lead to the same actions
                    R.id.MCVRegisterRenewal, R.id.btnRenew -> {
                        // Renewal and the remaining service actions are first sent through
                        // ValidateService with the current property and contract IDs; the screen
                        // for the service is not opened here.
                        viewModel._event.value = ValidateService(
                            applicationType = LeaseRenewal,
                            propertyId = viewModel.propertyID,
                            contractId = viewModel.contractId,
                        )
                    }
                    R.id.MCVRegisterAmendment -> {
                        viewModel._event.value = ValidateService(
                            applicationType = LeaseAmendment,
                            propertyId = viewModel.propertyID,
                            contractId = viewModel.contractId,
                        )
                    }

                    R.id.MCVRegisterTermination -> {
                        viewModel._event.value = ValidateService(
                            applicationType = LeaseTerminateByCourt,
                            propertyId = viewModel.propertyID,
                            contractId = viewModel.contractId,
                        )
                    }
                    // Cancellation picks its type from the contract state: with an active contract
                    // the request is LeaseCancel, otherwise it is LeaseClosure.
                    R.id.MCVRegisterCancellation, R.id.btnDeref -> {
                        viewModel._event.value = ValidateService(
                            applicationType = when {
                                viewModel.hasActiveContract -> {
                                    LeaseCancel
                                }
                                else -> {
                                    LeaseClosure
                                }
                            },
                            propertyId = viewModel.propertyID,
                            contractId = viewModel.contractId,
                        )
                    }
                    R.id.MCVDownloadContract, R.id.btnViewContract -> {
                        // The file name is built from the application ID, so an ID of 42 gives
                        // Contract_42.pdf.
                        val contractName = "Contract_${viewModel.applicationID}.pdf"
                        viewModel._event.value = RequestDownloadContract(
                            applicationID = viewModel.applicationID,
                            documentName = contractName,
                        )
                    }
                }
            }
        )
    }

    /**
     * The collapsed toolbar title and the expanded header subtitle both show headerSubTitle, and
     * the header block is made visible once data arrives.
     */
    private fun handleTitle(data: PropertyDetailsViewModel.HeaderData) {
        with(viewBinding) {
            TVTitle.text = data.headerSubTitle
            consHeaderDetails.visible = true
            TVHeaderTitle.text = data.headerTitle
            TVHeaderSubTitle.text = data.headerSubTitle
            // The bundled header drawable is set only when the view model reports no GIS image;
            // because the binding's view model is nullable, a null value is not equal to false and
            // leaves the image untouched.
            if (viewModel?.hasGISImage == false) {
                IVPropertyHeader.setImageResource(data.imgRes)
            }
        }
    }

    /**
     * Rebuilds the banner slider for the current user kind; it runs each time userIsCompany emits.
     */
    private fun initBannerView(userIsCompany: Boolean) {
        // Individual users get two Etisalat banners (English and Arabic drawables) and company
        // users get one advertising banner; the Shory banner is always appended, giving three
        // banners or two.
        fun getBanners(): SliderBannerField {
            val banners = mutableListOf<BannerField>()
            if (userIsCompany.not()){
                banners.add(
                    BannerField(
                        R.drawable.etisalat_individual_banner_en,
                        "",
                        BannerType.ETISALAT
                    )
                )
                banners.add(
                    BannerField(
                        R.drawable.etisalat_individual_banner_ar,
                        "",
                        BannerType.ETISALAT
                    )
                )
            }else{
                banners.add(
                    BannerField(
                        R.drawable.etisalat_advertise_banner,
                        "",
                        BannerType.ETISALAT
                    )
                )
            }
            banners.add(
                BannerField(
                    R.drawable.shory_banner,
                    "",
                    BannerType.SHORY
                )
            )
            return SliderBannerField("", banners)

        }

        with(viewBinding.bannerView) {
            // Old slider views are removed first so that a repeated emission replaces the banner
            // instead of stacking a second slider.
            removeAllViews()
            val newView = getBanners().toView(requireContext()) { field ->
                // A banner tap opens the referral view of its provider
                if (field is BannerField) {
                    when (field.bannerType) {
                        BannerType.ETISALAT -> {
                            // The company flag is read again from the view model when the banner
                            // is tapped, and a null value counts as not a company.
                            viewModel._event.value = OpenEtisalatReferralView(
                                viewModel.keyValueDatabase.isEnglish(),
                                viewModel._userIsCompany.value == true
                            )
                        }
                        BannerType.SHORY -> {
                            viewModel._event.value = OpenShoryReferralLink(viewModel.keyValueDatabase.isEnglish())
                        }
                        else -> {}
                    }
                }
            }
            addView(newView)
        }
    }

    /**
     * Dispatches each event from the view model; the navigation cases pass popUp = false, and the
     * remaining event types fall through to Unit.
     */
    private fun handleEvent(event: PropertyDetailsEvent) {
        when (event) {
            Dismiss -> {
                popBackStack()
            }
            is OpenServiceListScreen -> {
                // The destructuring is positional, so its order must match the order of the
                // event's properties; reordering those properties would silently swap the
                // arguments given to ServicesList.
                val (propertyId, municipalityId, contractId, propertySystemType, propertyType) = event
                navigate(
                    destination = ServicesList(
                        propertyId,
                        municipalityId,
                        contractId,
                        propertySystemType,
                        propertyType
                    )
                    ,popUp = false
                )
            }
            is OpenRenewContractScreen -> {
                // Renewal and modification both take the contract ID and lease unit type, but they
                // lead to different destinations.
                val (contractId, leaseUnitType) = event
                navigate(
                    destination = RenewLeaseContract(
                        contractId,
                        leaseUnitType
                    ),
                    popUp = false
                )
            }
            is OpenTerminateContractScreen -> {
                // Termination goes to the application review destination, with the event's
                // application type passed as the workflow type.
                val (contractId, applicationType) = event
                navigate(
                    destination = ApplicationReview(
                        contractId = contractId,
                        applicationWorkFlowType = applicationType
                    ),
                    popUp = false
                )
            }
            is OpenModifyContractScreen -> {
                val (contractId, leaseUnitType) = event
                navigate(
                    destination = ModifyLeaseContract(
                        contractId,
                        leaseUnitType
                    ),
                    popUp = false
                )
            }
            is RequestDownloadContract -> {
                // The download request is passed back to the view model together with the app's
                // cache directory path; contract and GIS image requests take the same route.
                viewModel.continueDownloadDocument(event, requireContext().cacheDir.path)
            }
            is RequestDownloadGISImage -> {
                viewModel.continueDownloadDocument(event, requireContext().cacheDir.path)
            }
            is OpenPDF -> {
                // Opens the downloaded file by its path in the document viewer.
                openDocViewer(event.file.path)
            }
            is LoadGISImage -> {
                with(viewBinding) {
                    // When the GIS image file arrives, it replaces the header image, and the
                    // header is restyled: a gradient background, white title texts, tinted status
                    // labels and a white back button title and icon.
                    IVPropertyHeader.setImageURI(Uri.fromFile(event.file))
                    consHeaderDetails.setBackgroundResource(R.drawable.gis_details_gradient)
                    TVHeaderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    TVHeaderSubTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    TVLeased.textAndDrawableTintColor()
                    TVMortgaged.textAndDrawableTintColor()
                    TVBlocked.textAndDrawableTintColor()
                    TVOffPlan.textAndDrawableTintColor()
                    TVConstructed.textAndDrawableTintColor()
                    // The back-button views are reached through safe calls, so this step does
                    // nothing when the layout has no back button.
                    backButton?.TVTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    backButton?.IVBack?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            is OpenValidationErrorScreen -> {
                // Positional destructuring again: the four values must match the event's property
                // order before they are passed by name to the validation screen.
                val (applicationType, errorValidationResponse, propertyID, contractID) = event

                navigate(
                    ServicePrevalidationDirections.toServiceValidation(
                        errorValidation = errorValidationResponse,
                        applicationType = applicationType,
                        propertyID = propertyID,
                        contractID = contractID,
                    )
                )
            }
            is ShowPropertiesValidationScreen -> {
                navigate(PropertiesValidationDirections.showPropertiesValidation(event.validations))
            }
            is ShowSubPMAsValidationScreen -> {
                // The sub-PMA validation list is turned into an array because the navigation
                // direction takes an array argument.
                navigate(AddPmaFlowDirections.showSubPmaValidation(event.validations.toTypedArray()))
            }
            is OpenEtisalatReferralView -> {
                // The company flag from the event is passed on as isPartner for the referral view.
                openEtisalatReferralLinkView(isPartner = event.userIsCompany, isEnglish = event.isEnglish)
            }
            is OpenShoryReferralLink -> {
                openShoryReferralLinkView(isEnglish = event.isEnglish)
            }

            else -> Unit
        }
    }

    /**
     * Shows or hides the initiate-services button from the isShow flag of each emission.
     */
    private fun observeHandleShowAndHideAction(handleShowAndHideInitiateService: PropertyDetailsViewModel.HandleShowAndHideInitiateService) {
        viewBinding.btnInitServices.visible = handleShowAndHideInitiateService.isShow
    }

}
