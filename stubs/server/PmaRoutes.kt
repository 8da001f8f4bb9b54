// Stands in for the backend endpoints of the PMA flows (PMAService): each PMA application made by the app
// (POST workflow-service application, DisputeLeaseRoutes) read back as the flows read a draft
// (AddPMAApplicationDetailsResponse), the buildings and units a registration may take (the PMA property list),
// their validation, the units added to it, its parties, agreement and appendixes, its checkout, and the
// termination of a possessory or investment PMA on its date; the PMA types lookup its details screen reads; the final
// PMA contracts (their details, buildings and units), which an amendment or renewal starts from.
package server

import java.time.LocalDate

fun pmaRoutes(store: Store): List<Route> = PmaRoutes(store).let {
    val pma = "lease-service/api/v1/pma/application/"
    listOf(
        Route("GET", pma + "pma-registration/{applicationId}", it::details),
        Route("POST", "property-service/api/v1/lease-properties-pma/{applicationId}", it::properties),
        Route("POST", pma + "validate-properties", it::validate),
        Route("POST", pma + "add-properties", it::addProperties),
        Route("DELETE", pma + "remove-properties", it::removeProperties),
        Route("GET", pma + "buildings/{applicationId}", it::buildings),
        Route("POST", pma + "units", it::units),
        Route("POST", pma + "pma-registration", it::submitPart),
        Route("POST", pma + "checkout/{applicationId}", it::checkout),
        Route("POST", pma + "cancellation/initiate/{applicationId}", it::terminate),
        Route("GET", "lease-service/api/v1/lookup/contract-classification", it::classifications),
        Route("GET", "lease-service/api/v1/pma/final-contract/{contractId}", it::contract),
        Route("GET", "lease-service/api/v1/pma/final-contract/buildings/{contractId}", it::contractBuildings),
        Route("GET", "lease-service/api/v1/pma/final-contract/units-by-building/{contractId}/{buildingRegNumber}", it::contractUnits),
    )
}

/**
 * The final PMA contracts (their details as the contract screen reads them): the management of unit 901 of
 * building B9, owned by Ahmed's company Saeed Properties (an owner of PMA units: its PMA-7004 owner approval task), by
 * Falcon Trading for 2026, active; Ahmed's of unit 902 by Falcon Trading, under which Falcon Trading
 * has let Reem Developers manage it (an active sub-PMA, parentContractId); a last one of unit 902 by Falcon Trading,
 * with access for the first party, whose term (counted from today) ends within the month; Sara's bank PMA of unit 901,
 * whose building Gulf Capital Bank holds under a possessory mortgage, managed by Falcon Trading for the bank.
 */
