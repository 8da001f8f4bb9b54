/*
 * Builds analytics parameter maps for application and task screens and sends them through
 * pushEvent or pushScreen, which come from AnalyticsParent. Most per-application methods follow
 * one path. They start a fresh HashMap, copy the non-null fields of their response object into it,
 * merge prepareGeneralApplicationEvents last, and push only when eventName is non-null. Party
 * lists (owners, tenants, buyers, DRC parties) are flattened into indexed keys that the
 * AnalyticsConstants key classes build from each list position. The class keeps no state of its
 * own between calls, so each call stands alone, and callers need no particular order.
 */
package ae.mitevel.dari.commons.analytic.manager.application

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.commons.analytic.manager.AnalyticsConstants
import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.remote.request.ApplicationServiceRequest
import ae.mitevel.dari.core.remote.request.TaskServiceRequest
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.DRCPropertyResponse
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.Owner
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.remote.response.drc.DisputeDetail
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.longleasemusataha.Tenant
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.MusatahaParty
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse
import ae.mitevel.dari.core.repos.applications.toFilterRequest
import ae.mitevel.dari.core.repos.tasks.toFilterRequest

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date

import javax.inject.Inject

/**
 * Every analytics dependency is passed straight to AnalyticsParent. CleverTapAPI is nullable here,
 * so this class never calls it directly and leaves all sending to the inherited pushEvent and
 * pushScreen.
 */
