// Stands in for the backend endpoints of the mortgage, Musataha, rent-payment, sale
// and valuation-certificate flows (MortgageService, MortgageReleaseService, MortgageModificationService,
// LongLeaseMusatahaService, MusatahaRegistrationService, RentPaymentService, SellAndPurchaseService,
// WaiverMusatahaService, CertificateService and their look-ups and fee
// breakdowns). Each application is kept as the details the app reads back: its first read makes it
// (the application itself is made by the workflow service), each step stores what the client posts
// and moves the step reached, and checkout checks the steps it needs and moves the status on.
package server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

fun mortgageMusatahaSaleRoutes(store: Store): List<Route> = MortgageMusatahaSaleRoutes(store).let {
    val sale = "sale-service/api/v1/application/"
    val pay = "payment-service/api/v1/payment/"
    listOf(
        Route("GET", "authentication-service/api/v1/lookup/mortgage-banks", it::mortgageBanks),
        Route("GET", "authentication-service/api/v1/lookup/national-housing-mortgage-bank", it::mortgageBanks),
        Route("GET", "authentication-service/api/v1/lookup/mortgage-types", it::mortgageTypes),
        Route("GET", "authentication-service/api/v1/lookup/insurance-company", it::insuranceCompanies),
        Route("GET", "authentication-service/api/v1/lookup/emirate", it::emirates),
        Route("GET", "authentication-service/api/v1/lookup/national-housing-mortgage-types", it::mortgageTypes),
        Route("GET", "property-service/api/v1/ownership-property/{propertyID}", it::ownership),
        Route("GET", "property-service/api/v1/property/latest-document", it::latestDocument),
        Route("GET", sale + "mortgage-registration/valuation-companies", it::valuationCompanies),
        Route("GET", sale + "national-housing-mortgage/valuation-companies", it::valuationCompanies),
        Route("GET", sale + "mortgage-registration/valuators", it::valuators),
        Route("GET", sale + "national-housing-mortgage/valuators", it::valuators),
        Route("GET", sale + "mortgage-registration/bank-signatories/{applicationId}", it::bankSignatories),
        Route("GET", sale + "national-housing-mortgage/bank-signatories/{applicationId}", it::bankSignatories),
        Route("GET", sale + "mortgage-registration/{applicationId}", it::mortgage),
        Route("POST", sale + "mortgage-registration/mortgage", it::submitMortgage),
        Route("POST", sale + "mortgage-registration/checkout/{applicationId}", it::checkoutMortgageOwner),
        Route("POST", sale + "mortgage-registration/checkout-maker/{applicationId}", it::checkoutMortgageMaker),
        Route("GET", sale + "mortgage-release/{applicationId}", it::release),
        Route("POST", sale + "mortgage-release/checkout/{applicationId}", it::checkoutRelease),
        Route("POST", sale + "mortgage-release/checkout-maker/{applicationId}", it::checkoutReleaseMaker),
        Route("GET", sale + "mortgage-modification/{applicationId}", it::modification),
        Route("PUT", sale + "mortgage-modification/mortgage", it::modifyMortgage),
        Route("POST", sale + "mortgage-modification/checkout/{applicationId}", it::checkoutModification),
        Route("POST", sale + "mortgage-modification/checkout-maker/{applicationId}", it::checkoutModificationMaker),
        Route("POST", sale + "mortgage-modification/checkout-maker-release/{applicationId}", it::checkoutModificationMaker),
        Route("POST", pay + "payment-breakdown/calculate-by-input/{applicationId}", it::calculateModificationFees),
        Route("GET", sale + "long-lease-to-musataha/{applicationId}", it::longLease),
        Route("POST", sale + "long-lease-to-musataha/contract", it::submitLongLease),
        Route("POST", sale + "long-lease-to-musataha/checkout/{applicationId}", it::checkoutLongLease),
        Route("POST", pay + "long-lease-to-musataha-payment-breakdown/{applicationId}", it::longLeaseBreakdown),
        Route("GET", sale + "rent-fee-collection/{applicationId}", it::rent),
        Route("POST", sale + "rent-fee-collection/save", it::submitRent),
        Route("POST", sale + "rent-fee-collection/checkout/{applicationId}", it::checkoutRent),
        Route("GET", pay + "rent-fee-collection/payment-breakdown/{applicationId}", it::rentBreakdown),
        Route("GET", sale + "waiver-musataha/{applicationId}", it::waiver),
        Route("POST", sale + "waiver-musataha", it::submitWaiver),
        Route("POST", sale + "waiver-musataha/checkout/{applicationId}", it::checkoutWaiver),
        Route("GET", pay + "waiver-musataha-payment-breakdown/{applicationId}", it::waiverBreakdown),
        Route("GET", sale + "{applicationId}", it::sale),
        Route("POST", "sale-service/api/v1/application", it::submitSale),
        Route("DELETE", sale + "representative/{applicationId}/{ownerId}", it::removeRepresentative),
        Route("GET", sale + "submit/{applicationId}", it::checkoutSale),
        Route("GET", "owner-service/api/v1/owner/{ownerId}", it::owner),
        Route("POST", "owner-service/api/v1/search-owner", it::searchOwner),
        Route("POST", "owner-service/api/v1/party/buyer", it::addBuyer),
        Route("POST", "owner-service/api/v1/buyer-company", it::addBuyer),
        Route("GET", "owner-service/api/v1/companies/type/{companyType}", it::companiesByType),
        Route("POST", "dotnet/api/v1/application/pre-validation", it::preValidateDotNet),
        Route("POST", "dotnet/api/v1/application/initiate", it::initiateDotNet),
        Route("POST", "dotnet/api/v1/application/checkout", it::checkoutDotNet),
        Route("GET", "dotnet/api/v1/application/{applicationId}", it::dotNetApplication),
        Route("GET", "dotnet/api/v1/interpersonal-musataha/permissions", it::permissions),
        Route("POST", "dotnet/api/v1/interpersonal-musataha/add-musataha", it::addMusateh),
        Route("PUT", "dotnet/api/v1/interpersonal-musataha/update-musataha", it::updateMusateh),
        Route("DELETE", "dotnet/api/v1/interpersonal-musataha/delete-musataha/{applicationId}", it::deleteMusateh),
        Route("POST", "dotnet/api/v1/interpersonal-musataha/save", it::saveMusataha),
        Route("GET", "dotnet/api/v1/interperosnal-musatah/calculate/{applicationId}", it::musatahaFees),
        Route("GET", "dotnet/api/v1/payment/interperosnal-musatah/{applicationId}", it::musatahaBreakdown),
        Route("GET", "dotnet/api/v1/payment/valuation/{applicationId}", it::valuationBreakdown),
        Route("GET", "dotnet/api/v1/lookup/property-valuation", it::valuationReasons),
        Route("POST", "dotnet/api/v1/unit-valuation-certificate/save", it::saveValuation),
    )
}

@Suppress("UNCHECKED_CAST")
private class MortgageMusatahaSaleRoutes(val store: Store) {

    /** The plots' details a Musataha registration reads back (PropsRoutes). */
    private val props = PropsRoutes(store)

    /** Mortgage banks (MortgageBankLookup) and mortgage types (MortgageTypeLookup). */
    val banks = listOf(
        mapOf("id" to 301L, "nameEn" to "Emirates Bank", "nameAr" to null, "callCenter" to "800 111",
            "customerSupportEmail" to "support@bank.example"),
        mapOf("id" to 302L, "nameEn" to "Capital Bank", "nameAr" to null, "callCenter" to "800 222",
            "customerSupportEmail" to "care@capital.example"),
    )

    /** Each bank's signatories (BankSignatoryLookup), by bank id. */
    val signatories = mapOf(
        301L to listOf(mapOf("userId" to 3011L, "userNameE" to "Omar Saeed", "userNameA" to null)),
        302L to listOf(mapOf("userId" to 3021L, "userNameE" to "Huda Rashid", "userNameA" to null),
            mapOf("userId" to 3022L, "userNameE" to "Yousef Ali", "userNameA" to null)),
    )
    val mortgageTypes = listOf(
        mapOf("id" to 1L, "nameEn" to "First degree", "nameAr" to null),
        mapOf("id" to 2L, "nameEn" to "Second degree", "nameAr" to null),
    )

    /**
     * The mortgage contracts a modification or a release is made from (MortgageReleaseDetails), by mortgage id:
     * every user's mortgage of the mortgaged unit 5004 (PropsRoutes) with the second bank.
     */
    val mortgages = mapOf(
        9104L to mapOf("mortgageId" to 9104L, "propertyId" to 5004L, "contractNumber" to "MC-9104", "amount" to 1_200_000.0,
            "startDate" to "2022-03-01T00:00:00", "endDate" to "2042-02-28T00:00:00", "mortgageTypeId" to 1L,
            "mortgageTypeNameE" to "First degree", "valuationCompanyLicenseNumber" to "CN-702", "valuatorProfessionId" to 7021L),
    )