private val pmaContracts: Map<Long, Map<String, Any?>> = mapOf(
    9401L to mapOf("userId" to 1001L, "applicationId" to 7401L, "contractNo" to "PMA-9401", "applicationType" to "PMA_REGISTRATION",
        "pmaType" to "PMC", "pmaLevel" to "MAIN", "status" to "ACTIVE", "pmaTypeEn" to "Property management company", "ownerCompanyId" to 2001L,
        "contractDownload" to true, "units" to listOf(mapOf(
            "id" to 5202L, "plotId" to 5202L, "propertyType" to 4, "plotNumber" to "C-31", "unitNumber" to "901",
            "buildingRegNumber" to "B-9", "buildingNumber" to "B9", "buildingNameEn" to "Tower B9",
            "municipalityNameEn" to "Abu Dhabi City", "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams")),
        "company" to mapOf("tradeLicenseNo" to "CN-7654321", "nameEn" to "Falcon Trading LLC", "nameAr" to "فالكون",
            "phone" to "97124441111", "email" to "info@falcon.example"),
        "agreement" to mapOf("contStartDate" to "2026-01-01", "contEndDate" to "2026-12-31", "amountType" to "PERCENTAGE",
            "totalAmount" to 5.0)),
    9402L to mapOf("userId" to 1001L, "applicationId" to 7402L, "contractNo" to "PMA-9402", "applicationType" to "PMA_REGISTRATION",
        "pmaType" to "PMC", "pmaLevel" to "MAIN", "status" to "ACTIVE", "pmaTypeEn" to "Property management company",
        "units" to listOf(mapOf("id" to 5203L, "plotId" to 5203L, "propertyType" to 4, "plotNumber" to "C-31",
            "unitNumber" to "902", "buildingRegNumber" to "B-9", "buildingNumber" to "B9", "buildingNameEn" to "Tower B9",
            "municipalityNameEn" to "Abu Dhabi City", "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams")),
        "company" to mapOf("tradeLicenseNo" to "CN-7654321", "nameEn" to "Falcon Trading LLC", "nameAr" to "فالكون"),
        "agreement" to mapOf("contStartDate" to "2026-03-01", "contEndDate" to "2027-02-28", "amountType" to "PERCENTAGE",
            "totalAmount" to 4.0)),
    9403L to mapOf("userId" to null, "applicationId" to 7403L, "contractNo" to "PMA-9403", "parentContractId" to 9402L,
        "pmaType" to "PMC", "pmaLevel" to "SUB_1", "status" to "ACTIVE",
        "firstParty" to mapOf("nameEn" to "Falcon Trading LLC", "nameAr" to "فالكون"),
        "secondParty" to mapOf("nameEn" to "Reem Developers", "nameAr" to null)),
    9404L to mapOf("userId" to 1001L, "applicationId" to 7404L, "contractNo" to "PMA-9404", "applicationType" to "PMA_REGISTRATION",
        "pmaType" to "PMC", "pmaLevel" to "MAIN", "status" to "ACTIVE", "pmaTypeEn" to "Property management company",
        "units" to listOf(mapOf("id" to 5203L, "plotId" to 5203L, "propertyType" to 4, "plotNumber" to "C-31",
            "unitNumber" to "902", "buildingRegNumber" to "B-9", "buildingNumber" to "B9", "buildingNameEn" to "Tower B9",
            "municipalityNameEn" to "Abu Dhabi City", "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams")),
        "company" to mapOf("tradeLicenseNo" to "CN-7654321", "nameEn" to "Falcon Trading LLC", "nameAr" to "فالكون"),
        "agreement" to mapOf("contStartDate" to LocalDate.now().minusMonths(11).toString(),
            "contEndDate" to LocalDate.now().plusDays(20).toString(), "amountType" to "PERCENTAGE", "totalAmount" to 5.0,
            "allowFirstPartyAccess" to true)),
    9405L to mapOf("userId" to 1002L, "applicationId" to 7405L, "contractNo" to "PMA-9405", "applicationType" to "PMA_REGISTRATION",
        "pmaType" to "Bank", "pmaLevel" to "MAIN", "involvedParties" to "BankAndPMC", "status" to "ACTIVE", "pmaTypeEn" to "Bank",
        "units" to listOf(mapOf("id" to 5202L, "plotId" to 5202L, "propertyType" to 4, "plotNumber" to "C-31", "unitNumber" to "901",
            "buildingRegNumber" to "B-9", "buildingNumber" to "B9", "buildingNameEn" to "Tower B9",
            "municipalityNameEn" to "Abu Dhabi City", "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams")),
        "firstParty" to mapOf("nameEn" to "Gulf Capital Bank", "nameAr" to null),
        "company" to mapOf("tradeLicenseNo" to "CN-7654321", "nameEn" to "Falcon Trading LLC", "nameAr" to "فالكون",
            "phone" to "97124441111", "email" to "info@falcon.example"),
        "agreement" to mapOf("contStartDate" to "2026-02-01", "contEndDate" to "2027-01-31", "amountType" to "PERCENTAGE",
            "totalAmount" to 3.0)),
)

/** The company of [user]'s owning [contract]'s units (its ownerCompanyId, of the user's companies), or null. */
@Suppress("UNCHECKED_CAST")
private fun ownerCompany(user: Map<String, Any?>, contract: Map<String, Any?>) =
    (user["companyUserSubTypes"] as List<Map<String, Any?>>?)?.find { it["companyId"] == contract["ownerCompanyId"] }

