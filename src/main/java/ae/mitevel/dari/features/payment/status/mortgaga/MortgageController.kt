/*
 * Loads a mortgage application for the payment-status flow and turns it into LiveData. It reads
 * the local user and the remote mortgage details, then fetches property details for the
 * application's property and merges the two results. While doing so it sets the controller's
 * fields: terminator flag, application number, next step and downloadable documents. Callers
 * should call loadApplicationDetails before reading those fields. Non-success results pass through
 * unchanged, and onCleared clears the repository's cached application.
 */
package ae.mitevel.dari.features.payment.status.mortgaga

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.payment.status.ApplicationController

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class MortgageController(
    private val applicationId: Long,
    selectedApplicationType: ApplicationType,
    private val applicationStep: ApplicationStep,
    private val mortgageRepo: MortgageRepo,
    private val propertyRepo: PropertyRepo,
    private val resourcesLoader: ResourcesLoader,
    private val userRepo: UserRepo,
) : ApplicationController {
    init {
        // Looked up once at construction; the value is not kept
        resourcesLoader.getStringOrDefault(R.string.mortgage_registration, "")
    }

    /**
     * True only when the step given at construction is OWNER_APPROVAL or MAKER_RETURN; it is fixed
     * for the controller's lifetime.
     */
    override val isOwner = arrayOf(
        ApplicationStep.OWNER_APPROVAL, ApplicationStep.MAKER_RETURN
    ).contains(applicationStep)

    /**
     * Always null here, because mortgage applications expose no contract id through this
     * controller.
     */
    override val contractID: Long? = null
    /**
     * These stay at their defaults until a successful details response is processed in
     * loadApplicationDetails.
     */
    override var applicationNumber: String? = null
    override var isTerminator = false
    override var isShowTimeoutScreen: Boolean? = null

    /**
     * Read-only view of the backing list below; it is empty until a load decides which documents
     * the current user may download.
     */
    override val generatedDocuments: List<DownloadButtonData>
        get() {
            return _generatedDocuments
        }
    private var _generatedDocuments = emptyList<DownloadButtonData>()
    /**
     * Assigned inside the combine callback of loadApplicationDetails; the document list is rebuilt
     * only when this is non-null at that moment.
     */
    private var currentUser: User? = null
    override var nextApplicationStep: ApplicationStep? = null

    /**
     * Delegates to the interface's default naming with no mortgage-specific change.
     */
    override fun getDownloadDocumentName(type: GeneratedDocumentType): String {
        return super.getDownloadDocumentName(type)
    }

    /**
     * Builds a cold chain that runs only when the returned LiveData is observed. It combines a
     * one-shot local user read with the remote details-then-property pipeline.
     */
    override fun loadApplicationDetails() = run {

        // Emits a single value, the locally stored user or null, and then completes.
        val user = flow<User?> { emit(userRepo.getUserFromLocal()) }

        // The fetch runs strictly in sequence. On success the property request runs and its result
        // is merged with this one, an error is re-emitted as a copy, and any other state becomes
        // Loading.
        val details = flowOF { mortgageRepo.getApplicationDetails(applicationId) }.flatMapConcat {
            when (it) {
                is Result.Success -> flowOF {
            val response = it.data
            val applicationDetails = it.data.applicationDetails
            if (applicationDetails?.happinessMeter != true) {
                if (applicationDetails?.isInitiator ?: false) {
                    ApplicationProgressStatus.getTaskState(
                        applicationDetails?.applicationStatus
                    ) == ApplicationProgressStatus.COMPLETED
                }
            }

            // All steps in this block are side effects on controller fields; the block's value is
            // not used.
            response?.apply {
                // A missing isInitiator counts as false.
                isTerminator = applicationDetails?.isInitiator ?: false
                applicationNumber = applicationDetails?.applicationNumber
                // For applicationId 123 the file name is "Mortgage_contract_123.pdf"; a null id
                // renders as "Mortgage_contract_null.pdf".
                val contractDocName = DownloadButtonData(
                    R.string.mortgage_contract,
                    GeneratedDocumentType.CONTRACT,
                    "Mortgage_contract_${applicationDetails?.applicationId}.pdf",
                )
                val titleDeedDocName = DownloadButtonData(
                    R.string.title_deed,
                    GeneratedDocumentType.TITLE_DEED,
                    "Mortgage_title_deed_${applicationDetails?.applicationId}.pdf",
                )
                val applicationStatus = applicationDetails?.applicationStatus
                // The next step is derived from the server's application status. The document rule
                // below depends on it.
                nextApplicationStep = ApplicationStep.getValue(applicationStatus)
                currentUser?.let { user ->
                    val owners: List<Long> =
                        response.owners?.mapNotNull { it.companyId } ?: emptyList()
                    val selectedCompanyId = user.selectedCompany?.companyId

                    // Because && binds tighter than ||, documents are offered either on
                    // DOWNLOAD_CONTRACT, or on DARI_PENDING_PAYMENT when the next step is not
                    // GENERATE_CERTIFICATE; any other step yields an empty list.
                    _generatedDocuments = if (applicationStep == ApplicationStep.DOWNLOAD_CONTRACT ||
                        applicationStep == ApplicationStep.DARI_PENDING_PAYMENT && nextApplicationStep != ApplicationStep.GENERATE_CERTIFICATE
                    ) {
                        // The first match wins. Individuals get both the contract and the title
                        // deed. A signatory acting for one of the owning companies also gets both:
                        // selected company 7 with owners [7, 9] qualifies. Anyone else gets only
                        // the contract.
                        when {
                            user.isIndividual -> listOf(
                                contractDocName,
                                titleDeedDocName
                            )

                            user.isSignatory && owners.contains(selectedCompanyId) -> listOf(
                                contractDocName,
                                titleDeedDocName
                            )

                            else -> listOf(contractDocName)
                        }
                    } else
                        emptyList()
                }
            }
            // With no property id, -1 is sent instead of skipping the call. The lookup always uses
            // the ELMS system type.
            propertyRepo.getPropertyDetailsResult(
                applicationDetails?.propertyId ?: -1L,
                PropertySystemType.ELMS
            )
        }.map { propertyResponse ->
            return@map propertyResponse.and(it)
        }
        is Result.Error -> flowOf(it.copy())
                else -> flowOf(Result.Loading)
            }
        }

        // Emits only after both flows have produced a value. It records the user before passing
        // the details result on unchanged.
        combine(
            user,
            details
        ) { client, data ->
            currentUser = client
            data
        }.asLiveData().map {
            when (it) {
                is Result.Success -> {
                    // The merged pair is unpacked into named fields: second is the mortgage
                    // details and first is the property details.
                    val data1 = MortgagedCombinedData(
                        it.data.second,
                        it.data.first,
                    )


                    // Rows are built in a fixed order: property, owners, bank, then mortgage
                    // terms. Each group is skipped when its source is null.
                    val map = data1.run {
                        // Read once so every row in this pass uses the same language choice.
                        val isAr = resourcesLoader.isAr()
                        this.propertyDetails
                            ?.let {
                                listOf(
                                    it.run {
                                        // The value is the plot number, municipality, district and
                                        // community, nulls removed, joined with the default ", "
                                        // separator. With district null you get "12, M, C". Empty
                                        // strings are kept, not removed.
                                        TextField(
                                            "",
                                            resourcesLoader.getStringOrDefault(
                                                R.string.lbl_plot_no,
                                                ""
                                            ),
                                            arrayOf(
                                                plotNumber,
                                                muncipalityAr.ifArabic(isAr).then(muncipalityEn),
                                                districtAr.ifArabic(isAr).then(districtEn),
                                                communityAr.ifArabic(isAr).then(communityEn),
                                            ).filterNotNull()
                                                .joinToString(transform = { excludeAddressEmptyPart -> excludeAddressEmptyPart }),
                                            "",
                                            hint = getPropertyTypeName(
                                                resourcesLoader,
                                                it
                                            ),
                                        )
                                    }
                                )
                            }.orEmpty()
                            .plus(
                                this.mortgageApplicationDetails?.owners?.mapIndexed { index, client ->
                                    TextField(
                                        "",
                                        title = resourcesLoader.getString(
                                            R.string.owner_label,
                                            (index + 1).toString()
                                        ).orEmpty(),
                                        value = client.ownerNameAr.ifArabic(isAr).then(client.ownerNameEn),
                                    )
                                }.orEmpty()
                            ).plus(
                                this.mortgageApplicationDetails?.bankDetails?.let {
                                    // A single bank-name row, present only when bank details
                                    // exist.
                                    listOf(
                                        TextField(
                                            "",
                                            title = resourcesLoader.getStringOrDefault(
                                                R.string.bank_name,
                                                ""
                                            ),
                                            value = it.nameAr.ifArabic(isAr).then(it.nameEn)
                                        )
                                    )
                                }.orEmpty()
                            ).plus(
                                this.mortgageApplicationDetails?.mortgageDetails?.let { data ->
                                    data.mortgageAmount?.let { amount ->
                                        arrayListOf<TextField>().apply {
                                            // The numeric amount is formatted by formatCurrency,
                                            // then the currency is appended.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount, ""),
                                                    value = resourcesLoader.appendCurrency(
                                                        amount.formatCurrency()
                                                    ).orEmpty()
                                                )
                                            )
                                            // The same amount written in words, in the language
                                            // chosen by isAr, with currency appended.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount_in_text, ""),
                                                    value = resourcesLoader.appendCurrency(
                                                        amount.convertToWords(isAr)
                                                    )
                                                )
                                            )
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_start_date, ""),
                                                    value = data.startDate?.let {
                                                        // Locale.US keeps Western digits in any app
                                                        // language. Day and month are zero-padded, and a
                                                        // null date gives a null value.
                                                        SimpleDateFormat(
                                                            "dd/MM/yyyy",
                                                            Locale.US
                                                        ).format(it)
                                                    }
                                                )
                                            )
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date, ""),
                                                    value = data.endDate?.let {
                                                        // Same pattern and locale as the start date, so both
                                                        // dates read alike.
                                                        SimpleDateFormat(
                                                            "dd/MM/yyyy",
                                                            Locale.US
                                                        ).format(it)
                                                    }
                                                )
                                            )
                                            // Name fields here and below use ifArabic(isAr).then
                                            // with the English field as the alternative.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                                                    value = data.mortgageTypeNameAr.ifArabic(isAr)
                                                        .then(data.mortgageTypeNameEn)
                                                )
                                            )
                                            // Shown as received, without formatting.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_contract_number, ""),
                                                    value = data.contractNumber
                                                )
                                            )

                                            // Name of the bank's signatory, chosen by language
                                            // like the other name rows.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.bank_signatory_name, ""),
                                                    value = data.bankSignatoryNameAr.ifArabic(isAr)
                                                        .then(data.bankSignatoryNameEn)
                                                )
                                            )
                                            // Name of the valuation company, chosen by language
                                            // like the other name rows.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_valuation_company, ""),
                                                    value = data.valuationCompanyNameAr.ifArabic(isAr)
                                                        .then(data.valuationCompanyNameEn)
                                                )
                                            )

                                            // Name of the individual valuator, chosen by language
                                            // like the other name rows.
                                            add(
                                                TextField(
                                                    "",
                                                    title = resourcesLoader.getStringOrDefault(R.string.lbl_valuator_name, ""),
                                                    value = data.valuatorNameAr.ifArabic(isAr)
                                                        .then(data.valuatorNameEn)
                                                )
                                            )
                                        }
                                    }
                                }.orEmpty()

                            )
                    }

                    // The built review fields are not passed on; the result is emitted unchanged
                    Pair(
                        emptyList<Any>(), mapOf("" to map)
                    )
                    it
                }

                else -> it
            }
        }
    }

    /**
     * Does nothing; no parties are loaded for mortgage applications.
     */
    override fun getParties() = Unit

    /**
     * Always false, so the event is never posted and the banner never shows.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean = false

    /**
     * Called when the owning screen is cleared, so the next load asks the repository afresh.
     */
    override fun onCleared() {
        mortgageRepo.clearCurrentApplicationCache()
    }

    /**
     * Holds the two halves of a successful load so the row-building code can name them instead of
     * using first and second.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
    )
}
