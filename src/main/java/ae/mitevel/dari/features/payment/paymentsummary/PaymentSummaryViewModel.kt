/*
 * Drives a payment summary screen. On creation it posts one load event: certificate types create
 * the certificate first, and other types load an existing application's details. Screen events are
 * then turned into repository calls: each event passes through _event into the event mediator,
 * whose handler attaches the matching repository LiveData as a source and maps each Result onto
 * _state and onto follow-up navigation events posted back to _event. The payment breakdown and
 * wallet are fetched together and set the checkout text, the pay-with options, totalAmount and
 * walletData, which the payment, analytics and success steps read later. Payment results arrive
 * from the wallet checkout event or from a status stored in the SavedStateHandle, and both success
 * paths meet in onSuccessPayment, which picks the next screen by application type.
 */
package ae.mitevel.dari.features.payment.paymentsummary

import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.Wallet
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.payment.PaymentStatus
import ae.mitevel.dari.core.local.entity.user.User as LocalUser
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.contract.review.CertificateAndPropertyResponse
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.repos.payment.enums.getPaymentTypeForService
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.adpay.AdPayViewModel
import ae.mitevel.dari.features.payment.paymentsummary.mapper.toCertificateViewFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

/**
 * applicationID is a var because the certificate flow replaces it with the id returned when the
 * certificate is created; propertyId is optional, and several events and analytics calls
 * substitute -1 when it is null.
 */