/** The possessory mortgages over the caller's buildings, by registration number: building B9's, held by Gulf Capital Bank. */
private val possessoryMortgages: Map<Any?, Map<String, Any?>> = mapOf(
    "B-9" to mapOf("bankId" to 3001L, "bankEn" to "Gulf Capital Bank", "bankAr" to null, "amount" to 2500000.0,
        "mortgageTypeNameEn" to "Possessory mortgage", "startDate" to "2025-06-01", "endDate" to "2028-05-31",
        "contractNumber" to "MRT-3301", "bank" to mapOf("ownerNameEn" to "Gulf Capital Bank", "tradeLicenseNumber" to "CN-3001000",
            "email" to "pma@gulfcapital.example", "phoneNumber" to "97126660000", "companyId" to 3001L, "initiator" to false)),
)

private fun row(id: Long, type: Int, unit: String?) = mapOf(
    "plotID" to id, "propertyType" to type, "plotNumber" to "C-31", "unitNumber" to unit,
    "buildingNumber" to "B9", "buildingNameEn" to "Tower B9", "buildingNameAr" to null,
    "municipalityID" to 1001L, "municipalityNameEn" to "Abu Dhabi City", "municipalityNameAr" to null,
    "districtID" to 11L, "districtNameEn" to "Al Reem Island", "districtNameAr" to null,
    "communityID" to 21L, "communityNameEn" to "Shams", "communityNameAr" to null,
    "isBlocked" to false, "isMortgaged" to false, "landUseNameEn" to "Residential", "landUseNameAr" to null,
    "parentLandUseNameEn" to "Residential", "parentLandUseNameAr" to null,
    "plotAddress" to "Plot C-31, Al Reem Island", "bedrooms" to if (type == 4) 1 else null,
    "isLeased" to false, "isBuilding" to (type == 2), "buildingRegNum" to "B-9",
)

/** What a PMA may take of each caller's properties: a building and its two units. */
private val pmaProperties = listOf(row(5201, 2, null), row(5202, 4, "901"), row(5203, 4, "902"))

/** A bank PMA's search of the leasing list (PropsRoutes): what a PMA may take of the buildings under a possessory mortgage. */
internal val pmaMortgagedProperties = pmaProperties.filter { it["buildingRegNum"] in possessoryMortgages }

/**
 * A validation (keyed by error code, as the app's ApplicationValidationResponse parser reads it) refusing the
 * amendment, renewal or cancellation of one of the caller's PMA contracts under which active sub-PMAs stand:
 * SUB_PMA_CONTRACT_NOT_EXIST names each with its parties. Null when
 * the request is no such change or no sub-PMA stands under the contract.
 */
internal fun pmaSubContractsRefusal(store: Store, call: Call, body: Map<*, *>): Map<String, Any?>? {
    if (body["applicationType"] !in listOf("PMA_AMENDMENT", "PMA_RENEWAL", "PMA_CANCELLATION")) return null
    val contractId = (body["contractId"] as? Number)?.toLong()?.takeIf { pmaContract(store, call, it) != null } ?: return null
    val subs = pmaContracts.values.filter { it["parentContractId"] == contractId && it["status"] == "ACTIVE" }
    if (subs.isEmpty()) return null
    return mapOf("SUB_PMA_CONTRACT_NOT_EXIST" to listOf(mapOf("failureCode" to "SUB_PMA_CONTRACT_NOT_EXIST", "details" to mapOf("subContracts" to subs.map {
        mapOf("contractNumber" to it["contractNo"], "firstPartyList" to listOf(it["firstParty"]), "secondPartyList" to listOf(it["secondParty"]))
    }))))
}

/**
 * The caller's PMA contracts as the contracts list reads them (ContractResponse; PropsRoutes' lease search for the
 * PMA tab), or with [parentContractId] the sub-PMAs under that one of theirs.
 */
