// Stands in for the backend endpoints of my properties and my contracts (PropertyService lists and
// details, ContractServices lease search), the wallet, payment history and application payments
// (WalletService, TransactionsService, PaymentService, the cancel call of ApplicationReviewServices):
// each user's wallet balance, top-ups and card payments through the gateway page (credited only
// once the gateway payment is marked paid), payment breakdowns, paying from the wallet, added
// cards and cancelled applications. Paid payments read back as the user's transactions.
package server

import java.time.LocalDateTime

fun propsRoutes(store: Store): List<Route> = PropsRoutes(store).let {
    store.onPaid += it::settle
    listOf(
        Route("POST", "property-service/api/v1/owner-properties", it::ownedProperties),
        // The home's properties carousel (HomePropertiesRequest): the user's properties.
        Route("POST", "property-service/api/v1/carousel/{carouselID}", it::homeProperties),
        Route("POST", "property-service/api/v1/lease-properties", it::leasedProperties),
        Route("POST", "property-service/api/v1/mortgage-properties", it::mortgagedProperties),
        Route("GET", "property-service/api/v1/property/{propertyID}", it::propertyDetails),
        Route("GET", "property-service/api/v1/lease-property/{propertyID}", it::propertyDetails),
        Route("POST", "lease-service/api/v1/lease-search", it::contracts),
        Route("POST", "owner-service/api/v1/poa/contract-search", it::poaContracts),
        Route("POST", "sale-service/api/v1/application/waiver-musataha/contracts/search", it::musatahaContracts),
        Route("POST", "sale-service/api/v1/application/off-plan/contracts/search", it::offPlanContracts),
        Route("GET", "sale-service/api/v1/application/off-plan/contract/{contractId}", it::offPlanContract),
        Route("GET", "owner-service/api/v1/poa/fetch-contract/{contractId}", it::poaContract),
        Route("GET", "property-service/api/v1/interpersonal-musataha-contract/{contractId}", it::musatahaContract),
        Route("POST", "property-service/api/v1/mortgage-contracts", it::mortgageContracts),
        Route("POST", "lease-service/api/v1/contract/properties", it::contractProperties),
        Route("GET", "document-service/api/v1/document/lease/contract/by-contract/{contractId}", it::leaseContractDocument),
        Route("GET", "lease-service/api/v1/application/final-contract/{contractId}", it::leaseContract),
        Route("GET", "lease-service/api/v1/application/premise-detail/{applicationId}/{premiseId}", it::premise),
        Route("GET", "payment-service/api/v1/wallet/transaction/details", it::transactionDetails),
        Route("GET", "payment-service/api/v1/payment/wallet/balance", it::balance),
        Route("POST", "payment-service/api/v1/payment/wallet/topup", it::topUp),
        Route("GET", "payment-service/api/v1/payment/user-payments", it::transactions),
        Route("GET", "payment-service/api/v1/payment/breakdown/{applicationID}", it::breakdown),
        Route("GET", "payment-service/api/v1/payment/salepurchase-breakdown/{applicationID}", it::saleBreakdown),
        Route("GET", "payment-service/api/v1/payment/certificate-payment-breakdown/{applicationID}", it::breakdown),
        Route("GET", "payment-service/api/v1/payment/lease-breakdown/{applicationID}", it::leaseBreakdown),
        Route("POST", "payment-service/api/v1/payment/make-payment/{applicationID}/{serviceName}/{operation}/{paymentMethod}", it::pay),
        Route("POST", "api/v1/wallet/card/add", it::addCard),
        Route("POST", "workflow-service/api/v1/application/cancel/{applicationId}", it::cancel),
    )
}

/** The seeded owner and tenant, Ahmed (1001) and Sara (1002), who hold the seeded properties and their contracts. */
private val ahmedAndSara = listOf(1001L, 1002L)

internal class PropsRoutes(val store: Store) {