    /** Insurance companies (InsuranceCompanyLookup) and emirates (EmirateLookup), the long lease contract's look-ups. */
    fun insuranceCompanies(call: Call) = store.signedIn(call) {
        ok(listOf(mapOf("id" to 801L, "nameEn" to "Gulf Insurance", "nameAr" to null), mapOf("id" to 802L, "nameEn" to "Capital Insurance", "nameAr" to null)))
    }

    fun emirates(call: Call) = store.signedIn(call) {
        ok(listOf(mapOf("id" to 1L, "nameEn" to "Abu Dhabi", "nameAr" to null), mapOf("id" to 2L, "nameEn" to "Dubai", "nameAr" to null)))
    }

    /** Valuation companies (CompanyDetailsResponse), the company type a sale lists. */
    val valuers = listOf(
        mapOf("companyId" to 701L, "companyNameEn" to "Gulf Valuers", "companyType" to "VALUER", "tradeLicenseNumber" to "CN-701"),
        mapOf("companyId" to 702L, "companyNameEn" to "Capital Valuation", "companyType" to "VALUER", "tradeLicenseNumber" to "CN-702"),
    )

    /** The valuers' valuators (ValuatorLookup), each under its company's trade licence. */
    val valuatorList = listOf(
        mapOf("professionId" to 7011L, "companyTradeLicenseNumber" to "CN-701", "valuatorNameE" to "Rami Haddad", "valuatorNameA" to null),
        mapOf("professionId" to 7021L, "companyTradeLicenseNumber" to "CN-702", "valuatorNameE" to "Lina Saleh", "valuatorNameA" to null),
    )

    /** Property valuation reasons (ValuationReasonResponse). */
    val reasons = listOf(
        mapOf("id" to 1L, "active" to 1, "valuationReasonConst" to "SALE", "valuationReasonNameE" to "Sale", "valuationReasonNameA" to null),
        mapOf("id" to 2L, "active" to 1, "valuationReasonConst" to "MORTGAGE", "valuationReasonNameE" to "Mortgage", "valuationReasonNameA" to null),
    )

    /** Musataha contract terms (MusatahaPermissionResponse): the primary term and the permissions under it. */
    val permissions = listOf(
        mapOf("parentContractTerm" to term(1, 1, "Use of the land", true), "contractTermModels" to listOf(
            term(2, 2, "Build on the land", null), term(3, 3, "Lease the buildings", null), term(4, 4, "Mortgage the right", null),
        )),
    )

    private fun term(id: Int, index: Int, en: String, primary: Boolean?) =
        mapOf("id" to id, "contractTermIndex" to index, "contractTermE" to en, "contractTermA" to en, "isPrimary" to primary)

    /** The stand-in's fee rules: a flat Dari fee with 5% VAT on it. */
    val dariFee = 500.0
    val vatRate = 0.05

    /** Applications by id: the kind, the owner, the kept step data and the application details. */
    val apps = mutableMapOf<Long, MutableMap<String, Any?>>()