internal fun pmaContractRows(store: Store, call: Call, user: Map<String, Any?>, parentContractId: Long?) =
    pmaContracts.filter { (_, c) ->
        if (parentContractId == null) c["userId"] == user["userId"]
        else c["parentContractId"] == parentContractId && pmaContract(store, call, parentContractId) != null
    }.map { (id, c) ->
        val agreement = (c["agreement"] ?: pmaContracts[c["parentContractId"]]?.get("agreement")) as Map<*, *>?
        mapOf("contractId" to id, "contractNumber" to c["contractNo"], "applicationId" to c["applicationId"],
            "contractStatus" to c["status"], "amount" to agreement?.get("totalAmount"), "startDate" to agreement?.get("contStartDate"),
            "endDate" to agreement?.get("contEndDate"), "pmaClassification" to c["pmaType"],
            "firstPartyNameEn" to ((c["firstParty"] as Map<*, *>?)?.get("nameEn") ?: ownerCompany(user, c)?.get("companyName") ?: user["customerNameEn"]),
            "secondPartyNameEn" to ((c["company"] ?: c["secondParty"]) as Map<*, *>?)?.get("nameEn"),
            "contractTypeEn" to c["pmaTypeEn"], "hasMultiUnit" to false)
    }

/** The caller's contract [id], or null. */
private fun pmaContract(store: Store, call: Call, id: Long?) =
    pmaContracts[id]?.takeIf { it["userId"] == store.caller(call) }

/** A PMA application made by the app: the caller, its type, the contract it amends, renews or ends. */
internal fun newPmaApplication(store: Store, id: Long, user: Map<String, Any?>, body: Map<String, Any?>) {
    val type = body["applicationType"] as String
    store.pmaApplications[id] = mutableMapOf("userId" to user["userId"], "applicationId" to id,
        "applicationType" to type, "pmaType" to body["pmaType"], "involvedParties" to body["involvedParties"],
        "contractNo" to (body["contractId"] as? Number)?.toLong()?.toString(),
        // its properties are picked from the PMA property list (PmaRoutes.properties), not the leasing one
        "callSecondApi" to true, "properties" to mutableListOf<Map<String, Any?>>(), "applicationDetails" to mutableMapOf<String, Any?>(
            "applicationId" to id, "applicationNumber" to "${type.take(3)}-$id", "applicationStatus" to "DRAFT",
            "progressStatus" to "DRAFT", "canCancel" to true, "initiator" to true,
            "initiatorName" to user["customerNameEn"], "initiatorNameAr" to user["customerNameAr"]))
    // an amendment, renewal or termination of one of the caller's contracts starts from its number, type, parties,
    // units, second party and terms (read back as its finalAgreement)
    pmaContracts[(body["contractId"] as? Number)?.toLong()]?.takeIf { it["userId"] == user["userId"] }?.let { contract ->
        store.pmaApplications[id]!!.putAll(mapOf("pmaType" to contract["pmaType"], "pmaLevel" to contract["pmaLevel"],
            "involvedParties" to (contract["involvedParties"] ?: body["involvedParties"]), "contractNo" to contract["contractNo"],
            "properties" to (contract["units"] as List<Map<String, Any?>>).toMutableList(), "company" to contract["company"], "ownerCompanyId" to contract["ownerCompanyId"],
            "finalAgreement" to contract["agreement"]))
        // an amendment's draft holds the contract's terms to change; its end date may change when less than a month is left
        val agreement = contract["agreement"] as Map<String, Any?>
        if (type == "PMA_AMENDMENT") store.pmaApplications[id]!!.putAll(mapOf("agreement" to agreement,
            "lessThanOneMonth" to LocalDate.parse(agreement["contEndDate"] as String).isBefore(LocalDate.now().plusMonths(1))))
    }
}

@Suppress("UNCHECKED_CAST")
private class PmaRoutes(val store: Store) {