    private fun property(id: Long, type: Int, plot: String, unit: String?, building: String?, leased: Boolean,
                         mortgaged: Boolean = false, blocked: Boolean = false, holders: List<Long> = ahmedAndSara) = mapOf(
        "holders" to holders, "plotID" to id, "propertyType" to type, "plotNumber" to plot, "unitNumber" to unit,
        "landSize" to landSizes[plot], "unitArea" to unitAreas[unit],
        "buildingNumber" to building, "buildingNameEn" to building?.let { "Tower $it" }, "buildingNameAr" to null,
        "municipalityID" to 1001L, "municipalityNameEn" to "Abu Dhabi City", "municipalityNameAr" to null,
        "districtID" to 11L, "districtNameEn" to "Al Reem Island", "districtNameAr" to null,
        "communityID" to 21L, "communityNameEn" to "Shams", "communityNameAr" to null,
        "isBlocked" to blocked, "isMortgaged" to mortgaged, "landUseNameEn" to "Residential", "landUseNameAr" to null,
        "plotAddress" to "Plot $plot, Al Reem Island", "bedrooms" to if (type == 4) 2 else null,
        "isLeased" to leased, "isBuilding" to (type == 2), "buildingRegNum" to building?.let { "B-${it.drop(1)}" },
        "unitClassificationEn" to unit?.let { "Apartment" }, "buildingClassificationEn" to building?.let { "Residential tower" },
        "buildingUsageNameEn" to building?.let { "Residential" },
    )

    /** The land area of each plot in square metres (a unit or building reads its plot's). */
    private val landSizes = mapOf("C-12" to 1200.0, "C-14" to 2500.0, "C-20" to 1800.0, "C-40" to 3000.0)

    /** The floor area of each unit in square metres. */
    private val unitAreas = mapOf("1204" to 96.0, "1507" to 142.5, "305" to 78.0)

    /**
     * The properties and who holds each (user or company ids): Ahmed's and Sara's land, building and two units, one
     * of them leased, one mortgaged; John's unit; a land of Ahmed's company. The new investor holds none.
     */
    val properties = listOf(
        property(5001, 1, "C-12", null, null, leased = false),
        property(5002, 2, "C-14", null, "B7", leased = false),
        property(5003, 4, "C-14", "1204", "B7", leased = true),
        property(5004, 4, "C-14", "1507", "B7", leased = false, mortgaged = true),
        property(5005, 4, "C-20", "305", "B11", leased = false, holders = listOf(1003L)),
        property(5006, 1, "C-40", null, null, leased = false, holders = listOf(2001L)),
    )

    /** Lease contracts of the leased unit (its owner's and its tenant's, Ahmed and Sara): one active, one expired. */
    val contractRows = listOf(
        contract(7001, "LC-2026-0001", "ACTIVE", "2026-01-01", "2026-12-31"),
        contract(7002, "LC-2024-0417", "EXPIRED", "2024-01-01", "2024-12-31"),
    )

    private fun contract(id: Long, number: String, status: String, start: String, end: String) = mapOf(
        "holders" to ahmedAndSara, "contractId" to id, "contractNumber" to number, "applicationId" to id + 100, "amount" to 85000.0,
        "lessorNameEn" to "Ahmed Saeed", "lessorNameAr" to "أحمد سعيد", "tenantNameEn" to "Sara Khalid", "tenantNameAr" to "سارة خالد",
        "contractTypeEn" to "Residential", "contractTypeAr" to null, "contractClassificationType" to "RESIDENTIAL",
        "startDate" to start, "endDate" to end,
        "municipalityNameEn" to "Abu Dhabi City", "municipalityNameAr" to null, "districtNameEn" to "Al Reem Island",
        "districtNameAr" to null, "communityNameEn" to "Shams", "communityNameAr" to null, "contractStatus" to status,
        "unitRegNumber" to "U-1204", "buildingRegNumber" to "B-7", "unitNumber" to "1204", "propertyId" to 5003L,
        "hasMultiUnit" to false,
    )

    /** The contracts of the other tabs, each list searched by its own route: a POA, a Musataha, an off-plan sale, a mortgage. */
    val poaContractRows = listOf(mapOf("holders" to listOf(1001L), "contractId" to 9601L, "contractNumber" to "POA-2025-0410",
        "applicationId" to 7601L, "contractStatus" to "ACTIVE", "startDate" to "2025-04-10", "endDate" to "2027-04-09",
        "contractTypeEn" to "General", "secondPartyNameEn" to "Sara Khalid", "municipalityNameEn" to "Abu Dhabi City",
        "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams", "unitNumber" to "1204", "propertyId" to "5003"))
    val musatahaContractRows = listOf(mapOf("holders" to listOf(1002L), "contractId" to 9701L, "contractNumber" to "MUS-9701",
        "plotNumber" to "C-12", "annualRent" to 40_000.0, "nameEn" to "Sara Khalid", "startDate" to "2020-01-01",
        "endDate" to "2045-12-31", "paidUntil" to "2026-12-31", "contractStatusEn" to "Active", "contractSource" to "EDARI"))
    val offPlanContractRows = listOf(mapOf("holders" to listOf(1001L), "contractId" to 9801L, "contractNumber" to "OP-9801",
        "buyerNameEn" to "Ahmed Saeed", "developerNameEn" to "Reem Developers", "projectNameEn" to "Reem Heights",
        "unitNumber" to "1402", "buildingNumber" to "R1", "buildingNameEn" to "Tower R1", "unitArea" to 118.5, "dateOfSale" to "2026-06-15", "salePrice" to 1_450_000.0,
        "contractStatusEn" to "Active", "plotNumber" to "C-50", "propertyType" to 4, "municipalityNameEn" to "Abu Dhabi City",
        "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams"))
    /** The mortgage of unit 5004 with the second bank, which a release or modification starts from (MortgageMusatahaSaleRoutes's MC-9104). */
    val mortgageContractRows = listOf(mapOf("holders" to ahmedAndSara, "mortgageId" to 9104L, "contractNumber" to "MC-9104",
        "contractAmount" to 1_200_000.0, "startDate" to "2022-03-01", "endDate" to "2042-02-28", "mortgageTypeId" to 1L,
        "mortgageTypeEn" to "First degree", "bankNameEn" to "Capital Bank"))