class PaymentSummaryViewModel(
    val paymentController: PaymentApplicationDetailsController,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val certificateAnalytics: CertificateAnalytics,
    private val paymentRepo: PaymentRepo,
    private val walletRepo: WalletRepo,
    userRepo: UserRepo,
    handle: SavedStateHandle?,
    var applicationID: Long,
    val propertyId: Long? = null,
    val applicationType: ApplicationType,
    val currentApplicationStep: ApplicationStep,
    private val resourcesLoader: ResourcesLoader,
    private val keyValueDatabase: KeyValueDatabase,
    val paymentAnalytics: PaymentAnalytics,
) : ViewModel() {
    companion object {
        /**
         * Certificate types that take the InitCertificateApplication path at start-up, go to
         * CertificatePaymentFailed on wallet errors other than three listed codes, and route to
         * OpenCertificateConfirm after payment. CertificateValuationUnit and
         * CertificateValuationLand are not in it, so they load like other applications.
         */
        val CERTIFICATE_LIST = arrayOf(
            CertificateOwnership,
            CertificateSitePlanUnit,
            CertificateSitePlanLand,
            CertificateVerificationLand,
            CertificateVerificationUnit
        )
    }
    /**
     * Holds the screen's groups and fields: the certificate view fields built from the breakdown
     * on the certificate path, or paymentController.screenData on the details path.
     */
    private val _groupsAndFields = MutableLiveData<Pair<*, *>?>()
    val groupsAndFields = _groupsAndFields

    /**
     * Set by setCheckoutBtnText after each successful load.
     */
    private val _checkoutBtnTxt = MutableLiveData<String>()
    val checkoutBtnTxt = _checkoutBtnTxt

    /**
     * Screen state; several handlers set two values back to back, for example CanSubmit then
     * Loaded, so both are emitted in that order.
     */
    private val _state = SingleLiveData<PaymentSummaryViewState>()
    val state = _state

    /**
     * Public input for screen events, feeding the handler in event; handlers also post their
     * follow-up navigation events back into it.
     */
    val _event = MutableLiveData<PaymentSummaryEvent>()
    /**
     * Filled from the certificate response or from paymentController; read when building the
     * permit and success-screen events.
     */
    private val _applicationNumber = MutableLiveData<String?>(null)

    val applicationNumber = _applicationNumber

    /**
     * Within this class it is assigned only in getPayWithData, which resets it to the card option;
     * readers check isInitialized because it stays unset until an options list has been built.
     */
    lateinit var selectedPaymentOption: Selectable
    /**
     * Amount from the last successful breakdown, certificate breakdown or paymentController load;
     * 0.0 until one of them succeeds. It feeds analytics, the full-stack confirm event and the
     * success screen's service fee.
     */
    var totalAmount = 0.0

    /**
     * UI model of the local profile, set by userDataOberver; it may still be null when the first
     * load builds its fields.
     */
    private var user: User? = null

    /**
     * For each request event the handler attaches a repository LiveData to the mediator, maps its
     * Results onto _state and further events, and returns true; any other event type reaches the
     * else branch and returns false.
     */
    val event: SingleMediatorLiveData<PaymentSummaryEvent> =
        _event.toSingleMediatorLiveData { event, mediator ->
            when (event) {
                is PaymentSummaryEvent.InitCertificateApplication -> {
                    // Submission is marked unavailable first; CanSubmit comes back only from the
                    // success branch below.
                    _state.value = PaymentSummaryViewState.CanNotSubmit
                    // Captured inside the switchMap so the later breakdown result can pass the
                    // certificate response to toCertificateViewFields.
                    var certificateAndPropertyResponse: CertificateAndPropertyResponse? = null
                    _state.value = PaymentSummaryViewState.Loading
                    mediator.addSource(
                        applicationReviewRepo.initCertificate(
                            applicationType, propertyId
                        ).switchMapOnSuccess {
                            certificateAndPropertyResponse = it
                            // From here on the class works with the new certificate's id; -1 when
                            // the response has no certificate.
                            applicationID = it.certificateResponse?.id ?: -1
                            _applicationNumber.value = it.certificateResponse?.applicationNumber
                            // True when admin approval is not required or the admin status already
                            // equals COMPLETED; for example adminApprovalRequired = true with any
                            // other status gives false, and the submit analytics then record
                            // pending = true. The `or` evaluates both sides.
                            val hasApprove =
                                (it.certificateResponse?.adminApprovalRequired == false) or (it.certificateResponse?.applicationAdminStatus.contentEquals(
                                    ApplicationStep.COMPLETED.value))
                            certificateAnalytics.initCertificatePaymentScreen(
                                applicationType = applicationType,
                                propertyId = propertyId ?: -1,
                                applicationId = applicationID
                            )
                            certificateAnalytics.successCertificateSubmit(
                                propertyId = propertyId ?: -1,
                                applicationId = applicationID,
                                applicationNumber = certificateAndPropertyResponse?.certificateResponse?.applicationNumber,
                                applicationType = applicationType,
                                pending = !hasApprove
                            )
                            // Cancelling is allowed only when paymentDone is explicitly false; a
                            // missing certificate response or a null flag gives
                            // AllowCancelApplication(false).
                            _state.value =
                                PaymentSummaryViewState.AllowCancelApplication(!(certificateAndPropertyResponse?.certificateResponse?.paymentDone
                                    ?: true))
                            // The breakdown is requested with the id just assigned, so this call
                            // must stay after the applicationID update.
                            getPaymentBreakDown(
                                event.applicationType,
                                applicationID,
                                currentApplicationStep
                            )
                        }
                    ) {
                        // Loading results fall to the else branch, so the Loading state set above
                        // remains until success or error.
                        when (it) {
                            is Result.Success -> {
                                val paymentBreakdown = it.data.first
                                // Overrides the amount stored inside getPaymentBreakDown; a null
                                // breakdown gives 0.0.
                                totalAmount = paymentBreakdown?.totalAmount ?: 0.0
                                setCheckoutBtnText(paymentBreakdown)
                                // getPayWithData runs here, after getPaymentBreakDown has stored
                                // walletData, so the wallet option can show the balance. A null
                                // breakdown leaves the fields null.
                                _groupsAndFields.value = paymentBreakdown?.toCertificateViewFields(
                                    response = certificateAndPropertyResponse,
                                    payWithOptions = getPayWithData(),
                                    resourcesLoader = resourcesLoader,
                                    isArabic = !keyValueDatabase.isEnglish(),
                                    user = user
                                )
                                _state.value = PaymentSummaryViewState.CanSubmit
                                _state.value = PaymentSummaryViewState.Loaded
                            }

                            is Result.Error -> {
                                // The application number is reported as "-1" on this path.
                                certificateAnalytics.failureCertificateSubmit(applicationType,propertyId = propertyId ?: -1,applicationId = applicationID,applicationNumber = "-1",error = it)
                                _state.value = PaymentSummaryViewState.Loaded
                                _state.value = PaymentSummaryViewState.LoadingFailure(it)
                            }

                            else -> Unit
                        }
                    }
                    true
                }

                is PaymentSummaryEvent.LoadApplicationDetails -> {
                    _state.value = PaymentSummaryViewState.CanNotSubmit
                    _state.value = PaymentSummaryViewState.Loading
                    // Kept from the first stage so the success branch can build the checkout text
                    // from the breakdown rather than from the controller.
                    var paymentBreakdown: PaymentBreakdown? = null
                    // Two stages: breakdown and wallet first, then
                    // paymentController.loadApplicationDetails with the options list, the
                    // breakdown (null for types that skip the breakdown call) and the current
                    // user. This path uses event.applicationID, not the field.
                    mediator.addSource(
                        getPaymentBreakDown(
                            event.applicationWorkflowKey,
                            event.applicationID,
                            currentApplicationStep
                        ).switchMapOnSuccess {
                            paymentBreakdown = it.first
                            // The controller's LiveData is cast to a Result<Any> stream so both
                            // stages share one source type.
                            @Suppress("UNCHECKED_CAST")
                            paymentController.loadApplicationDetails(
                                getPayWithData(),
                                it.first,
                                user
                            ) as LiveData<Result<Any>>
                        }
                    ) { result ->
                        when (result) {
                            is Result.Success -> {
                                _state.value = PaymentSummaryViewState.CanSubmit
                                _state.value = PaymentSummaryViewState.Loaded
                                // The controller's values are read only after its load has
                                // reported success.
                                _groupsAndFields.value = paymentController.screenData
                                setCheckoutBtnText(paymentBreakdown)
                                _state.value = PaymentSummaryViewState.AllowCancelApplication(!paymentController.paymentDone)
                                _applicationNumber.value = paymentController.applicationNumber
                                // The controller's total replaces the breakdown amount; a null
                                // total gives 0.0.
                                totalAmount = paymentController.totalAmount?.toDouble() ?: 0.0
                            }

                            is Result.Error -> {
                                _state.value = PaymentSummaryViewState.LoadingFailure(result)
                            }

                            is Result.Loading -> {
                                _state.value = PaymentSummaryViewState.Loading
                            }
                        }
                    }
                    true
                }

                is PaymentSummaryEvent.CheckoutWithWallet -> {
                    _state.value = PaymentSummaryViewState.Loading
                    // The redirection URLs are those of AdPayViewModel, sent with the wallet
                    // payment request.
                    val payWithWallet = paymentRepo.payServiceWithWallet(
                        event.paymentServiceRequest,
                        InitPaymentRequest(
                            AdPayViewModel.AD_PAY_SUCCESS_REDIRECTION_URL,
                            AdPayViewModel.AD_PAY_FAIL_REDIRECTION_URL

                        )
                    )
                    // The source is detached on the first non-Loading result, so each checkout
                    // yields one outcome and a repeated checkout attaches a fresh request.
                    mediator.addSource(payWithWallet) {
                        if (it !is Result.Loading) {
                            mediator.removeSource(payWithWallet)
                        }
                        // Success continues into onSuccessPayment with the amount held in
                        // totalAmount.
                        if (it is Result.Success) {
                            _state.value = PaymentSummaryViewState.Loaded
                            onSuccessPayment(
                                totalAmount = totalAmount,
                                type = applicationType,
                            )
                        } else if (it is Result.Error) {
                            // Certificate payments fail to the certificate screen unless the error code is one of these
                            val shouldIgnore = CERTIFICATE_LIST.contains(applicationType) and !arrayOf(
                                950017L,
                                938465L,
                                980147L
                            ).contains(it.errorCode)
                            // Example: CertificateOwnership with error 950017 is not ignored and
                            // shows PaymentFailed; CertificateOwnership with any unlisted code
                            // goes to CertificatePaymentFailed; MortgageLand always shows
                            // PaymentFailed. The CertificatePaymentFailed branch records no
                            // failure analytics.
                            if (shouldIgnore) {
                                _state.value = PaymentSummaryViewState.CertificatePaymentFailed(
                                    applicationType = applicationType,
                                    applicationID = applicationID,
                                    propertyId = propertyId ?: -1L
                                )
                            } else {
                                paymentAnalytics.paymentFailure(
                                    applicationType,totalAmount,event.paymentServiceRequest,propertyId,it
                                )
                                _state.value = PaymentSummaryViewState.PaymentFailed(it.errorCode, it.errorMessage)
                            }
                        }
                    }
                    true
                }

                is PaymentSummaryEvent.ConfirmPaymentSuccessForFullStackService -> {
                    _state.value = PaymentSummaryViewState.Loading
                    // Confirms with the class's applicationID; the event supplies only the type
                    // and amount.
                    val request = paymentRepo.confirmPaymentForFullStackServices(
                        applicationId = applicationID,
                        applicationType = event.applicationWorkflowKey
                    )
                    // Detached after the first non-Loading result, like the other one-shot
                    // requests.
                    mediator.addSource(request) { result ->
                        if (result !is Result.Loading) mediator.removeSource(request)
                        if (result is Result.Success) {
                            _state.value = PaymentSummaryViewState.Loaded
                            // Registration types ask for their certificate download, permit and
                            // exhibition types open the permit success screen, and everything
                            // else, such as CertificateValuationUnit posted by onSuccessPayment,
                            // opens the generic success screen.
                            when (event.applicationWorkflowKey) {
                                in arrayOf(
                                    BrokerCompanyRegistration,
                                    PrimaryDeveloperRegistration,
                                    BrokerEmployeeRegistration,
                                    BrokerIndividualRegistration,
                                    AuctioneerCompanyRegistration,
                                    AuctioneerEmployeeRegistration,
                                    EvaluatorCompanyRegistration,
                                    EvaluatorEmployeeRegistration
                                ) -> {
                                    _event.value = PaymentSummaryEvent.DownloadBrokerCertificate(
                                        applicationWorkflowKey = event.applicationWorkflowKey,
                                        applicationID = applicationID
                                    )
                                }

                                in arrayOf(
                                    OffPlanAdvertisementPermit,
                                    OffPlanMarketingPermit,
                                    RealStateProjectLaunch,
                                    RealStateLocalExhibition,
                                    RealStateForeignExhibition,
                                ) -> {
                                    // A missing application number is sent as "0".
                                    _event.value = PaymentSummaryEvent.OpenSuccessPermitScreen(
                                        applicationTypeKey = event.applicationWorkflowKey.getRemoteKey(),
                                        applicationId =applicationID,
                                        applicationNumber = applicationNumber.value ?: "0"
                                    )
                                }

                                else -> {
                                    openSuccessPaymentScreen(event.applicationWorkflowKey)
                                }
                            }

                        } else if (result is Result.Error) {
                            _state.value = PaymentSummaryViewState.Loaded
                            _state.value = PaymentSummaryViewState.PaymentFailed(
                                result.errorCode,
                                result.errorMessage
                            )
                        }
                    }
                    true
                }

                is PaymentSummaryEvent.CancelApplication -> {
                    // Analytics is recorded before the request, so it is logged whether or not
                    // cancellation succeeds.
                    paymentAnalytics.cancelApplication(applicationType = applicationType, applicationID = applicationID, propertyId = propertyId)
                    // The request uses the event's id and status, while the success event below
                    // uses the class's applicationID.
                    val request = applicationReviewRepo.cancelApplication(
                        event.applicationId,
                        event.status,
                        null
                    )
                    mediator.addSource(request) { result ->
                        if (result !is Result.Loading) mediator.removeSource(request)
                        when (result) {
                            is Result.Success -> {
                                _state.value = PaymentSummaryViewState.Loaded
                                // Opens the approve-result screen with CANCEL as the outcome.
                                _event.value =
                                    PaymentSummaryEvent.OpenSuccessApproveScreen(
                                        applicationID = applicationID,
                                        applicationType = applicationType,
                                        applicationStep = currentApplicationStep.value,
                                        applicationApproveStatus = ApplicationApproveStatus.CANCEL
                                    )
                            }

                            is Result.Error -> {
                                _state.value = PaymentSummaryViewState.LoadingFailure(result)
                            }

                            else -> {
                                _state.value = PaymentSummaryViewState.Loading
                            }
                        }
                    }
                    true
                }

                is PaymentSummaryEvent.DownloadDocument -> {
                    // The event's document fields are passed through together with the class's
                    // applicationType.
                    val request = applicationReviewRepo.downloadDocument(
                        applicationID = event.applicationID,
                        documentType = event.documentType,
                        documentSubType = event.documentSubType,
                        outOutputPath = event.outOutputPath,
                        documentName = event.documentName,
                        applicationType = applicationType,
                        documentId = event.documentId,
                    )
                    mediator.addSource(request) {
                        if (it !is Result.Loading) {
                            mediator.removeSource(request)
                        }

                        if (it is Result.Success) {
                            // it.data is handed to OpenPDF as it is.
                            _event.value = PaymentSummaryEvent.OpenPDF(it.data)
                            _state.value = PaymentSummaryViewState.Loaded
                        } else if (it is Result.Error) {
                            _state.value = PaymentSummaryViewState.LoadingFailure(it)
                        } else {
                            _state.value = PaymentSummaryViewState.Loading
                        }
                    }
                    true
                }

                else -> false
            }
        }
    /**
     * Declared after event, so the first load event is posted once the handler exists. Certificate
     * types start by creating the certificate; all others load an existing application.
     */
    init {
        _event.value = if (CERTIFICATE_LIST.contains(applicationType))
            PaymentSummaryEvent.InitCertificateApplication(applicationType, propertyId)
        else PaymentSummaryEvent.LoadApplicationDetails(applicationID, applicationType)
        paymentAnalytics.openPaymentScreen(applicationType,applicationID,propertyId)
    }

    /**
     * Builds the pay-with list: card first, then wallet, whose info text is the formatted balance
     * plus the AED label, or empty when walletData is null. Each call resets selectedPaymentOption
     * to the card option, so an earlier choice is overwritten whenever the list is rebuilt.
     */
    private fun getPayWithData(): ArrayList<Selectable> {
        val options = ArrayList<Selectable>()

        val walletValue = walletData?.let {
            "${it.balance.formatCurrency()} ${resourcesLoader.getString(R.string.aed)}"
        } ?: ""
        options.add(
            Option(
                key = PaymentMethod.CARD.name,
                value = resourcesLoader.getStringOrDefault(R.string.payment_card, ""),
                icon = R.drawable.ic_payment_card_logo,
            )
        )
        options.add(
            Option(
                key = PaymentMethod.WALLET.name,
                value = resourcesLoader.getStringOrDefault(R.string.wallet, ""),
                icon = R.drawable.ic_wallet_with_bg,
                infoText = walletValue
            )
        )
        selectedPaymentOption = options[0]
        return options
    }

    /**
     * Returns one LiveData pairing the payment breakdown with the user's first wallet, and stores
     * that wallet in walletData as a side effect. Types in the list below skip the breakdown call
     * and yield Pair(null, wallet).
     */
    private fun getPaymentBreakDown(
        type: ApplicationType,
        applicationID: Long,
        currentStep: ApplicationStep,
    ): LiveData<Result<Pair<PaymentBreakdown?, Any?>>> {
        return if (type in arrayOf(
                LongLeaseToMusataha,
                WaiverMusataha,
                MortgageLand,
                MortgageUnit,
                NationalHousingLoanMortgage,
                MortgageRelease,
                MortgageModification,
                CertificateValuationUnit,
                CertificateValuationLand,
                OffPlanToCompleteUnit,
                OffPlanToCompleteLand,
            )
        )
            // These services have no payment breakdown; only the wallet is loaded
            MutableLiveData<Result<*>>(Result.error()).join(walletRepo.getUserWallet().toLiveData()) { paymentBreakDown, walletInfo ->
                val breakDown: Result<*> = paymentBreakDown!!
                // Order matters: a wallet error is returned first, then Loading from either side,
                // and only then is walletInfo cast to Success. Example: a wallet success with an
                // empty list gives walletData = null and Success(Pair(null, null)).
                when {
                    walletInfo is Result.Error -> walletInfo.copy()
                    breakDown is Result.Loading || walletInfo is Result.Loading -> Result.Loading
                    else -> {
                        val wallet = (walletInfo as Result.Success).data.firstOrNull()
                        walletData = wallet
                        Result.success(Pair(null, wallet))
                    }
                }
            }
        else {
            // The map stores the breakdown total in totalAmount as soon as it succeeds, before the
            // wallet result is combined.
            paymentRepo
                .getPaymentBreakdown(applicationId = applicationID, applicationType = type, currentApplicationStep = currentStep)
                .map {
                    if (it is Result.Success) totalAmount = it.data.totalAmount
                    it
                }
                .zip(walletRepo.getUserWallet().toLiveData()) { paymentBreakdown, wallet ->
                    if (wallet is Result.Success) walletData = wallet.data.firstOrNull()
                    paymentBreakdown.and(wallet)
                }
        }

    }

    /**
     * First wallet of the user, or null; read by getPayWithData for the wallet option's balance
     * text.
     */
    var walletData: Wallet? = null


    /**
     * With a breakdown whose amount formats as F, the label is pay text, F, AED and a trailing
     * space when resourcesLoader.isAr() is true, or pay text, AED, F otherwise. Without a
     * breakdown it uses the controller's checkout text, falling back to the checkout string.
     */
    private fun setCheckoutBtnText(paymentBreakdown: PaymentBreakdown?) {
        _checkoutBtnTxt.value = paymentBreakdown?.let {
            "${resourcesLoader.getStringOrDefault(R.string.pay_btn_txt, "")} ${
                if (resourcesLoader.isAr()) "${it.totalAmount.formatCurrency()} ${
                    resourcesLoader.getStringOrDefault(
                        R.string.aed,
                        ""
                    )
                } " else "${resourcesLoader.getStringOrDefault(R.string.aed, "")} ${it.totalAmount.formatCurrency()}"
            }"
        } ?: (paymentController.checkoutButtonTxt
            ?: resourcesLoader.getStringOrDefault(R.string.checkout, ""))
    }

    /**
     * Handles a status written under payment_status in the SavedStateHandle: Success goes to
     * onSuccessPayment with the current totalAmount, Error rebuilds a PaymentServiceRequest for
     * failure analytics and shows PaymentFailed, and other statuses are ignored.
     */
    private val paymentStatusObserver = Observer<PaymentStatus> {
        when (it) {
            is PaymentStatus.Success -> {
                onSuccessPayment(applicationType, totalAmount)
            }

            is PaymentStatus.Error -> {
                paymentAnalytics.paymentFailure(applicationType,totalAmount,
                    PaymentServiceRequest(applicationID,applicationType,if (::selectedPaymentOption.isInitialized) PaymentMethod.getPaymentMethod(selectedPaymentOption.selectedId) else null,applicationType.getRemoteKey().getPaymentTypeForService(currentApplicationStep)),propertyId, Result.Error(it.errorCode,errorMessage = it.errorMessage))
                _state.value = PaymentSummaryViewState.PaymentFailed(
                    it.errorCode,
                    it.errorMessage
                )
            }

            else -> Unit
        }
    }

    /**
     * Declared after paymentStatusObserver so the observer exists when observeForever runs; a
     * status already stored under the key is delivered at once. Null when no SavedStateHandle was
     * given.
     */
    private val paymentStatusLiveData: LiveData<PaymentStatus>? =
        handle?.getLiveData<PaymentStatus>("payment_status")
            ?.apply { observeForever(paymentStatusObserver) }


    /**
     * Both observers were added with observeForever, which is not tied to a lifecycle, so they
     * must be removed here.
     */
    override fun onCleared() {
        paymentStatusLiveData?.removeObserver(paymentStatusObserver)
        userData.removeObserver(userDataOberver)
    }

    /**
     * Common end of both payment success paths. Analytics use the field applicationType while
     * routing uses type: certificate types open the certificate confirmation, full-stack types go
     * through ConfirmPaymentSuccessForFullStackService first, and the rest open the success screen
     * directly.
     */
    fun onSuccessPayment(
        type: ApplicationType,
        totalAmount: Double,
    ) {
        // As on the error path at the status observer, the payment method is null if no option
        // list has been built yet.
        val paymentMethod = if (::selectedPaymentOption.isInitialized) PaymentMethod.getPaymentMethod(selectedPaymentOption.selectedId) else null
        paymentAnalytics.purchase(applicationType = applicationType, amount = totalAmount,propertyId = propertyId, paymentRequest = PaymentServiceRequest(applicationID = applicationID, serviceName = applicationType, paymentMethod = paymentMethod, paymentTask = applicationType.getRemoteKey().getPaymentTypeForService(currentApplicationStep)))
        if (CERTIFICATE_LIST.contains(type))
            _event.value =
                PaymentSummaryEvent.OpenCertificateConfirm(
                    applicationType = applicationType,
                    applicationId = applicationID,
                    propertyId = propertyId ?: -1L
                )
        else if (type in arrayOf(
                BrokerCompanyRegistration,
                PrimaryDeveloperRegistration,
                CertificateValuationUnit,
                CertificateValuationLand,
                BrokerEmployeeRegistration,
                BrokerIndividualRegistration,
                AuctioneerCompanyRegistration,
                AuctioneerEmployeeRegistration,
                EvaluatorCompanyRegistration,
                EvaluatorEmployeeRegistration,
                OffPlanAdvertisementPermit,
                OffPlanMarketingPermit,
                RealStateProjectLaunch,
                RealStateLocalExhibition,
                RealStateForeignExhibition,
            )
        ) {
            _event.value =
                PaymentSummaryEvent.ConfirmPaymentSuccessForFullStackService(
                    applicationWorkflowKey = type, totalAmount = totalAmount
                )
        } else openSuccessPaymentScreen(type)
    }

    /**
     * Bundles the current id, application number, step value, totalAmount as the service fee and
     * the controller's success fields into the success-screen event.
     */
    fun openSuccessPaymentScreen(type: ApplicationType) {
        _event.value =
            PaymentSummaryEvent.OpenSuccessPaymentScreen(
                applicationWorkflowKey = type,
                applicationID = applicationID,
                applicationNumber = _applicationNumber.value,
                applicationStep = currentApplicationStep.value,
                serviceFee = totalAmount,
                successApplicationFields = paymentController.successApplicationFields
            )
    }

    /**
     * Converts each local profile emission to the UI User in the current language; because of !!
     * it expects a non-null profile.
     */
    private val userDataOberver = Observer<LocalUser?> {
        user = it!!.toUIModel(
            resourcesLoader = resourcesLoader,
            isArabic = !keyValueDatabase.isEnglish()
        )
    }
    /**
     * Declared after userDataOberver so the observer is initialised when observeForever runs;
     * removed in onCleared.
     */
    val userData: LiveData<LocalUser> = userRepo.getUserProfileFromLocal().apply {
        observeForever(userDataOberver)
    }
}