    init {
        // Sara's registration (ApplicationsRoutes lists it as PMA-7063): unit 901 of building B9 under the
        // management of Reem Developers for a year, checked out and waiting for the company's approval.
        store.pmaApplications[7063L] = mutableMapOf("userId" to 1002L, "applicationId" to 7063L,
            "applicationType" to "PMA_REGISTRATION", "pmaType" to "PMC", "pmaLevel" to "MAIN", "involvedParties" to null,
            "contractNo" to null, "callSecondApi" to true, "properties" to mutableListOf<Map<String, Any?>>(mapOf(
                "id" to 5202L, "plotId" to 5202L, "propertyType" to 4, "plotNumber" to "C-31", "unitNumber" to "901",
                "buildingRegNumber" to "B-9", "buildingNumber" to "B9", "buildingNameEn" to "Tower B9",
                "municipalityNameEn" to "Abu Dhabi City", "districtNameEn" to "Al Reem Island", "communityNameEn" to "Shams")),
            "company" to mapOf("tradeLicenseNo" to "CN-7654321", "nameEn" to "Reem Developers", "nameAr" to null,
                "phone" to "97124440000", "email" to "info@reem.example"),
            "agreement" to mapOf("contStartDate" to "2026-12-01", "contEndDate" to "2027-11-30", "amountType" to "AED",
                "totalAmount" to 25000.0, "allowFirstPartyAccess" to true, "rentCollectionBehalfOwner" to true),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7063L, "applicationNumber" to "PMA-7063",
                "applicationStatus" to "SECOND_PARTY_APPROVAL", "progressStatus" to "IN_PROGRESS", "canCancel" to false,
                "initiator" to true, "initiatorName" to "Sara Khalid", "creationDate" to "2026-12-10"))
        // Ahmed's bank registration for Saeed Properties (ApplicationsRoutes lists it as PMA-7064), left after its
        // first step: unit 901 of building B9, under Gulf Capital Bank's possessory mortgage, and no terms yet.
        store.pmaApplications[7064L] = mutableMapOf("userId" to 1001L, "applicationId" to 7064L,
            "applicationType" to "PMA_REGISTRATION", "pmaType" to "Bank", "pmaLevel" to "MAIN", "involvedParties" to "BankAndPMC",
            "contractNo" to null, "callSecondApi" to true,
            "properties" to mutableListOf<Map<String, Any?>>(mapOf("id" to 5202L, "plotId" to 5202L, "propertyType" to 4,
                "plotNumber" to "C-31", "unitNumber" to "901", "buildingRegNumber" to "B-9", "buildingNumber" to "B9")),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7064L, "applicationNumber" to "PMA-7064",
                "applicationStatus" to "DRAFT", "progressStatus" to "DRAFT", "canCancel" to true, "initiator" to true))
    }

    /** The caller's PMA application named by the path, or a 404 reply. */
    private fun withApp(call: Call, handle: (MutableMap<String, Any?>) -> Reply) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]?.toLongOrNull()
        val app = id?.let { store.pmaApplications[it] }
        if (app == null || app["userId"] != user["userId"]) Json.error(404, "404", "PMA application $id not found")
        else handle(app)
    }

    private fun ok(value: Any? = null) = Json.reply(mapOf("result" to value))

    /**
     * The draft as the flows read it; once it holds units, their owner (the caller) is its first party. A bank
     * agreement's draft names the bank holding a possessory mortgage over its units' building, and that mortgage.
     */
    fun details(call: Call) = withApp(call) { app ->
        val owners = if (added(app).isEmpty()) null else owners(app)
        val mortgage = added(app).firstNotNullOfOrNull { possessoryMortgages[it["buildingRegNumber"]] }?.takeIf { app["pmaType"] == "Bank" }
        ok(app - "userId" - "properties" + mapOf("owners" to owners, "bank" to mortgage?.get("bank"), "mortgageDetails" to mortgage))
    }

    private fun added(app: Map<String, Any?>) = app["properties"] as MutableList<Map<String, Any?>>

    /** The owner of a draft's or contract's units (its caller, or the caller's company it names) as its first party. */
    private fun owners(app: Map<String, Any?>) = store.user(app["userId"] as Long)!!.let { user ->
        ownerCompany(user, app)?.let { listOf(mapOf("ownerNameEn" to it["companyName"], "ownerNameAr" to it["companyNameArabic"],
            "tradeLicenseNumber" to it["tradeLicenseNumber"], "email" to it["companyEmail"], "phoneNumber" to it["mobileNumber"],
            "ownerShare" to 100.0, "partyType" to "COMPANY", "companyId" to it["companyId"])) } ?: listOf(mapOf("eidOrUnified" to user["eid"],
            "ownerNameEn" to user["customerNameEn"], "ownerNameAr" to user["customerNameAr"], "ownerShare" to 100.0,
            "nationalityEn" to user["nationalityEn"], "phoneNumber" to user["mobileNumber"], "email" to user["emailAddress"],
            "partyType" to "INDIVIDUAL", "userId" to user["userId"]))
    }

    /**
     * The PMA property list of the caller's draft, filtered by propertyType (100 = all), the building's
     * registration number and the unit number; pages count from 0 (the list's first page).
     */
    fun properties(call: Call) = withApp(call) {
        val body = call.jsonObject()
        val type = (body["propertyType"] as Number?)?.toInt() ?: 100
        val building = (body["propertyRegNo"] as String?)?.takeIf { it.isNotBlank() }
        val unit = (body["unitNumber"] as String?)?.takeIf { it.isNotBlank() }
        val page = (body["pageNumber"] as Number?)?.toInt() ?: 0
        val size = (body["pageSize"] as Number?)?.toInt()?.takeIf { it > 0 } ?: 20
        val matching = pmaProperties.filter { type == 100 || it["propertyType"] == type }
            .filter { building == null || it["buildingRegNum"] == building }
            .filter { unit == null || it["unitNumber"] == unit }
        ok(mapOf("properties" to matching.drop(page * size).take(size), "totalCount" to matching.size))
    }

    /** The request's application, by the applicationId in its body. */
    private fun withBodyApp(call: Call, handle: (MutableMap<String, Any?>, Map<String, Any?>) -> Reply): Reply {
        val body = call.jsonObject()
        val id = (body["applicationId"] as Number?)?.toLong()?.toString() ?: ""
        return withApp(call.with(mapOf("applicationId" to id))) { handle(it, body) }
    }

    /** A unit the PMA property list does not offer (a building, or an unknown id) cannot be added. */
    fun validate(call: Call) = withBodyApp(call) { _, body ->
        val units = pmaProperties.filter { it["propertyType"] == 4 }.map { it["plotID"] }
        val refused = (body["plotIds"] as List<Number>).map { it.toLong() }.filter { it !in units }
        ok(mapOf("validation" to mapOf("crossValidations" to emptyList<Any>(), "propertyValidations" to refused.associate {
            it.toString() to listOf(mapOf("failureCode" to "NOT_ELIGIBLE", "failureMessage" to "The unit cannot be managed"))
        })))
    }

    /** Adds units to the draft; isOverride replaces the units it held of the same buildings. */
    fun addProperties(call: Call) = withBodyApp(call) { app, body ->
        val items = (body["properties"] as List<Map<String, Any?>>).map { it + ("id" to it["plotId"]) }
        if (call.query["isOverride"] == "true") {
            val buildings = items.map { it["buildingRegNumber"] }.toSet()
            added(app).removeAll { it["buildingRegNumber"] in buildings }
        }
        added(app).removeAll { old -> items.any { it["plotId"] == old["plotId"] } }
        added(app).addAll(items)
        ok()
    }

    fun removeProperties(call: Call) = withBodyApp(call) { app, body ->
        val ids = (body["plotIds"] as List<Number>).map { it.toLong() }
        added(app).removeAll { body["deleteAll"] == true || (it["plotId"] as Number?)?.toLong() in ids }
        ok()
    }

    /** The draft's units, a page of [size] buildings at a time (pages from 0); totalCount counts units. */
    fun buildings(call: Call) = withApp(call) { app ->
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 6
        val shown = added(app).map { it["buildingRegNumber"] }.distinct().drop(page * size).take(size)
        ok(mapOf("properties" to added(app).filter { it["buildingRegNumber"] in shown }, "totalCount" to added(app).size))
    }

    /** A building's units of the draft (ApplicationUnits, which needs its applicationId). */
    fun units(call: Call) = withBodyApp(call) { app, body ->
        val units = added(app).filter { it["buildingRegNumber"] == body["buildingRegNumber"] }
        ok(mapOf("applicationId" to app["applicationId"], "properties" to units, "totalCount" to units.size))
    }

    /**
     * One part of the registration (key): the second party (company or individual), the agreement or the
     * appendixes, kept on the draft under the names its details read them back.
     */
    fun submitPart(call: Call) = withBodyApp(call) { app, body ->
        when (body["key"]) {
            "company" -> app["company"] = body["company"]
            "individual" -> app["individual"] = body["individual"]
            "agreement" -> app["agreement"] = body["agreement"]
            "appendix" -> app["appendixList"] = body["appendixList"]
            else -> return@withBodyApp Json.error(400, "400", "Unknown part ${body["key"]}")
        }
        ok()
    }

    /** Answers [handle] with the caller's contract the path names; another's, or none, is 404. */
    private fun withContract(call: Call, handle: (Map<String, Any?>) -> Reply) = store.signedIn(call) {
        pmaContract(store, call, call.params["contractId"]?.toLongOrNull())?.let(handle)
            ?: Json.error(404, "404", "PMA contract not found")
    }

    /**
     * A final contract as the contract screen reads it (AddPMAApplicationDetailsResponse), its units' owner as its first
     * party unless it names another; not the caller's -> 404.
     */
    fun contract(call: Call) = withContract(call) { contract ->
        ok(contract - "userId" - "units" + ("owners" to owners(contract).takeIf { contract["firstParty"] == null }))
    }

    /** The contract's units, a page of [size] buildings at a time (pages from 0). */
    fun contractBuildings(call: Call) = withContract(call) { contract ->
        val units = contract["units"] as List<Map<String, Any?>>
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 6
        val shown = units.map { it["buildingRegNumber"] }.distinct().drop(page * size).take(size)
        ok(mapOf("properties" to units.filter { it["buildingRegNumber"] in shown }, "totalCount" to units.size))
    }

    fun contractUnits(call: Call) = withContract(call) { contract ->
        ok(mapOf("units" to (contract["units"] as List<Map<String, Any?>>).filter { it["buildingRegNumber"] == call.params["buildingRegNumber"] }))
    }

    /** The PMA types (ContractClassificationLookup of contractType PropertyManagementAgreement), by their key. */
    fun classifications(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to listOf("PMC" to "Property management company", "Bank" to "Bank", "Investment" to "Investment",
            "FreeholdPropertyManagementAgreement" to "Freehold property management").mapIndexed { i, (key, name) ->
            mapOf("id" to i + 1, "classificationConst" to key, "nameEn" to name, "nameAr" to null)
        }))
    }

    /** Submits the draft (it needs units): it then waits for the second party's approval. */
    fun checkout(call: Call) = withApp(call) { app ->
        if (added(app).isEmpty()) return@withApp Json.error(400, "400", "No properties added")
        (app["applicationDetails"] as MutableMap<String, Any?>).putAll(mapOf("applicationStatus" to "SECOND_PARTY_APPROVAL",
            "progressStatus" to "IN_PROGRESS", "canCancel" to false))
        ok()
    }

    /**
     * Ends a PMA (a cancellation application) on the given date (yyyy-MM-dd): it then waits for the other
     * party's approval. Another kind of application, or no date, is refused.
     */
    fun terminate(call: Call) = withApp(call) { app ->
        val date = call.query["date"]?.takeIf { it.isNotBlank() } ?: return@withApp Json.error(400, "400", "date missing")
        if (app["applicationType"] != "PMA_CANCELLATION") return@withApp Json.error(400, "400", "Not a PMA cancellation")
        app["terminatedDate"] = date
        (app["applicationDetails"] as MutableMap<String, Any?>).putAll(mapOf("applicationStatus" to "SECOND_PARTY_APPROVAL",
            "progressStatus" to "IN_PROGRESS", "canCancel" to false))
        ok()
    }
}