    /**
     * Pages [rows] by the request's pageNumber/pageSize, filtered by propertyType (100 = all), plot, building registration
     * and unit number. Pages count from 1
     * (the app's first page of these listings); 0, the request's default, also reads the first page.
     */
    private fun propertyPage(call: Call, rows: List<Map<String, Any?>>): Reply {
        val body = call.jsonObject()
        val type = (body["propertyType"] as Number?)?.toInt() ?: 100
        val plot = (body["plotNumber"] as String?)?.takeIf { it.isNotBlank() }
        val building = (body["propertyRegNo"] as String?)?.takeIf { it.isNotBlank() }
        val unit = (body["unitNumber"] as String?)?.takeIf { it.isNotBlank() }
        val page = maxOf(((body["pageNumber"] as Number?)?.toInt() ?: 0) - 1, 0)
        val size = (body["pageSize"] as Number?)?.toInt()?.takeIf { it > 0 } ?: 20
        val matching = rows.filter { type == 100 || it["propertyType"] == type }
            .filter { plot == null || it["plotNumber"] == plot }
            .filter { building == null || it["buildingRegNum"] == building }
            .filter { unit == null || it["unitNumber"] == unit }
        return Json.reply(mapOf("result" to mapOf(
            "properties" to matching.drop(page * size).take(size), "totalCount" to matching.size,
        )))
    }

    fun ownedProperties(call: Call) = store.signedInUser(call) { user -> propertyPage(call, properties.filter { store.holds(user, it) }) }

    /** A guest has no properties: the carousel is empty for a guest token (not refused, so no token refresh). */
    fun homeProperties(call: Call) =
        if (store.caller(call) == Store.GUEST) propertyPage(call, emptyList()) else ownedProperties(call)

    /** The leasing system's list: the leased unit, or with rentStatus false (lease registration's filter) the vacant ones. */
    fun leasedProperties(call: Call) = store.signedInUser(call) { user ->
        // a bank PMA's search (a mortgage type) lists what is under a possessory mortgage (PmaRoutes)
        if (call.jsonObject()["mortgageTypeId"] != null) return@signedInUser propertyPage(call, pmaMortgagedProperties)
        val leased = call.jsonObject()["rentStatus"] != false
        propertyPage(call, properties.filter { it["isLeased"] == leased && store.holds(user, it) })
    }

    fun mortgagedProperties(call: Call) = store.signedInUser(call) { user ->
        propertyPage(call, properties.filter { it["isMortgaged"] == true && store.holds(user, it) })
    }

    /** A property's details; one the caller holds has its owners, as its ownership (MortgageMusatahaSaleRoutes) reads them. */
    fun propertyDetails(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["propertyID"]!!.toLong()
        val owned = properties.any { it["plotID"] == id && store.holds(user, it) }
        details(id)?.let { Json.reply(mapOf("result" to it + if (owned) mapOf("ownerships" to ownerships(id, user)) else emptyMap())) }
            ?: Json.error(404, "404", "Unknown property")
    }

    /** The owners and shares of the properties not the caller's alone: unit 1204 is Ahmed's, its leases' lessor and owner. */
    private val owners = mapOf(5003L to mapOf(1001L to 100.0))

    /** The owners of property [id] (its ownerships): its recorded ones, else the caller alone. */
    fun ownerships(id: Long, user: Map<String, Any?>) = (owners[id] ?: mapOf(user["userId"] as Long to 100.0)).map { (ownerId, share) ->
        store.user(ownerId)!!.let { mapOf("ownerID" to ownerId, "ownerNameEn" to it["customerNameEn"], "ownerShare" to share, "eidNumber" to it["eid"]) }
    }

