/*
 * Turns the review data of a lease or sale application into the state that a payment status screen
 * reads. The ownership and terminator flags are fixed at construction from the application type
 * and the step string passed in. loadApplicationDetails maps the repository's LiveData result. On
 * success it stores the application number, next step, contract id, banner flag and downloadable
 * contract list on this object, then hands the repository result on. showEtisalatBanner and
 * generatedDocuments read that stored state, so they only reflect server data once the load has
 * emitted a success.
 */
package ae.mitevel.dari.features.payment.status.leaseandsellcontroller

import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.replaceEngMonthWithAr
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.*
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep.Companion.getValue
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.status.ApplicationController
import ae.mitevel.dari.features.payment.status.ContractApprovalEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Constructor values stay fixed for the object's life. applicationStep is the step the screen was
 * opened at, while nextApplicationStep is filled later from the server response.
 */
class LeaseAndSellApplicationController(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationID: Long,
    private val selectedApplicationType: ApplicationType,
    private val isEnglish: Boolean,
    private val applicationStep: String,
) : ApplicationController {

    /**
     * Fixed to false, so this controller never asks for the timeout screen.
     */
    override val isShowTimeoutScreen: Boolean? = false

    /**
     * True when the current step is one the owner side acts on. Sale applications check three
     * seller-side steps. Every other type, including all lease types, checks the lease owner steps
     * plus COMPLETED. For example, a SellAndPurchase at DARI_PENDING_PAYMENT gives true, while the
     * same type at BUYER_RETURN gives false.
     */
    override val isOwner = when (selectedApplicationType) {
        SellAndPurchase -> getValue(applicationStep) in arrayOf(
            SELLER_APPROVAL, DARI_PENDING_PAYMENT, APPOINTMENT_BOOKING
        )

        else -> getValue(applicationStep) in arrayOf(
            LEASE_FINAL_APPROVAL,
            LEASE_REG_REJECT,
            LEASE_REG_PAYMENT,
            LEASE_CANCEL_CONFIRM,
            LEASE_TENANT_RETURN,
            LEASE_OWNER_RETURN,
            LEASE_OWNER_APPROVAL,
            COMPLETED
        )
    }

    /**
     * For LeaseCancel only LEASE_TENANT_RETURN counts. Every other type uses the shared list of
     * return, reject and final approval steps, so a LeaseCancel at LEASE_OWNER_RETURN is false
     * while a LeaseRegistration at the same step is true.
     */
    override val isTerminator = when (selectedApplicationType) {
        LeaseCancel -> {
            getValue(applicationStep) == LEASE_TENANT_RETURN
        }

        else -> {
            getValue(applicationStep) in arrayOf(
                SELLER_RETURN,
                BUYER_RETURN,
                DMT_RETURN,
                DMT_REJECT,
                LEASE_OWNER_RETURN,
                LEASE_FINAL_APPROVAL,
                LEASE_TENANT_RETURN,
            )
        }
    }

    /**
     * Set while building the location text in the single-unit branch, from the property's contract
     * details. It stays null for multi-unit applications or when property details are absent.
     */
    override var contractID: Long? = null
    /**
     * Taken from any successful review body, lease or not, and null until then.
     */
    override var applicationNumber: String? = null
    /**
     * Status the server reports after loading, as opposed to the constructor's starting step.
     */
    override var nextApplicationStep: ApplicationStep? = null
    /**
     * Written by loadApplicationDetails from the response, defaulting to false when the server
     * sends null, and read by showEtisalatBanner.
     */
    private var showEtisalatBanner = false
    /**
     * Replaced on every successful lease load, so an earlier contract button is cleared when the
     * conditions no longer hold.
     */
    private var _generatedDocuments = listOf<DownloadButtonData>()
    private val tenantNameEn = ""
    private val tenantNameAr = ""
    /**
     * Returns the list from the last successful load, or an empty list before any load.
     */
    override val generatedDocuments: List<DownloadButtonData>
        get() = _generatedDocuments

    override fun getParties() {

    }

    override fun onCleared() {}
    
    /**
     * Each emission of the repository's details LiveData runs this mapping, so the stored fields
     * update on every success, not only the first. Results that are not a success pass through
     * untouched.
     */
    override fun loadApplicationDetails(): LiveData<Result<Pair<List<DownloadButtonData>, LinkedHashMap<String, List<SuccessTextField?>>>>> {
        return applicationReviewRepo.getApplicationDetails(
            applicationId = applicationID,
            applicationType = selectedApplicationType
        ).map { result ->
            when (result) {
                is ae.mitevel.dari.core.remote.Result.Success -> {
                    // The review body can be of several response types. Only a
                    // LeaseApplicationReviewResponse fills the lease fields below, while
                    // applicationNumber is taken from any body.
                    val body = result.data.applicationReviewResponse
                    applicationNumber = body?.applicationNumber
                    (body as? LeaseApplicationReviewResponse)?.let {

                        showEtisalatBanner = it.showEtisalatBanner ?: false

                        // Converted from the server status string and compared against COMPLETED
                        // below to decide on the contract download.
                        nextApplicationStep = getValue(it.applicationStatus)

                        it.applicationDetails?.let { applicationDetails ->
                            if (applicationDetails.happinessMeter != true && applicationDetails.initiator == true) {
                                ApplicationProgressStatus.getTaskState(applicationDetails.applicationStatus)
                            }
                        }

                        // Prefers the contract number. For a contract numbered 123 the file is
                        // Tenancy_Contract_123.pdf; otherwise the application number is used.
                        val contractFileName =
                            "Tenancy_Contract_${it.contractNo ?: it.applicationNumber}.pdf"
                        // The contract button appears when the server says the application is
                        // completed, or when the screen opened at a download or payment step. In
                        // any other case the list is emptied.
                        _generatedDocuments =
                            if (nextApplicationStep == COMPLETED || getValue(applicationStep) in arrayOf(
                                    DOWNLOAD_CONTRACT,
                                    DARI_PENDING_PAYMENT,
                                    LEASE_REG_PAYMENT
                                )
                            ) {
                                listOf(
                                    DownloadButtonData(
                                        0,
                                        GeneratedDocumentType.CONTRACT, contractFileName
                                    )
                                )
                            } else emptyList()

                        Pair(emptyList<DownloadButtonData>(), LinkedHashMap<String, List<SuccessTextField>>().apply {
                            // Locale.US keeps month names in English whatever the device language.
                            // For Arabic they are swapped afterwards with replaceEngMonthWithAr,
                            // and the two patterns differ only in field order.
                            val simpleDateFormat =
                                SimpleDateFormat(if (resourcesLoader.isAr()) "d MMMM yyyy" else "MMMM d, yyyy", Locale.US)
                            // Multi-unit applications describe the location from the first
                            // selected plot's building numbers, district and municipality,
                            // followed by every unit's registration number.
                            val propertyLocationResourceName = if (it.isMultiUnit == true) {
                                StringBuilder().apply {
                                    it.selectedPlotIds?.firstOrNull()?.let { selectedPlotResponse ->
                                        this.append(
                                            "${selectedPlotResponse.buildingRegNumber.orEmpty()} , ${selectedPlotResponse.buildingNumber.orEmpty()},${
                                                getTextByLocal(
                                                    selectedPlotResponse.districtNameEn,
                                                    selectedPlotResponse.districtNameAr,
                                                    isEnglish
                                                )
                                            },${
                                                getTextByLocal(
                                                    selectedPlotResponse.municipalityNameEn,
                                                    selectedPlotResponse.municipalityNameAr,
                                                    isEnglish
                                                )
                                            }\n"
                                        )
                                        arrayOf(
                                            getTextByLocal(
                                                selectedPlotResponse.municipalityNameEn,
                                                selectedPlotResponse.municipalityNameAr,
                                                isEnglish
                                            ),
                                            getTextByLocal(
                                                selectedPlotResponse.districtNameEn,
                                                selectedPlotResponse.districtNameAr,
                                                isEnglish
                                            )
                                        ).filterNotNull()
                                            .joinToString { name -> name }
                                    }
                                    // Each unit number is followed by a comma. Because index / 3
                                    // uses integer division, it equals 1 only for indexes 3, 4 and
                                    // 5, so a line break follows each of those units and no
                                    // others.
                                    it.selectedPlotIds?.forEachIndexed { index, selectedPlotResponse ->
                                        this.append("${selectedPlotResponse.unitRegNumber.orEmpty()},")
                                        if (index / 3 == 1) {
                                            this.append("\n")
                                        }
                                    }
                                }.toString()
                            } else {
                                // The single-unit location reads plot number, municipality and
                                // district, so plot 12 gives "12,<municipality>, <district>". The
                                // whole value is null when no property details came back.
                                result.data.propertyDetailsResponse?.let { property ->
                                    contractID = property.contractDetails?.contractId
                                    arrayOf(
                                        getTextByLocal(
                                            property.muncipalityEn, property.muncipalityAr, isEnglish
                                        ), getTextByLocal(property.districtEn, property.districtAr, isEnglish)
                                    ).filterNotNull().joinToString { name -> name }
                                    "${property.plotNumber.orEmpty()},${
                                        getTextByLocal(
                                            property.muncipalityEn, property.muncipalityAr, isEnglish
                                        )
                                    }, ${
                                        getTextByLocal(
                                            property.districtEn, property.districtAr, isEnglish
                                        )
                                    }"
                                }
                            }
                            // Multi-unit applications show no property type hint under the
                            // location.
                            val propertyTypeResourceName = if (it.isMultiUnit == true) {
                                null
                            } else {
                                result.data.propertyDetailsResponse?.let { property ->
                                    resourcesLoader.getPropertyTypeName(property)
                                }
                            }
                            // The tenant name comes from the tenant when present, else from the
                            // company details, in the current language. It is null if both are
                            // missing.
                            val contractNameResourceName = if (it.tenant != null) {
                                getTextByLocal(
                                    it.tenant.tenantName,
                                    it.tenant.tenantNameAr,
                                    isEnglish
                                )
                            } else {
                                it.companyDetails?.let { company ->
                                    getTextByLocal(
                                        company.companyName,
                                        company.companyNameAr,
                                        isEnglish
                                    )
                                }
                            }
                            // Null when no rent details arrive. Otherwise it is the start and end
                            // dates joined with " - ", with each side empty when its date is
                            // missing.
                            val contractPeriod = it.rentDetails?.let { rentDetails ->
                                val gracePeriod = rentDetails.gracePeriod
                                val endDate = rentDetails.contEndDate?.let { date ->
                                    if (gracePeriod != null && gracePeriod > 0) {
                                        // The grace period counts days added to the end date, and
                                        // 86400000 ms is one day, so a grace of 30 days adds
                                        // 2,592,000,000 ms. A zero, negative or null grace leaves
                                        // the end date as sent. The format call accepts both this
                                        // Long of millis and the plain date.
                                        val time = date.time + (gracePeriod * 86400000L)
                                        time
                                    } else {
                                        date
                                    }
                                }
                                "${rentDetails.contStartDate?.let { start -> simpleDateFormat.format(start).let { text -> if (resourcesLoader.isAr()) text.replaceEngMonthWithAr() else text } }.orEmpty()} - ${
                                    endDate?.let { end -> simpleDateFormat.format(end).let { text -> if (resourcesLoader.isAr()) text.replaceEngMonthWithAr() else text } }.orEmpty()
                                }"
                            }

                            // All four rows go under a single section, in display order: the
                            // reference (the local application id), the location with the property
                            // type as its hint, the tenant name and the contract period.
                            this[""] = listOf(
                                SuccessTextField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(R.string.reference_number, ""),
                                    value = applicationID.toString()
                                ),
                                SuccessTextField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(R.string.property_location, ""),
                                    value = propertyLocationResourceName,
                                    hint = propertyTypeResourceName
                                ),
                                SuccessTextField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(R.string.tenant_name, ""),
                                    value = contractNameResourceName
                                ),
                                SuccessTextField(
                                    "",
                                    title = resourcesLoader.getStringOrDefault(R.string.contract_period, ""),
                                    value = contractPeriod
                                ),
                            )
                        })
                    }
                }

                else -> {

                }
            }
            // Whichever branch ran, the emitted value is the repository's own result, cast to the
            // declared type.
            return@map result as Result<Pair<List<DownloadButtonData>, LinkedHashMap<String, List<SuccessTextField?>>>>
        }
    }

    /**
     * Only meaningful after a successful load, since the flag starts false. The event is posted
     * only for LeaseRegistration and LeaseRenewal, but the flag is returned for every type, so a
     * caller can get true with no event posted. Setting event.value requires the main thread.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean {
        if (showEtisalatBanner && selectedApplicationType in arrayOf(
                LeaseRegistration,
                LeaseRenewal
            )
        ) event.value = ContractApprovalEvent.ShowEtisalatBanner(
            applicationID = applicationID,
            tenantNameEn = tenantNameEn,
            tenantNameAr = tenantNameAr
        )
        return showEtisalatBanner
    }

    companion object
}
