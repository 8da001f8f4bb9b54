/*
 * Shows the outcome screen of a broker registration application and turns the view model's one-off
 * effects into navigation, downloads, a confirmation dialog or opening a PDF. On attach it
 * registers a back-press callback that goes to the applications list. Injection and data binding
 * run through the base-class hooks. In onViewCreated it collects the effect stream and the latest
 * state while the view is started. Each state is drawn either as a success layout, when screen
 * fields exist and no document errors are listed, or as an error layout that lists those documents
 * in a RecyclerView.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.popup.getErrorMessage
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.brokerregisterations.di.BrokerRegistrationModule
import ae.mitevel.dari.features.application.brokerregisterations.di.DaggerBrokerRegistrationComponent
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import ae.mitevel.dari.features.application.professional.BrokerRegistrationFlowDirections
import ae.mitevel.dari.features.application.professional.R
import ae.mitevel.dari.features.application.professional.databinding.FragmentBrokerRegisterationBinding
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalFragmentDirections

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

class FragmentBrokerRegistration : BaseFragment<FragmentBrokerRegisterationBinding, BrokerRegistrationViewModel>(R.layout.fragment_broker_registeration) {

    /**
     * Created once per fragment instance and reused by every error render, which resubmits its
     * list each time.
     */
    private val documentsAdapter: DocumentsAdapter = DocumentsAdapter()

    /**
     * Enabled from construction, so while it is registered, back always goes to the applications
     * screen instead of the previous destination.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigate(FragmentBrokerRegistrationDirections.toFragmentApplications())
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner makes the dispatcher use the callback only while
        // this fragment is started. It is removed automatically when the fragment is destroyed, so
        // no manual unregistering is needed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment. The core and analytic components come from extension
        // helpers, and all three must be set before build() and inject.
        DaggerBrokerRegistrationComponent.builder().brokerRegistrationModule(BrokerRegistrationModule(this))
            .coreComponent(this.getCoreComponent()).analyticComponent(this.getAnalyticComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects carry single actions such as navigation and downloads, and are handled
        // separately from the rendered state.
        collectWhenStarted(viewModel.effect) { effect ->
            when(effect) {
                BrokerRegistrationEffect.Dismiss -> {
                    popBackStack()
                }

                BrokerRegistrationEffect.NavigateApplicationsScreen -> {
                    navigate(FragmentBrokerRegistrationDirections.toFragmentApplications())
                }

                is BrokerRegistrationEffect.NavigateProfessionalFlow -> {
                    navigate(
                        ProfessionalFragmentDirections.startProfessionalFlow(effect.professionType, effect.applicationType)
                    )
                }

                BrokerRegistrationEffect.StartDownloading -> {
                    // The download is triggered by an effect so that the fragment can supply the
                    // cache directory path. The view model writes the file there, and a later
                    // OpenPDF effect opens that file's path.
                    viewModel.downloadLicense(requireContext().cacheDir.path)
                }

                BrokerRegistrationEffect.StartDownloadingPaymentReceipt -> {
                    viewModel.downloadPaymentReceipt(requireContext().cacheDir.path)
                }

                is BrokerRegistrationEffect.OpenPDF -> openDocViewer(effect.file.path)

                is BrokerRegistrationEffect.ShowIndividualSwitchingProfileDialog -> {
                    // The profile switch runs only from the positive-button callback. Cancel just
                    // closes the dialog.
                    ConfirmDialog.show(
                        fragmentManager = childFragmentManager,
                        title = effect.title,
                        message = effect.message,
                        positiveButtonTitle = resources.getString(R.string.proceed),
                        negativeButtonTitle = resources.getString(R.string.cancel)
                    ) {
                        viewModel.switchToIndividualProfile()
                    }
                }

                is BrokerRegistrationEffect.OpenBrokerRegistration -> {
                    // The application type is sent as its remoteKey. Document errors become an
                    // array, or null when the effect has none.
                    navigate(
                        BrokerRegistrationFlowDirections.startBrokerFlow(
                            effect.applicationType.remoteKey,
                            effect.documentsErrors?.toTypedArray()
                        )
                    )
                }

                is BrokerRegistrationEffect.OpenValidationErrorScreen -> {
                    navigate(
                        ServicePrevalidationDirections.toServiceValidation(
                            effect.errorValidationResponse,
                            effect.applicationType,
                            effect.propertyID,
                            effect.contractID
                        )
                    )
                }

                is BrokerRegistrationEffect.ShowPropertiesValidationScreen -> {
                    navigate(
                        directions =
                        PropertiesValidationDirections.showPropertiesValidation(effect.validations)
                    )
                }

                is BrokerRegistrationEffect.ShowSubPMAsValidationScreen -> {
                    navigate(directions = AddPmaFlowDirections.showSubPmaValidation(effect.validations.toTypedArray()))
                }
            }

        }

        // Each state fully redraws the screen, so every branch sets the image, title, text colour
        // and download button itself.
        collectLatestWhenStarted(viewModel.state) { state ->
            state.downloadError?.let { showError(it) }
            state.error?.let { showError(it) }
            with(viewBinding) {
                val screenFields = state.screenFields
                val notFullyProcessed = state.documentErrors

                // For example, screen fields with documentErrors null or empty show success. The
                // same fields with one document error, or no screen fields at all, fall to the
                // error layout.
                if (screenFields != null && notFullyProcessed.isNullOrEmpty()) {
                    successImg.setImageResource(R.drawable.ic_success)
                    titleTV.setTextColor(resources.getColor(R.color.colorGreenDark))
                    titleTV.text = screenFields.titleText
                    val description = screenFields.descriptionText
                    descTV.text = description
                    // Hidden when the description is null or empty, so that no blank gap is left.
                    descTV.setVisible(!description.isNullOrEmpty())
                    btnDownload.text = screenFields.downloadBtnText
                    btnDownload.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_download, null)
                    // Show payment receipt download button if receipt exists
                    btnDownloadPaymentReceipt.setVisible(viewModel?.paymentReceipt != null)
                } else {
                    // Prefers a message built from the state's error details and falls back to a
                    // generic text when there is no error object.
                    state.error?.let { error ->
                        descTV.text = getErrorMessage(error.errorCode, error.errorMessage, error.moreInfo, error.errorCause)
                    } ?: run {
                        descTV.text = getString(R.string.something_went_wrong_please_try_again_later)
                    }
                    successImg.setImageResource(R.drawable.ic_error_screen)
                    descTV.setVisible(true)
                    titleTV.text = getString(R.string.broker_license_unavailable)
                    titleTV.setTextColor(resources.getColor(R.color.colorRedProperty))
                    // The same button is reused as a retry, and its icon is cleared so that the
                    // download icon from a previous success render does not remain.
                    btnDownload.text = getString(R.string.retry)
                    btnDownload.icon = null

                    // Passes a fresh mutable copy of the document errors, or null when none exist.
                    documentsAdapter.submitList(notFullyProcessed?.toMutableList())
                    // The layout manager and adapter are reassigned on every error render. Only
                    // this branch sets them up, so the list is configured once an error layout has
                    // been shown.
                    documentsRV.layoutManager = LinearLayoutManager(documentsRV.context, LinearLayoutManager.VERTICAL, false)
                    documentsRV.setHasFixedSize(true)
                    documentsRV.adapter = documentsAdapter
                }
            }
        }
    }
}