    /** PropertyDetailsResponse of one of the properties; a leased unit carries its active lease contract, its status in words. */
    fun details(id: Long): Map<String, Any?>? {
        val row = properties.find { it["plotID"] == id } ?: return null
        val contract = contractRows.find { it["propertyId"] == id && it["contractStatus"] == "ACTIVE" }?.let { c -> mapOf(
            "contractId" to c["contractId"], "applicationId" to c["applicationId"], "contractStatusEn" to "Active",
            "contractNo" to c["contractNumber"], "tenantNameEn" to c["tenantNameEn"], "contractAmount" to c["amount"],
            "contractStartDate" to c["startDate"], "contractEndDate" to c["endDate"], "tenant" to false,
            "allowFirstPartyAccess" to true,
        ) }
        // The details read the place names under their own JSON names (PropertyDetailsResponse).
        val names = mapOf("muncipalityEn" to row["municipalityNameEn"], "districtEn" to row["districtNameEn"],
            "communityEn" to row["communityNameEn"], "landUseEn" to row["landUseNameEn"], "buildingRegNumber" to row["buildingRegNum"],
            "buildingUsageEn" to row["buildingUsageNameEn"])
        // The mortgaged unit (5004) carries its mortgage, MC-9104 of mortgageContractRows, under the details' JSON name.
        val mortgages = mortgageContractRows.takeIf { row["isMortgaged"] == true }?.map { m -> mapOf("contractNumber" to m["contractNumber"],
            "amount" to m["contractAmount"], "bankEn" to m["bankNameEn"], "mortgageTypeEn" to m["mortgageTypeEn"], "isActive" to true) }
        return row - "plotID" + names + mapOf("propertyID" to id, "contractDetail" to contract, "canInitiateService" to true,
            "mortgagesUpdated" to mortgages)
    }

    /** A unit's premise (PremiseDetailsResponse) by its premise number P-<unit id>; an unknown number has none. */
    fun premise(call: Call) = store.signedInUser(call) {
        val number = call.params["premiseId"]!!
        val unit = properties.find { it["unitNumber"] != null && "P-${it["plotID"]}" == number }
        Json.reply(mapOf("result" to mapOf("premiseDetailResponse" to unit?.let {
            mapOf("premiseNumber" to number, "premiseAddress" to "Unit ${it["unitNumber"]}, Tower ${it["buildingNumber"]}, Al Reem Island")
        })))
    }

    /**
     * The caller's [rows] matching the request's status and contract number (sent as contractNumber, as contractId by
     * the POA, Musataha and off-plan tabs, as mortgageContractNumber by the mortgage tab), one page of them (pages from
     * [first]), answered as [total] and [list].
     */
    private fun contractPage(call: Call, user: Map<String, Any?>, rows: List<Map<String, Any?>>, total: String, list: String,
                             first: Int = 0): Reply {
        val body = call.jsonObject()
        val status = (body["contractStatus"] as String?)?.takeIf { it.isNotBlank() }
        val number = listOf("contractNumber", "contractId", "mortgageContractNumber")
            .firstNotNullOfOrNull { (body[it] as String?)?.takeIf(String::isNotBlank) }
        val page = (call.query["page"]?.toIntOrNull() ?: (body["pageNumber"] as Number?)?.toInt() ?: first) - first
        val size = call.query["size"]?.toIntOrNull() ?: (body["pageSize"] as Number?)?.toInt() ?: 20
        val matching = rows.filter { "holders" !in it || store.holds(user, it) }
            .filter { status == null || "${it["contractStatus"] ?: it["contractStatusEn"]}".equals(status, ignoreCase = true) }
            .filter { number == null || "${it["contractNumber"]}".contains(number, ignoreCase = true) }
        return Json.reply(mapOf("result" to mapOf(total to matching.size,
            list to matching.drop(maxOf(page, 0) * size).take(size).map { it - "holders" })))
    }

    /** Lease search: the caller's lease contracts, or for the PMA tab (contractSearchType Pma) their PMA contracts or sub-PMAs. */
    fun contracts(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val rows = if (body["contractSearchType"] == "Pma")
            pmaContractRows(store, call, user, (body["parentContractId"] as String?)?.toLongOrNull()) else contractRows
        contractPage(call, user, rows, "recordsTotal", "responseDTO")
    }

    fun poaContracts(call: Call) = store.signedInUser(call) { contractPage(call, it, poaContractRows, "totalPages", "responseDTO") }

    fun musatahaContracts(call: Call) =
        store.signedInUser(call) { contractPage(call, it, musatahaContractRows, "totalCount", "musatahaContracts") }

