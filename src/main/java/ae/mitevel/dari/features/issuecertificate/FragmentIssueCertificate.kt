/*
 * Drives the certificate confirmation screen around IssueCertificateViewModel, which a Dagger
 * component supplies in onInitDependencyInjection. onViewCreated observes three streams. Events
 * drive navigation, document viewing and feedback dialogs. View states toggle the loading flag,
 * section visibility and the action button. A ButtonDropdownField rebuilds the download buttons.
 * Taps on those buttons and on the banner become events written back into the view model's _event,
 * so they return to handleEvent through the same observer and are expanded into download events.
 */
package ae.mitevel.dari.features.issuecertificate

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialog
import ae.mitevel.dari.commons.views.popup.getErrorMessage
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.openShoryReferralLinkView
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toButtonDropDownView
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.features.issuecertificate.databinding.FragmentConfirmIssueCertificateBinding
import ae.mitevel.dari.features.issuecertificate.di.DaggerIssueCertificateComponent
import ae.mitevel.dari.features.issuecertificate.di.IssueCertificateModule

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

class FragmentIssueCertificate : BaseFragment<FragmentConfirmIssueCertificateBinding, IssueCertificateViewModel>(
    layoutId = R.layout.fragment_confirm_issue_certificate
) {
    /**
     * Enabled from creation, so while registered it takes every system back press and only pops
     * this fragment off the back stack.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it stops receiving back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * The module gets this fragment and the builder gets the core and analytic components; inject
     * then fills the viewModel that the binding and every handler below read.
     */
    override fun onInitDependencyInjection() {
        DaggerIssueCertificateComponent.builder()
            .issueCertificateModule(IssueCertificateModule(fragment = this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event observer also receives events this fragment sets itself, which is how banner
        // and button taps loop back into handleEvent.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        observe(viewModel.downloadButtons, ::handleFields)

        // Only these three certificate types get the banner; for any other type bannerView keeps
        // what the layout gives it, and it is cleared first so it holds a single slider.
        if (viewModel.applicationType in arrayOf<ApplicationType>(CertificateSitePlanLand, CertificateSitePlanUnit, CertificateTitleDeedUnit)) {
            viewBinding.bannerView.removeAllViews()
            // A slider holding one referral banner, built with an empty group key and text; the
            // lambda receives the tapped field.
            SliderBannerField(
                groupKey = "",
                banners = listOf(
                    BannerField(R.drawable.ic_shory, "", BannerType.SHORY)
                )
            ).toView(requireContext()) {
                when (it) {
                    is BannerField -> {
                        when (it.bannerType) {
                            // A referral banner tap sets the referral-link event with the current
                            // language flag, which handleEvent turns into opening the link view;
                            // other banner types are ignored.
                            BannerType.SHORY -> viewModel._event.value =
                                IssueCertificateEvent.OpenShoryReferralLink(viewModel.keyValueDatabase.isEnglish())

                            else -> Unit
                        }
                    }
                }
            }.apply { setLayoutParams(requireContext()) }.apply {
                viewBinding.bannerView.addView(this)
            }
        }
    }

    /**
     * Any event type not listed here, including the download and feedback-post events this
     * fragment creates, falls to the else branch and does nothing in this handler.
     */
    private fun handleEvent(event: IssueCertificateEvent) {
        when (event) {
            IssueCertificateEvent.Dismiss -> {
                popBackStack()
            }

            is IssueCertificateEvent.GoToApplications -> {
                navigate(FragmentIssueCertificateDirections.toMyApplications())
            }

            is IssueCertificateEvent.OpenPDF -> {
                openDocViewer(event.file.path)
            }

            is IssueCertificateEvent.RequestDocumentDownload -> {
                // The tap becomes a DownloadDocument event with the application id and the app
                // cache directory as output path. The file name is downloadCertificateName plus
                // ".pdf", so a name "Certificate" gives "Certificate.pdf".
                viewModel._event.value = IssueCertificateEvent.DownloadDocument(
                    applicationID = viewModel.applicationID,
                    outOutputPath = requireContext().cacheDir.path,
                    documentName = "${viewModel.downloadCertificateName}.pdf"
                )
            }

            is IssueCertificateEvent.RequestReceiptDownload -> {
                // The receipt is expanded the same way. When paymentReceipt is null, both document
                // type and sub type fall back to empty strings and the request is still sent.
                viewModel._event.value = IssueCertificateEvent.DownloadReceipt(
                    applicationID = viewModel.applicationID,
                    outOutputPath = requireContext().cacheDir.path,
                    documentType = viewModel.paymentReceipt?.documentType ?: "",
                    documentSubType = viewModel.paymentReceipt?.documentSubType ?: "",
                )
            }

            is IssueCertificateEvent.ShowHappinessMeterDialog -> {
                // The dialog title is the string resource named by the application type's remote
                // key. Submitted feedback goes back as PostFeedback through postValue, so it is
                // delivered on the main thread later rather than immediately.
                HappinessMetterDialog.showFeedbackDialog(
                    childFragmentManager,
                    getString(event.applicationType.getRemoteKey().getName())
                ) { feedBackData ->
                    viewModel._event.postValue(IssueCertificateEvent.PostFeedback(feedBackData))
                }

            }

            is IssueCertificateEvent.SuccessFeedback -> {
                HappinessMetterDialog.showSuccessFeedbackDialog(childFragmentManager)

            }
            is IssueCertificateEvent.OpenShoryReferralLink -> {
                openShoryReferralLinkView(isEnglish = event.isEnglish)
            }

            else -> Unit
        }
    }


    /**
     * Each state sets showLoading and the button state together. The button is therefore disabled
     * exactly while loading or downloading.
     */
    private fun handleState(state: IssueCertificateViewState) {
        when (state) {
            IssueCertificateViewState.DownloadingDocument -> {
                viewBinding.showLoading = true
                handleBtnState(true)
            }

            is IssueCertificateViewState.DownloadingFail -> {
                viewBinding.showLoading = false
                showError(state.error)
                handleBtnState(false)
            }

            IssueCertificateViewState.DownloadingSuccess -> {
                viewBinding.showLoading = false
                handleBtnState(false)
            }

            IssueCertificateViewState.Loaded -> {
                handleBtnState(false)
                viewBinding.showLoading = false
                arrayOf(
                    viewBinding.applicationIdGroup,
                    viewBinding.IVImage,
                    viewBinding.bottomDivider,
                    viewBinding.bannerView
                ).forEach {
                    it.setVisible(true)
                }
            }

            // Loading hides the same four views that Loaded reveals, so content never shows beside
            // the spinner.
            IssueCertificateViewState.Loading -> {
                viewBinding.showLoading = true
                arrayOf(
                    viewBinding.applicationIdGroup,
                    viewBinding.IVImage,
                    viewBinding.bottomDivider,
                    viewBinding.bannerView
                ).forEach {
                    it.setVisible(false)
                }
                handleBtnState(true)

            }

            is IssueCertificateViewState.LoadingFailed -> {
                // For this one error code the message is written into TVTitle instead of a popup,
                // and every other error goes to showError. In both cases the title turns to the
                // error colour, the timeout view shows and the application id group stays hidden.
                handleBtnState(false)
                viewBinding.showLoading = false
                // This error is shown in the title instead of as a popup
                if (state.error.errorCode == 950037L) {
                    val errorMessage = getErrorMessage(
                        errorCode = state.error.errorCode,
                        errorMessage = state.error.errorMessage,
                        moreInfo = state.error.moreInfo,
                        errorCause = state.error.errorCause
                    )
                    viewBinding.TVTitle.text = errorMessage
                } else {
                    showError(state.error)
                }
                viewBinding.applicationIdGroup.setVisible(false)
                viewBinding.IVImage.setVisible(true)
                viewBinding.bannerView.setVisible(true)
                viewBinding.timeoutTopView.setVisible(true)
                viewBinding.TVTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.error
                    )
                )
            }

        }
    }

    /**
     * One flag sets both enabled and clickable. true disables the go-to-properties button and
     * false re-enables it.
     */
    fun handleBtnState(isLoading: Boolean) {
        viewBinding.BtnGoToProperties.apply {
            isEnabled = !isLoading
            isClickable = !isLoading
        }
    }

    /**
     * The container is cleared on every emission. An empty button list therefore leaves it empty,
     * and a new list replaces the old buttons rather than appending.
     */
    private fun handleFields(action: ButtonDropdownField) {
        viewBinding.fieldsLL.removeAllViews()
        if (action.buttons.isNotEmpty()) {
            action.toButtonDropDownView(requireContext()) { _, view ->
                when (view) {
                    "DOWNLOAD_PAYMENT_RECEIPT" -> {
                        // Only the "DOWNLOAD_PAYMENT_RECEIPT" key requests the receipt; every
                        // other key, whatever its value, requests the certificate document.
                        viewModel._event.value = IssueCertificateEvent.RequestReceiptDownload
                    }

                    else -> {
                        viewModel._event.value = IssueCertificateEvent.RequestDocumentDownload
                    }
                }
            }.apply {
                viewBinding.fieldsLL.addView(this)
            }
        }
    }
}
