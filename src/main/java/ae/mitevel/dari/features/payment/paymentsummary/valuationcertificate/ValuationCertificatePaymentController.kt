/*
 * Builds the payment summary screen for a valuation certificate application: property details,
 * valuation details, uploaded documents, a fee breakdown and a pay-with choice. The single entry
 * point, loadApplicationDetails, fetches the application, then the property it points to, and
 * joins that stream with the valuation reason lookups and the payment breakdown. Results are kept
 * in mutable fields (screenData, checkoutButtonTxt, totalAmount, applicationNumber, paymentDone)
 * that callers read after the returned LiveData emits. Because the three sources can succeed in
 * any order, the join steps patch the already built screenData when lookups or the breakdown
 * arrive late.
 */
package ae.mitevel.dari.features.payment.paymentsummary.valuationcertificate

import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.ValuationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.valuationCertificate.Field as ValuationCertificateField
import ae.mitevel.dari.core.remote.response.valuationCertificate.Panel as ValuationCertificatePanel
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.core.local.entity.lookup.ValuationReason
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Controller for one application id and one application type, both fixed at construction. The type
 * decides which property rows are visible. Most public state is written as a side effect of the
 * LiveData returned by loadApplicationDetails, so it stays at its initial value until that
 * LiveData is observed and a success has been mapped.
 */