    fun offPlanContracts(call: Call) =
        store.signedInUser(call) { contractPage(call, it, offPlanContractRows, "totalCount", "offplanContracts") }

    /** OffPlanContractDetailsData of one of the caller's off-plan contracts (the off-plan tab's details). */
    fun offPlanContract(call: Call) = store.signedInUser(call) { user ->
        val row = offPlanContractRows.find { "${it["contractId"]}" == call.params["contractId"] && store.holds(user, it) }
            ?: return@signedInUser Json.error(404, "404", "Unknown contract")
        Json.reply(mapOf("result" to mapOf("offplanContract" to row - "holders" - "contractId" - "buyerNameEn" - "developerNameEn" +
            mapOf("municipalityEn" to row["municipalityNameEn"], "districtEn" to row["districtNameEn"], "communityEn" to row["communityNameEn"],
                "buyerDetails" to listOf(mapOf("buyerNameEn" to row["buyerNameEn"], "contractPercentage" to 100.0)),
                "developerDetails" to listOf(mapOf("developerNameEn" to row["developerNameEn"])), "paymentPlan" to emptyList<Any>()))))
    }

    /** POAContractDetailsResponse of one of the caller's POA contracts (the POA tab's details). */
    fun poaContract(call: Call) = store.signedInUser(call) { user ->
        val row = poaContractRows.find { "${it["contractId"]}" == call.params["contractId"] && store.holds(user, it) }
            ?: return@signedInUser Json.error(404, "404", "Unknown contract")
        Json.reply(mapOf("result" to mapOf("applicationId" to row["applicationId"], "contractId" to row["contractId"],
            "contractNo" to row["contractNumber"], "poaNumber" to row["contractNumber"], "status" to row["contractStatus"],
            "contractStartDate" to row["startDate"], "contractEndDate" to row["endDate"], "poaTypeNameEn" to row["contractTypeEn"],
            "initiatorNameEn" to user["customerNameEn"], "permissions" to emptyList<Any>(),
            "firstPartyDetails" to listOf(mapOf("nameEn" to user["customerNameEn"])),
            "secondPartyDetails" to listOf(mapOf("nameEn" to row["secondPartyNameEn"])))))
    }

    /** MusatahaRegistrationContractDetailsData of one of the caller's Musataha contracts (the Musataha tab's details). */
    fun musatahaContract(call: Call) = store.signedInUser(call) { user ->
        val row = musatahaContractRows.find { "${it["contractId"]}" == call.params["contractId"] && store.holds(user, it) }
            ?: return@signedInUser Json.error(404, "404", "Unknown contract")
        Json.reply(mapOf("result" to mapOf("details" to mapOf("contractNumber" to row["contractNumber"],
            "annualRentAmount" to row["annualRent"], "contractStartDate" to row["startDate"], "contractEndDate" to row["endDate"],
            "statusEn" to row["contractStatusEn"]))))
    }

    /** The mortgage search pages by the body's pageNumber, from 1. */
    fun mortgageContracts(call: Call) =
        store.signedInUser(call) { contractPage(call, it, mortgageContractRows, "totalCount", "properties", first = 1) }

    /** The unit of one of the caller's lease or POA contracts (ApplicationBuildings), one page of its units (page from 0). */
    fun contractProperties(call: Call) = store.signedInUser(call) { user ->
        val contract = (contractRows + poaContractRows).find { "${it["contractId"]}" == call.query["contractId"] && store.holds(user, it) }
            ?: return@signedInUser Json.error(404, "404", "Unknown contract")
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val units = properties.filter { "${it["plotID"]}" == "${contract["propertyId"]}" }
            .map { it - "holders" + mapOf("id" to it["plotID"], "plotId" to it["plotID"]) }
        Json.reply(mapOf("result" to mapOf("totalCount" to units.size, "recordsTotal" to units.size,
            "properties" to units.drop(page * size).take(size))))
    }

    /** One of the caller's lease contracts, a one-page PDF naming it and its parties (a property's "View contract"). */
    fun leaseContractDocument(call: Call) = store.signedInUser(call) { user ->
        val row = contractRows.find { "${it["contractId"]}" == call.params["contractId"] && store.holds(user, it) }
            ?: return@signedInUser Json.error(404, "404", "Unknown contract")
        pdf("Lease contract ${row["contractNumber"]}, lessor ${row["lessorNameEn"]}, tenant ${row["tenantNameEn"]}")
    }

