/*
 * Shows a payment summary for an application as a list of generated field views above a checkout
 * button, and turns the view model's output into navigation, dialogs and loader states. Once the
 * view is created it observes four view model streams: events drive navigation and dialogs, view
 * states drive loaders, errors and checkout enablement, the groups-and-fields pair rebuilds the
 * field list, and the checkout text updates the button label. Many user actions, such as field
 * clicks, document download requests and cancel confirmation, are written back into
 * viewModel._event, so they pass through the view model's event stream again before anything else
 * acts on them. The canSubmit flag is shared between the view state handler and the loader helper,
 * so that hiding a loader does not undo a CanNotSubmit.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.PartiesListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsFragmentDirections
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyFlowDirections
import ae.mitevel.dari.features.payment.PaymentFlowDirections
import ae.mitevel.dari.features.payment.PermitSuccessFlowDirections
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections
import ae.mitevel.dari.features.payment.databinding.FragmentOwnerPaymentBinding
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog
import ae.mitevel.dari.features.payment.paymentsummary.di.DaggerPaymentSummaryComponent
import ae.mitevel.dari.features.payment.paymentsummary.di.PaymentSummaryModule

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

class FragmentPaymentSummary : BaseFragment<FragmentOwnerPaymentBinding, PaymentSummaryViewModel>(
    R.layout.fragment_owner_payment
) {

    /**
     * Holds the most recent CanSubmit or CanNotSubmit decision and is read whenever the field
     * loader is hidden. It starts true, so before either state arrives, hiding the loader enables
     * checkout.
     */
    private var canSubmit = true

    override fun onInitDataBinding() {
        // Hands the view model to the layout so its binding expressions can read it.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the screen's Dagger component from a module that receives this fragment plus the
        // shared core and analytic components, then injects this fragment's dependencies.
        DaggerPaymentSummaryComponent
            .builder()
            .paymentSummaryModule(PaymentSummaryModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        (viewModel.groupsAndFields.value?.first as? List<*>)?.let {
            if (it.isNotEmpty()) {
                showHideSubmittingFieldsLoader(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler runs on this fragment's observation of its stream, so events, states, field
        // data and button text are applied independently of each other.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.checkoutBtnTxt, ::updateCheckout)
    }

    /**
     * Showing dims the fields to half opacity, puts the button into loading mode and raises the
     * touch interceptor to block input. Hiding re-enables the button only while submission is
     * allowed, so a CanNotSubmit lasts until the next CanSubmit.
     */
    private fun showHideSubmittingFieldsLoader(show: Boolean) {
        val touchInterceptorView = viewBinding.touchInterceptorView
        val fieldsLL = viewBinding.fieldsLL
        val btnCheckout = viewBinding.btnCheckout
        if (show) {
            fieldsLL.alpha = .5f
            btnCheckout.isLoading = true
            touchInterceptorView.setVisible(true)
        } else {
            fieldsLL.alpha = 1f
            btnCheckout.isLoading = false
            // The label is taken again from the latest checkoutBtnTxt value when loading ends.
            btnCheckout.text = viewModel.checkoutBtnTxt.value
            touchInterceptorView.setVisible(false)
            // Uses the stored flag instead of true, so a CanNotSubmit received earlier keeps the
            // button disabled after any loader hide.
            btnCheckout.isEnabled = canSubmit
        }
    }

    /**
     * Events that have no branch here, such as DownloadDocument and CancelApplication, fall
     * through to the final else and are ignored by the fragment.
     */
    private fun handleEvent(paymentSummaryEvent: PaymentSummaryEvent) {
        when (paymentSummaryEvent) {
            PaymentSummaryEvent.Dismiss -> {
                findNavController().popBackStack()
            }
            is PaymentSummaryEvent.CheckoutWithCard -> {
                // The payment service request from the event is passed unchanged as the argument
                // of the AdPay destination.
                navigate(PaymentFlowDirections.toAdPay(paymentSummaryEvent.paymentServiceRequest))
            }

            is PaymentSummaryEvent.OpenSuccessPaymentScreen -> {
                // open app appointment screen for sale and purchase applications

                if(paymentSummaryEvent.applicationWorkflowKey.getRemoteKey() == ApplicationTypeKey.SELL_AND_PURCHASE) {
                    // Only workflow keys whose remote key is SELL_AND_PURCHASE take this deep
                    // link, with popUp set to false. Every other key goes to the generic success
                    // screen with the approve status fixed to PAYMENT and the service fee passed
                    // as text.
                    navigate(
                        destination = DeepLinks
                            .Destination
                            .AppointmentConfirmation(
                                paymentSummaryEvent.applicationWorkflowKey,
                                paymentSummaryEvent.applicationID,
                                paymentSummaryEvent.applicationStep
                            ),
                        popUp = false
                    )
                } else {
                    navigate(
                        SuccessApproveFlowDirections.toSuccessPayment(
                            applicationID = paymentSummaryEvent.applicationID,
                            applicationStep = paymentSummaryEvent.applicationStep,
                            applicationType = paymentSummaryEvent.applicationWorkflowKey,
                            applicationApproveStatus = ApplicationApproveStatus.PAYMENT,
                            serviceFee = paymentSummaryEvent.serviceFee.toString(),
                            applicationNumber = paymentSummaryEvent.applicationNumber
                        )
                    )
                }
            }

            is PaymentSummaryEvent.OpenCertificateConfirm -> {
                // Opens the certificate confirmation deep link for the event's application type,
                // application ID and property ID, with popUp set to false.
                navigate(
                    destination = DeepLinks
                        .Destination
                        .CertificateConfirm(
                            paymentSummaryEvent.applicationType,
                            paymentSummaryEvent.applicationId,
                            paymentSummaryEvent.propertyId
                        ),
                    popUp = false
                )
            }

            is PaymentSummaryEvent.ShowCancelApplication -> {
                // Inside apply, this refers to the dialog, so the fragment label is needed to
                // reach the fragment's view model. Confirming posts CancelApplication with status
                // CANCEL for the current application ID.
                CancelApplicationDialog().apply {
                    onCancelApplication = {
                        this@FragmentPaymentSummary.viewModel._event.value = PaymentSummaryEvent.CancelApplication(
                            this@FragmentPaymentSummary.viewModel.applicationID,
                            CancelApplicationStatus.CANCEL
                        )
                    }
                }.showSafely(childFragmentManager)
            }

            is PaymentSummaryEvent.ShowPropertyDetailsReview -> {
                // Opens the property review flow for the plot ID, system type and application
                // number carried by the event.
                navigate(
                    PropertyDetailsReviewFlowDirections.openReviewDetails(
                        plotId = paymentSummaryEvent.plotId,
                        propertySystemType = paymentSummaryEvent.propertySystemType,
                        applicationNumber = paymentSummaryEvent.applicationNumber
                    )
                )
            }
            is PaymentSummaryEvent.OpenSuccessApproveScreen -> {
                // The application ID converted to a string is also passed as the applicationNumber
                // argument.
                val applicationId = paymentSummaryEvent.applicationID.toString()
                navigate(
                    SuccessApproveFlowDirections.toApproveApplication(
                        applicationID = paymentSummaryEvent.applicationID,
                        applicationType = paymentSummaryEvent.applicationType,
                        applicationStep = paymentSummaryEvent.applicationStep,
                        isAccept = true,
                        applicationApproveStatus = paymentSummaryEvent.applicationApproveStatus,
                        applicationNumber = applicationId
                    )
                )
            }
            is PaymentSummaryEvent.ShowApplicationProperty -> {
                // The four PMA application types, AddPMA, PMAAmendment, PMARenewal and
                // PMACancellation, open the selected PMA buildings list for the application ID.
                // Every other type opens the general application property flow with the
                // application object itself.
                val direction = when (val application = paymentSummaryEvent.applicationType) {
                    is AddPMA, is PMAAmendment, is PMARenewal, is PMACancellation ->
                        SelectedPMABuildingsFragmentDirections.openPmaSelectedBuildingsList(
                            paymentSummaryEvent.applicationId
                        )
                    else ->
                        ApplicationPropertyFlowDirections.toApplicationProperty(application, paymentSummaryEvent.applicationId)
                }
                navigate(direction)
            }
            is PaymentSummaryEvent.OpenSelectedBuildingsDetails -> {
                // The filtered buildings are converted to an array because the navigation argument
                // takes an array.
                val direction = PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(
                    selectedProperties = paymentSummaryEvent.properties.toTypedArray()
                )
                navigate(direction)
            }
            is PaymentSummaryEvent.RequestDocumentDownload -> {
                // The request is re-emitted as DownloadDocument with two values added here: the
                // app cache directory path, which needs a Context, and the view model's
                // application ID.
                viewModel._event.value = PaymentSummaryEvent.DownloadDocument(
                    paymentSummaryEvent.documentType,
                    paymentSummaryEvent.documentSubType,
                    requireContext().cacheDir.path,
                    paymentSummaryEvent.documentName,
                    viewModel.applicationID,
                    paymentSummaryEvent.documentId
                )
            }
            is PaymentSummaryEvent.OpenPDF -> {
                // Opens the viewer on the path of the file carried by the event.
                openDocViewer(paymentSummaryEvent.file.path)
            }
            is PaymentSummaryEvent.DownloadBrokerCertificate -> {
                // Opens the broker registration deep link for the workflow key and application ID,
                // with popUp set to false.
                navigate(
                    DeepLinks.Destination.BrokerRegistration(
                        paymentSummaryEvent.applicationWorkflowKey,
                        paymentSummaryEvent.applicationID
                    ),
                    popUp = false
                )
            }
            is PaymentSummaryEvent.ShowListOfParties -> {
                // The parties list is converted to an array for the navigation argument and shown
                // under the event's title.
                navigate(
                    PartiesListDirections.showPartiesList(
                        paymentSummaryEvent.title,
                        paymentSummaryEvent.parties.toTypedArray()
                    )
                )
            }
            is PaymentSummaryEvent.OpenSuccessPermitScreen -> {
                // Opens the permit success screen with the application type key, number and ID.
                navigate(
                    PermitSuccessFlowDirections.actionToFragmentPermitSuccess(
                        applicationTypeKey = paymentSummaryEvent.applicationTypeKey,
                        applicationNumber = paymentSummaryEvent.applicationNumber,
                        applicationId = paymentSummaryEvent.applicationId
                    )
                )
            }
            else -> Unit
        }
    }

    private fun handleViewState(state: PaymentSummaryViewState) {
        when (state) {
            is PaymentSummaryViewState.PaymentFailed -> {
                // The full-screen loader is hidden before the payment error is shown. The field
                // loader is hidden last, which re-enables checkout only if canSubmit is true.
                viewBinding.fullScreenLoadingView.setVisible(false)
                showError(
                    errorCode = state.errorCode,
                    errorMessage = state.errorMessage,
                    moreInfo = null,
                    errorCause = null
                )
                showHideSubmittingFieldsLoader(false)
            }
            is PaymentSummaryViewState.CertificatePaymentFailed -> {
                // This screen is popped before the certificate confirmation is opened with popUp
                // false, so a failed certificate payment leaves the confirmation screen in place
                // of the summary.
                popBackStack()
                navigate(
                    DeepLinks
                        .Destination
                        .CertificateConfirm(
                            applicationType = state.applicationType,
                            applicationID = state.applicationID,
                            propertyId = state.propertyId
                        ),
                    popUp = false
                )
            }
            PaymentSummaryViewState.Loading -> {
                // Loading shows both the full-screen loader and the field loader, and the field
                // loader blocks touches.
                viewBinding.fullScreenLoadingView.setVisible(true)
                showHideSubmittingFieldsLoader(true)
            }
            PaymentSummaryViewState.Loaded -> {
                // Loaded hides both loaders, and checkout ends up enabled or disabled according to
                // canSubmit.
                viewBinding.fullScreenLoadingView.setVisible(false)
                showHideSubmittingFieldsLoader(false)
            }
            is PaymentSummaryViewState.LoadingFailure -> {
                // The error is shown before the loaders are hidden. Hiding them also re-enables
                // checkout unless submission is disallowed.
                showError(state.error)
                viewBinding.fullScreenLoadingView.setVisible(false)
                showHideSubmittingFieldsLoader(false)
            }
            PaymentSummaryViewState.CanSubmit -> {
                // The flag is set before the loader helper runs, because the helper ends by
                // copying canSubmit into the button's enabled state.
                canSubmit = true
                viewBinding.btnCheckout.isEnabled = true
                showHideSubmittingFieldsLoader(false)
            }
            is PaymentSummaryViewState.AllowCancelApplication -> {
                // The toolbar's first action, used for cancelling the application, is shown or
                // hidden to match allowCancel.
                viewBinding.toolbar.setAction1Visible(state.allowCancel)
            }
            PaymentSummaryViewState.CanNotSubmit -> {
                // Disables the button until CanSubmit. Loader visibility is left as it is.
                canSubmit = false
                viewBinding.btnCheckout.isEnabled = false
            }
            else -> Unit
        }
    }

    private fun handleFields(groupsAndFields: Pair<*, *>?) {
        // Every call discards all existing field views and builds them again from the new pair, so
        // repeated emissions do not stack duplicates. A null pair, or parts of the wrong type,
        // produce empty inputs, and filterIsInstance drops entries that are not fields or groups.
        // For example, a group whose list holds a field and a plain string keeps only the field. A
        // document download is requested only when the index is within both subKey and docNames.
        viewBinding.fieldsLL.removeAllViews()
        // first: the groups, second: each group's fields by group key (as the controllers build them)
        (groupsAndFields?.second as? Map<*, *>).orEmpty().entries.associate { (key, fields) ->
            key as String? to (fields as? List<*>).orEmpty().filterIsInstance<ApplicationField>()
        }.toApplicationFieldsView(
            context = requireContext(),
            isScreenFlowView = false,
            fieldsGroups = (groupsAndFields?.first as? List<*>).orEmpty().filterIsInstance<ApplicationFieldGroup>(),
            isFieldVisible = { _, _ ->
                true
            },
            onOptionClicked = { _, selectedOption ->
                viewModel.selectedPaymentOption = selectedOption
            },
            onDocumentDownload = { uploadedDocumentField, index ->
                if (index <= uploadedDocumentField.subKey.lastIndex && index <= uploadedDocumentField.docNames.lastIndex)
                    viewModel._event.value = PaymentSummaryEvent.RequestDocumentDownload(
                        uploadedDocumentField.key,
                        uploadedDocumentField.subKey[index],
                        uploadedDocumentField.docNames[index],
                        uploadedDocumentField.documentId
                    )
            },
            onShowApplicationProperty= {
                viewModel._event.value = PaymentSummaryEvent.ShowApplicationProperty(
                    viewModel.applicationType,
                    viewModel.applicationID

                )
            },
            onUserInputClicked = onUserInputClicked@ { field, selectedValue ->
                val value = when (field) {
                    is AddedBuildingsField -> {
                        // A building click needs the selected value to be a String registration
                        // number, otherwise it is ignored. The details screen receives only the
                        // field's buildings whose buildingRegNum matches that number.
                        val buildingId = selectedValue as? String ?: return@onUserInputClicked
                        viewModel._event.value = PaymentSummaryEvent.OpenSelectedBuildingsDetails(
                            properties = field.values.filter { it.buildingRegNum == buildingId }
                        )
                        // Returning here keeps building clicks from reaching the plot ID handling
                        // below.
                        return@onUserInputClicked
                    }

                    else -> selectedValue
                }

                // a plot id may arrive as a numeric string or as a Long
                val regNum = (value as? String)?.toLongOrNull()
                    ?: value as? Long ?: return@onUserInputClicked

                // Any other input opens the property review with the system type fixed to
                // TAWTHEEQ. For example, "12345" and 12345L both give plot ID 12345, while "abc"
                // or a value of another type is ignored.
                viewModel._event.value =
                    PaymentSummaryEvent.ShowPropertyDetailsReview(
                        plotId = regNum,
                        propertySystemType = PropertySystemType.TAWTHEEQ,
                        applicationNumber = viewModel.paymentController.applicationNumber
                    )
            },
            onClicked = { action ->
                viewModel.paymentController.onApplicationFieldClicked(action, viewModel._event)
            }
        ).forEach {
            // The generated views are added in the order toApplicationFieldsView returns them.
            viewBinding.fieldsLL.addView(it)
        }
    }

    private fun updateCheckout(checkOutText: String) {
        // Changes only the label. Enablement is left to the view state and loader handling.
        viewBinding.btnCheckout.text = checkOutText
    }
}