class ValuationCertificatePaymentController(
    val applicationId: Long,
    val certificateRepo: CertificateRepo,
    val propertyRepo: PropertyRepo,
    val paymentRepo: PaymentRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationType: ApplicationType
) : PaymentApplicationDetailsController {
    /**
     * Set from each successful details result and stays null until the first one. A success
     * without an application number sets it back to null.
     */
    override var applicationNumber: String? = null
    /**
     * Last successful payment breakdown. Both checkoutText and getPaymentBreakdownFields read it,
     * and getPaymentBreakdownFields returns an empty list while it is null.
     */
    private var valuationPaymentBreakdown: ValuationPaymentBreakdown? = null
    /**
     * Formats the property's construction date as day/month/four-digit year. Locale.US keeps the
     * digits and separators the same whatever the UI language.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Panel list plus the fields of each panel, keyed by panel key. It stays null until a details
     * result with a non-null result is mapped, and it is rebuilt from scratch on every such
     * result.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String?, List<ApplicationField>>>? = null
    /**
     * Starts true. Each successful details result overwrites it with whether the application
     * status equals the DARI_PENDING_PAYMENT step value.
     */
    override var paymentDone = true
    /**
     * Filled from the details result just before screenData is built. Null (no documents in the
     * result) gives an empty documents panel.
     */
    private var documents: ArrayList<UploadedDocument>? = null
    /**
     * Checkout label built by checkoutText. It stays null until a breakdown has loaded.
     */
    override var checkoutButtonTxt: String? = null
    /**
     * Written both when a details result is mapped (from whatever breakdown is already stored) and
     * when a breakdown arrives, so the later of the two wins.
     */
    override var totalAmount: Double? = null
    /**
     * Valuation reason lookups that reasonName searches. They start empty, so reasonName gives
     * null until a successful reasons result has been stored.
     */
    private var reasonLookups: List<ValuationReason> = emptyList()
    /**
     * Returns the details LiveData joined with the reasons and payment breakdown sources. The
     * joined value is always the details result. The other two sources update reasonLookups and
     * valuationPaymentBreakdown, which screenData and checkoutButtonTxt read when a details result
     * is mapped; one that arrives later refreshes the evaluation reason, or the total, checkout
     * text and payment panel, of the screen already built.
     */
    override fun loadApplicationDetails(
        applicationFields: ArrayList<Selectable>,
        paymentBreakDown: PaymentBreakdown?,
        user: User?
    ): LiveData<*> {
        // For each emission of the details request, flatMapConcat runs the inner flow to
        // completion before it takes the next emission. Property loading for one details result
        // therefore never interleaves with another.
        val applicationDetails = certificateRepo.getApplicationDetails(applicationId)
            .flatMapConcat { tupledData ->
                when (tupledData) {
                    is Result.Success -> {
                        // Side effects on the controller fields run here, before the property
                        // request, so every later step for this result sees the new
                        // applicationNumber, documents and paymentDone.
                        flowOF {
                            // Each of these reads walks the nullable chain, so a success whose
                            // result or applicationDetails is null clears the field instead of
                            // keeping the previous value.
                            applicationNumber = tupledData.data.result?.applicationDetails?.applicationNumber
                            // Each remote document is turned into its local form. A missing
                            // document list yields null, which the documents panel treats as
                            // empty.
                            documents = tupledData.data.result?.applicationDetails?.documents?.map { it.toLocal() } as ArrayList<UploadedDocument>?
                            paymentDone = tupledData.data.result?.applicationDetails?.applicationStatus == ApplicationStep.DARI_PENDING_PAYMENT.value
                            // This is a snapshot of the breakdown total at this moment. It is
                            // null until the breakdown request succeeds (the join below sets it).
                            totalAmount = valuationPaymentBreakdown?.totalAmount
                            // Asks for the property of the application's plot in the ELMS system.
                            // When the details carry no plot id, -1 is sent instead.
                            propertyRepo.getPropertyDetailsResult(
                                tupledData.data.result?.applicationDetails?.plotID ?: -1,
                                PropertySystemType.ELMS,
                            )
                        }
                            .map {
                                // The property result is combined with the details success. As the
                                // map below reads it, the combined data's first is the property
                                // and its second is the details response.
                                it.and(tupledData)
                            }
                    }

                    is Result.Error -> {
                        // A details error is passed on as a copy and no property request is made,
                        // so the map below leaves it untouched.
                        flowOf(tupledData.copy())
                    }

                    else -> {
                        // Any other details state is reported as Result.Loading. No property
                        // request is made for it.
                        flowOf(Result.Loading)
                    }
                }
            }.asLiveData()
            .map {
                // Only a combined success rebuilds the screen. Errors and loading pass through
                // unchanged at the else branch.
                if (it is Result.Success) {
                    // data.first is the property side, which may be null; data.second is the
                    // details response, whose result holds the valuation certificate.
                    val data = it.data
                    // This stays null while the breakdown is missing.
                    checkoutButtonTxt = valuationPaymentBreakdown?.let { checkoutText(it) }
                    // When the details response has no result, screenData becomes null even if an
                    // earlier emission had built it. The four panel headers are always listed in
                    // this order: property, valuation, documents, payment.
                    screenData = data.second.result?.let { valuationCertificate ->
                        val fieldGroups = mutableListOf(
                            ApplicationFieldGroup(
                                ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                resourcesLoader.getStringOrDefault(R.string.property_information),
                            ),
                            ApplicationFieldGroup(
                                ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                                resourcesLoader.getStringOrDefault(R.string.title_valuation_technical_details),
                            ),
                            ApplicationFieldGroup(
                                ValuationCertificatePanel.DOCUMENTS_REVIEW.key,
                                resourcesLoader.getStringOrDefault(R.string.documents),
                            ),
                            ApplicationFieldGroup(
                                PAYMENT_PANEL,
                                resourcesLoader.getStringOrDefault(R.string.payment_breakdown),
                            ),
                        )

                        // Keys are panel keys. The pay-with field uses the empty key, which is not
                        // one of the four listed panels.
                        val fields = mutableMapOf<String?, List<ApplicationField>>()

                        // When the property cannot be converted, no property entry is added at
                        // all. The group header is still listed, with nothing under it. Row
                        // visibility depends on applicationType. With CertificateValuationLand the
                        // visible rows are municipality, district, community, road number, plot
                        // number, address, land area and land use. With CertificateValuationUnit
                        // every row except land area and land use is shown. Any other type shows
                        // only the first six rows.
                        data.first?.toPropertyEntity()?.let { property ->
                            fields[ValuationCertificatePanel.PROPERTY_DETAILS.key] = listOf(
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.municipality),
                                    value = property.municipalityNameAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(property.municipalityNameEn),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.district),
                                    value = property.districtNameAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(property.districtNameEn),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.community),
                                    value = property.communityNameAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(property.communityNameEn),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.prop_det_road_number),
                                    value = property.roadNumber ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.plotNumber),
                                    value = property.plotNumber ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.prop_det_address),
                                    value = property.plotAddress ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.status),
                                    value = property.unitClassificationAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(
                                        property.unitClassificationEn,
                                    ),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.unit_reg_number),
                                    value = property.unitRegNum ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.land),
                                    value = property.area?.let {
                                        // Area is formatted and placed into the square-metres
                                        // string. A null area leaves the value null rather than
                                        // "-". The same area value feeds the typical land row
                                        // below, and each application type sees only one of the
                                        // two.
                                        resourcesLoader.getString(
                                            R.string.square_meters, it.formatAreaSize(),
                                        )
                                    },
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationLand),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.typical_land),
                                    value = property.area?.let {
                                        // Same area text as the land row; only the visibility
                                        // differs.
                                        resourcesLoader.getString(
                                            R.string.square_meters, it.formatAreaSize(),
                                        )
                                    },
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.unit_usage),
                                    value = property.unitUsageNameAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(
                                        property.unitUsageNameEn,
                                    ),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.land_use),
                                    value = property.landUseNameAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(
                                        property.landUseNameEn,
                                    ),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationLand),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.unit_number),
                                    value = property.unitNumber ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.building_reg_number),
                                    value = property.buildingRegNum ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.parent_premise_number),
                                    value = property.premiseNumber ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.building_number),
                                    value = property.buildingNumber,
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.floor_number),
                                    value = property.floorNumber,
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.villa_bedrooms_count),
                                    value = property.unitBedroomCount?.toString() ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.construction_status),
                                    value = property.constructionStatusAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(
                                        property.constructionStatusEn,
                                    ),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.construction_date),
                                    value = property.constructionDate?.let { sdf.format(it) } ?: "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.service_status),
                                    value = property.serviceStatusAr.ifArabic(
                                        resourcesLoader.isAr(),
                                    ).then(
                                        property.serviceStatusEn,
                                    ),
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                                TextField(
                                    key = "",
                                    title = resourcesLoader.getStringOrDefault(R.string.offPlan),
                                    value = if (property.isOffPlan) resourcesLoader.getStringOrDefault(
                                        R.string.yes_cancel,
                                    ) else "-",
                                    groupKey = ValuationCertificatePanel.PROPERTY_DETAILS.key,
                                    isHidden = !(applicationType == CertificateValuationUnit),
                                ),
                            )
                        }

                        // Computed from the lookups stored at this moment. It is null if they have
                        // not loaded yet; the reasons join step fills it in later.
                        val reasonName = reasonName(valuationCertificate.valuationDetail?.valuationPurposeId)

                        // listOfNotNull drops every optional detail that is missing. The
                        // evaluation reason row is never null and always comes first, and the
                        // reasons join step depends on that when it patches the first row of this
                        // panel.
                        val reviewFields = listOfNotNull(
                            TextField(
                                key = ValuationCertificateField.EVALUATION_REASON.key,
                                title = resourcesLoader.getStringOrDefault(R.string.evaluation_reason),
                                value = reasonName,
                                groupKey = ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                            ),
                            valuationCertificate.valuationDetail?.maintenanceCost?.let {
                                // Maintenance cost is converted to Double and formatted as
                                // currency. The selling price and service charge rows below do the
                                // same.
                                TextField(
                                    key = ValuationCertificateField.MAINTENANCE_COST.key,
                                    title = resourcesLoader.getStringOrDefault(R.string.maintenanceCost),
                                    value = it.toDouble().formatCurrency(),
                                    groupKey = ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                                )
                            },
                            valuationCertificate.valuationDetail?.evaluationRemarks?.let {
                                // Remarks are shown as received, with no formatting.
                                TextField(
                                    key = ValuationCertificateField.EVALUATION_REMARK.key,
                                    title = resourcesLoader.getStringOrDefault(R.string.remarks_arabic),
                                    value = it,
                                    groupKey = ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                                )
                            },
                            valuationCertificate.valuationDetail?.evaluationDescription?.let {
                                // The description is also shown as received.
                                TextField(
                                    key = ValuationCertificateField.EVALUATION_DESCRIPTION.key,
                                    title = resourcesLoader.getStringOrDefault(R.string.description),
                                    value = it,
                                    groupKey = ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                                )
                            },
                            valuationCertificate.valuationDetail?.sellingPrice?.let {
                                TextField(
                                    key = ValuationCertificateField.SELL_PRICE.key,
                                    title = resourcesLoader.getStringOrDefault(R.string.selling_price),
                                    value = it.toDouble().formatCurrency(),
                                    groupKey = ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                                )
                            },
                            valuationCertificate.valuationDetail?.serviceCharges?.let {
                                TextField(
                                    key = ValuationCertificateField.SERVICE_CHARGE.key,
                                    title = resourcesLoader.getStringOrDefault(R.string.serviceCharge),
                                    value = it.toDouble().formatCurrency(),
                                    groupKey = ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key,
                                )
                            },
                        )

                        // This entry is always written on a success with a result, even when it
                        // holds only the reason row.
                        fields[ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key] = reviewFields

                        // documents is assigned from this same details result in the success
                        // branch above; a result without documents gives an empty panel.
                        fields[ValuationCertificatePanel.DOCUMENTS_REVIEW.key] = documents.orEmpty().toApplicationFields(null, ValuationCertificatePanel.DOCUMENTS_REVIEW.key)

                        // The payment panel is an empty list when the breakdown has not been
                        // loaded by the time this map runs, until the join below fills it.
                        fields[PAYMENT_PANEL] = getPaymentBreakdownFields()
                        // The pay-with radio group goes under the empty key. Its options are the
                        // caller's selectables, each cast to Option, so an element of any other
                        // type throws ClassCastException here.
                        fields[""] = listOf(
                            RadioGroupField(
                                key = "PAY_WITH_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.pay_with),
                                options = applicationFields.map { it as Option },
                                groupKey = "",
                            ),
                        )
                        // The pair becomes screenData. The emitted value is not changed by this.
                        fieldGroups to fields
                    }

                    // The success is passed on unchanged; the built screen reaches callers only
                    // through screenData.
                    return@map it
                } else {
                    // Errors and loading states from the details stream are forwarded as they are.
                    it
                }
            }

        // Reasons come from the certificate repository; whether this is a remote call is not
        // visible here.
        val reasons = certificateRepo.getValuationReasons()

        // Each joined source only stores its data, and refreshes the screen built from it, on
        // success. An error or loading state from the reasons or breakdown source leaves the
        // stored value as it was.
        return applicationDetails.join(
            reasons
                .onEach {
                    // The lookups are stored as soon as the reasons flow emits a success, so a
                    // details result mapped afterwards already finds its reason name.
                    if (it is Result.Success) {
                        reasonLookups = it.data
                    }
                }
                .asLiveData(),
            { applicationAndProperty, valuationReason ->
                if (valuationReason is Result.Success) {
                    // The lookups are stored again in the join step, before the patch below uses
                    // them through reasonName.
                    reasonLookups = valuationReason.data
                    // Lookups that arrive after the details were mapped name the evaluation reason
                    // that was built without them.
                    val purposeId = (applicationAndProperty as? Result.Success)?.data?.second?.result?.valuationDetail?.valuationPurposeId
                    (screenData?.second?.get(ValuationCertificatePanel.VALUATION_DETAILS_REVIEW.key)?.firstOrNull() as? TextField)?.value =
                        reasonName(purposeId)
                }
                // Whatever the reasons state, the combined value is still the details result.
                applicationAndProperty
            },
        ).join(paymentRepo.getValuationCertificatePaymentBreakdown(applicationId), { applicationAndProperty, paymentBreakDown ->
            if (paymentBreakDown is Result.Success) {
                // Each successful breakdown replaces the previous one, and every field below is
                // refreshed from it.
                valuationPaymentBreakdown =
                    paymentBreakDown.data
                // A breakdown that arrives after the details were mapped also refreshes the total,
                // the checkout text and the payment panel that were built without it.
                totalAmount = paymentBreakDown.data.totalAmount
                // Gives the same text the details map would build from this breakdown.
                checkoutButtonTxt = checkoutText(paymentBreakDown.data)
                // Map plus replaces the existing payment entry and leaves every other panel as it
                // was. When screenData is still null, nothing is built here; the details map will
                // use the stored breakdown once it runs.
                screenData = screenData?.let { it.first to it.second + (PAYMENT_PANEL to getPaymentBreakdownFields()) }
            }
            // The breakdown result itself is never emitted; observers always receive the details
            // result.
            return@join applicationAndProperty
        })
    }

    /** "<application label> <totals label> <formatted total>", the checkout text of [breakdown]. */
    private fun checkoutText(breakdown: ValuationPaymentBreakdown) =
        "${resourcesLoader.getStringOrDefault(R.string.valuation_certificate_application)} ${
            resourcesLoader.getStringOrDefault(R.string.totals)
        } ${breakdown.totalAmount?.formatCurrency()}"

    /**
     * The Arabic or English name, depending on resourcesLoader.isAr(), of the lookup whose id is
     * [purposeId]; null when there is no purpose, the lookups have not loaded, or no id matches.
     */
    private fun reasonName(purposeId: Long?) =
        reasonLookups.firstOrNull { it.id == purposeId }?.let { it.nameAr.ifArabic(resourcesLoader.isAr()).then(it.nameEn) }

    /**
     * This controller supplies no success-screen fields; the getter returns null on every read.
     */
    override val successApplicationFields: SuccessScreenFields? get() {
        return null
    }

    /**
     * Builds the payment panel rows from the stored breakdown, or returns an empty list when none
     * is stored. The order is: registration fee; commercial, investment and other fees when
     * positive; VAT; a spacer and a line; the Dari total; Dari fee; Dari VAT; a spacer and a line;
     * the grand total; a final spacer. Example: commercial 0, investment 250 and other null gives
     * the registration row, then only the investment row, then the fixed tail, nine fields after
     * the registration row in all.
     */
    private fun getPaymentBreakdownFields(): List<ApplicationField> {
        // The lambda parameter shadows the field. All rows below read this single snapshot, even
        // if the field is reassigned meanwhile.
        valuationPaymentBreakdown?.let { valuationPaymentBreakdown ->
            val listOf = mutableListOf<ApplicationField>(
                TextField(
                    key = "REGISTRATION_FEE_TITLE",
                    title = resourcesLoader.getStringOrDefault(R.string.lookup_valuation_reg_fee),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.totalDmtAmountWithVat ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        textStyle = TextStyle.BOLD,
                        color = R.color.cool_grey,
                    ),
                    valueStyle = ViewStyle(
                        textStyle = TextStyle.BOLD,
                        color = R.color.cool_grey,
                    ),
                ),
            )

            // Null is treated as zero, so a null or zero commercial fee adds no row. Negative
            // amounts are skipped as well.
            if ((valuationPaymentBreakdown.commercial ?: 0.0) > 0.0) {
                listOf += TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.commercialFees),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.commercial ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                )
            }

            // Same rule as the commercial fee: the row appears only for an amount above zero.
            if ((valuationPaymentBreakdown.investment ?: 0.0) > 0.0) {
                listOf += TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.investmentFees),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.investment ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                )
            }

            // Same rule for the other fee.
            if ((valuationPaymentBreakdown.other ?: 0.0) > 0.0) {
                listOf += TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.lookup_other),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.other ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                )
            }

            // These rows are always appended, after the optional fee rows. A missing amount in
            // them is shown as a formatted zero instead of being dropped.
            listOf += mutableListOf<ApplicationField>(
                TextField(
                    key = "DMT_VAT",
                    title = resourcesLoader.getStringOrDefault(R.string.valueAddedTax),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.dmtFeeVat ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                ),
                SpaceDividerField(groupKey = PAYMENT_PANEL),
                LineDividerField(groupKey = PAYMENT_PANEL, dividerHeight = R.dimen.divider_height),
                TextField(
                    key = "OTHER_PAYMENT",
                    title = resourcesLoader.getStringOrDefault(R.string.lookup_other),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.totalDariAmountWithVat ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.cool_grey,
                        textStyle = TextStyle.BOLD,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.cool_grey,
                        textStyle = TextStyle.BOLD,
                    ),
                ),
                TextField(
                    key = "PAYMENT_DARI_FEE",
                    title = resourcesLoader.getStringOrDefault(R.string.dari_fee),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.dariFee ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                ),
                TextField(
                    key = "PAYMENT_DARI_FEE_VAT",
                    title = resourcesLoader.getStringOrDefault(R.string.valueAddedTax),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.dariVatCharges ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.solid_black,
                    ),
                ),
                SpaceDividerField(groupKey = PAYMENT_PANEL),
                LineDividerField(groupKey = PAYMENT_PANEL, dividerHeight = R.dimen.divider_height),
                TextField(
                    key = "TOTAL_PAYMENT",
                    title = resourcesLoader.getStringOrDefault(R.string.total_amount_includes_vat),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (valuationPaymentBreakdown.totalAmount ?: 0.0).formatCurrency(),
                    ),
                    groupKey = PAYMENT_PANEL,
                    addLineDivider = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.goblin,
                        textStyle = TextStyle.BOLD,
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.goblin,
                        textStyle = TextStyle.BOLD,
                    ),
                ),
                SpaceDividerField(groupKey = PAYMENT_PANEL),
            )

            // A non-null breakdown always yields at least the registration row and the fixed tail.
            return listOf
        }
        // Reached only when no breakdown has been stored.
        return emptyList()
    }

    /**
     * Holds the shared payment panel key.
     */
    companion object {
        /**
         * Serves both as the payment group's key in the panel list and as its key in the fields
         * map, so the breakdown join step can replace that entry by key.
         */
        private const val PAYMENT_PANEL = "PAYMENT_PANEL"
    }
}