    /** LeaseApplicationReviewResponse of one of the caller's lease contracts. */
    fun leaseContract(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["contractId"]!!.toLong()
        val row = contractRows.find { it["contractId"] == id && store.holds(user, it) }
            ?: return@signedInUser Json.error(404, "404", "Unknown contract")
        Json.reply(mapOf("result" to mapOf(
            "applicationId" to row["applicationId"], "applicationType" to "LEASE_REGISTRATION", "key" to "LEASE_REGISTRATION",
            "contractNo" to row["contractNumber"], "status" to row["contractStatus"],
            "property" to mapOf("plotId" to row["propertyId"], "contractClassificationType" to row["contractClassificationType"]),
            "multipleUnit" to false, "municipalityCharges" to 4250.0,
            "rental" to mapOf("contStartDate" to row["startDate"], "contEndDate" to row["endDate"],
                "totalAmount" to row["amount"], "annualRentAmount" to row["amount"], "noOfInstallments" to "4"),
        )))
    }

    /** The caller's transaction with that id, as a bare list (TransactionsService.transactionDetails). */
    fun transactionDetails(call: Call) = store.signedIn(call) { userId ->
        settle()
        val reference = call.query["transaction_reference"]?.toLongOrNull()
        Json.reply(transactions.filter { it["userId"] == userId && it["id"] == reference })
    }

    /** What each user's wallet holds before any top-up or payment. */
    val openingBalance = 5000.0

    /** The fees of an application without a breakdown of its own: Dari fee, DMT fee and 5 % VAT on the Dari fee. */
    val dariFee = 500.0
    val dmtFee = 1000.0
    val vat = dariFee * 0.05
    val total = dariFee + dmtFee + vat

    /** Wallet balance changes per user (top-ups in, wallet payments out). */
    val balances = mutableMapOf<Long, Double>()

    /** A top-up or card payment waiting on its gateway payment: what it pays for once paid. */
    class Pending(val userId: Long, val payment: Payment, val applicationId: Long?, val applicationType: String)

    val pending = mutableListOf<Pending>()

    /** Paid payments (TransactionResponse), newest last. */
    val transactions = mutableListOf<MutableMap<String, Any?>>()

    /** Applications paid or cancelled: application id -> PAID / CANCELLED. */
    val applicationStatus = mutableMapOf<Long, String>()

    val cards = mutableListOf<Map<String, Any?>>()

    private fun balanceOf(userId: Long) = balances.getOrPut(userId) { openingBalance }

    /** Books the gateway payments a test has marked paid and not yet booked (run when one is marked paid, Store.onPaid). */
    fun settle() {
        pending.filter { it.payment.paid }.forEach { done ->
            pending.remove(done)
            if (done.applicationId == null) {
                balances[done.userId] = balanceOf(done.userId) + done.payment.amount
            } else {
                paid(done.userId, done.applicationId, done.applicationType)
            }
            record(done.userId, done.applicationId, done.applicationType, "CARD", done.payment.amount)
        }
    }

    private fun record(userId: Long, applicationId: Long?, applicationType: String, mode: String, amount: Double): Map<String, Any?> {
        val id = store.newId()
        val user = store.user(userId)
        return mutableMapOf<String, Any?>(
            "id" to id, "userId" to userId, "applicationId" to (applicationId?.toString() ?: ""),
            "applicationNumber" to applicationId?.let { id -> store.madeNumber(id)
                ?: store.tasks.find { it["applicationId"] == id }?.get("applicationNumber") ?: "APP-$id" }, "paymentType" to mode,
            "applicationType" to applicationType, "correlationId" to null, "status" to "SUCCESS",
            "adPayStatus" to if (mode == "CARD") "CAPTURED" else null, "paymentMode" to mode,
            "dariAmount" to if (applicationId == null) null else dariFee,
            "dmtAmount" to if (applicationId == null) null else dmtFee, "totalAmount" to amount,
            "trxCompletionDate" to LocalDateTime.now().withNano(0).toString(), "noOfAttempts" to "1",
            "errorText" to null, "errorCode" to null, "adPaymentId" to null, "adTrxId" to null,
            "transactionId" to "TRX-$id", "companyId" to null, "transactionType" to null, "eid" to null,
            "unified" to null, "surchargeFixedFee" to null, "vatOnSurchargeFixedFee" to null,
            "paidForNameEn" to user?.get("customerNameEn"), "paidForNameAr" to user?.get("customerNameAr"),
        ).also { transactions += it }
    }