    init {
        // Sara's Musataha contract registration under review (MU-7041 in ApplicationsRoutes): its primary
        // Musateh and contract (MusatahaApplicationDetails).
        apps[7041L] = mutableMapOf("kind" to "DOTNET", "userId" to 1002L, "isPrimaryMusatehExist" to true,
            "applicationParties" to mutableListOf<MutableMap<String, Any?>>(),
            "primaryMusataha" to mapOf("nameEn" to "Omar Musateh", "eid" to "784-1980-7041001-1", "contractDetail" to
                mapOf("contractNumber" to "MC-7041", "contractTypEn" to "Musataha", "contractAmount" to 250_000.0,
                    "contractStartDate" to "2027-01-01", "contractEndDate" to "2051-12-31")),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7041L, "applicationNumber" to "MU-7041",
                "applicationType" to "MUSATAHA_CONTRACT_REGISTRATION", "applicationStatus" to "DMT_REVIEW",
                "progressStatus" to "IN_PROGRESS", "initiatorName" to "Sara Khalid", "initiator" to true, "canCancel" to false))
        // Sara's valuation certificate of plot 5001 for a sale, under review (VC-7082 in ApplicationsRoutes).
        apps[7082L] = mutableMapOf("kind" to "DOTNET", "userId" to 1002L,
            "valuationDetail" to mapOf("valuationPurposeId" to 1L, "sellingPrice" to 2_000_000.0),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7082L, "applicationNumber" to "VC-7082",
                "applicationType" to "REQUEST_VALUATION_CERTIFICATE_LAND", "plotID" to 5001L, "applicationStatus" to "DMT_REVIEW",
                "progressStatus" to "IN_PROGRESS", "initiatorName" to "Sara Khalid", "initiator" to true, "canCancel" to false,
                "uploadedDocuments" to emptyList<Any>()))
        // Sara's project launch permit (RP-7014 in ApplicationsRoutes), read back by the .NET
        // application route as OffPlanPermitsDetailsContainer: its project 2 (DirectoryRoutes) and that project's
        // developer (DeveloperDetails, under the name the container's adapter reads).
        apps[7014L] = mutableMapOf("kind" to "DOTNET", "userId" to 1002L, "applicationId" to 7014L,
            "applicationNumber" to "RP-7014", "applicationType" to "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT", "projectId" to 2L,
            "developerDetail" to mapOf("nameEn" to "Developer 1", "nameAr" to null, "tradeLicenseNumber" to "DL-2"),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7014L, "applicationNumber" to "RP-7014",
                "applicationType" to "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT", "applicationStatus" to "DMT_REVIEW",
                "progressStatus" to "IN_PROGRESS", "initiatorName" to "Sara Khalid", "initiator" to true, "canCancel" to false))
        // Sara's individual broker licence request (BL-7015, ProfessionalApplicationDetails) in municipality 1.
        apps[7015L] = mutableMapOf("kind" to "DOTNET", "userId" to 1002L, "applicationId" to 7015L,
            "applicationType" to "REQUEST_LICENCE_BROKER_INDIVIDUAL", "basicDetail" to mapOf("municipalityId" to 1L),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7015L, "applicationNumber" to "BL-7015",
                "applicationType" to "REQUEST_LICENCE_BROKER_INDIVIDUAL", "applicationStatus" to "DMT_REVIEW",
                "progressStatus" to "IN_PROGRESS", "initiatorName" to "Sara Khalid", "initiator" to true, "canCancel" to false))
        // Sara's long lease to Musataha conversion under review (LL-7031 in ApplicationsRoutes): its contract and insurer.
        apps[7031L] = mutableMapOf("kind" to "LONG_LEASE", "userId" to 1002L, "applicationId" to 7031L,
            "applicationType" to "LONG_LEASE_TO_MUSATAHA", "contractNo" to "LMC-7031",
            "contractDetails" to mapOf("contStartDate" to "2026-01-01T00:00:00", "contEndDate" to "2050-12-31T00:00:00",
                "contractPeriodYears" to 25, "annualAmount" to 40_000.0, "totalAmount" to 1_000_000.0,
                "insuranceCompanyNameE" to "Gulf Insurance", "insuranceBusinessEmirateId" to 1L),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7031L, "applicationNumber" to "LL-7031",
                "applicationType" to "LONG_LEASE_TO_MUSATAHA", "applicationStatus" to "DMT_REVIEW",
                "progressStatus" to "IN_PROGRESS", "initiatorName" to "Sara Khalid", "initiator" to true, "canCancel" to false))
        // Sara's rent payment (RF-7051 in ApplicationsRoutes) on land 5001, its Musataha MUS-9701's year paid in advance from its paid-until, checked out.
        val rent7051 = rentContract(5001L)!!
        apps[7051L] = (rent7051 + mapOf("kind" to "RENT", "userId" to 1002L, "applicationId" to 7051L,
            "applicationType" to "RENT_FEE_COLLECTION", "payInAdvanceYears" to 1L, "payInAdvanceRent" to rent7051["annualRentAmount"],
            "payInAdvanceRentVat" to 0.0, "totalAmount" to rent7051["annualRentAmount"],
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7051L, "applicationNumber" to "RF-7051",
                "applicationType" to "RENT_FEE_COLLECTION", "applicationStatus" to "DARI_PENDING_PAYMENT", "progressStatus" to "IN_PROGRESS",
                "initiatorName" to "Sara Khalid", "initiator" to true, "canCancel" to false, "plotID" to 5001L))).toMutableMap()
        // Ahmed's mortgage on plot 5001 (MR-7016), sent to Capital Bank with all shares: waiting for the bank
        // maker's mortgage details.
        val ahmed = store.user(1001L)!!
        apps[7016L] = mutableMapOf("kind" to "MORTGAGE", "userId" to 1001L, "transactionFeePercent" to 0.25,
            "owners" to listOf(owner(ahmed)), "bankDetails" to bankDetails(banks[1]),
            "propertyDetails" to mapOf("isSharedMortgage" to false, "ownerSpecificShares" to emptyList<Long>()),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7016L, "applicationNumber" to "MR-7016",
                "applicationStatus" to "MORTGAGE_DETAILS", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to true, "initiatorName" to ahmed["customerNameEn"], "initiatorUserId" to 1001L, "plotID" to 5001L,
                "paymentDone" to false))
        // Sara's mortgage on plot 5001 (MR-7061 in ApplicationsRoutes) with Emirates Bank: the bank's maker has
        // entered its details, waiting for the checker.
        val sara = store.user(1002L)!!
        apps[7061L] = mutableMapOf("kind" to "MORTGAGE", "userId" to 1002L, "transactionFeePercent" to 0.25,
            "owners" to listOf(owner(sara)), "bankDetails" to bankDetails(banks[0]),
            "propertyDetails" to mapOf("isSharedMortgage" to false, "ownerSpecificShares" to emptyList<Long>()),
            "details" to mapOf("mortgageAmount" to 1_500_000.0, "startDate" to "2026-12-01T00:00:00",
                "endDate" to "2046-11-30T00:00:00", "mortgageTypeId" to 1L, "mortgageTypeNameE" to "First degree",
                "contractNumber" to "MC-7061"),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7061L, "applicationNumber" to "MR-7061",
                "applicationStatus" to "CHECKER_APPROVAL", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to true, "initiatorName" to sara["customerNameEn"], "initiatorUserId" to 1002L, "plotID" to 5001L,
                "paymentDone" to false))
        // Sara's modification (MMD-7072 in ApplicationsRoutes) of her Emirates Bank mortgage on plot 5001, the amount
        // raised from 1,500,000 to 1,800,000: checked out to the bank's maker.
        apps[7072L] = mutableMapOf("kind" to "MODIFICATION", "userId" to 1002L, "multiProperties" to false,
            "cancelApplication" to false, "bankDetails" to bankDetails(banks[0]),
            "property" to mapOf("propertyID" to 5001L, "plotId" to 5001L, "plotNumber" to props.details(5001L)!!["plotNumber"], "propertyType" to 1,
                "muncipalityEn" to "Abu Dhabi City", "districtEn" to "Al Reem Island", "communityEn" to "Shams",
                "ownerships" to listOf(mapOf("ownerID" to 1002L, "ownerNameEn" to sara["customerNameEn"], "ownerShare" to 100.0,
                    "rightHoldTypeEn" to "Ownership", "phone" to sara["mobileNumber"])),
                "mortgages" to listOf(mapOf("contractNumber" to "MC-6072", "amount" to 1_500_000.0, "bankEn" to "Emirates Bank",
                    "isAllShares" to true, "isActive" to true))),
            "mortgageDetails" to mapOf("mortgageId" to 6072L, "contractNumber" to "MC-6072", "amount" to 1_500_000.0,
                "startDate" to "2021-12-01T00:00:00", "endDate" to "2041-11-30T00:00:00", "mortgageTypeId" to 1L,
                "mortgageTypeNameEn" to "First degree", "bankSignatory" to mapOf("userId" to 3011L, "userNameE" to "Omar Saeed")),
            "newMortgageDetails" to mapOf("amount" to 1_800_000.0, "endDate" to "2046-11-30T00:00:00", "mortgageTypeId" to 1L,
                "mortgageTypeNameEn" to "First degree", "contractNumber" to "MC-6072"),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7072L, "applicationNumber" to "MMD-7072",
                "applicationType" to "MORTGAGE_MODIFICATION", "registrationDate" to "2026-12-10T00:00:00",
                "applicationStatus" to "BANK_MAKER_APPROVAL", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to true, "initiatorName" to sara["customerNameEn"], "initiatorUserId" to 1002L, "plotID" to 5001L,
                "initiatorEidOrUnified" to sara["unifiedNumber"], "initiatorMobileNo" to sara["mobileNumber"],
                "paymentDone" to false, "displayConditionBasedSection" to true))
        // Sara's second modification (MMD-7073), as MMD-7072: the one the bank's maker (Sara acting for Emirates Bank,
        // her company in the seed) completes.
        apps[7073L] = (apps.getValue(7072L) + ("applicationDetails" to (apps.getValue(7072L).details() +
            mapOf("applicationId" to 7073L, "applicationNumber" to "MMD-7073")).toMutableMap())).toMutableMap()
        // Ahmed's release of his Capital Bank mortgage (MRL-7018), checked out to the bank: waiting for its maker.
        apps[7018L] = mutableMapOf("kind" to "RELEASE", "userId" to 1001L, "bankDetails" to bankDetails(banks[1]),
            "multiProperties" to false,
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7018L, "applicationNumber" to "MRL-7018",
                "applicationStatus" to "MAKER_REVIEW_RELEASE", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to true, "initiatorName" to ahmed["customerNameEn"], "initiatorUserId" to 1001L, "plotID" to 0L,
                "paymentDone" to false))
        apps.getValue(7018L).putAll(mortgaged(9104L, ahmed))
        // Sara's release of her Emirates Bank mortgage on all shares of plot 5001 (MRL-7071 in ApplicationsRoutes),
        // checked out to the bank: waiting for its maker. Its fee is a Dari fee of 350 with 5% VAT on it, and no other charge.
        apps[7071L] = mutableMapOf("kind" to "RELEASE", "userId" to 1002L, "bankDetails" to bankDetails(banks[0]),
            "multiProperties" to false, "paymentBreakDown" to mapOf("total" to 367.5, "chargesList" to listOf(mapOf(
                "key" to "DMT_REG_FEE_RELEASE", "fee" to mapOf("dariCharges" to mapOf("amount" to 350.0, "vatAmount" to 17.5, "itemTotal" to 367.5))))),
            "mortgageDetails" to mapOf("amount" to 900_000.0, "contractNumber" to "MC-7071", "startDate" to "2024-01-01T00:00:00",
                "endDate" to "2044-12-31T00:00:00", "mortgageTypeId" to 1L, "mortgageTypeNameE" to "First degree"),
            "property" to mapOf("propertyID" to 5001L, "plotId" to 5001L, "plotNumber" to props.details(5001L)!!["plotNumber"], "propertyType" to 1,
                "muncipalityEn" to "Abu Dhabi City", "districtEn" to "Al Reem Island", "communityEn" to "Shams",
                "ownerships" to listOf(mapOf("ownerID" to 1002L, "ownerNameEn" to sara["customerNameEn"],
                    "ownerShare" to 100.0, "eidNumber" to sara["eid"])),
                "mortgagesUpdated" to listOf(mapOf("contractNumber" to "MC-7071", "amount" to 900_000.0,
                    "bankEn" to banks[0]["nameEn"], "allShares" to true, "isActive" to true))),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7071L, "applicationNumber" to "MRL-7071",
                "applicationStatus" to "MAKER_REVIEW_RELEASE", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to true, "initiatorName" to sara["customerNameEn"], "initiatorUserId" to 1002L, "plotID" to 5001L,
                "paymentDone" to false))
        // Ahmed's sale of plot 5001 (PropsRoutes) to John (SP-7002 in ApplicationsRoutes), waiting for his approval as the seller.
        app(7002L, ahmed, "SALE", "SP", "SELLER_APPROVAL")!!.apply {
            details().putAll(mapOf("applicationType" to "SELL_PURCHASE", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to false, "initiatorName" to "John Resident", "initiatorNameAr" to null, "plotID" to 5001L))
            this["application"] = mutableMapOf<String, Any?>("applicationId" to 7002L, "applicationInstanceID" to 7002L,
                "applicationType" to "SELL_PURCHASE", "referenceNumber" to "SP-7002", "workflowID" to 1, "plotID" to 5001L,
                "transactionAmount" to 1_500_000.0, "sellPrice" to 1_500_000.0, "saleAmount" to 1_500_000.0, "highPriority" to false,
                "transactionFeePercent" to 2.0,
                "applicationTypeEn" to "Sell property", "applicationStatusID" to 2, "applicationStatusEn" to "Seller approval",
                "paymentMethodType" to "CASH", "paidBy" to "BUYER",
                "parties" to listOf(saleParty(0, 1001L, "SELLER", 100.0), saleParty(1, 1003L, "BUYER", 100.0)))
        }
        // Sara's waiver of her Musataha right (WM-7013 in ApplicationsRoutes), sent to the buyer for approval.
        app(7013L, sara, "WAIVER", "WM", "BUYER_APPROVAL")!!.details().putAll(mapOf("progressStatus" to "IN_PROGRESS", "canCancel" to false))
        // The seeded applications' rows on the applications page (RF-7051, MMD-7072, ...) follow these records.
        store.madeRecords.putAll(apps)
    }

    private fun long(value: Any?): Long? = (value as? Number)?.toLong() ?: (value as? String)?.toLongOrNull()

    private fun double(value: Any?): Double? = (value as? Number)?.toDouble() ?: (value as? String)?.toDoubleOrNull()

    private fun notFound(what: String) = Json.error(404, "404", "$what not found")

    private fun bad(message: String) = Json.error(400, "400", message)

    private fun MutableMap<String, Any?>.details() = this["applicationDetails"] as MutableMap<String, Any?>

    private fun MutableMap<String, Any?>.list(key: String) =
        getOrPut(key) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    /**
     * The caller's application of [kind]; its first read makes it at [firstStep] (the application is
     * made by the workflow service). Another user's application, or one of another kind, is not found.
     */
    private fun app(id: Long, user: Map<String, Any?>, kind: String, prefix: String, firstStep: String): MutableMap<String, Any?>? {
        apps[id]?.let { return it.takeIf { it["userId"] == user["userId"] && it["kind"] == kind } }
        return mutableMapOf<String, Any?>(
            "kind" to kind, "userId" to user["userId"],
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to id, "applicationNumber" to (store.madeNumber(id) ?: "$prefix-$id"),
                "applicationStatus" to firstStep, "progressStatus" to "DRAFT", "canCancel" to true, "isInitiator" to true,
                "initiator" to true, "initiatorName" to user["customerNameEn"], "initiatorNameAr" to user["customerNameAr"],
                "initiatorUserId" to user["userId"], "plotID" to 0L, "paymentDone" to false),
        ).also {
            apps[id] = it
            store.madeRecords[id] = it
            // A mortgage's owners (MortgageOwners): the caller owns the whole property.
            if (kind == "MORTGAGE") it["owners"] = listOf(owner(user))
            // A release's mortgage (MortgageReleaseApplicationDetails): held with the second bank, on one property;
            // the mortgage it was made from (the workflow service keeps which), its terms and unit.
            if (kind == "RELEASE") it.putAll(mapOf("bankDetails" to bankDetails(banks[1]), "multiProperties" to false) +
                mortgaged(store.modificationMortgages[id], user))
            // A modification of the mortgage it was made from: its terms, unit and bank.
            if (kind == "MODIFICATION" && store.modificationMortgages[id] in mortgages) it.putAll(
                mortgaged(store.modificationMortgages[id], user) + mapOf("bankDetails" to bankDetails(banks[1]), "multiProperties" to false))
            // A waiver's Musataha contract and its tenant (MusatahaParty): the caller holds the whole right, its rent
            // paid to the end of 2026, the 19 years after that still to pay.
            if (kind == "WAIVER") {
                // the Musataha contract waived (PropsRoutes' Musataha tab): MUS-9701 on plot C-12
                val musataha = props.musatahaContractRows.first()
                it["contractDetails"] = mapOf("contractNo" to musataha["contractNumber"], "contStartDate" to "${musataha["startDate"]}T00:00:00",
                    "contEndDate" to "${musataha["endDate"]}T00:00:00", "annualAmount" to musataha["annualRent"], "paidUntil" to "${musataha["paidUntil"]}T00:00:00",
                    "contractRemainingAmount" to 760_000.0)
                it["tenants"] = listOf(mapOf("userId" to user["userId"], "eidNumberOrUnified" to user["eid"],
                    "nameEn" to user["customerNameEn"], "sharePercentage" to 100.0, "transactionShare" to 100.0))
            }
        }
    }

    /**
     * The mortgage [mortgageId] (of [mortgages]) and its unit (PropsRoutes) as a release or modification reads them
     * (MortgageReleaseDetails, PropertyDetailsResponse): [user] owns the unit whole, mortgaged on all shares; none
     * for an unknown mortgage.
     */
    private fun mortgaged(mortgageId: Long?, user: Map<String, Any?>): Map<String, Any?> {
        val mortgage = mortgages[mortgageId] ?: return emptyMap()
        val unit = props.properties.first { it["plotID"] == mortgage["propertyId"] }
        val share = mapOf("ownerId" to user["userId"], "ownerNameEn" to user["customerNameEn"], "ownerNameAr" to user["customerNameAr"], "share" to 100.0)
        return mapOf("mortgageDetails" to mortgage, "property" to mapOf("propertyID" to unit["plotID"], "plotId" to unit["plotID"],
            "plotNumber" to unit["plotNumber"], "unitNumber" to unit["unitNumber"], "buildingNumber" to unit["buildingNumber"],
            "buildingNameEn" to unit["buildingNameEn"], "propertyType" to unit["propertyType"], "muncipalityEn" to unit["municipalityNameEn"],
            "districtEn" to unit["districtNameEn"], "communityEn" to unit["communityNameEn"], "plotAddress" to unit["plotAddress"],
            "ownerships" to listOf(mapOf("ownerID" to user["userId"], "ownerNameEn" to user["customerNameEn"], "ownerNameAr" to user["customerNameAr"],
                "nationalityEn" to user["nationalityEn"], "ownerShare" to 100.0, "eidNumber" to user["eid"], "rightHoldTypeEn" to "Ownership",
                "email" to user["emailAddress"], "phone" to user["mobileNumber"])),
            "mortgagesUpdated" to listOf(mapOf("contractNumber" to mortgage["contractNumber"], "amount" to mortgage["amount"],
                "bankEn" to banks[1]["nameEn"], "allShares" to true, "isActive" to true, "mortgageShares" to listOf(share)))))
    }

    /** Answers with the caller's application named by the path's applicationId, or 404. */
    private fun withApp(call: Call, kind: String, prefix: String, firstStep: String,
                        handle: (MutableMap<String, Any?>) -> Reply) = store.signedInUser(call) { user ->
        val id = long(call.params["applicationId"]) ?: long(call.jsonObject()["applicationId"])
            ?: return@signedInUser bad("applicationId missing")
        app(id, user, kind, prefix, firstStep)?.let(handle) ?: notFound("Application $id")
    }

    private fun read(app: Map<String, Any?>) = Json.reply(mapOf("result" to app - "kind" - "userId"))

    private fun ok(value: Any? = null) = Json.reply(mapOf("result" to value))

    /** Moves the application on after checkout: the next status, in progress, no longer cancellable. */
    private fun advance(app: MutableMap<String, Any?>, status: String): Reply {
        app.details().putAll(mapOf("applicationStatus" to status, "progressStatus" to "IN_PROGRESS", "canCancel" to false))
        return ok()
    }

    private fun missing(vararg checks: Pair<String, Boolean>): Reply? =
        checks.filter { it.second }.map { it.first }.takeIf { it.isNotEmpty() }?.let { bad("Missing: ${it.joinToString()}") }

    private fun fee(base: Double) = mapOf("amount" to base, "vatCharges" to base * vatRate, "totalAmount" to base * (1 + vatRate))

    /** Serves [app]'s fee breakdown [fees], whose [total] is what paying the application takes (PropsRoutes' pay). */
    private fun fees(app: MutableMap<String, Any?>, total: String, fees: Map<String, Any?>): Reply {
        keepTotal(app, double(fees[total])!!)
        return ok(fees)
    }

    /** Keeps [total] as what paying [app] takes. */
    private fun keepTotal(app: MutableMap<String, Any?>, total: Double) {
        store.feeTotals[long(app.details()["applicationId"])!!] = total
    }

    // Mortgage registration (owner, then the bank maker)

    fun mortgageBanks(call: Call) = store.signedIn(call) { Json.reply(mapOf("items" to banks)) }
    fun mortgageTypes(call: Call) = store.signedIn(call) { Json.reply(mapOf("items" to mortgageTypes)) }

    /** The valuers as mortgage valuation companies (ValuationCompanyLookup). */
    fun valuationCompanies(call: Call) = store.signedIn(call) {
        ok(valuers.map { mapOf("professionId" to it["companyId"], "tradeLicenseNumber" to it["tradeLicenseNumber"],
            "companyNameE" to it["companyNameEn"], "companyNameA" to null) })
    }

    /** The valuators, of the company whose trade licence is asked, or all. */
    fun valuators(call: Call) = store.signedIn(call) {
        val licence = call.query["companyTradeLicenseNumber"]
        ok(valuatorList.filter { licence == null || it["companyTradeLicenseNumber"] == licence })
    }

    /**
     * The signatories of the bank an application's mortgage is with (none before a bank is chosen). The app asks for
     * them beside the details, so a modification or release made in the app is made here when they come before its first read.
     */
    fun bankSignatories(call: Call) = store.signedInUser(call) { user ->
        val id = long(call.params["applicationId"]) ?: return@signedInUser bad("applicationId missing")
        val app = apps[id] ?: store.modificationMortgages[id]?.let {
            if (store.madeTypes[id] == "MORTGAGE_RELEASE") app(id, user, "RELEASE", "ML", "CONTRACT_DETAILS")
            else app(id, user, "MODIFICATION", "MM", "CONTRACT_DETAILS")
        }
            ?: return@signedInUser notFound("Application $id")
        ok(long((app["bankDetails"] as Map<*, *>?)?.get("bankCompanyId"))?.let { signatories[it] }.orEmpty())
    }

    private fun mortgageApp(call: Call, handle: (MutableMap<String, Any?>) -> Reply) =
        withApp(call, "MORTGAGE", "MR", "PROPERTY_DETAILS") { app ->
            app.putIfAbsent("transactionFeePercent", 0.25)
            handle(app)
        }

    /** A bank of the look-up as an application's bank (MortgageBankDetails). */
    private fun bankDetails(bank: Map<String, Any?>) = mapOf("bankCompanyId" to bank["id"], "nameEn" to bank["nameEn"],
        "nameAr" to bank["nameAr"], "callCenter" to bank["callCenter"], "customerSupportEmail" to bank["customerSupportEmail"])

    private fun owner(user: Map<String, Any?>) = mapOf("ownerId" to user["userId"], "userId" to user["userId"],
        "ownerNameEn" to user["customerNameEn"], "ownerNameAr" to user["customerNameAr"], "eidOrUnified" to user["eid"],
        "ownerShare" to 100.0)

    /** The latest document of each property and document type: unit 1204's (5003) site plan, of type 4. */
    private val latestDocuments = mapOf((5003L to "4") to mapOf("documentId" to 8503L, "documentTypeConst" to "SITE_PLAN",
        "fileName" to "site-plan-1204.pdf", "fileExtension" to "pdf"))

    /** A property's latest document of a type (PropertyDocumentResponse), none where it has none. */
    fun latestDocument(call: Call) = store.signedIn(call) {
        ok(mapOf("document" to latestDocuments[long(call.query["propertyId"]) to call.query["documentType"]]))
    }

    /**
     * A plot's ownership (PropertyDetailsResponse): a seeded property's details and owners (PropsRoutes), no current mortgage.
     */
    fun ownership(call: Call) = store.signedInUser(call) { user ->
        val id = long(call.params["propertyID"]) ?: return@signedInUser bad("propertyID missing")
        ok((props.details(id) ?: mapOf("propertyID" to id, "plotNumber" to "C-$id", "propertyType" to 1,
            "muncipalityEn" to "Abu Dhabi City", "districtEn" to "Al Reem Island", "communityEn" to "Shams")) + mapOf("plotId" to id,
            "ownerships" to props.ownerships(id, user), "currentPropertyMortgages" to emptyList<Any>()))
    }

    fun mortgage(call: Call) = mortgageApp(call, ::read)

    /**
     * One step of the mortgage (MortgageSubmitDetailsRequest, key = the step): the owners' shares, the
     * bank (from the look-up) or the bank maker's mortgage details (type and signatory named).
     */
    fun submitMortgage(call: Call) = mortgageApp(call) { app ->
        val body = call.jsonObject()
        // The details read back under the names the steps post (propertyDetails, bankDetails, details).
        (body["propertyDetails"] as Map<String, Any?>?)?.let {
            app["propertyDetails"] = mapOf("isSharedMortgage" to it["isSharedMortgage"],
                "ownerSpecificShares" to (it["ownerSpecificShares"] as List<*>?)?.mapNotNull(::long).orEmpty())
        }
        (body["bankDetails"] as Map<*, *>?)?.let {
            val bank = banks.find { b -> b["id"] == long(it["bankCompanyId"]) } ?: return@mortgageApp notFound("Bank")
            app["bankDetails"] = bankDetails(bank)
        }
        (body["details"] as Map<*, *>?)?.let {
            val type = mortgageTypes.find { t -> t["id"] == long(it["mortgageTypeId"]) } ?: return@mortgageApp notFound("Mortgage type")
            if ((double(it["mortgageAmount"]) ?: 0.0) <= 0.0) return@mortgageApp bad("mortgageAmount must be positive")
            app["details"] = (it as Map<String, Any?>) + mapOf("mortgageTypeNameE" to type["nameEn"],
                "mortgageTypeNameA" to type["nameAr"])
        }
        body["key"]?.let { app.details()["applicationStatus"] = it }
        Json.reply(mapOf("result" to null))
    }

    /** The owner's checkout sends the application to the chosen bank: it needs the shares and the bank. */
    fun checkoutMortgageOwner(call: Call) = mortgageApp(call) { app ->
        missing("property details" to (app["propertyDetails"] == null), "bank" to (app["bankDetails"] == null))
            ?: advance(app, "MORTGAGE_DETAILS")
    }

    /** The bank maker's checkout needs the mortgage details. */
    fun checkoutMortgageMaker(call: Call) = mortgageApp(call) { app ->
        missing("mortgage details" to (app["details"] == null)) ?: advance(app, "CHECKER_APPROVAL")
    }

    // Mortgage release and modification

    fun release(call: Call) = withApp(call, "RELEASE", "ML", "CONTRACT_DETAILS", ::read)

    fun checkoutRelease(call: Call) = withApp(call, "RELEASE", "ML", "CONTRACT_DETAILS") { advance(it, "MAKER_REVIEW_RELEASE") }

    fun checkoutReleaseMaker(call: Call) = withApp(call, "RELEASE", "ML", "CONTRACT_DETAILS") { advance(it, "CHECKER_APPROVAL") }

    fun modification(call: Call) = withApp(call, "MODIFICATION", "MM", "CONTRACT_DETAILS") {
        val fees = modificationFees(it).also { fees -> keepTotal(it, double(fees["total"])!!) }
        read((it + ("paymentBreakDown" to fees)).toMutableMap())
    }

    /**
     * A modification's fees (MortgageModificationPaymentBreakdown) from its stored terms: 0.25 % of a raised
     * amount, and the Dari fee with its VAT.
     */
    private fun modificationFees(app: Map<String, Any?>, newAmount: Double? = null): Map<String, Any?> {
        fun amount(key: String) = double((app[key] as Map<String, Any?>?)?.get("amount")) ?: 0.0
        val raise = ((newAmount ?: amount("newMortgageDetails")) - amount("mortgageDetails")).coerceAtLeast(0.0) * 0.0025
        return mapOf("total" to raise + dariFee * (1 + vatRate), "chargesList" to listOf(
            mapOf("key" to "MODIFY_AMOUNT_NONE", "fee" to mapOf("charges" to mapOf("amount" to raise))),
            mapOf("key" to "DMT_REG_FEE_NONE", "fee" to mapOf("dariCharges" to mapOf("amount" to dariFee,
                "vatAmount" to dariFee * vatRate, "itemTotal" to dariFee * (1 + vatRate))))))
    }

    /**
     * The new mortgage terms (ModifyMortgageDetailsRequest, a known mortgage type and a positive amount; its dates
     * dd-MM-yyyy, blank when not given) read back as newMortgageDetails; the saved terms are the answer (the app
     * fails a save without one).
     */
    fun modifyMortgage(call: Call) = withApp(call, "MODIFICATION", "MM", "CONTRACT_DETAILS") { app ->
        val body = call.jsonObject()
        val type = mortgageTypes.find { t -> t["id"] == long(body["mortgageTypeId"]) } ?: return@withApp notFound("Mortgage type")
        val amount = double(body["mortgageAmount"])?.takeIf { it > 0.0 } ?: return@withApp bad("mortgageAmount must be positive")
        val terms = body.filterKeys { it != "applicationId" && it != "mortgageAmount" }.filterValues { it != null && it != "" }
            .mapValues { (key, value) ->
                if (key.endsWith("Date")) "${LocalDate.parse(value as String, DateTimeFormatter.ofPattern("dd-MM-yyyy"))}T00:00:00" else value
            }
        app["newMortgageDetails"] = (app["newMortgageDetails"] as Map<String, Any?>? ?: emptyMap()) + terms +
            mapOf("amount" to amount, "mortgageTypeNameE" to type["nameEn"])
        ok(app["newMortgageDetails"])
    }

    /** The fees of terms not yet saved (CalculateFeesRequest.modifyMortgage: a known mortgage type, a positive amount). */
    fun calculateModificationFees(call: Call) = withApp(call, "MODIFICATION", "MM", "CONTRACT_DETAILS") { app ->
        val terms = call.jsonObject()["modifyMortgage"] as Map<String, Any?>? ?: return@withApp bad("modifyMortgage missing")
        mortgageTypes.find { t -> t["id"] == long(terms["mortgageTypeId"]) } ?: return@withApp notFound("Mortgage type")
        val amount = double(terms["mortgageAmount"])?.takeIf { it > 0.0 } ?: return@withApp bad("mortgageAmount must be positive")
        ok(modificationFees(app, amount))
    }

    fun checkoutModification(call: Call) = withApp(call, "MODIFICATION", "MM", "CONTRACT_DETAILS") { app ->
        missing("new mortgage details" to (app["newMortgageDetails"] == null)) ?: advance(app, "BANK_MAKER_APPROVAL")
    }

    fun checkoutModificationMaker(call: Call) =
        withApp(call, "MODIFICATION", "MM", "CONTRACT_DETAILS") { advance(it, "CHECKER_APPROVAL") }

    // Long lease to Musataha

    fun longLease(call: Call) = withApp(call, "LONG_LEASE", "LM", "MUSATAHA_CONTRACT_DETAILS") { app ->
        app.putIfAbsent("applicationId", app.details()["applicationId"])
        read(app)
    }

    /** The contract step (LongLeaseMusatahaContractDetailsRequest): the contract details are kept. */
    fun submitLongLease(call: Call) = withApp(call, "LONG_LEASE", "LM", "MUSATAHA_CONTRACT_DETAILS") { app ->
        val body = call.jsonObject()
        val contract = body["contractDetails"] as Map<String, Any?>? ?: return@withApp bad("contractDetails missing")
        app["contractDetails"] = (app["contractDetails"] as Map<String, Any?>? ?: emptyMap()) + contract.filterValues { it != null }
        body["key"]?.let { app.details()["applicationStatus"] = it }
        ok()
    }

    /**
     * The fee preview for the posted period (PaymentBreakdown: start, end, years paid in advance): the plot's long
     * lease rent (40,000 a year) over the contract, the rent due now for the years paid in advance, the rent of the
     * rest of the contract after them, the registration fee (1 % of the contract's rent, as a waiver's) and the Dari
     * fee with its VAT.
     */
    fun longLeaseBreakdown(call: Call) = withApp(call, "LONG_LEASE", "LM", "MUSATAHA_CONTRACT_DETAILS") { app ->
        val body = call.jsonObject()
        val contract = app["contractDetails"] as Map<String, Any?>? ?: emptyMap()
        val annual = double(contract["annualAmount"]) ?: 40_000.0
        val asked = long(body["paidInAdvanceYears"]) ?: long(contract["paidInAdvanceYears"]) ?: 1L
        val start = date(body["startDate"]) ?: return@withApp bad("startDate missing")
        val end = date(body["endDate"]) ?: return@withApp bad("endDate missing")
        // the contract ends the day before its last anniversary
        val years = minOf(asked, ChronoUnit.YEARS.between(start, end.plusDays(1)))
        val paidTo = start.plusYears(years)
        val rent = annual * years
        val rest = annual * ChronoUnit.YEARS.between(paidTo, end.plusDays(1))
        val contractRent = annual * ChronoUnit.YEARS.between(start, end.plusDays(1))
        val registration = contractRent * 0.01
        fun period(from: LocalDate, to: LocalDate, amount: Double) = mapOf("amount" to amount, "vatCharges" to 0.0,
            "totalAmount" to amount, "startDate" to from.toString(), "endDate" to to.minusDays(1).toString())
        // kept as the application's breakdown, whose payment summary pays the rent due, the registration and the Dari fee
        app["paymentBreakDown"] = mapOf("annualAmount" to annual, "totalRentAmountToBePaid" to rent, "dariRegAmount" to dariFee,
            "vatOnRegistration" to dariFee * vatRate, "totalDariAmount" to dariFee * (1 + vatRate), "registrationPercentage" to 1.0,
            "registrationTotalAmount" to registration, "totalAmount" to contractRent,
            "due" to period(start, paidTo, rent), "after" to period(paidTo, end.plusDays(1), rest))
        keepTotal(app, rent + registration + dariFee * (1 + vatRate))
        ok(app["paymentBreakDown"])
    }

    /** A date as the app writes it: the day ("yyyy-MM-dd", with or without a time) or epoch millis. */
    private fun date(value: Any?): LocalDate? = when (value) {
        is Number -> Instant.ofEpochMilli(value.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
        is String -> LocalDate.parse(value.take(10))
        else -> null
    }

    fun checkoutLongLease(call: Call) = withApp(call, "LONG_LEASE", "LM", "MUSATAHA_CONTRACT_DETAILS") { app ->
        missing("contract details" to (app["contractDetails"] == null)) ?: advance(app, "TENANT_APPROVAL")
    }

    // Rent payment

    /**
     * The contract whose rent a land's rent payment pays: the Musataha on the land's plot (PropsRoutes' Musataha
     * contracts), its annual rent, term and paid-until, its years from then all left to pay; none for a property
     * with no such contract.
     */
    private fun rentContract(land: Long?): Map<String, Any?>? {
        val plot = props.properties.find { it["plotID"] == land && it["propertyType"] == 1 } ?: return null
        val musataha = props.musatahaContractRows.find { it["plotNumber"] == plot["plotNumber"] } ?: return null
        val annual = double(musataha["annualRent"])!!
        val end = date(musataha["endDate"])!!.plusDays(1)
        return mapOf("contractNo" to musataha["contractNumber"],
            "contractDTO" to mapOf("contractType" to plot["landUseNameEn"], "contractNumber" to musataha["contractNumber"],
                "annualRentAmount" to annual, "totalContractAmount" to annual * ChronoUnit.YEARS.between(date(musataha["startDate"]), end),
                "contractStartDate" to musataha["startDate"], "contractEndDate" to musataha["endDate"], "paidUntil" to musataha["paidUntil"]),
            "annualRentAmount" to annual, "maxPayInAdvanceYears" to ChronoUnit.YEARS.between(date(musataha["paidUntil"]), end),
            "lateFeesBefore2019" to 0.0, "lateFeesAfter2019" to 0.0)
    }

    /** The rent application, its contract (rentContract) that of the land it was made on. */
    private fun rentApp(call: Call, handle: (MutableMap<String, Any?>) -> Reply) =
        withApp(call, "RENT", "RP", "PAYMENT_DETAILS") { app ->
            if (app["contractDTO"] == null) {
                val id = long(app.details()["applicationId"])
                val land = long(store.madeApplications.find { it["id"] == "$id" }?.get("propertyId"))
                val contract = rentContract(land) ?: return@withApp notFound("Musataha contract of property $land")
                app.details()["plotID"] = land
                app.putAll(contract + mapOf("applicationId" to id, "applicationType" to "RENT_FEE_COLLECTION"))
            }
            handle(app)
        }

    fun rent(call: Call) = rentApp(call, ::read)

    /**
     * The payment details (RentPaymentDetailsRequest): the years paid in advance, at most the
     * contract's years left (a full payment pays them all); the amounts follow from the annual rent.
     */
    fun submitRent(call: Call) = rentApp(call) { app ->
        val body = call.jsonObject()
        val max = long(app["maxPayInAdvanceYears"])!!
        val years = if (body["isFullPayment"] == true) max else long(body["payInAdvanceYears"]) ?: 0L
        if (years !in 1..max) return@rentApp bad("payInAdvanceYears must be 1 to $max")
        val rent = double(app["annualRentAmount"])!! * years
        app.putAll(mapOf("payInAdvanceYears" to years, "payInAdvanceRent" to rent, "payInAdvanceRentVat" to 0.0,
            "totalAmount" to rent, "isFullPayment" to (body["isFullPayment"] == true)))
        app.details()["applicationStatus"] = "REVIEW_SUBMIT"
        ok()
    }

    /** The rent to pay (RentPaymentFee) for the saved years, and the Dari fee on top. */
    fun rentBreakdown(call: Call) = rentApp(call) { app ->
        val rent = double(app["payInAdvanceRent"]) ?: 0.0
        fees(app, "totalAmountToBePaid", mapOf("annualAmount" to app["annualRentAmount"], "paymentYears" to app["payInAdvanceYears"],
            "totalRentAmountToBePaid" to rent, "dariFee" to fee(dariFee), "totalVatToBePaid" to dariFee * vatRate,
            "totalDariAmount" to dariFee * (1 + vatRate), "totalAmountToBePaid" to rent + dariFee * (1 + vatRate)))
    }

    fun checkoutRent(call: Call) = rentApp(call) { app ->
        missing("payment details" to (app["payInAdvanceYears"] == null)) ?: advance(app, "PAYMENT")
    }

    // Waiver of a Musataha right

    fun waiver(call: Call) = withApp(call, "WAIVER", "WM", "WM_ONLINE_BUYER_DETAILS", ::read)

    /**
     * A step of the waiver (SaveWaiverMusatahaApplicationRequest): the buyers and the selling tenants
     * with their percentages and who pays the fee; each party reads back as a MusatahaParty.
     */
    fun submitWaiver(call: Call) = withApp(call, "WAIVER", "WM", "WM_ONLINE_BUYER_DETAILS") { app ->
        val body = call.jsonObject()
        for ((side, type) in listOf("buyers" to "BUYER", "tenants" to "TENANT")) {
            val posted = body[side] as List<*>? ?: continue
            app[side] = posted.map { (it as Map<String, Any?>) + ("partyType" to type) }
        }
        body["selectedPartyToPay"]?.let { app["selectedPartyToPay"] = it }
        body["key"]?.let { app.details()["applicationStatus"] = it }
        ok()
    }

    /**
     * The waiver's fees (WaiverMusatahaPaymentBreakdown's wire names): the registration fee, 1 % of the contract's
     * remaining amount (dmtChargePercentage, dmtAmount), the Dari fee (dariAmount, vatCharges, totalDariAmount) and
     * both together (totalAmount).
     */
    fun waiverBreakdown(call: Call) = withApp(call, "WAIVER", "WM", "WM_ONLINE_BUYER_DETAILS") { app ->
        val registration = (double((app["contractDetails"] as Map<String, Any?>?)?.get("contractRemainingAmount")) ?: 0.0) * 0.01
        fees(app, "totalAmount", mapOf("dmtChargePercentage" to 1.0, "dmtAmount" to registration, "totalAmount" to registration + dariFee * (1 + vatRate),
            "dariAmount" to dariFee, "vatCharges" to dariFee * vatRate, "totalDariAmount" to dariFee * (1 + vatRate)))
    }

    /** Checkout needs a buyer and who pays the fee. */
    fun checkoutWaiver(call: Call) = withApp(call, "WAIVER", "WM", "WM_ONLINE_BUYER_DETAILS") { app ->
        missing("buyer" to (app["buyers"] as List<*>?).isNullOrEmpty(), "fee payer" to (app["selectedPartyToPay"] == null))
            ?: advance(app, "BUYER_APPROVAL")
    }

    // Sale and purchase

    private fun saleApp(call: Call, handle: (MutableMap<String, Any?>) -> Reply) =
        withApp(call, "SALE", "SP", "SP_ONLINE_BUYER_DETAILS") { app ->
            val id = long(app.details()["applicationId"])
            // Read back as SellApplicationResponse (the sale flow) and SellApplicationReviewContainer (contract
            // accepted): a fresh sale carries the review's required fields and the 2 % fee rate, with no price yet, on the property it is made on.
            app.putIfAbsent("application", mutableMapOf<String, Any?>("applicationId" to id, "applicationInstanceID" to id,
                "applicationType" to "SELL_PURCHASE", "referenceNumber" to app.details()["applicationNumber"],
                "workflowID" to 1, "plotID" to (store.madeApplications.find { it["id"] == "$id" }?.get("propertyId") ?: app.details()["plotID"]),
                "transactionAmount" to 0.0, "transactionFeePercent" to 2.0, "highPriority" to false,
                "applicationTypeEn" to "Sell property", "applicationStatusID" to 1, "applicationStatusEn" to "Draft",
                "parties" to emptyList<Any>()))
            handle(app)
        }

    /** A sale's party as the sale flow (SellApplicationResponseParty) and contract accepted (PartyResponse) read it. */
    private fun saleParty(index: Int, ownerId: Long?, type: Any?, share: Double) = mapOf("partyID" to index + 1L,
        "ownerId" to ownerId, "partyType" to type, "sharePercentage" to share, "isCompany" to false, "modelState" to 1,
        "entityTypeID" to 1, "nameEn" to (store.user(ownerId ?: -1L)?.get("customerNameEn") ?: "Party $ownerId"), "nameAr" to "")

    fun sale(call: Call) = saleApp(call) { app -> ok(mapOf("application" to app["application"], "applicationDetails" to app.details())) }

    /** An owner of a property (OwnerResponse): the users the stand-in knows, by their user id. */
    fun owner(call: Call) = store.signedIn(call) {
        val owner = store.user(long(call.params["ownerId"]) ?: -1L) ?: return@signedIn notFound("Owner")
        ok(mapOf("ownerID" to owner["userId"], "ownernameEn" to owner["customerNameEn"], "ownernameAr" to owner["customerNameAr"],
            "emiratesID" to owner["eid"], "unifiedNumber" to owner["unifiedNumber"], "birthDate" to "1980-01-01T00:00:00",
            "nationalityId" to 1, "nationalityType" to 1))
    }

    /** A buyer looked up by Emirates ID or unified number (SearchOwnerRequest.idn), read as SearchOwnerResponse. */
    fun searchOwner(call: Call) = store.signedIn(call) {
        val key = "${call.jsonObject()["idn"] ?: ""}"
        val user = key.takeIf { it.isNotBlank() }?.let(store::userByIdNumber)
            ?: return@signedIn notFound("Owner")
        ok(mapOf("ownerID" to user["userId"], "ownernameEn" to user["customerNameEn"], "ownernameAr" to user["customerNameAr"],
            "emiratesID" to user["eid"], "unifiedNumber" to user["unifiedNumber"], "passportNumber" to user["passportNumber"],
            "birthDate" to user["birthDate"]?.let { "${it}T00:00:00" }, "mobileNo" to user["mobileNumber"], "email" to user["emailAddress"],
            "nationalityNameEn" to user["nationalityEn"], "nationalityNameAr" to user["nationalityAr"], "nationalityId" to 1,
            "nationalityType" to if (user["isNational"] == true) 1 else 3, "gender" to 1))
    }

    /**
     * A buyer added to the caller's sale or waiver (AddBuyerMusatahaRequest, or AddCompanyBuyerRequest: a company
     * by its licence), kept once among its buyers.
     */
    fun addBuyer(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val id = long(body["applicationId"]) ?: return@signedInUser bad("applicationId missing")
        // a waiver made by the workflow service may add its buyer before its first read
        val app = apps[id]?.takeIf { it["userId"] == user["userId"] } ?: (if (store.madeTypes[id] == "WAIVER_MUSATAHA")
            app(id, user, "WAIVER", "WM", "WM_ONLINE_BUYER_DETAILS") else app(id, user, "SALE", "SP", "SP_ONLINE_BUYER_DETAILS"))
            ?: return@signedInUser notFound("Application $id")
        val buyer = long(body["userId"]) ?: long(body["companyId"]) ?: body["licenseNumber"] ?: return@signedInUser bad("userId missing")
        val buyers = app.list("buyers")
        buyers.removeAll { it["userId"] == buyer || long(it["userId"]) == buyer }
        buyers += mutableMapOf("userId" to buyer, "isCompany" to (buyer !is Long || body["companyId"] != null), "phoneNumber" to body["phoneNumber"],
            "email" to body["email"], "partyType" to "BUYER")
        ok()
    }

    /** Companies of one type (CompanyDetailsResponse): two valuers; other types have none. */
    fun companiesByType(call: Call) = store.signedIn(call) {
        ok(if (call.params["companyType"] == "VALUER") valuers else emptyList<Any>())
    }

    /**
     * The selling details (CreateSellApplicationRequest: transactionAmount, evaluationAmount, percentages, payment
     * method, parties by ownerId); the parties are read back as the review's party rows.
     */
    fun submitSale(call: Call) = saleApp(call) { app ->
        val body = call.jsonObject()
        if ((double(body["transactionAmount"]) ?: 0.0) <= 0.0) return@saleApp bad("transactionAmount must be positive")
        val parties = (body["parties"] as List<Map<String, Any?>>?).orEmpty()
        if (parties.isEmpty()) return@saleApp bad("A sale needs its parties")
        (app["application"] as MutableMap<String, Any?>).putAll(body.filterValues { it != null } + mapOf(
            "paymentMethodType" to body["paymentMethod"], "sellPrice" to double(body["transactionAmount"]),
            "saleAmount" to double(body["transactionAmount"]),
            "parties" to parties.mapIndexed { i, party ->
                saleParty(i, long(party["ownerId"]), party["partyType"], double(party["sharePercentage"]) ?: 0.0)
            }))
        app.details()["applicationStatus"] = "SP_ONLINE_ADD_POA"
        ok()
    }

    fun removeRepresentative(call: Call) = saleApp(call) { app ->
        val owner = long(call.params["ownerId"])
        val sale = app["application"] as MutableMap<String, Any?>
        val reps = (sale["representativeDetails"] as List<*>?).orEmpty()
        val kept = reps.filterNot { long((it as Map<*, *>)["ownerId"]) == owner }
        if (kept.size == reps.size) return@saleApp notFound("Representative of $owner")
        sale["representativeDetails"] = kept
        ok()
    }

    fun checkoutSale(call: Call) = saleApp(call) { app ->
        missing("selling details" to ((double((app["application"] as Map<*, *>)["transactionAmount"]) ?: 0.0) <= 0.0)) ?: advance(app, "SELLER_APPROVAL")
    }

    // Musataha contract registration and the valuation certificate (the .NET services)

    /** A .NET application (Musataha registration or valuation certificate): both read back from one record. */
    private fun dotNet(call: Call, handle: (MutableMap<String, Any?>) -> Reply) =
        withApp(call, "DOTNET", "DN", "PROPERTY_DETAILS") { app ->
            app.putIfAbsent("isPrimaryMusatehExist", false)
            app.putIfAbsent("applicationParties", mutableListOf<MutableMap<String, Any?>>())
            handle(app)
        }

    fun dotNetApplication(call: Call) =
        permitApplication(store, call) ?: professionalApplication(store, call) ?: dotNet(call) { read(it + musataha(it)) }

    /**
     * A Musataha registration (MusatahaApplicationDetails) reads back its plot's details (PropsRoutes) and the kept
     * Musateh with its contract: the primary Musataha until a primary Musateh exists, then the secondary one.
     */
    private fun musataha(app: MutableMap<String, Any?>): Map<String, Any?> {
        if (app.details()["applicationType"] != "MUSATAHA_CONTRACT_REGISTRATION") return emptyMap()
        val party = app.list("applicationParties").find { it["partyType"] == "MUSATEH" }
        val user = long(party?.get("userId"))?.let(store::user)
        // a company Musateh (by its companyId) is named as the licence register names it
        val company = long(party?.get("ownerId"))?.let { id -> licenceRegister.values.find { it["companyId"] == id } }
        val contract = app["contractDetail"] as Map<String, Any?>?
        // The contract's dates as the app posts them (dd-MM-yyyy) read back as yyyy-MM-dd.
        fun date(text: Any?) = (text as String?)?.split("-")?.reversed()?.joinToString("-")
        val musateh = mapOf("musatahaUserId" to party?.get("userId"), "nameEn" to (user?.get("customerNameEn") ?: company?.get("companyNameEn")),
            "nameAr" to (user?.get("customerNameAr") ?: company?.get("companyNameAr")), "licenseNumber" to company?.get("tradeLicenseNumber"),
            "eid" to user?.get("eid"), "nationalityEn" to user?.get("nationalityEn"),
            "nationalityAr" to user?.get("nationalityAr"), "email" to party?.get("email"), "mobile" to party?.get("mobile"), "contractDetail" to contract?.let {
                mapOf("contractAmount" to it["Ammount"], "contractStartDate" to date(it["StartDate"]),
                    "contractEndDate" to date(it["EndDate"]), "permissions" to app["permissionId"])
            })
        return mapOf("propertyDetails" to long(app.details()["plotID"])?.let(props::details),
            (if (app["isPrimaryMusatehExist"] == true) "secondaryMusataha" else "primaryMusataha") to
            musateh.takeIf { party != null || contract != null })
    }

    /** No validation errors, except for plot 666, which stands for a property under an open application. */
    fun preValidateDotNet(call: Call) = store.signedIn(call) {
        val errors = if (long(call.jsonObject()["plotId"]) == 666L)
            listOf(mapOf("failureCode" to "CONCURRENT_APPLICATION", "concurrentApplicationNumber" to listOf("APP-666")))
            else emptyList()
        // A broker employee's licence needs the professional documents the caller has not registered yet.
        if (call.jsonObject()["applicationType"] == "REQUEST_LICENCE_BROKER_EMPLOYEE") return@signedIn ok(mapOf("validationErrors" to errors,
            "PROFESSION_DOCUMENTS" to listOf(mapOf("failureCode" to "PROFESSION_DOCUMENTS_MISSING",
                "results" to listOf(mapOf("documentType" to "POLICE_CLEARANCE_CERTIFICATE"))))))
        ok(mapOf("validationErrors" to errors))
    }

    /** A new .NET application (CreateApplicationRequest) on the caller's plot: its record is made at once. */
    fun initiateDotNet(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        // A developer permit names its project (PermitsRoutes).
        if ("ProjectId" in body) return@signedInUser initiatePermit(store, user, body)
        val type = body["applicationType"] as String? ?: return@signedInUser bad("applicationType missing")
        // A professional registration (UPDATE_CUSTOMER_DATA) is RegistrationRoutes's.
        if (type == "UPDATE_CUSTOMER_DATA") return@signedInUser initiateProfessional(store, user, body)
        val licence = type.startsWith("REQUEST_LICENCE_")
        val plot = long(body["elmsPropertyId"]) ?: long(body["propertyId"])
        if (plot == null && !licence) return@signedInUser bad("propertyId missing")
        val id = store.newId()
        val app = app(id, user, "DOTNET", numberPrefixes[type] ?: "DN", if (licence) "DOWNLOAD_LICENSE" else "PROPERTY_DETAILS")!!
        app.details().putAll(mapOf("plotID" to (plot ?: 0L), "applicationType" to type))
        keepMade(store, user, id, type, "${app.details()["applicationNumber"]}", propertyId = plot)
        // A licence request (ProfessionalRepo.initBrokerApplication) reads the application back as it is kept.
        if (licence) return@signedInUser Json.reply(mapOf("result" to app - "kind" - "userId" + mapOf("id" to id, "applicationId" to id)))
        ok(mapOf("id" to id, "applicationNumber" to app.details()["applicationNumber"], "propertyId" to plot,
            "initiatorEid" to user["eid"], "allottedFeePayable" to false, "applicationStatus" to "INIT", "initiatorUserId" to user["userId"]))
    }

    /**
     * Checkout of a .NET application (CheckoutApplicationRequest): a valuation needs its details, a
     * Musataha registration its contract and Musateh; both then wait for payment.
     */
    fun checkoutDotNet(call: Call) = checkoutPermit(store, call) ?: checkoutProfessional(store, call) ?: dotNet(call) { app ->
        val valuation = (call.jsonObject()["applicationType"] as String?).orEmpty().contains("VALUATION")
        (if (valuation) missing("valuation details" to (app["valuationDetail"] == null))
        else missing("contract details" to (app["contractDetail"] == null),
            "Musateh" to app.list("applicationParties").none { it["partyType"] == "MUSATEH" }))
            ?: advance(app, "PAYMENT")
    }

    fun permissions(call: Call) = store.signedIn(call) { ok(permissions) }

    /** The Musateh (AddMusatehRequest): a user or a company, one per application. */
    fun addMusateh(call: Call) = dotNet(call) { app ->
        val body = call.jsonObject()
        if (long(body["userId"]) == null && long(body["companyId"]) == null) return@dotNet bad("A Musateh needs a user or a company")
        val parties = app.list("applicationParties")
        if (parties.any { it["partyType"] == "MUSATEH" }) return@dotNet bad("The Musateh is already added")
        val party = musateh(body)
        parties.add(party)
        ok(party)
    }

    private fun musateh(body: Map<String, Any?>) = mutableMapOf<String, Any?>("userId" to long(body["userId"]),
        "ownerId" to long(body["companyId"]), "userType" to if (long(body["companyId"]) != null) "COMPANY" else "INDIVIDUAL",
        "partyType" to "MUSATEH", "email" to body["email"], "mobile" to body["mobile"])

    fun updateMusateh(call: Call) = dotNet(call) { app ->
        val parties = app.list("applicationParties")
        if (!parties.removeIf { it["partyType"] == "MUSATEH" }) return@dotNet notFound("Musateh")
        val party = musateh(call.jsonObject())
        parties.add(party)
        ok(party)
    }

    fun deleteMusateh(call: Call) = dotNet(call) { app ->
        val user = long(call.query["userId"])
        val company = long(call.query["companyId"])
        val removed = app.list("applicationParties").removeIf {
            it["partyType"] == "MUSATEH" && (user == null || it["userId"] == user) && (company == null || it["ownerId"] == company)
        }
        if (removed) ok(true) else notFound("Musateh")
    }

    /** The contract (SaveMusatahaRequest): amount, dates, who pays the fees and the permissions granted. */
    fun saveMusataha(call: Call) = dotNet(call) { app ->
        val body = call.jsonObject()
        val contract = body["contractDetail"] as Map<String, Any?>? ?: return@dotNet bad("contractDetail missing")
        // SaveContractDetail as the app writes it: Ammount, StartDate, EndDate, PaidBy
        if ((double(contract["Ammount"]) ?: 0.0) <= 0.0) return@dotNet bad("amount must be positive")
        val known = permissions.flatMap { (it["contractTermModels"] as List<Map<String, Any?>>) + (it["parentContractTerm"] as Map<String, Any?>) }
            .map { (it["id"] as Int).toLong() }
        val granted = (body["permissionId"] as List<*>?).orEmpty().mapNotNull(::long)
        if (!known.containsAll(granted)) return@dotNet bad("Unknown permission")
        app["contractDetail"] = contract
        app["permissionId"] = granted
        app.details()["paidBy"] = contract["PaidBy"]
        app.details()["applicationStatus"] = "DOCUMENTS"
        ok(contract)
    }

    /**
     * The registration fees for the contract amount the app sends (CalculateFeesResponse): the registration fee, 1 % of
     * the contract's value (over its whole period, as a waiver's and a long lease's), and the Dari fee with its VAT.
     */
    fun musatahaFees(call: Call) = dotNet(call) {
        val amount = double(call.query["amount"]) ?: return@dotNet bad("amount missing")
        if (amount <= 0.0) return@dotNet bad("amount must be positive")
        ok(registrationFees(amount))
    }

    /** The application's registration fee breakdown (MusatahaRegistrationPaymentBreakdown), as its calculation gives for its saved contract. */
    fun musatahaBreakdown(call: Call) = dotNet(call) { app ->
        // the contract the app saved, else (a seeded registration) the contract it reads back
        val amount = double((app["contractDetail"] as Map<String, Any?>?)?.get("Ammount"))
            ?: double(((app["primaryMusataha"] as Map<String, Any?>?)?.get("contractDetail") as Map<String, Any?>?)?.get("contractAmount"))
        fees(app, "totalAmount", registrationFees(amount ?: 0.0))
    }

    private fun registrationFees(amount: Double) = mapOf("dariAmount" to dariFee, "vatCharges" to dariFee * vatRate,
        "totalDariAmount" to dariFee * (1 + vatRate), "totalDmtAmount" to amount * 0.01, "totalAmount" to amount * 0.01 + dariFee * (1 + vatRate))

    /** The valuation certificate's fee breakdown (ValuationPaymentBreakdown): the Dari fee and its VAT. */
    fun valuationBreakdown(call: Call) = dotNet(call) { app ->
        fees(app, "totalAmount", mapOf("dariAmount" to dariFee, "vatCharges" to dariFee * vatRate,
            "totalDariAmount" to dariFee * (1 + vatRate), "totalAmount" to dariFee * (1 + vatRate)))
    }

    fun valuationReasons(call: Call) = store.signedIn(call) { ok(reasons) }

    /** The valuation details (SubmitValuationDetailsRequest): the reason must be a known one. */
    fun saveValuation(call: Call) = dotNet(call) { app ->
        val body = call.jsonObject()
        val reason = long(body["valuationPurposeId"])
        if (reason != null && reasons.none { it["id"] == reason }) return@dotNet notFound("Valuation reason")
        app["valuationDetail"] = body.filterKeys { it != "applicationId" }.filterValues { it != null }
        app.details()["applicationStatus"] = "DOCUMENTS"
        ok()
    }
}
