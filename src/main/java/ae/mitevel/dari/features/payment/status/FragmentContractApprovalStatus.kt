/*
 * Drives the result screen shown after a contract approval step. It fills in the status title,
 * description, hint, colour and image, the document download buttons, an optional referral banner
 * and a list of summary fields. The view model's event, state and summaryFields streams are
 * observed from onViewCreated. handleEvent reacts to each event, and some of them it turns into
 * follow-up events that it writes back into viewModel._event, such as a download request that
 * becomes a DownloadDocument event carrying the cache directory. initView rebuilds the screen on
 * resume once an application number exists, and again when the contract has loaded.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.copyText
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialog
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.openShoryReferralLinkView
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.commons.views.utils.toButtonDropDownView
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.etisalat.EtisalatSelectionDirections
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.databinding.FragmentContractApprovalStatusBinding
import ae.mitevel.dari.features.payment.status.di.ContractApprovalStatusModule
import ae.mitevel.dari.features.payment.status.di.DaggerContractApprovalStatusComponent

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections

import ae.mitevel.dari.deepLinkPushNotification.ext.navigate as navigateDeepLink

class FragmentContractApprovalStatus :
    BaseFragment<FragmentContractApprovalStatusBinding, ContractApprovalStatusViewModel>(R.layout.fragment_contract_approval_status) {

    /**
     * Enabled from the start, so the system back press always pops this fragment's back stack
     * entry instead of running the default activity handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as lifecycle owner makes the callback active only while
        // the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {

        // Hands the view model to the layout so its binding expressions can read it; the download
        // dropdown later reads the view model back through viewBinding.viewModel.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the feature's Dagger component from a module wrapping this fragment plus the
        // app-wide core component, then injects this fragment's dependencies.
        DaggerContractApprovalStatusComponent.builder()
            .contractApprovalStatusModule(ContractApprovalStatusModule(this))
            .coreComponent(getCoreComponent())
            .build().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Without an application number the screen is not built here; it is built later when the
        // OnContractLoaded event arrives. Every resume that has a number rebuilds the whole
        // screen.
        if (viewModel.applicationNumber.value.orEmpty().isNotEmpty()) {
            initView()
        }
    }

    private fun initView() {

        viewBinding.toolbar.title = getString(R.string.contract_approve)
        // Comparing with true treats a null flag the same as false, so the timeout group stays
        // hidden.
        if (viewModel.isShowTimeoutScreen == true){
            viewBinding.timeoutGroup.setVisible(true)
            viewBinding.btnDownloadPaymentReceipt.setVisible(
                viewModel.paymentReceipt != null
            )
            viewBinding.btnDownloadPaymentReceipt.setOnClickListener {
                // handleEvent turns this request into a DownloadDocument event for the payment
                // receipt.
                viewModel._event.value = ContractApprovalEvent.RequestDocumentDownload(GeneratedDocumentType.PAYMENT_RECEIPT)

            }
        }else{
            viewBinding.timeoutGroup.setVisible(false)
            viewBinding.btnDownloadPaymentReceipt.setVisible(false)
        }
        // Assigning the listener again on each rebuild replaces the previous one, so repeated
        // initView calls do not stack handlers.
        viewBinding.btnTerminateByCourt.setOnClickListener {
            viewModel.terminateContract()
        }

        // An empty string in any text of screenTxt hides its view; for example, an empty hint
        // hides the whole hintView.
        val screenTxt = viewModel.getScreenTxt()
        viewBinding.titleTV.setVisible(screenTxt.title.isNotEmpty())
        // ifEmpty turns an empty title into null, so the text view is cleared rather than keeping
        // old text.
        viewBinding.titleTV.text = screenTxt.title.ifEmpty { null }

        viewBinding.descTV.setVisible(screenTxt.desc.isNotEmpty())
        viewBinding.descTV.text = screenTxt.desc.ifEmpty { null }

        viewBinding.BtnGoToProperties.text = getString(R.string.payment_status_go_to_properties)
        viewBinding.hintView.setVisible(screenTxt.hint.isNotEmpty())
        viewBinding.hintTV.text = screenTxt.hint.ifEmpty { null }

        viewBinding.btnTerminateByCourt.setVisible(screenTxt.showTerminateByCourtBtn)

        // REJECT and CANCEL give a red title, RETURN gives orange, and any other status gives
        // green.
        val color = when (viewModel.applicationApproveStatus) {
            ApplicationApproveStatus.REJECT -> R.color.red_semantic
            ApplicationApproveStatus.RETURN -> R.color.orange_semantic
            ApplicationApproveStatus.CANCEL -> R.color.red_semantic
            else -> R.color.green_semantic_success
        }
        viewBinding.titleTV.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )

        // The image uses different cases from the colour. CANCEL falls into the else branch, so a
        // cancelled application on the COMPLETED step shows the success animation under a red
        // title.
        when (viewModel.applicationApproveStatus) {
            ApplicationApproveStatus.REJECT -> viewBinding.IVImage.setImageResource(R.drawable.ic_mutual_termination)
            ApplicationApproveStatus.RETURN -> viewBinding.IVImage.setImageResource(R.drawable.ic_contract_status_return)
            else -> {
                // Finished steps show the success animation instead of the static image
                val tasksStep = listOf(
                    ApplicationStep.DOWNLOAD_CONTRACT,
                    ApplicationStep.DOWNLOAD_LICENSE,
                    ApplicationStep.COMPLETED
                )
                // Maps the view model's raw current step to an ApplicationStep so it can be
                // checked against the finished steps listed above.
                val currentStep =
                    ApplicationStep.getValue(viewModel.currentApplicationStep)

                // The animated success image appears only for the download contract, download
                // licence and completed steps; every other step shows the static cancel icon.
                if (tasksStep.contains(currentStep)) {
                    viewBinding.IVImage.setVisible(false)
                    viewBinding.IVImageSuccess.setVisible(true)
                    viewBinding.IVImageSuccess.playAnimation()

                } else {

                    viewBinding.IVImageSuccess.setVisible(false)
                    viewBinding.IVImage.setVisible(true)
                    viewBinding.IVImage.setImageResource(R.drawable.ic_contract_status_cancel)
                }
            }
        }

        // The dropdown is hidden when there are no generated documents. Clearing it first keeps
        // repeated rebuilds from adding a second set of buttons.
        viewBinding.downloadButtons.setVisible(screenTxt.generatedDocuments.isNotEmpty())
        viewBinding.downloadButtons.removeAllViews()
        // Each generated document becomes one button whose data is the document type's value; the
        // click handler below matches that value back to a GeneratedDocumentType.
        val buttons =
            ButtonDropdownField(
                "",
                getString(R.string.download),
                screenTxt.generatedDocuments.map { button ->
                    ButtonData(
                        button.type.value,
                        R.color.blue_bright_kn,
                        R.drawable.ic_download,
                        R.color.blue_semantic,
                        R.color.blue_semantic,
                        kotlin.runCatching {
                            // If looking up the title resource throws, the button falls back to
                            // the generic download label.
                            getString(button.title)
                        }.getOrElse { getString(R.string.download) }
                    )
                },
                ""
            )

        // The handler goes through the binding's view model, so nothing is sent if the binding has
        // no view model. Clicked data that matches no GeneratedDocumentType value is requested as
        // UNKNOWN.
        viewBinding.downloadButtons.addView(
            buttons.toButtonDropDownView(
                context = requireContext(),
                onButtonClicked = { _, data ->
                    viewBinding.viewModel?.apply {
                        _event.value =
                            ContractApprovalEvent.RequestDocumentDownload(
                                GeneratedDocumentType.values().find {
                                    // contentEquals compares the characters, so a different string
                                    // instance with the same text still matches.
                                    it.value.contentEquals(data)
                                } ?: GeneratedDocumentType.UNKNOWN
                            )
                    }
                })
        )

        // The referral banner is added only for these nine application types; for any other type
        // the banner container is left as it is.
        if (arrayOf<ApplicationType>(
                MortgageModification,
                SellAndPurchase,
                LeaseRegistration,
                LeaseRenewal,
                LeaseAmendment,
                MortgageLand,
                CertificateTitleDeedUnit,
                CertificateSitePlanLand,
                CertificateSitePlanUnit
            ).contains(viewModel.applicationType)
        ) {
            // Clearing first keeps repeated rebuilds from stacking banners.
            viewBinding.bannerView.removeAllViews()
            val bannerView = SliderBannerField(
                groupKey = "",
                banners = listOf(
                    BannerField(
                        R.drawable.img_shory_banner,
                        "",
                        BannerType.SHORY
                    )
                )
            ).toView(requireContext()) { field ->
                when ((field as? BannerField)?.bannerType) {
                    // Only a SHORY banner click does anything; it emits an event with the view
                    // model's language flag, which handleEvent uses to open the referral link
                    // view.
                    BannerType.SHORY -> viewModel._event.value =
                        ContractApprovalEvent.OpenShoryReferralLink(viewModel.isEnglish)

                    else -> {}
                }

            }
            bannerView.setLayoutParams(requireContext(), false)
            viewBinding.bannerView.addView(bannerView)
        }

        // Emitted on every rebuild, with the application ID. handleEvent itself takes no action on
        // this event, because it falls into the empty else branch.
        viewModel._event.value = ContractApprovalEvent.DeleteAllPendingTasks(viewModel.applicationID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are tied to the fragment through the observe extension and start
        // only once the view exists, because every handler writes into viewBinding.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        observe(viewModel.summaryFields, ::handleSummaryFields)

    }

    private fun handleEvent(event: ContractApprovalEvent) {
        // RequestDocumentDownload is answered by emitting DownloadDocument with the application ID
        // and the app cache directory as the target path. The feedback callback uses postValue, so
        // it can be called from any thread.
        when (event) {
            is ContractApprovalEvent.Dismiss -> popBackStack()
            is ContractApprovalEvent.GoToApplications -> navigate(ActionOnlyNavDirections(R.id.action_fragmentContractApprovalStatus_to_nav_applications))
            is ContractApprovalEvent.RequestDocumentDownload -> viewModel._event.value =
                ContractApprovalEvent.DownloadDocument(
                    event.documentType,
                    viewModel.applicationID,
                    requireContext().cacheDir.path
                )

            is ContractApprovalEvent.OpenPDF -> openDocViewer(event.file.path)
            is ContractApprovalEvent.OnContractLoaded -> {
                // The screen is rebuilt only after the contract data has arrived, and then the
                // loading overlay is hidden.
                initView()
                viewBinding.showLoading = false
            }

            is ContractApprovalEvent.TerminateByCourt -> {
                // This screen's back stack entry is popped before the review deep link is opened.
                popBackStack()
                // The deep link takes the contract ID and workflow type from the event; the false
                // argument is passed through to the navigation helper.
                navigateDeepLink(
                    DeepLinks.Destination.ApplicationReview(
                        contractId = event.contractID,
                        applicationWorkFlowType = event.applicationType
                    ),
                    false
                )
            }

            is ContractApprovalEvent.ShowHappinessMeterDialog -> HappinessMetterDialog.showFeedbackDialog(
                childFragmentManager,
                getString(event.applicationType.getRemoteKey().getName())
            ) { feedback ->
                viewModel._event.postValue(ContractApprovalEvent.PostFeedback(feedback))
            }

            is ContractApprovalEvent.SuccessFeedback -> HappinessMetterDialog.showSuccessFeedbackDialog(
                childFragmentManager
            )

            is ContractApprovalEvent.CopyTextToClipboard -> requireContext().copyText(event.text)
            is ContractApprovalEvent.ShowEtisalatBanner -> {
                // showSafely is given the child fragment manager; tapping the banner image opens
                // Etisalat selection with the tenant's English and Arabic names and the
                // application ID.
                EtisalatBannerDialog().apply {
                    onClickImg = {
                        navigate(
                            EtisalatSelectionDirections.openEtisalatSelection(
                                event.tenantNameEn,
                                event.tenantNameAr,
                                event.applicationID
                            )
                        )
                    }
                }.showSafely(childFragmentManager)
            }

            is ContractApprovalEvent.OpenShoryReferralLink -> openShoryReferralLinkView(event.isEnglish)

            else -> {}
        }
    }

    /**
     * Loading and downloading states turn the overlay on, and every success or failure state turns
     * it off, so the overlay follows the last state received.
     */
    private fun handleState(state: ContractApproveViewState) {
        when (state) {
            ContractApproveViewState.DownloadingDocument -> viewBinding.showLoading = true
            is ContractApproveViewState.DownloadingFail -> {
                viewBinding.showLoading = false
                // A null error falls back to the generic something-went-wrong message.
                state.error?.let {
                    showError(it)
                } ?: showError(R.string.something_went_wrong)
            }

            is ContractApproveViewState.DownloadingSuccess -> {
                viewBinding.showLoading = false
            }

            ContractApproveViewState.Loading -> viewBinding.showLoading = true
            ContractApproveViewState.Success -> viewBinding.showLoading = false

            is ContractApproveViewState.Failure -> {
                viewBinding.showLoading = false
                showError(state.errorMessage)
            }
        }
    }

    /**
     * The value arrives untyped. A non-list or a null gives an empty list and just clears the
     * container, and list items that are not ApplicationField are dropped before their views are
     * built.
     */
    private fun handleSummaryFields(fields: Any?) {
        viewBinding.fieldsLL.removeAllViews()
        (fields as? List<*>).orEmpty().filterIsInstance<ApplicationField>().toApplicationFieldsView(requireContext())
            .forEach { viewBinding.fieldsLL.addView(it) }
    }
}