    /**
     * An application paid by [userId]: the payer's pending fee task of it completes, a lease waiting for its
     * registration fee moves on to its contract, another application made in the app waiting for its fee moves on
     * to the DMT's review, and the payer's receipt is kept (ApplicationsRoutes serves it).
     */
    private fun paid(userId: Long, applicationId: Long, type: String) {
        applicationStatus[applicationId] = "PAID"
        store.tasks.filter { it["userId"] == userId && it["applicationId"] == applicationId && it["status"] == "PENDING" &&
            it["type"] in listOf("DARI_PENDING_PAYMENT", "LEASE_REG_PAYMENT", "LEASE_TENANT_PAYMENT") }.forEach { it["status"] = "COMPLETED" }
        @Suppress("UNCHECKED_CAST")
        (store.leases[applicationId]?.get("applicationDetails") as MutableMap<String, Any?>?)
            ?.takeIf { it["applicationStatus"] == "LEASE_REG_PAYMENT" }
            ?.putAll(mapOf("applicationStatus" to "DOWNLOAD_CONTRACT", "progressStatus" to "COMPLETED", "paymentDone" to true))
        @Suppress("UNCHECKED_CAST")
        (store.madeRecords[applicationId]?.get("applicationDetails") as MutableMap<String, Any?>?)
            ?.takeIf { it["applicationStatus"] == "DARI_PENDING_PAYMENT" }
            ?.putAll(mapOf("applicationStatus" to "DMT_REVIEW", "progressStatus" to "IN_PROGRESS", "paymentDone" to true))
        store.paymentReceipts += mapOf("fileName" to "Payment_Receipt_$applicationId.pdf", "type" to "PAYMENT_NEW_RECEIPT",
            "subType" to null, "applicationType" to type, "applicationId" to applicationId, "companyId" to null, "userId" to userId)
    }

    /** The payment-init answer (InitPaymentResponse) pointing the app at the gateway page. */
    private fun gatewayAnswer(call: Call, payment: Payment) = Json.reply(mapOf("result" to mapOf(
        "status" to 1, "responseMessage" to "Payment initiated", "errorCode" to 0,
        "adPayPurchaseResponse" to mapOf("status" to "INITIATED", "tokenid" to gatewayUrl(call, payment)),
    )))

    fun balance(call: Call) = store.signedIn(call) { userId ->
        settle()
        Json.reply(mapOf("result" to balanceOf(userId)))
    }

    /** A positive amount opens a gateway payment; the wallet is credited once it is paid. */
    fun topUp(call: Call) = store.signedIn(call) { userId ->
        val amount = call.query["amount"]?.toDoubleOrNull()
        if (amount == null || amount <= 0) return@signedIn Json.error(400, "950017", "Invalid top-up amount")
        val body = call.jsonObject()
        val payment = store.newPayment(amount, body["responseURL"] as String, body["errorURL"] as String)
        pending += Pending(userId, payment, null, "WALLET_TOPUP")
        gatewayAnswer(call, payment)
    }

    /** The caller's paid payments, newest first, filtered by the query keys the app sends. */
    fun transactions(call: Call) = store.signedIn(call) { userId ->
        settle()
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 20
        val filters = listOf("applicationType", "applicationNumber", "transactionId", "paymentMode")
            .mapNotNull { key -> call.query[key]?.takeIf { it.isNotEmpty() }?.let { key to it } }
        val mine = transactions.filter { it["userId"] == userId }
            .filter { row -> filters.all { (key, value) -> row[key]?.toString().equals(value, ignoreCase = true) } }
            .reversed()
        Json.reply(mapOf("result" to mapOf(
            "recordsTotal" to mine.size, "data" to mine.drop(page * size).take(size),
        )))
    }