class ApplicationsAnalyticImp @Inject constructor(
  api: CleverTapAPI?,
  firebaseAnalytics: FirebaseAnalytics,
  languageProvider: LanguageProvider,
  eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider), ApplicationsAnalytic {

  /**
   * The helpers here read only their arguments and the key constants, and need no instance. Each
   * returns a fresh map that callers fold into their own map with putAll.
   */
  companion object {
    /**
     *The @prepareGeneralApplicationEvents function is used to prepare general application events
     * */
    fun prepareGeneralApplicationEvents(
      details: CommonApplicationDetails?,
      applicationStep: String?,
      returnReason: String?,
      errorCode: Long?,
      errorMessage: String?,
      isStatusScreen: Boolean
    ) = hashMapOf<String, Any?>().apply {
      // screenName is always written, whatever the inputs. With isStatusScreen true,
      // applicationType "LEASE" and step "SUBMITTED" give "screen_LEASE_SUBMITTED_status_view".
      // String.format prints a null argument as "null", so a missing type or step shows up inside
      // the name.
      put(
        "screenName",
        when (isStatusScreen) {
          true -> "screen_%1\$s_%2\$s_status_view".format(details?.applicationType, applicationStep)
          else -> "screen_task_details_view"
        }
      )
      // Every optional key is written only when its value is non-null. An absent argument
      // therefore leaves no key at all, rather than a key holding null.
      applicationStep?.also { put("applicationStep", it) }
      returnReason?.also { put("returnReason", it) }
      errorCode?.also { put("errorCode", it) }
      errorMessage?.also { put("errorMessage", it) }
      // The same applicationStep value goes in a second time under "progressStatus", so both keys
      // are present together or absent together.
      applicationStep?.also { put("progressStatus", it) }
      // These keys come last in every merged map. Because callers putAll this map after their own
      // fields, a non-null applicationId, applicationType, applicationStatus or applicationNumber
      // here replaces a same-named value taken from a response. Null fields here leave the earlier
      // value in place.
      details?.also { applicationDetails ->
        applicationDetails.initiatorName?.also { put("initiatorName", it) }
        applicationDetails.applicationType?.also { put("applicationType", it) }
        applicationDetails.initiatorNameAr?.also { put("initiatorNameAr", it) }
        applicationDetails.applicationStatus?.also { put("applicationStatus", it) }
        applicationDetails.applicationId?.also { put("applicationId", it) }
        applicationDetails.applicationNumber?.also { put("applicationNumber", it) }
        applicationDetails.contractNo?.also { put("contractNo", it) }
        applicationDetails.contractStartDate?.also { put("contractStartDate", it) }
        applicationDetails.contractEndDate?.also { put("contractEndDate", it) }
      }
    }

    /**
     * Turns an owner list into flat indexed keys. For each position,
     * AnalyticsConstants.Owner.Keys(index) supplies the key names and the owner supplies the
     * values, nine pairs per owner. An empty list returns an empty map.
     */
    fun prepareOwnerListParams(owners: List<Owner>) = hashMapOf<String, Any?>().apply {
      // flatMapIndexed joins the per-owner pair lists in list order, so index 0 is the first
      // owner. Nothing is skipped at this stage.
      val params = owners.flatMapIndexed { index, owner ->
        val keys = AnalyticsConstants.Owner.Keys(index)
        return@flatMapIndexed listOf<Pair<String, Any?>>(
          keys.ownerNameEn to owner.ownerNameEn,
          keys.ownerNameAr to owner.ownerNameAr,
          keys.ownerRejectionReason to owner.rejectionReason,
          keys.ownerNameEmail to owner.email,
          keys.ownerNamePhone to owner.phoneNumber,
          keys.ownerNameTradeLicenseNumber to owner.tradeLicenseNumber,
          keys.ownerUserId to owner.userId,
          keys.ownerPartyType to owner.partyType,
          keys.ownerCompanyId to owner.companyId
        )
      }
      // Pairs with a null value are dropped here. An owner with only a name therefore adds just
      // that one key, not nine.
      params.forEach { param ->
        param.second?.also { value ->
          put(param.first, value)
        }
      }
    }

    /**
     * Works the same way as prepareOwnerListParams, using AnalyticsConstants.Tenant.Keys(index)
     * and ten tenant fields per position. Null values are dropped in the loop below.
     */
    fun prepareTenantListParams(tenants: List<Tenant>) = hashMapOf<String, Any?>().apply {
      val params = tenants.flatMapIndexed { index, tenant ->
        val keys = AnalyticsConstants.Tenant.Keys(index)
        return@flatMapIndexed listOf<Pair<String, Any?>>(
          keys.tenantNameEn to tenant.nameEn,
          keys.tenantNameAr to tenant.nameAr,
          keys.tenantEmail to tenant.email,
          keys.tenantPhone to tenant.phone,
          keys.tenantUserId to tenant.userId,
          keys.tenantCompanyId to tenant.companyId,
          keys.tenantRejectionReason to tenant.rejectionReason,
          keys.tenantTradeTransactionShare to tenant.transactionShare,
          keys.tenantTradeSharePercentage to tenant.sharePercentage,
          keys.tenantTradeLicenceNumber to tenant.tradeLicenseNo
        )
      }
      params.forEach { param ->
        param.second?.also { value ->
          put(param.first, value)
        }
      }
    }
  }

  /**
   * Fields from the certificate response are written first. The general map merged afterwards
   * takes precedence over any key it shares with them.
   */
  override fun certificateApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    response: CertificateApplicationResponse?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      // The response block runs only when a response is given. applicationId and applicationType
      // are written without a null check, while every other field here is guarded.
      response?.also {
        put("applicationId", it.id)
        it.elmsApplicationNumber?.also { value -> put("elmsApplicationNumber", value) }
        put("applicationType", it.applicationType)
        it.propertyId?.also { value -> put("propertyId", value) }
        it.applicationStatus?.also { value -> put("applicationStatus", value) }
        it.initiatorName?.also { value -> put("initiatorName", value) }
        it.initiatorCompany?.also { value -> put("initiatorCompany", value) }
        it.submittedDate?.also { value -> put("submittedDate", value) }
        it.endDate?.also { value -> put("endDate", value) }
        it.applicationNumber?.also { value -> put("applicationNumber", value) }
      }
      // Merging after the response fields is what makes the general values win. For example,
      // response id 10 with details.applicationId 12 sends applicationId 12.
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      // The map is built in full either way, but nothing is sent when eventName is null.
      eventName?.let { pushEvent(it, this) }
    }
  }

  override fun employeeApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean
  ) {
    // This method carries no type-specific fields, so the event holds only the general keys.
    // Several other methods below repeat this same two-step body.
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Lease events add an optional propertyId and the lease review fields, then the general keys.
   * The owners list is flattened through prepareOwnerListParams.
   */
  override fun leaseApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    propertyId: Long?,
    response: LeaseApplicationReviewResponse?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      // propertyId comes from its own argument, so it is logged even when the review response is
      // null.
      propertyId?.also { put("propertyId", it) }
      response?.also { leaseApplicationReviewResponse ->
        leaseApplicationReviewResponse.rentDetails?.also { rentDetails ->
          rentDetails.gracePeriod?.also { put("gracePeriod", it) }
          rentDetails.contEndDate?.also { put("ContractActualEndDate", it) }
          rentDetails.deposit?.also { put("deposit", it) }
          rentDetails.paymentMethod?.also { put("paymentMethod", it) }
          // totalAmount is written without a null check, unlike its sibling rent fields.
          put("totalAmount", rentDetails.totalAmount)
          rentDetails.noOfInstallments?.also { put("noOfInstallments", it) }
          rentDetails.annualRentAmount?.also { put("annualRentAmount", it) }
        }
        leaseApplicationReviewResponse.diplomatic?.also { put("diplomatic", it) }
        leaseApplicationReviewResponse.government?.also { put("government", it) }
        leaseApplicationReviewResponse.tenant?.also { tenantDetails ->
          tenantDetails.tenantName?.also { put("tenantName", it) }
          tenantDetails.tenantNameAr?.also { put("tenantNameAr", it) }
          tenantDetails.rejectionReason?.also { put("tenantRejectionReason", it) }
        }
        leaseApplicationReviewResponse.companyDetails?.also { companyDetails ->
          companyDetails.companyName?.also { put("companyName", it) }
          companyDetails.companyNameAr?.also { put("companyNameAr", it) }
          // tradeLicenseNo is written without a null check, while the other company fields are
          // guarded.
          put("tradeLicenseNo", companyDetails.tradeLicenseNo)
          companyDetails.representativeName?.also { put("representativeName", it) }
          companyDetails.rejectionReason?.also { put("CompanyRejectionReason", it) }
        }
        leaseApplicationReviewResponse.isTenant?.also { put("isTenant", it) }
        leaseApplicationReviewResponse.primaryLessor?.also { lessor ->
          put("primaryLessorName", lessor.name)
          lessor.nameAr?.also { put("primaryLessorNameAr", it) }
          lessor.mobileNumber?.also { put("primaryLessorMobileNumber", it) }
          lessor.email?.also { put("primaryLessorEmail", it) }
        }
        leaseApplicationReviewResponse.municipalityCharges?.also { put("municipalityCharges", it) }
        // The lease review owners are already Owner objects, so they go straight into the shared
        // indexed-key builder.
        leaseApplicationReviewResponse.owners?.also { owners ->
          putAll(prepareOwnerListParams(owners))
        }
      }
      // The general merge follows the lease fields, so matching keys such as applicationId take
      // their values from details.
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Long lease to musataha events map the response owners into Owner objects and tenants through
   * prepareTenantListParams. They then copy contract and payment-breakdown fields, including the
   * before, after and due periods, under distinct key prefixes.
   */
  override fun longLeaseToMustahaApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    response: LongLeaseMusatahaApplicationDetailsResponse?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      // All type-specific keys depend on a non-null response. With a null response, only the
      // general keys are sent.
      response?.also { leaseToMustahaApplicationDetailsResponse ->
        leaseToMustahaApplicationDetailsResponse.owners?.also { ownerResponses ->
          val owners = ownerResponses.mapIndexed { _, ownerInfoResponse ->
            return@mapIndexed Owner(
              rejectionReason = ownerInfoResponse.rejectionReason,
              userId = ownerInfoResponse.userId.toString(),
              ownerNameAr = ownerInfoResponse.ownerNameAr,
              ownerNameEn = ownerInfoResponse.ownerNameEn,
              email = ownerInfoResponse.email,
              phoneNumber = ownerInfoResponse.phoneNumber,
              eidOrUnified = ownerInfoResponse.eidOrUnified,
              tradeLicenseNumber = ownerInfoResponse.tradeLicenseNumber,
              nationalityAr = ownerInfoResponse.nationalityAr,
              nationalityEn = ownerInfoResponse.nationalityEn,
              partyType = ownerInfoResponse.partyType,
            )
          }
          // The Owner objects are built only to reuse the shared owner key layout. Fields the
          // helper does not read, such as nationality and eidOrUnified, are not logged. userId is
          // passed through toString() on the way.
          putAll(prepareOwnerListParams(owners))
        }

        // Tenants in this response are already Tenant objects, so no conversion is needed.
        leaseToMustahaApplicationDetailsResponse.tenants?.also { tenants ->
          putAll(prepareTenantListParams(tenants))
        }

        leaseToMustahaApplicationDetailsResponse.contractDetails?.also { contractDetails ->
          contractDetails.annualAmount?.also { put("annualAmount", it) }
          contractDetails.contractPeriodYears?.also { put("contractPeriodYears", it) }
          contractDetails.paidInAdvanceYears?.also { put("paidInAdvanceYears", it) }
          // The contract total is stored as "totalAmount". The breakdown total below uses
          // "totalAmount_paymentBreakDown", so the two cannot overwrite each other.
          contractDetails.totalAmount?.also { put("totalAmount", it) }
          contractDetails.insuranceBusinessCompanyId?.also { put("insuranceBusinessCompanyId", it) }
          contractDetails.insuranceCompanyNameE?.also { put("insuranceCompanyNameEn", it) }
          contractDetails.insuranceCompanyNameA?.also { put("insuranceCompanyNameAr", it) }
          contractDetails.insuranceCompanyLicNumber?.also { put("insuranceCompanyLicenceNumber", it) }
          contractDetails.insuranceCompanyAddress?.also { put("insuranceCompanyAddress", it) }
          contractDetails.insuranceAmount?.also { put("insuranceAmount", it) }
          contractDetails.insuranceBusinessEmirateName?.also { put("insuranceBusinessEmirateName", it) }
        }

        leaseToMustahaApplicationDetailsResponse.paymentBreakDown?.also { paymentBreakDown ->
          paymentBreakDown.registrationPercentage?.also { put("registrationPercentage", it) }
          paymentBreakDown.registrationTotalAmount?.also { put("registrationTotalAmount", it) }
          paymentBreakDown.totalAmount?.also { put("totalAmount_paymentBreakDown", it) }
          paymentBreakDown.totalRentAmountToBePaid?.also { put("totalRentAmountToBePaid", it) }
          paymentBreakDown.totalVatToBePaid?.also { put("totalVatToBePaid", it) }
          paymentBreakDown.dariRegAmount?.also { put("dariRegAmount", it) }
          paymentBreakDown.vatOnRegistration?.also { put("vatOnRegistration", it) }
          paymentBreakDown.totalDariAmount?.also { put("totalDariAmount", it) }
          // The before, after and due blocks share one field layout and differ only by key prefix.
          // A missing period simply leaves its five keys out.
          paymentBreakDown.before?.also { before ->
            before.amount?.also { put("beforePaymentAmount", it) }
            before.startDate?.also { put("beforePaymentStartDate", it) }
            before.endDate?.also { put("beforePaymentEndDate", it) }
            before.totalAmount?.also { put("beforePaymentTotalAmount", it) }
            before.vatCharges?.also { put("beforePaymentVatCharges", it) }
          }
          paymentBreakDown.after?.also { after ->
            after.amount?.also { put("afterPaymentAmount", it) }
            after.startDate?.also { put("afterPaymentStartDate", it) }
            after.endDate?.also { put("afterPaymentEndDate", it) }
            after.totalAmount?.also { put("afterPaymentTotalAmount", it) }
            after.vatCharges?.also { put("afterPaymentVatCharges", it) }
          }
          paymentBreakDown.due?.also { due ->
            due.amount?.also { put("duePaymentAmount", it) }
            due.startDate?.also { put("duePaymentStartDate", it) }
            due.endDate?.also { put("duePaymentEndDate", it) }
            due.totalAmount?.also { put("duePaymentTotalAmount", it) }
            due.vatCharges?.also { put("duePaymentVatCharges", it) }
          }
        }
      }
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Mortgage events collect bank, share, mortgage-detail, payment and owner fields, and then the
   * general keys.
   */
  override fun mortgageApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    mortgageApplication: MortgageApplicationDetails?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      mortgageApplication?.also { mortgageApplicationResponse ->
        put("transactionFeePercent", mortgageApplicationResponse.transactionFeePercent)
        mortgageApplicationResponse.bankDetails?.also { bankDetails ->
          put("bankCompanyId", bankDetails.bankId)
          bankDetails.nameEn?.also { put("bankNameEn", it) }
          bankDetails.nameAr?.also { put("bankNameAr", it) }
          bankDetails.phoneNumber?.also { put("bankPhoneNumber", it) }
          bankDetails.email?.also { put("bankEmail", it) }
        }
        mortgageApplicationResponse.mortgageShares?.also { mortgageShares ->
          mortgageShares.isSpecificShares?.also { put("isSharedMortgage", it) }
        }
        mortgageApplicationResponse.mortgageDetails?.also { mortgageDetails ->
          mortgageDetails.mortgageAmount?.also { put("mortgageAmount", it) }
          mortgageDetails.startDate?.also { put("mortgageStartDate", it) }
          mortgageDetails.endDate?.also { put("mortgageEndDate", it) }
          mortgageDetails.mortgageTypeId?.also { put("mortgageTypeId", it) }
          mortgageDetails.mortgageTypeNameEn?.also { put("mortgageTypeNameEn", it) }
          mortgageDetails.mortgageTypeNameAr?.also { put("mortgageTypeNameAr", it) }
          mortgageDetails.bankSignatoryId?.also { put("bankSignatoryId", it) }
          mortgageDetails.bankSignatoryNameEn?.also { put("bankSignatoryNameEn", it) }
          mortgageDetails.bankSignatoryNameAr?.also { put("bankSignatoryNameAr", it) }
          mortgageDetails.valuationCompanyLicenseNumber?.also { put("valuationCompanyLicenseNumber", it) }
          mortgageDetails.valuationCompanyNameEn?.also { put("valuationCompanyNameEn", it) }
          mortgageDetails.valuationCompanyNameAr?.also { put("valuationCompanyNameAr", it) }
          mortgageDetails.valuatorProfessionId?.also { put("valuatorProfessionId", it) }
          mortgageDetails.valuatorNameEn?.also { put("valuatorNameEn", it) }
          mortgageDetails.valuatorNameAr?.also { put("valuatorNameAr", it) }
          // From here on, several values already logged above are written again under a second
          // key. bankSignatoryName goes to mortgageBankName, mortgageTypeNameEn to mortgageType,
          // startDate to mortgageIssueDate and endDate to "mortgagExpiryDate". Each pair therefore
          // holds the same value.
          mortgageDetails.contractNumber?.also { put("mortgageContractNumber", it) }
          mortgageDetails.bankSignatoryNameEn?.also { put("mortgageBankNameEn", it) }
          mortgageDetails.bankSignatoryNameAr?.also { put("mortgageBankNameAr", it) }
          mortgageDetails.mortgageTypeNameEn?.also { put("mortgageType", it) }
          mortgageDetails.startDate?.also { put("mortgageIssueDate", it) }
          mortgageDetails.endDate?.also { put("mortgagExpiryDate", it) }
        }
        // The payment breakdown fields get a "mortgage" prefix so they stay separate from other
        // totals in the same event.
        mortgageApplicationResponse.paymentBreakDown?.also { paymentBreakDown ->
          paymentBreakDown.totalAmount?.also { put("mortgageTotalAmount", it) }
          paymentBreakDown.dmtAmount?.also { put("mortgageDmtAmount", it) }
          paymentBreakDown.feePercentage?.also { put("mortgageDmtChargePercentage", it) }
          paymentBreakDown.dariFee?.also { put("mortgageTotalDariAmount", it) }
          paymentBreakDown.dariFeeVat?.also { put("mortgageVatCharges", it) }
        }
        // Mortgage owners use different field names, such as phone, eidNumber and licenseNumber.
        // They are copied into Owner objects so the shared key layout applies. Fields the helper
        // does not read, such as ownerShare and rightHoldTypeEn, are not logged.
        mortgageApplicationResponse.owners?.also { ownerInfoResponse ->
          val owners = ownerInfoResponse.map { owner ->
            return@map Owner(
              userId = owner.userId.toString(),
              ownerNameAr = owner.ownerNameAr,
              ownerNameEn = owner.ownerNameEn,
              phoneNumber = owner.phone,
              email = owner.email,
              eidOrUnified = owner.eidNumber,
              tradeLicenseNumber = owner.licenseNumber,
              companyId = owner.companyId,
              ownerId = owner.ownerID,
              ownerShare = owner.ownerShare,
              rightHoldTypeEn = owner.rightHoldTypeEn,
              rejectionReason = owner.rejectionReason,
            )
          }
          putAll(prepareOwnerListParams(owners))
        }
      }
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Sends only the general keys. It has the same body as employeeApplicationEvents.
   */
  override fun mortgageModificationApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Sends only the general keys, in the same way as the other detail-free application events.
   */
  override fun releaseMortgageApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Rent payment events combine the contract details from the rent response with property and
   * ownership data from propertyDetails.
   */
  override fun rentPaymentApplicationEvents(
    details: CommonApplicationDetails?,
    propertyDetails: PropertyDetailsResponse?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    rentPaymentResponse: RentPaymentApplicationDetailsResponse?,
    isStatusScreen: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      // Property and owner fields are nested inside this block. When rentPaymentResponse is null
      // they are skipped as well, even if propertyDetails is present.
      rentPaymentResponse?.also {
        // ownerships is read once and then filtered twice below, once per right-hold type.
        val ownerships = propertyDetails?.ownerships
        it.contractDetails?.also { contractDetails ->
          contractDetails.contractNumber?.also { value -> put("contractNo", value) }
          contractDetails.annualRentAmount?.also { value -> put("annualRentAmount", value) }
          contractDetails.contractStartDate?.also { value -> put("contractStartDate", value) }
          contractDetails.contractEndDate?.also { value -> put("contractEndDate", value) }
          contractDetails.contractRegistrationDate?.also { value -> put("contractRegistrationDate", value) }
          contractDetails.totalContractAmount?.also { value -> put("totalContractAmount", value) }
          contractDetails.paidUntil?.also { value -> put("paidUntilDate", value) }
          contractDetails.contractType?.also { value -> put("contractType", value) }
        }
        // The lambda parameter reuses the name propertyDetails and shadows the method argument,
        // but only inside this block.
        propertyDetails?.also { propertyDetails ->
          propertyDetails.buildingNumber?.also { value -> put("buildingNumber", value) }
          propertyDetails.buildingTypeAr?.also { value -> put("buildingTypeAr", value) }
          propertyDetails.buildingTypeEn?.also { value -> put("buildingTypeEn", value) }
          propertyDetails.landUseEn?.also { value -> put("landUseEn", value) }
          propertyDetails.landUseAr?.also { value -> put("landUseAr", value) }
          propertyDetails.landSize?.also { value -> put("landArea", value) }
          propertyDetails.constructionStatusValue?.also { value -> put("constructionStatus", value) }
          propertyDetails.muncipalityAr?.also { value -> put("municiplityAr", value) }
          propertyDetails.muncipalityEn?.also { value -> put("municiplityEn", value) }
          propertyDetails.districtAr?.also { value -> put("districtAr", value) }
          propertyDetails.districtEn?.also { value -> put("districtEn", value) }
          propertyDetails.communityAr?.also { value -> put("communityAr", value) }
          propertyDetails.communityEn?.also { value -> put("communityEn", value) }
          propertyDetails.plotAddress?.also { value -> put("plotAddress", value) }
        }
        // Owner keys here carry no index, so each matching holder overwrites the one before it.
        // Only the last Ownership holder's non-null fields remain.
        if (ownerships != null) {
          val owners = ownerships.filter { owner ->
            return@filter owner.rightHoldTypeEn == OwnerShipRightHoldType.Ownership.key
          }
          owners.forEach { ownership ->
            ownership.ownerNameAr?.also { value -> put("ownerNameAr", value) }
            ownership.ownerNameEn?.also { value -> put("ownerNameEn", value) }
            ownership.phone?.also { value -> put("ownerMobileNumber", value) }
            ownership.email?.also { value -> put("ownerEmail", value) }
          }
        }

        // The Usufruct pass writes the same four keys after the Ownership pass, so a usufruct
        // holder takes precedence field by field. For example, with Ownership holders A and B and
        // Usufruct holder C, ownerNameEn ends as C's name. If C has no email, ownerEmail keeps
        // B's.
        if (ownerships != null) {
          val owners = ownerships.filter { owner ->
            return@filter owner.rightHoldTypeEn == OwnerShipRightHoldType.Usufruct.key
          }
          owners.forEach { ownership ->
            ownership.ownerNameAr?.also { value -> put("ownerNameAr", value) }
            ownership.ownerNameEn?.also { value -> put("ownerNameEn", value) }
            ownership.phone?.also { value -> put("ownerMobileNumber", value) }
            ownership.email?.also { value -> put("ownerEmail", value) }
          }
        }
      }
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * The event name is fixed, so this push always happens and carries only task_id.
   */
  override fun openTaskDetailsPage(taskId: Long) {
    hashMapOf<String, Any?>().apply {
      put("task_id", taskId)
      pushEvent("applications_task_detailpage", this)
    }
  }

  /**
   * Waiver musataha events log owners, indexed buyers, tenants, the paying party, the waiver date
   * and contract amounts. Fee fields are added when a fee is given, and the general keys come
   * last.
   */
  override fun wavierMustahaApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    response: WaiverMusatahaApplicationResponse?,
    fee: WaiverMusatahaRegistrationFee?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      // Owners are copied into Owner objects with only six fields, so the shared owner helper
      // emits at most those keys for them.
      response?.also { it ->
        it.owners?.also { owners ->
          putAll(
            prepareOwnerListParams(
              owners.map { owner ->
                Owner(
                  userId = owner.userId.toString(),
                  companyId = owner.companyId,
                  eidOrUnified = owner.eid,
                  tradeLicenseNumber = owner.tradeLicenseNo,
                  ownerNameEn = owner.ownerNameEn,
                  ownerNameAr = owner.ownerNameAr,
                )
              }
            )
          )
        }
        // Buyers have no shared helper. They are flattened inline with
        // AnalyticsConstants.Buyer.Keys(index), using the same pattern of dropping null values.
        it.buyers?.also { buyers ->
          val params = buyers.flatMapIndexed { index, musatahaOwner ->
            val keys = AnalyticsConstants.Buyer.Keys(index)
            return@flatMapIndexed listOf<Pair<String, Any?>>(
              keys.buyerUserId to musatahaOwner.userId,
              keys.buyerCompanyId to musatahaOwner.companyId,
              keys.buyerTradeLicenceNumber to musatahaOwner.tradeLicenseNo,
              keys.buyerTradeSharePercentage to musatahaOwner.sharePercentage,
              keys.buyerTradeTransactionShare to musatahaOwner.transactionShare,
              keys.buyerNameEn to musatahaOwner.nameEn,
              keys.buyerNameAr to musatahaOwner.nameAr,
              keys.buyerRejectionReason to musatahaOwner.rejectionReason
            )
          }
          params.forEach { param ->
            param.second?.also { value ->
              put(param.first, value)
            }
          }
        }

        // MusatahaParty tenants are converted into Tenant objects so prepareTenantListParams can
        // apply the shared tenant key layout.
        it.tenants?.also { tenants ->
          putAll(
            prepareTenantListParams(
              tenants.map { tenant: MusatahaParty ->
                Tenant(
                  companyId = tenant.companyId,
                  eidNumberOrUnified = tenant.eid,
                  nameAr = tenant.nameAr,
                  nameEn = tenant.nameEn,
                  rejectionReason = tenant.rejectionReason,
                  tradeLicenseNo = tenant.tradeLicenseNo,
                  userId = tenant.userId,
                  sharePercentage = tenant.sharePercentage,
                  transactionShare = tenant.transactionShare,
                )
              }
            )
          )
        }
        it.selectedPartyToPay?.also { value -> put("selectedPartyToPay", value) }
        // The lambda name details shadows the method parameter only inside this block and the
        // contract block below. The general merge later still receives the parameter.
        it.applicationDetails?.also { details ->
          details.registrationDate?.also { value -> put("dateOfWaiver", value) }
        }
        it.contractDetails?.also { details ->
          details.paidUntil?.also { value -> put("paidUntil", value) }
          details.annualAmount?.also { value -> put("annualAmount", value) }
          details.contractRemainingAmount?.also { value -> put("contractRemainingAmount", value) }
        }
      }
      // apply makes the fee the receiver, so totalFee and the other names are read from the fee.
      // All six values are written without null checks.
      fee?.apply {
        put("totalFee", totalFee)
        put("dmtFee", dmtFee)
        put("feePercentage", feePercentage)
        put("totalDariFeeWithVat", totalDariFeeWithVat)
        put("dariFee", dariFee)
        put("dariFeeVat", dariFeeVat)
      }
      // The general keys are merged after the fee keys. None of the fee key names appear among the
      // general keys.
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Permit detail events carry only the general keys.
   */
  override fun permitsDetailsEvent(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Customer detail update events carry only the general keys.
   */
  override fun updateCustomerDetailsEvent(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * PMA events log owners, PMA type and status fields, the individual or company party, and the
   * agreement terms, and then the general keys.
   */
  override fun pmaApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    response: AddPMAApplicationDetailsResponse?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      // Inside this apply, names such as owners, pmaTypeEn and status resolve against the
      // response. The map's own put is still used for writing.
      response?.apply {
        // This uses the same AnalyticsConstants.Owner.Keys layout and field set as
        // prepareOwnerListParams, but it is built inline over the response's owner list.
        owners?.also { owners ->
          val params = owners.flatMapIndexed { index, owner ->
            val keys = AnalyticsConstants.Owner.Keys(index)
            return@flatMapIndexed listOf<Pair<String, Any?>>(
              keys.ownerNameEn to owner.ownerNameEn,
              keys.ownerNameAr to owner.ownerNameAr,
              keys.ownerRejectionReason to owner.rejectionReason,
              keys.ownerNameEmail to owner.email,
              keys.ownerNamePhone to owner.phoneNumber,
              keys.ownerNameTradeLicenseNumber to owner.tradeLicenseNumber,
              keys.ownerUserId to owner.userId,
              keys.ownerPartyType to owner.partyType,
              keys.ownerCompanyId to owner.companyId
            )
          }
          params.forEach { param ->
            param.second?.also { value ->
              put(param.first, value)
            }
          }
        }
        pmaTypeEn?.also { put("pmaTypeEn", it) }
        pmaClassification?.also { put("pmaClassification", it) }
        lastStep?.also { put("lastStep", it) }
        // allowDownloadContract is logged under the key "contractDownload".
        allowDownloadContract?.also { put("contractDownload", it) }
        status?.also { put("status", it) }
        // The individual party's nameEn is written without a null check. The other party fields
        // below are guarded.
        individualParty?.also { party ->
          put("pmaIndividualNameEn", party.nameEn)
          party.nameAr?.also { put("pmaIndividualNameAr", it) }
          party.phone?.also { put("pmaIndividualNamePhone", it) }
          party.email?.also { put("pmaIndividualNameEmail", it) }
          party.rejectionReason?.also { put("pmaIndividualNameRejectionReason", it) }
          party.nationalityEn?.also { put("pmaIndividualNationality", it) }
        }
        companyParty?.also { party ->
          party.companyName?.also { put("pmaCompanyNameEn", it) }
          party.companyNameAr?.also { put("pmaCompanyNameAr", it) }
          party.phone?.also { put("pmaCompanyPhone", it) }
          party.email?.also { put("pmaCompanyEmail", it) }
          party.rejectionReason?.also { put("pmaCompanyRejectionReason", it) }
        }
        agreement?.also { agreementDetails ->
          agreementDetails.amountType?.also { put("amountType", it) }
          agreementDetails.totalAmount?.also { put("totalAmount", it) }
          agreementDetails.allowFirstPartyAccess?.also { put("allowFirstPartyAccess", it) }
          agreementDetails.rentCollectionBehalfOwner?.also { put("rentCollectionBehalfOwner", it) }
          // allowAgreementTermination is logged as "cancelPmaWithoutBothConsent".
          agreementDetails.allowAgreementTermination?.also { put("cancelPmaWithoutBothConsent", it) }
        }
      }
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * DRC events log the dispute header, its classification, indexed demands, disputed properties,
   * plaintiffs and defendants, and then the general keys.
   */
  override fun drcApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    drcDetails: DRCApplicationDetails?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      drcDetails?.also { response: DRCApplicationDetails ->
        response.applicationId?.also { put("applicationId", it) }
        response.description?.also { put("disputeDescription", it) }
        response.disputeDetail?.also { details: DisputeDetail ->
          details.disputeTypeId?.also { put("disputeTypeId", it) }
          details.disputeCategoryId?.also { put("disputeCategoryId", it) }
          details.disputeSectorId?.also { put("disputeSectorId", it) }
          details.disputeSubjectId?.also { put("disputeSubjectId", it) }
          details.disputeUserType?.also { put("disputeUserTypeId", it) }
          details.disputeCategoryNameEn?.also { put("disputeCategoryNameEn", it) }
          details.disputeCategoryNameAr?.also { put("disputeCategoryNameAr", it) }
          details.disputeSectorNameAr?.also { put("disputeSectorNameAr", it) }
          details.disputeSectorNameEn?.also { put("disputeSectorNameEn", it) }
          details.disputeSubjectNameAr?.also { put("disputeSubjectNameAr", it) }
          details.disputeSubjectNameEn?.also { put("disputeSubjectNameEn", it) }
          details.disputeTypeNameAr?.also { put("disputeTypeNameAr", it) }
          details.disputeTypeNameEn?.also { put("disputeTypeNameEn", it) }
        }
        // Each demand gets its keys from AnalyticsConstants.DRC.DemandsKeys(index), in list order.
        // applicationId, claimValue, interest and demand are written without null checks.
        response.demands?.forEachIndexed { index, request: DRCAddClaimRequest ->
          val keys = AnalyticsConstants.DRC.DemandsKeys(index)
          put(keys.demandApplicationId, request.applicationId)
          // The demand id is converted to Long before it is stored.
          request.id?.also { put(keys.demandId, it.toLong()) }
          put(keys.claimValue, request.claimValue)
          put(keys.interest, request.interest)
          put(keys.demand, request.demand)
        }
        // Property ids such as propertyId, districtId, municipalityId and plotId are converted
        // with toLong() before they are stored. communityId is stored as it comes.
        response.disputeProperties?.properties?.forEachIndexed { index, it: DRCPropertyResponse ->
          val keys = AnalyticsConstants.DRC.DisputePropertyKeys(index)
          it.buildingNumber?.also { value -> put(keys.buildingNo, value) }
          it.propertyId?.also { value -> put(keys.propertyId, value.toLong()) }
          it.buildingRegNo?.also { value -> put(keys.buildingRegNo, value) }
          it.communityId?.also { value -> put(keys.communityId, value) }
          it.communityNameAr?.also { value -> put(keys.communityNameAr, value) }
          it.communityNameEn?.also { value -> put(keys.communityNameEn, value) }
          it.districtId?.also { value -> put(keys.districtId, value.toLong()) }
          it.districtNameAr?.also { value -> put(keys.districtNameAr, value) }
          it.districtNameEn?.also { value -> put(keys.districtNameEn, value) }
          it.municipalityId?.also { value -> put(keys.municipalityId, value.toLong()) }
          it.municipalityNameAr?.also { value -> put(keys.municipalityNameAr, value) }
          it.municipalityNameEn?.also { value -> put(keys.municipalityNameEn, value) }
          it.ownerEid?.also { value -> put(keys.ownerEID, value) }
          it.plotId?.also { value -> put(keys.plotId, value.toLong()) }
          it.unitNumber?.also { value -> put(keys.unitNo, value) }
        }
        // Plaintiffs use the DisputePlaintiff key set. isCompany and id are written without null
        // checks, while the party's applicationId is converted to Long when present.
        response.plaintiffs?.forEachIndexed { index, party: DRCParty ->
          val keys = AnalyticsConstants.DRC.DisputePlaintiff(index)
          put(keys.isCompany, party.isCompany)
          put(keys.plaintiffId, party.id)
          party.applicationId?.also { put(keys.applicationId, it.toLong()) }
          party.eid?.also { put(keys.plaintiffEID, it) }
          party.email?.also { put(keys.plaintiffEmail, it) }
          party.licenseNumber?.also { put(keys.plaintiffLicenseNumber, it) }
          party.nameAr?.also { put(keys.nameAr, it) }
          party.nameEn?.also { put(keys.nameEn, it) }
          party.partyType?.also { put(keys.partyType, it) }
          party.manualAddedParty?.also { put(keys.manualAddedParty, it) }
        }
        // Defendants use the same per-party field layout as plaintiffs but a separate key class,
        // so the two lists never share keys at the same index.
        response.defendants?.forEachIndexed { index, party: DRCParty ->
          val keys = AnalyticsConstants.DRC.DisputeDefendantKeys(index)
          put(keys.isCompany, party.isCompany)
          put(keys.defendantId, party.id)
          party.applicationId?.also { put(keys.applicationId, it.toLong()) }
          party.eid?.also { put(keys.defendantEID, it) }
          party.email?.also { put(keys.defendantEmail, it) }
          party.licenseNumber?.also { put(keys.defendantLicenseNumber, it) }
          party.nameAr?.also { put(keys.nameAr, it) }
          party.nameEn?.also { put(keys.nameEn, it) }
          party.partyType?.also { put(keys.partyType, it) }
          party.manualAddedParty?.also { put(keys.manualAddedParty, it) }
        }
      }
      // The general keys come after all DRC keys. Any of them that match an earlier key name
      // replace it.
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Unlike the other application events, this method takes its fields as separate arguments and
   * does not merge prepareGeneralApplicationEvents. No screenName is added, and the contract
   * number goes under "contractNumber" rather than "contractNo".
   */
  override fun applicationDetailsEvents(
    eventName: String?,
    applicationId: Long?,
    contractStartDate: Date?,
    contractEndDate: Date?,
    applicationStatus: String?,
    applicationNumber: String?,
    applicationType: String?,
    contractNumber: String?,
    initiatorName: String?,
    initiatorNameAr: String?,
  ) {
    hashMapOf<String, Any?>().apply {
      applicationId?.also { put("applicationId", it) }
      applicationNumber?.also { put("applicationNumber", it) }
      applicationStatus?.also { put("applicationStatus", it) }
      applicationType?.also { put("applicationType", it) }
      contractNumber?.also { put("contractNumber", it) }
      contractStartDate?.also { put("contractStartDate", it) }
      contractEndDate?.also { put("contractEndDate", it) }
      initiatorName?.also { put("initiatorName", it) }
      initiatorNameAr?.also { put("initiatorNameAr", it) }
      // Nothing is sent when eventName is null, even if fields were collected.
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Sends only the general keys, for application types that have no dedicated method here.
   */
  override fun commonApplicationEvents(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Records the applications screen with no parameters.
   */
  override fun screenView() {
    pushScreen("screen_applications_view", null)
  }

  /**
   * Sends a fixed event with no parameters.
   */
  override fun openTask() {
    pushEvent("applications_tasks", null)
  }

  /**
   * Builds screen parameters from separate arguments and records the task details screen. The
   * screen name matches the one prepareGeneralApplicationEvents uses when isStatusScreen is false.
   */
  override fun taskScreenView(
    applicationNumber: String?, applicationStatus: String?, applicationStatusAlt: String?,
    contractNumber: String?, initiatorName: String?, contractStartDate: Date?,
    contractEndDate: Date?, applicationId: Long?, plotId: Long?,
    initiatorNameAr: String?
  ) {
    hashMapOf<String, Any?>().apply {
      applicationId?.also {
        put("applicationId", it)
      }
      applicationNumber?.also {
        put("applicationNumber", it)
      }
      applicationStatus?.also {
        put("applicationStatus", it)
      }
      // applicationStatusAlt is written under the same key after applicationStatus, so it wins
      // whenever it is non-null. With "OPEN" and "RETURNED", the screen receives "RETURNED".
      applicationStatusAlt?.also {
        put("applicationStatus", it)
      }
      plotId?.also {
        put("plotId", it)
      }
      contractNumber?.also {
        put("contractNumber", it)
      }
      initiatorName?.also {
        put("initiatorName", it)
      }
      initiatorNameAr?.also {
        put("initiatorNameAr", it)
      }
      contractStartDate?.also {
        put("contractStartDate", it)
      }
      contractEndDate?.also {
        put("contractEndDate", it)
      }
      // pushScreen is called even when every argument is null, in which case the map is empty.
      pushScreen("screen_task_details_view", this)
    }
  }

  override fun taskReturn(
    details: CommonApplicationDetails?,
    eventName: String?,
    applicationStep: String?,
    returnReason: String?,
    errorCode: Long?,
    errorMessage: String?,
    isStatusScreen: Boolean,
  ) {
    hashMapOf<String, Any?>().apply {
      putAll(prepareGeneralApplicationEvents(details, applicationStep, returnReason, errorCode, errorMessage, isStatusScreen))
      eventName?.let { pushEvent(it, this) }
    }
  }

  /**
   * Entries in filter that are not FilterItem are dropped by filterIsInstance before the request
   * is built. An empty list still yields a request and an event.
   */
  override fun filterApplication(query: String?, filter: List<Any>) {
    // toFilterRequest is overloaded by argument. A String? resolves to the applications version
    // and builds an ApplicationServiceRequest, while filterTask's Boolean? picks the tasks version.
    val applicationServiceRequest: ApplicationServiceRequest =
        filter.filterIsInstance<FilterItem>().toFilterRequest(query)
    // Each non-null request field is copied under its own name. The event is always pushed under
    // "applications_filters".
    hashMapOf<String, Any?>().apply {
      applicationServiceRequest.email?.also { put("email", it) }
      applicationServiceRequest.phoneNo?.also { put("phoneNo", it) }
      applicationServiceRequest.name?.also { put("name", it) }
      applicationServiceRequest.tradeLicenseNo?.also { put("tradeLicenseNo", it) }
      applicationServiceRequest.eid?.also { put("eid", it) }
      applicationServiceRequest.permiseId?.also { put("permiseId", it) }
      applicationServiceRequest.unitRegistrationNo?.also { put("unitRegistrationNo", it) }
      applicationServiceRequest.buildingRegistrationNo?.also { put("buildingRegistrationNo", it) }
      applicationServiceRequest.plotAddress?.also { put("plotAddress", it) }
      applicationServiceRequest.plotNumber?.also { put("plotNumber", it) }
      applicationServiceRequest.toDate?.also { put("toDate", it) }
      applicationServiceRequest.fromDate?.also { put("fromDate", it) }
      applicationServiceRequest.initiatorName?.also { put("initiatorName", it) }
      applicationServiceRequest.applicationType?.also { put("applicationType", it) }
      // The status is written whether or not it is null, because a null becomes
      // ApplicationProgressStatus.ALL.name. Both "applicationStatus" and "status" therefore always
      // hold the same value in this event.
      applicationServiceRequest.applicationStatus.also {
        put(
          "applicationStatus", when (it) {
            null -> ApplicationProgressStatus.ALL.name
            else -> it
          }
        )
        put(
          "status", when (it) {
            null -> ApplicationProgressStatus.ALL.name
            else -> it
          }
        )
      }
      // The application id is logged twice, once as "applicationId" and once as
      // "applications_search", and both are present only when an id was set.
      applicationServiceRequest.applicationId?.also {
        put("applicationId", it)
        put("applications_search", it)
      }
      pushEvent("applications_filters", this)
    }
  }

  override fun filterTask(filterFlag: Boolean?, filter: List<Any>) {
    // The Boolean? argument selects the tasks toFilterRequest overload. Unlike filterApplication,
    // no status default is filled in, so taskStatus is absent when null.
    val taskServiceRequest: TaskServiceRequest = filter.filterIsInstance<FilterItem>().toFilterRequest(filterFlag)
    hashMapOf<String, Any?>().apply {
      taskServiceRequest.fromDate?.also { put("fromDate", it) }
      taskServiceRequest.toDate?.also { put("toDate", it) }
      taskServiceRequest.initiatorName?.also { put("initiatorName", it) }
      taskServiceRequest.applicationType?.also { put("applicationType", it) }
      taskServiceRequest.taskStatus?.also { put("taskStatus", it) }
      taskServiceRequest.isNotification?.also { put("isNotification", it) }
      // The event is always sent, even with no filters set, in which case the map is empty.
      pushEvent("tasks_filters", this)
    }
  }

}