    /** GernalPaymentBreakDown of an application. */
    fun breakdown(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to mapOf(
            "totalAmount" to total, "dariAmount" to dariFee, "dmtAmount" to dmtFee, "vatCharges" to vat,
        )))
    }

    /**
     * GernalPaymentBreakDown of a sale: its DMT fee is the sale agreement fee, paid at the service centre (the app lists it
     * apart), so its total, what paying it online takes, is the Dari fee with its VAT.
     */
    fun saleBreakdown(call: Call) = store.signedIn(call) {
        store.feeTotals[call.params["applicationID"]!!.toLong()] = dariFee + vat
        Json.reply(mapOf("result" to mapOf(
            "totalAmount" to dariFee + vat, "dariAmount" to dariFee, "dmtAmount" to dmtFee, "vatCharges" to vat,
        )))
    }

    /**
     * PaymentBreakdownResponse of a lease application: one row per fee, each with the paymentType the summary
     * reads it by: the Dari service fee, and the DMT's fee of the lease's kind (the tenant's, municipality charges).
     */
    fun leaseBreakdown(call: Call) = store.signedIn(call) {
        fun row(name: String, amount: Double, target: String, paymentType: String) = mapOf(
            "applicationTypeForPayment" to call.query["leasePaymentBreakdownType"], "targetType" to target,
            "type" to name, "amount" to amount, "name" to name, "paymentType" to paymentType,
        )
        val id = call.params["applicationID"]!!.toLong()
        val dmtType = if (call.query["leasePaymentBreakdownType"] == "MUNICIPALITY") "MUNICIPALITY_CHARGES"
        else when (store.madeTypes[id] ?: store.leases[id]?.get("applicationType")) {
            "LEASE_RENEWAL" -> "DMT_RENEWAL"
            "LEASE_AMENDMENT" -> "DMT_AMENDMENT"
            else -> "DMT_REGISTRATION"
        }
        Json.reply(mapOf("result" to mapOf(
            "vatCharges" to vat, "totalAmount" to total,
            "paymentGeneralDetailList" to listOf(row("DARI_FEE", dariFee, "DARI", "DARI_SERVICE_FEE"), row("DMT_FEE", dmtFee, "DMT", dmtType)),
        )))
    }

    /**
     * WALLET pays the fees from the balance at once (a short balance is refused); any other method
     * opens a gateway payment that pays the application once marked paid. A paid or cancelled
     * application is refused, and so is a guest (an application is paid by its user).
     */
    fun pay(call: Call) = store.signedIn(call) { userId ->
        if (userId == Store.GUEST) return@signedIn Json.error(401, "401", "Unauthorized")
        settle()
        val applicationId = call.params["applicationID"]!!.toLong()
        applicationStatus[applicationId]?.let { return@signedIn Json.error(409, "938465", "The application is $it") }
        val type = call.params["serviceName"]!!
        // A dispute's summary shows and pays its DMT fee alone (the app's PaymentBreakdownFor); any other pays the
        // total of the breakdown served for it (the generic one's unless its own route served another).
        val amount = if (type == "DRC_EXECUTION_STAMP" || type == "DRC_EXPERT_OPINION") dmtFee else store.feeTotals[applicationId] ?: total
        if (call.params["paymentMethod"] == "WALLET") {
            if (balanceOf(userId) < amount) return@signedIn Json.error(400, "950017", "Insufficient wallet balance")
            balances[userId] = balanceOf(userId) - amount
            paid(userId, applicationId, type)
            val paid = record(userId, applicationId, type, "WALLET", amount)
            return@signedIn Json.reply(mapOf("result" to paid["transactionId"]))
        }
        val body = call.jsonObject()
        val payment = store.newPayment(amount, body["responseURL"] as String, body["errorURL"] as String)
        pending += Pending(userId, payment, applicationId, type)
        gatewayAnswer(call, payment)
    }

    /** Keeps the card's scheme and last four digits; an expired card is refused. */
    fun addCard(call: Call) = store.signedIn(call) { userId ->
        val body = call.jsonObject()
        val number = (body["card_number"] as String?).orEmpty().filter(Char::isDigit)
        val month = (body["exp_month"] as String?)?.toIntOrNull() ?: 0
        val year = (body["exp_year"] as String?)?.toIntOrNull() ?: 0
        val now = java.time.YearMonth.now()
        if (number.length < 12 || month !in 1..12 || java.time.YearMonth.of(year, month).isBefore(now)) {
            return@signedIn Json.error(400, "980147", "Invalid card")
        }
        cards += mapOf("userId" to userId, "scheme" to if (number.startsWith("4")) "VISA" else "MASTERCARD",
            "lastFourDigits" to number.takeLast(4), "expiryMonth" to month, "expiryYear" to year)
        Json.reply(mapOf("result" to true))
    }

    fun cancel(call: Call) = store.signedIn(call) {
        val applicationId = call.params["applicationId"]!!.toLong()
        if (applicationStatus[applicationId] == "PAID") return@signedIn Json.error(409, "938465", "The application is paid")
        applicationStatus[applicationId] = "CANCELLED"
        // its record (and so its list row) reads cancelled
        @Suppress("UNCHECKED_CAST")
        ((store.madeRecords[applicationId] ?: store.leases[applicationId]) as MutableMap<String, Any?>?)?.let { record ->
            (record["applicationDetails"] as MutableMap<String, Any?>).putAll(mapOf("applicationStatus" to "CANCELLED",
                "progressStatus" to "CANCELLED", "canCancel" to false))
            if ("applicationStatus" in record) record["applicationStatus"] = "CANCELLED"
        }
        Json.reply(mapOf("result" to "CANCELLED"))
    }
}
