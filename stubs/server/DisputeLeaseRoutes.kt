// Stands in for the backend endpoints of the dispute (DRC) and tenancy-contract flows (DRCService,
// LeasingService): the dispute look-ups; each dispute kept as the application details the app reads
// back (type, properties, parties, representatives, claim demands, expert terms) and advanced by its
// steps and checkout; the settled cases an execution stamp is asked for; party and law-firm look-ups;
// each lease application's steps, occupants, tenant look-up and checkout, a termination by court order's submit; the workflow service's application
// creation and the step list of these flows' workflows; and an application's uploaded documents (RegistrationRoutes keeps them).
package server

fun disputeLeaseRoutes(store: Store): List<Route> = DisputeLeaseRoutes(store).let {
    val drc = "dispute-service/api/v1/"
    val lease = "lease-service/api/v1/application/"
    listOf(
        Route("GET", drc + "lookup/dispute-type", it::disputeTypes),
        Route("GET", drc + "lookup/dispute-sector", it::sectors),
        Route("GET", drc + "lookup/dispute-category", it::categories),
        Route("GET", drc + "lookup/dispute-subject", it::subjects),
        Route("GET", drc + "dispute/search-settled-cases", it::settledCases),
        Route("GET", drc + "dispute/{applicationId}", it::disputeDetails),
        Route("POST", drc + "dispute", it::submitDispute),
        Route("POST", drc + "dispute/manual/property", it::addManualProperty),
        Route("DELETE", drc + "remove/manual/property/{propertyId}", it::removeManualProperty),
        Route("POST", drc + "manual/plaintiff-defendant/save", it::addManualParty),
        Route("DELETE", drc + "manual/plaintiff-defendant/remove", it::removeManualParty),
        Route("POST", drc + "fetch/owners-developer", it::owners),
        Route("GET", drc + "fetch/nonresident-user", it::nonResident),
        Route("GET", "owner-service/api/v1/user/{eid}", it::individual),
        Route("POST", drc + "fetch-law-firm", it::lawFirm),
        Route("POST", "owner-service/api/v1/party/poa", it::addLawFirm),
        Route("DELETE", "owner-service/api/v1/party/poa/{id}", it::removeLawFirm),
        Route("POST", drc + "add-demand", it::addDemand),
        Route("DELETE", drc + "remove-demand/{disputeDemandId}", it::removeDemand),
        Route("POST", drc + "expert-opinion/add-term", it::addTerm),
        Route("DELETE", drc + "expert-opinion/remove-term/{reportId}", it::removeTerm),
        Route("POST", drc + "expert-opinion/approval", it::expertApproval),
        Route("POST", drc + "checkout/{applicationId}", it::checkoutDispute),
        Route("POST", drc + "dispute/approval", it::disputeApproval),
        Route("GET", lease + "lease-registration/{applicationId}", it::leaseApplication),
        Route("POST", lease + "lease-registration", it::submitLease),
        Route("GET", lease + "lease-registration/user/{eidOrUnified}", it::tenant),
        Route("POST", lease + "checkout/{applicationId}", it::checkoutLease),
        Route("POST", lease + "contract-terminate-court-order/{applicationId}", it::terminateByCourtOrder),
        Route("GET", lease + "onwani-address/{plotId}", it::onwaniAddresses),
        Route("POST", lease + "onwani-addresses", it::plotsOnwaniAddresses),
        Route("POST", lease + "fetch-contact", it::primaryContacts),
        Route("POST", lease + "contract-occupant", it::occupants),
        Route("POST", "workflow-service/api/v1/application", it::createApplication),
        Route("GET", "workflow-service/api/v1/workflow/key/{workFlowKey}", it::workflowSteps),
        Route("GET", "document-service/api/v1/document/{applicationId}", it::uploadedDocuments),
    )
}

private class DisputeLeaseRoutes(val store: Store) {

    private fun named(id: Long, en: String, vararg extra: Pair<String, Any?>, name: String = "name") =
        mapOf("id" to id, "${name}En" to en, "${name}Ar" to null) + extra

    /** Only type 4 disputes have sectors; the categories of the other types have none. */
    val types = listOf(
        mapOf("id" to 1L, "typeEn" to "Rental dispute", "typeAr" to null),
        mapOf("id" to 2L, "typeEn" to "Ownership dispute", "typeAr" to null),
        mapOf("id" to 4L, "typeEn" to "Real estate development dispute", "typeAr" to null),
    )
    val sectors = listOf(
        named(1, "Residential", "disputeTypeId" to 4L), named(2, "Commercial", "disputeTypeId" to 4L),
        named(3, "Freehold", "disputeTypeId" to 4L),
    )
    val categories = listOf(
        named(1, "Rent payment", "sectorId" to null, name = "category"), named(2, "Maintenance", "sectorId" to null, name = "category"),
        named(3, "Rent payment", "sectorId" to 2L, name = "category"), named(4, "Title", "sectorId" to 3L, name = "category"),
    )

    /** Subject 4 is an "other" subject: its description is the dispute's otherSubject. */
    val subjects = listOf(
        named(1, "Unpaid rent", "categoryId" to 1L), named(4, "Other", "categoryId" to 1L),
        named(2, "Repairs not done", "categoryId" to 2L), named(3, "Unpaid rent", "categoryId" to 3L),
        named(5, "Title transfer", "categoryId" to 4L),
    )

    /**
     * Disputes by application id, each as the DRCApplicationDetails the app reads back. Seeded: DRC-7062,
     * Sara's unpaid-rent dispute against Ahmed, checked out and waiting for the parties' approval.
     */
    val disputes = mutableMapOf<Long, MutableMap<String, Any?>>(
        7062L to mutableMapOf("applicationId" to 7062L, "userId" to 1002L,
            "applicationDetails" to mutableMapOf("applicationId" to 7062L, "applicationNumber" to "DRC-7062",
                "applicationStatus" to "PARTIES_APPROVAL", "progressStatus" to "IN_PROGRESS", "initiatorUserId" to 1002L,
                "initiatorName" to "Sara Khalid", "canCancel" to false),
            "disputeDetail" to mapOf("disputeTypeId" to 1L, "disputeTypeNameEn" to "Rental dispute",
                "disputeCategoryId" to 1L, "disputeCategoryNameEn" to "Rent payment",
                "disputeSubjectId" to 1L, "disputeSubjectNameEn" to "Unpaid rent"),
            "description" to "The tenant has not paid the last two instalments.",
            "plaintiffs" to mutableListOf<Any?>(mapOf("applicationId" to 7062L, "userId" to 1002L, "unifiedNo" to "300400",
                "nameEn" to "Sara Khalid", "partyType" to "PLAINTIFF", "manualAddedParty" to false)),
            "defendants" to mutableListOf<Any?>(mapOf("applicationId" to 7062L, "userId" to 1001L, "eid" to "784-1990-1234567-1",
                "nameEn" to "Ahmed Saeed", "partyType" to "DEFENDANT", "manualAddedParty" to false)),
            "demands" to mutableListOf<Any?>(), "representatives" to mutableListOf<Any?>(), "disputeTerms" to mutableListOf<Any?>(),
            "disputeProperties" to mutableMapOf("plotIds" to listOf<Long>(), "manualProperties" to mutableListOf<Any?>())),
    )

    /** Settled cases of the seeded users (execution stamps are asked for them), each with the date it was submitted. */
    val settledCases = mutableListOf(
        mutableMapOf<String, Any?>("application_number" to 8101L, "userId" to 1001L, "case_date" to "2026-11-02T00:00:00", "initiator_name" to "Ahmed Saeed", "initiator_name_ar" to null),
        mutableMapOf<String, Any?>("application_number" to 8102L, "userId" to 1001L, "case_date" to "2026-11-16T00:00:00", "initiator_name" to "Ahmed Saeed", "initiator_name_ar" to null),
        mutableMapOf<String, Any?>("application_number" to 8103L, "userId" to 1003L, "case_date" to "2026-10-20T00:00:00", "initiator_name" to "Sara Khalid", "initiator_name_ar" to null),
    )

    /**
     * Lease applications by id: the steps' submitted data, the step reached and the status. Seeded: LR-7001,
     * Sara's lease of Ahmed's unit waiting for his approval (read as LeaseApplicationReviewResponse). Kept in the store.
     */
    val leases = store.leases.apply {
        put(7001L, mutableMapOf("applicationId" to 7001L, "userId" to 1001L, "applicationType" to "LEASE_REGISTRATION",
            "key" to "TENANT_APPROVAL", "contractNo" to "TC-7001",
            "property" to mapOf("plotId" to 5003L, "premiseId" to 5003L, "premisesAddress" to "Unit 1204, Tower B7, Al Reem Island",
                "tenantType" to "INDIVIDUAL", "contractClassificationType" to "RESIDENTIAL"),
            "individual" to mapOf("eidNumberOrUnified" to "300400", "tenName" to "Sara Khalid", "tenPhone" to "971507654321"),
            "rental" to mapOf("contStartDate" to "2027-01-01T00:00:00", "contEndDate" to "2027-12-31T00:00:00",
                "totalAmount" to 60_000.0, "annualRentAmount" to 60_000.0, "noOfInstallments" to "4", "gracePeriod" to 0),
            "owners" to listOf(mapOf("ownerNameEn" to "Ahmed Saeed", "eidOrUnified" to "784-1990-1234567-1", "initiator" to false)),
            "applicationDetails" to mutableMapOf("applicationId" to 7001L, "applicationNumber" to "LR-7001",
                "applicationType" to "LEASE_REGISTRATION", "applicationStatus" to "TENANT_APPROVAL", "progressStatus" to "IN_PROGRESS",
                "canCancel" to false, "initiator" to false, "initiatorName" to "Sara Khalid", "initiatorUserId" to 1002L,
                "creationDate" to "2026-12-01T00:00:00"),
        ))
    }

    init {
        // The other seeded leases of the applications list (ApplicationsRoutes), on LR-7001's unit and terms: Ahmed's
        // registered LR-7003 and his renewal draft LR-7006, and LR-7011 and LR-7012, Ahmed's leases to Sara waiting for her.
        for ((id, userId, type, step, progress) in listOf(
            listOf(7003L, 1001L, "LEASE_REGISTRATION", "DOWNLOAD_CONTRACT", "COMPLETED"),
            listOf(7006L, 1001L, "LEASE_RENEWAL", "INIT", "DRAFT"),
            listOf(7011L, 1002L, "LEASE_REGISTRATION", "TENANT_APPROVAL", "IN_PROGRESS"),
            listOf(7012L, 1002L, "LEASE_REGISTRATION", "TENANT_APPROVAL", "IN_PROGRESS"),
        )) leases[id as Long] = (leases.getValue(7001L) + mapOf("applicationId" to id, "userId" to userId, "applicationType" to type,
            "key" to step, "contractNo" to "TC-$id", "applicationDetails" to (leases.getValue(7001L).obj("applicationDetails") + mapOf(
                "applicationId" to id, "applicationNumber" to "LR-$id", "applicationType" to type, "applicationStatus" to step,
                "progressStatus" to progress, "initiatorName" to if (userId == 1001L) "Sara Khalid" else "Ahmed Saeed",
                "initiatorUserId" to if (userId == 1001L) 1002L else 1001L)).toMutableMap())).toMutableMap()
        // each submitted on its own day, as its row on the applications list (ApplicationsRoutes); LR-7006 is Ahmed's own draft
        for ((id, day) in listOf(7003L to "2026-11-20", 7006L to "2026-12-11", 7011L to "2026-12-13", 7012L to "2026-12-14"))
            leases.getValue(id).obj("applicationDetails")["creationDate"] = "${day}T00:00:00"
        leases.getValue(7006L).obj("applicationDetails").putAll(mapOf("initiator" to true, "initiatorName" to "Ahmed Saeed", "initiatorUserId" to 1001L))
    }

    fun disputeTypes(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to types)) }
    fun sectors(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to sectors)) }
    fun categories(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to categories)) }
    fun subjects(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to subjects)) }

    private fun long(value: Any?): Long? = (value as? Number)?.toLong() ?: (value as? String)?.toLongOrNull()

    private fun notFound(what: String) = Json.error(404, "404", "$what not found")

    /** The caller's dispute, made on its first step (the application itself is made by the workflow service). */
    private fun dispute(id: Long, user: Map<String, Any?>, create: Boolean = false): MutableMap<String, Any?>? =
        disputes[id]?.takeIf { it["userId"] == user["userId"] } ?: if (create && id !in disputes) mutableMapOf<String, Any?>(
            "applicationId" to id, "userId" to user["userId"],
            "applicationDetails" to mutableMapOf("applicationId" to id, "applicationNumber" to "DRC-$id",
                "applicationStatus" to "DISPUTE_TYPE", "progressStatus" to "DRAFT", "initiatorUserId" to user["userId"],
                "initiatorName" to user["customerNameEn"], "canCancel" to true),
            "plaintiffs" to mutableListOf<Any?>(), "defendants" to mutableListOf<Any?>(), "demands" to mutableListOf<Any?>(),
            "representatives" to mutableListOf<Any?>(), "disputeTerms" to mutableListOf<Any?>(),
            "disputeProperties" to mutableMapOf("plotIds" to listOf<Long>(), "manualProperties" to mutableListOf<Any?>()),
        ).also { disputes[id] = it } else null

    @Suppress("UNCHECKED_CAST")
    private fun MutableMap<String, Any?>.list(key: String) = this[key] as MutableList<MutableMap<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private fun MutableMap<String, Any?>.obj(key: String) = this[key] as MutableMap<String, Any?>

    /** An application's uploaded documents (DocumentUploadResponse), as RegistrationRoutes's upload route keeps them. */
    fun uploadedDocuments(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to store.uploadedDocuments[call.params["applicationId"]!!.toLong()].orEmpty()))
    }

    fun disputeDetails(call: Call) = store.signedInUser(call) { user ->
        val found = dispute(call.params["applicationId"]!!.toLong(), user) ?: return@signedInUser notFound("Dispute")
        Json.reply(mapOf("result" to found - "userId"))
    }

    /**
     * One step of the dispute (DisputeSubmitDetailsRequest or SubmitDRCPartiesRequest): the type, sector,
     * category and subject (with their names), the properties, the description or the parties chosen
     * from the owners; the step reached moves to the posted key.
     */
    fun submitDispute(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val id = long(body["applicationId"]) ?: return@signedInUser Json.error(400, "400", "applicationId missing")
        val dispute = dispute(id, user, create = true) ?: return@signedInUser notFound("Dispute")
        (body["disputeDetail"] as Map<*, *>?)?.let { detail ->
            fun name(rows: List<Map<String, Any?>>, key: String, en: String = "nameEn") =
                rows.find { it["id"] == long(detail[key]) }?.get(en)
            dispute["disputeDetail"] = mapOf(
                "disputeTypeId" to long(detail["disputeTypeId"]), "disputeTypeNameEn" to name(types, "disputeTypeId", "typeEn"),
                "disputeSectorId" to long(detail["disputeSectorId"]), "disputeSectorNameEn" to name(sectors, "disputeSectorId"),
                "disputeCategoryId" to long(detail["disputeCategoryId"]), "disputeCategoryNameEn" to name(categories, "disputeCategoryId", "categoryEn"),
                "disputeSubjectId" to long(detail["disputeSubjectId"]), "disputeSubjectNameEn" to name(subjects, "disputeSubjectId"),
                "otherSubject" to detail["otherSubject"],
            )
        }
        (body["disputeProperties"] as Map<*, *>?)?.let { properties ->
            dispute.obj("disputeProperties")["plotIds"] = (properties["plotIds"] as List<*>? ?: emptyList<Any>()).map(::long)
        }
        body["description"]?.let { dispute["description"] = it }
        for (side in listOf("plaintiffs", "defendants")) {
            val chosen = body[side] as List<*>? ?: continue
            val kept = dispute.list(side).filter { it["manualAddedParty"] == true }
            // the step re-sends a party added by hand with the chosen ones: it is kept once
            val added = chosen.map { party(it as Map<*, *>, id, side, false) }.filterNot { p ->
                kept.any { k -> listOf("eid", "unifiedNo", "licenseNumber", "passportNo").any { p[it] != null && p[it] == k[it] } }
            }
            dispute[side] = (kept + added).toMutableList()
        }
        dispute.obj("applicationDetails")["applicationStatus"] = body["key"]
        Json.reply(mapOf("result" to dispute - "userId"))
    }

    /** A DRCParty for a posted party (by EID, unified number, licence, e-mail or passport). */
    private fun party(posted: Map<*, *>, applicationId: Long, side: String, manual: Boolean): MutableMap<String, Any?> {
        val eid = posted["eid"] as String?
        val known = store.users.find { eid != null && digits(it["eid"]) == digits(eid) }
        return mutableMapOf(
            "applicationId" to applicationId, "companyId" to null, "eid" to eid, "email" to posted["email"],
            "phoneNo" to known?.get("mobileNumber"), "unifiedNo" to posted["unifiedNo"], "userId" to known?.get("userId"),
            "licenseNumber" to posted["licenseNumber"], "manualAddedParty" to manual,
            "nameEn" to (known?.get("customerNameEn") ?: posted["licenseNumber"] ?: posted["email"] ?: posted["passportNo"] ?: eid),
            "nameAr" to known?.get("customerNameAr"), "partyType" to if (side == "plaintiffs") "PLAINTIFF" else "DEFENDANT",
            "passportNo" to posted["passportNo"],
        )
    }

    private fun digits(value: Any?) = "$value".filter(Char::isDigit)

    fun addManualProperty(call: Call) = store.signedInUser(call) { user ->
        val dispute = call.query["applicationId"]?.toLongOrNull()?.let { dispute(it, user, create = true) }
            ?: return@signedInUser notFound("Dispute")
        val added = (call.json() as List<*>).map { row ->
            row as Map<*, *>
            mutableMapOf<String, Any?>(
                "manualPropertyId" to store.newId(), "propertyAddress" to row["propertyAddress"],
                "municipalityId" to long(row["municipalityId"]), "municipalityNameEn" to row["municipalityNameEn"],
                "districtID" to long(row["districtID"]), "districtNameEn" to row["districtNameEn"],
                "communityID" to long(row["communityID"]), "communityNameEn" to row["communityNameEn"],
                "ownerEid" to row["ownerEid"], "streetName" to row["streetName"], "entranceNumber" to row["entranceNumber"],
                "onwaniAddress" to row["onwaniAddress"], "plotNumber" to row["plotNumber"], "plotAddress" to row["plotAddress"],
            )
        }
        dispute.obj("disputeProperties").list("manualProperties").addAll(added)
        Json.reply(mapOf("result" to added))
    }

    fun removeManualProperty(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["propertyId"]!!.toLong()
        val removed = disputes.values.filter { it["userId"] == user["userId"] }
            .any { d -> d.obj("disputeProperties").list("manualProperties").removeIf { long(it["manualPropertyId"]) == id } }
        if (removed) Json.reply(mapOf("result" to null)) else notFound("Property $id")
    }

    /** A party the user enters by hand (AddRemoveManualPartyRequest); partyType says the side. */
    fun addManualParty(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val id = long(body["applicationId"]) ?: return@signedInUser Json.error(400, "400", "applicationId missing")
        val dispute = dispute(id, user, create = true) ?: return@signedInUser notFound("Dispute")
        val side = sideOf(body["partyType"]) ?: return@signedInUser Json.error(400, "400", "Unknown party type")
        if (listOf("eid", "unifiedNo", "licenseNumber", "email", "passportNo").all { (body[it] as String?).isNullOrBlank() })
            return@signedInUser Json.error(400, "400", "A party needs an identity")
        dispute.list(side).add(party(body, id, side, true))
        Json.reply(mapOf("result" to null))
    }

    fun removeManualParty(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val dispute = long(body["applicationId"])?.let { dispute(it, user) } ?: return@signedInUser notFound("Dispute")
        val side = sideOf(body["partyType"]) ?: return@signedInUser Json.error(400, "400", "Unknown party type")
        val keys = listOf("eid", "unifiedNo", "licenseNumber", "email", "passportNo").filter { body[it] != null }
        val removed = dispute.list(side).removeIf { p -> p["manualAddedParty"] == true && keys.all { p[it] == body[it] } }
        if (removed) Json.reply(mapOf("result" to null)) else notFound("Party")
    }

    private fun sideOf(type: Any?) = when ("$type".uppercase()) {
        "PLAINTIFF", "ADD_PLAINTIFF" -> "plaintiffs"
        "DEFENDANT", "ADD_DEFENDANT" -> "defendants"
        else -> null
    }

    /** Owners of the given plots: the seeded owner (user 1001) and a developer company. */
    fun owners(call: Call) = store.signedInUser(call) {
        val plots = (call.json() as List<*>? ?: emptyList<Any>()).mapNotNull(::long)
        val owner = store.user(1001)!!
        Json.reply(mapOf("result" to if (plots.isEmpty()) emptyList() else listOf(
            mapOf("applicationId" to null, "userId" to 1001L, "eid" to owner["eid"], "nameEn" to owner["customerNameEn"],
                "nameAr" to owner["customerNameAr"], "phoneNo" to owner["mobileNumber"], "email" to owner["emailAddress"],
                "manualAddedParty" to false, "partyType" to "OWNER"),
            mapOf("applicationId" to null, "companyId" to 2101L, "licenseNumber" to "CN-7654321", "nameEn" to "Reem Developers",
                "nameAr" to null, "manualAddedParty" to false, "partyType" to "DEVELOPER"),
        )))
    }

    private fun searchParty(user: Map<String, Any?>) = mapOf(
        "eid" to user["eid"], "unified" to user["unifiedNumber"], "phoneNumber" to user["mobileNumber"],
        "email" to user["emailAddress"], "userId" to user["userId"], "nameEn" to user["customerNameEn"],
        "nameAr" to user["customerNameAr"], "nationalityEn" to user["nationalityEn"], "nationalityAr" to user["nationalityAr"],
        "passportNumber" to user["passportNumber"], "passportIssueDate" to user["passportIssueDate"],
        "passportExpiryDate" to user["passportExpiryDate"], "birthDate" to user["birthDate"],
    )

    /** A UAE resident by EID or unified number; unknown -> 404. */
    fun individual(call: Call) = store.signedIn(call) {
        val key = call.params["eid"]!!
        val user = store.userByIdNumber(key)
            ?: return@signedIn notFound("User")
        Json.reply(mapOf("result" to searchParty(user)))
    }

    /** A non-resident by passport number or e-mail; unknown -> 404. */
    fun nonResident(call: Call) = store.signedIn(call) {
        val key = call.query["passportOrEmail"].orEmpty()
        val user = store.users.find { (it["emailAddress"] as String?).equals(key, ignoreCase = true) || it["passportNumber"] == key }
            ?: return@signedIn notFound("User")
        Json.reply(mapOf("result" to searchParty(user)))
    }

    /** The law firm a lawyer (by EID) works for: the seeded users are lawyers of one firm. */
    fun lawFirm(call: Call) = store.signedIn(call) {
        val eid = call.jsonObject().values.firstOrNull()?.toString().orEmpty()
        val lawyer = store.users.find { digits(it["eid"]) == digits(eid) } ?: return@signedIn notFound("Lawyer")
        Json.reply(mapOf("result" to mapOf(
            "poaDocumentNumber" to "POA-${lawyer["userId"]}", "representativeType" to "LAWYER", "partyType" to "PLAINTIFF",
            "representative" to mapOf("userId" to lawyer["userId"], "nameEn" to lawyer["customerNameEn"],
                "nameAr" to lawyer["customerNameAr"], "eid" to lawyer["eid"], "email" to lawyer["emailAddress"],
                "phoneNumber" to lawyer["mobileNumber"]),
        )))
    }

    /** A representative (LawFirmDetailsRequest) of a party of the dispute. */
    fun addLawFirm(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val dispute = long(body["applicationId"])?.let { dispute(it, user) } ?: return@signedInUser notFound("Dispute")
        val lawyer = long(body["userId"])?.let(store::user) ?: return@signedInUser notFound("Representative")
        dispute.list("representatives").add(mutableMapOf("id" to store.newId(), "userId" to lawyer["userId"],
            "nameEn" to lawyer["customerNameEn"], "nameAr" to lawyer["customerNameAr"], "eid" to lawyer["eid"],
            "email" to lawyer["emailAddress"], "phoneNumber" to lawyer["mobileNumber"],
            "ownerUserId" to long(body["ownerUserId"]), "ownerCompanyId" to long(body["ownerCompanyId"]),
            "representativeType" to body["representativeType"]))
        Json.reply(mapOf("result" to null))
    }

    fun removeLawFirm(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["id"]!!.toLong()
        val removed = disputes.values.filter { it["userId"] == user["userId"] }
            .any { d -> d.list("representatives").removeIf { long(it["userId"]) == id || long(it["id"]) == id } }
        if (removed) Json.reply(mapOf("result" to null)) else notFound("Representative $id")
    }

    /** A claim demand (DRCAddClaimRequest): a new one gets an id, one with an id replaces it. */
    fun addDemand(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val dispute = long(body["applicationId"])?.let { dispute(it, user) } ?: return@signedInUser notFound("Dispute")
        if ((body["demand"] as String?).isNullOrBlank()) return@signedInUser Json.error(400, "400", "demand missing")
        val demand = body.toMutableMap().apply { this["id"] = long(body["id"]) ?: store.newId() }
        val demands = dispute.list("demands")
        demands.removeIf { long(it["id"]) == demand["id"] }
        demands.add(demand)
        Json.reply(mapOf("result" to demand))
    }

    fun removeDemand(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["disputeDemandId"]!!.toLong()
        val removed = disputes.values.filter { it["userId"] == user["userId"] }
            .any { d -> d.list("demands").removeIf { long(it["id"]) == id } }
        if (removed) Json.reply(mapOf("result" to null)) else notFound("Demand $id")
    }

    /** An expert's report term on a dispute; the expert need not be its initiator. */
    fun addTerm(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val dispute = long(body["applicationId"])?.let(disputes::get) ?: return@signedIn notFound("Dispute")
        val term = mutableMapOf<String, Any?>("id" to (long(body["id"]) ?: store.newId()), "applicationId" to dispute["applicationId"],
            "term" to body["term"], "isExpert" to true)
        dispute.list("disputeTerms").apply { removeIf { long(it["id"]) == term["id"] }; add(term) }
        Json.reply(mapOf("result" to term))
    }

    fun removeTerm(call: Call) = store.signedIn(call) {
        val id = call.params["reportId"]!!.toLong()
        if (disputes.values.any { d -> d.list("disputeTerms").removeIf { long(it["id"]) == id } }) Json.reply(mapOf("result" to null))
        else notFound("Term $id")
    }

    /** The expert's approval (ApproveExpertOpinionRequest) closes the opinion: it needs a term. */
    fun expertApproval(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val dispute = long(body["applicationId"])?.let(disputes::get) ?: return@signedIn notFound("Dispute")
        if (dispute.list("disputeTerms").isEmpty()) return@signedIn Json.error(400, "400", "The report has no terms")
        dispute.obj("applicationDetails").putAll(mapOf("applicationStatus" to "EXPERT_OPINION_SUBMITTED",
            "progressStatus" to "IN_PROGRESS"))
        dispute["caseStatus"] = body["approvalActionType"]
        Json.reply(mapOf("result" to "${body["approvalActionType"]}"))
    }

    /**
     * A party's answer to its task on a dispute (DisputeApproval): the caller's pending task of the dispute completes;
     * not approved (returned or rejected), the dispute goes back to its applicant. No pending task is 404.
     */
    fun disputeApproval(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val id = long(body["applicationId"])
        val task = store.tasks.find { it["userId"] == user["userId"] && it["applicationId"] == id && it["status"] == "PENDING" &&
            (body["taskType"] == null || it["type"] == body["taskType"]) }
            ?: return@signedInUser notFound("Pending task of application $id")
        task["status"] = "COMPLETED"
        task["approved"] = body["approved"]
        if (body["approved"] == false) disputes[id]?.obj("applicationDetails")?.putAll(mapOf("applicationStatus" to "RETURN_TO_APPLICANT",
            "progressStatus" to "RETURNED"))
        Json.reply(mapOf("result" to if (body["approved"] == false) "RETURNED" else "APPROVED"))
    }

    /** Submits a dispute: it needs a type, a property, a plaintiff, a defendant and a description. */
    fun checkoutDispute(call: Call) = store.signedInUser(call) { user ->
        val dispute = dispute(call.params["applicationId"]!!.toLong(), user) ?: return@signedInUser notFound("Dispute")
        val properties = dispute.obj("disputeProperties")
        val missing = listOfNotNull(
            "type".takeIf { dispute["disputeDetail"] == null },
            "property".takeIf { (properties["plotIds"] as List<*>).isEmpty() && properties.list("manualProperties").isEmpty() },
            "plaintiff".takeIf { dispute.list("plaintiffs").isEmpty() },
            "defendant".takeIf { dispute.list("defendants").isEmpty() },
            "description".takeIf { (dispute["description"] as String?).isNullOrBlank() },
        )
        if (missing.isNotEmpty()) return@signedInUser Json.error(400, "400", "Missing: ${missing.joinToString()}")
        dispute.obj("applicationDetails").putAll(mapOf("applicationStatus" to "PARTIES_APPROVAL", "progressStatus" to "IN_PROGRESS",
            "canCancel" to false))
        Json.reply(mapOf("result" to null))
    }

    /** The caller's settled cases, searched by case id, one page (page from 0). */
    fun settledCases(call: Call) = store.signedInUser(call) { user ->
        val search = call.query["applicationNumber"]
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull() ?: 20
        val found = settledCases.filter { it["userId"] == user["userId"] && (search.isNullOrBlank() || "${it["application_number"]}".contains(search)) }
        Json.reply(mapOf("result" to mapOf("totalPages" to (found.size + size - 1) / size, "recordsTotal" to found.size,
            "cases" to found.drop(page * size).take(size).map { it - "userId" })))
    }

    /**
     * The caller's lease application; the first read of an application the workflow service made makes it; an id
     * it never made is not found.
     */
    private fun lease(id: Long, user: Map<String, Any?>): MutableMap<String, Any?>? =
        leases[id]?.takeIf { it["userId"] == user["userId"] } ?: if (id !in leases && id in store.madeTypes) mutableMapOf<String, Any?>(
            "applicationId" to id, "userId" to user["userId"], "key" to null,
            "applicationDetails" to mutableMapOf("applicationId" to id, "applicationNumber" to (store.madeNumber(id) ?: "LR-$id"),
                "applicationStatus" to "PROPERTY_DETAILS", "progressStatus" to "DRAFT", "canCancel" to true,
                "isInitiator" to true, "initiatorName" to user["customerNameEn"], "initiatorUserId" to user["userId"]),
        ).also { leases[id] = it } else null

    fun leaseApplication(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]!!.toLong()
        // its applicant reads it too (a tenant's copy: the applicant pays its fee once the tenant approves)
        val found = lease(id, user) ?: leases[id]?.takeIf { it.obj("applicationDetails")["initiatorUserId"] == user["userId"] }
            // another application of the caller's made in the app (a permit's status screen reads it here): its record
            ?: store.madeRecords[id]?.takeIf { it["userId"] == user["userId"] }
            ?: return@signedInUser notFound("Application")
        // a tenant who has approved the lease is offered Etisalat's connection services (the status screen's banner)
        val approvedAsTenant = store.tasks.any {
            it["userId"] == user["userId"] && it["applicationId"] == id && it["type"] == "TENANT_APPROVAL" && it["approved"] == true
        }
        Json.reply(mapOf("result" to found - "userId" + ("showEtisalatBanner" to approvedAsTenant)))
    }

    /**
     * One step of a lease (LeaseRegistrationRequest; its "key" is the step): the fields it sends replace
     * the kept ones and the step reached moves to it.
     */
    fun submitLease(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val id = long(body["applicationId"]) ?: return@signedInUser Json.error(400, "400", "applicationId missing")
        val found = lease(id, user) ?: return@signedInUser notFound("Application")
        found.putAll(body.filterValues { it != null } - "applicationId" - "applicationDetails")
        (body["primaryContact"] as Map<*, *>?)?.let { found["primaryContact"] = primaryContact(found, it) }
        body["key"]?.let { found.obj("applicationDetails")["applicationStatus"] = it }
        Json.reply(mapOf("result" to found - "userId"))
    }

    /** The tenant by EID or unified number (IndividualTenantDetails); unknown -> 404. */
    fun tenant(call: Call) = store.signedIn(call) {
        val key = call.params["eidOrUnified"]!!
        val user = store.userByIdNumber(key)
            ?: return@signedIn notFound("Tenant")
        Json.reply(mapOf("result" to mapOf("eid" to user["eid"], "unifiedNumber" to user["unifiedNumber"],
            "email" to user["emailAddress"], "phoneNumber" to user["mobileNumber"], "nameEn" to user["customerNameEn"],
            "nameAr" to user["customerNameAr"], "businessFlags" to emptyList<String>(), "birthDate" to user["birthDate"])))
    }

    /** Submits a lease: it needs a tenant (individual or company) and the rent details. */
    fun checkoutLease(call: Call) = store.signedInUser(call) { user ->
        val found = lease(call.params["applicationId"]!!.toLong(), user) ?: return@signedInUser notFound("Application")
        val missing = listOfNotNull(
            "tenant".takeIf { found["individual"] == null && found["company"] == null },
            "rent details".takeIf { (found["rental"] as Map<*, *>?)?.get("totalAmount") == null },
        )
        if (missing.isNotEmpty()) return@signedInUser Json.error(400, "400", "Missing: ${missing.joinToString()}")
        found.obj("applicationDetails").putAll(mapOf("applicationStatus" to "LESSOR_APPROVAL", "progressStatus" to "IN_PROGRESS",
            "canCancel" to false))
        Json.reply(mapOf("result" to null))
    }

    /**
     * Terminates the lease of the caller's termination by court order from the date sent, once its court order is
     * uploaded: the application goes to the DMT's review.
     */
    fun terminateByCourtOrder(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]!!.toLong()
        val row = store.madeApplications.find { it["id"] == "$id" && it["userId"] == user["userId"] &&
            it["applicationType"] == "LEASE_TERMINATION_COURT_ORDER" } ?: return@signedInUser notFound("Application")
        val date = call.query["date"] ?: return@signedInUser Json.error(400, "400", "date missing")
        if (store.uploadedDocuments[id].orEmpty().none { it["type"] == "LEASE_COURT_ORDER" })
            return@signedInUser Json.error(400, "400", "Missing: court order")
        val found = lease(id, user) ?: return@signedInUser notFound("Application")
        found["terminationDate"] = date
        found.obj("applicationDetails").putAll(mapOf("applicationStatus" to "DMT_REVIEW", "progressStatus" to "IN_PROGRESS",
            "canCancel" to false))
        row.putAll(mapOf("applicationStatus" to "DMT_REVIEW", "progressStatus" to "IN_PROGRESS"))
        Json.reply(mapOf("result" to row["applicationNumber"]))
    }

    /** A unit's occupants (LeaseRegistrationRequestMultipleOccupant): they replace the ones kept for that unit. */
    fun occupants(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val found = lease(long(body["applicationId"]) ?: -1, user) ?: return@signedInUser notFound("Application")
        val propertyId = long(body["propertyId"])
        @Suppress("UNCHECKED_CAST")
        val kept = (found["occupants"] as List<Map<String, Any?>>?).orEmpty().filter { long(it["propertyId"]) != propertyId }
        found["occupants"] = kept + (body["occupants"] as List<*>? ?: emptyList<Any>()).map { (it as Map<*, *>) + ("propertyId" to propertyId) }
        Json.reply(mapOf("result" to null))
    }

    /** The seeded properties and lease contracts (PropsRoutes) the lease services start from. */
    private val props = PropsRoutes(store)

    /** A plot's Onwani address (OnwaniAddress): one per plot, a seeded one's as its contracts read it (district, community, plot). */
    private fun onwani(plotId: Long) = mapOf("onwaniAddressGuid" to "ONW-$plotId", "onwaniAddressEn" to (props.properties
        .find { it["plotID"] == plotId }?.let { "${it["districtNameEn"]}, ${it["communityNameEn"]}, ${it["plotNumber"]}" }
        ?: "Onwani address of plot $plotId"), "onwaniAddressAr" to null)

    fun onwaniAddresses(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to listOf(onwani(call.params["plotId"]!!.toLong()))))
    }

    /** PlotOnwaniAddress of each plot id posted. */
    fun plotsOnwaniAddresses(call: Call) = store.signedIn(call) {
        val plotIds = call.json() as? List<*> ?: emptyList<Any?>()
        Json.reply(mapOf("result" to plotIds.mapNotNull { long(it) }.map { mapOf("plotId" to it, "onwaniAddressList" to listOf(onwani(it))) }))
    }

    /**
     * The primary contacts (PrimaryContactResponse) of a lease application's owners: all of them, or the owner
     * named by the licence, EID or unified number sent.
     */
    fun primaryContacts(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val found = lease(long(body["applicationId"]) ?: -1, user) ?: return@signedInUser notFound("Application")
        val ids = listOfNotNull(body["licenseNumber"], body["emirateId"], body["unifiedNumber"]).map(::digits)
        @Suppress("UNCHECKED_CAST")
        val owners = (found["owners"] as List<Map<String, Any?>>?).orEmpty()
            .filter { ids.isEmpty() || digits(it["eidOrUnified"]) in ids || digits(it["tradeLicenseNumber"]) in ids }
        Json.reply(mapOf("result" to owners.map(::contactOf)))
    }

    /** An owner of a lease (its "owners") as a primary contact (PrimaryContactResponse). */
    private fun contactOf(owner: Map<String, Any?>?) = mapOf("id" to owner?.get("ownerId"), "eidOrUnified" to owner?.get("eidOrUnified"),
        "nameEn" to owner?.get("ownerNameEn"), "nameAr" to owner?.get("ownerNameAr"), "email" to owner?.get("email"),
        "mobile" to owner?.get("phoneNumber"), "type" to "OWNER")

    /**
     * The primary contact a lease step names ([posted], a PrimaryContactResponse): the owner of the EID, unified number or
     * licence sent, or, naming none, the primary lessor (the lessor is the primary contact); one it does not know as posted.
     */
    private fun primaryContact(lease: Map<String, Any?>, posted: Map<*, *>): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val owners = (lease["owners"] as List<Map<String, Any?>>?).orEmpty()
        val named = listOfNotNull(posted["emirateId"], posted["unifiedNumber"], posted["licenseNumber"]).map(::digits).firstOrNull()
        val owner = if (named != null) owners.find { digits(it["eidOrUnified"]) == named || digits(it["tradeLicenseNumber"]) == named }
        else owners.find { it["ownerId"] == (lease["primaryLessor"] as Map<*, *>?)?.get("ownerId") } ?: owners.firstOrNull()
        if (owner == null) return posted.entries.associate { "${it.key}" to it.value }
        return contactOf(owner) + ("lessorIsPrimaryContact" to (named == null))
    }

    /**
     * The registered lease behind a lease contract of the leased unit (PropsRoutes' contract rows), or null: what a
     * renewal, amendment, cancellation or termination of the contract starts from - its unit, its tenant and its rent
     * in its registered term.
     */
    private fun registeredLease(contractId: Long?): Map<String, Any?>? {
        val row = props.contractRows.find { it["contractId"] == contractId } ?: return null
        val unit = props.properties.first { it["plotID"] == row["propertyId"] }
        val premise = mapOf("plotId" to unit["plotID"], "premiseNumber" to "P-${unit["plotID"]}",
            "premiseAddress" to "Unit ${unit["unitNumber"]}, Tower ${unit["buildingNumber"]}, ${unit["districtNameEn"]}")
        val rent = "${(row["amount"] as Double).toLong()}"
        return mapOf(
            "contractNo" to row["contractNumber"], "tenant" to store.users.first { it["customerNameEn"] == row["tenantNameEn"] }["userId"],
            "contractPremises" to listOf(premise),
            "property" to mapOf("plotId" to unit["plotID"], "premiseNumber" to premise["premiseNumber"], "premisesAddress" to premise["premiseAddress"],
                "contractClassificationType" to row["contractClassificationType"], "tenantType" to "INDIVIDUAL") +
                onwani(unit["plotID"] as Long).filterKeys { it != "onwaniAddressAr" },
            "rental" to mapOf("contStartDate" to row["startDate"], "contEndDate" to row["endDate"], "actualContractStartDate" to row["startDate"],
                "actualContractEndDate" to row["endDate"], "totalAmount" to rent, "annualRentAmount" to rent, "deposit" to "5000",
                "paymentMethod" to "CHEQUE", "noOfInstallments" to "FOUR", "gracePeriod" to "0", "adwaBillType" to "TENANT"),
        )
    }

    /** The caller as the leased unit's only owner and its lessor. */
    private fun ownerAsLessor(user: Map<String, Any?>): Map<String, Any?> = mapOf(
        "owners" to listOf(mapOf("ownerId" to user["userId"], "ownerNameEn" to user["customerNameEn"], "ownerNameAr" to user["customerNameAr"],
            "eidOrUnified" to digits(user["eid"]), "phoneNumber" to user["mobileNumber"], "email" to user["emailAddress"])),
        "primaryLessor" to mapOf("ownerId" to user["userId"], "name" to user["customerNameEn"]))

    /**
     * A lease service started from [contractId]: the registered lease's unit, tenant and rent, the caller as its owner,
     * lessor and primary contact; a renewal ([next]) proposes the year after the registered term, which stays the actual one.
     */
    private fun fromContract(contractId: Long?, user: Map<String, Any?>, next: Boolean = false): Map<String, Any?> {
        val lease = registeredLease(contractId) ?: return emptyMap()
        val tenant = store.users.first { it["userId"] == lease["tenant"] }
        @Suppress("UNCHECKED_CAST")
        val rental = lease["rental"] as Map<String, Any?>
        val end = java.time.LocalDate.parse(rental["contEndDate"] as String)
        val lessor = ownerAsLessor(user)
        return lessor + mapOf(
            "contractNo" to lease["contractNo"], "property" to lease["property"], "contractPremises" to lease["contractPremises"],
            "rental" to if (next) rental + mapOf("contStartDate" to "${end.plusDays(1)}", "contEndDate" to "${end.plusYears(1)}") else rental,
            "primaryContact" to primaryContact(lessor, emptyMap<String, Any?>()),
            "individual" to mapOf("tenName" to tenant["customerNameEn"], "tenNameAr" to tenant["customerNameAr"],
                "eidNumberOrUnified" to (tenant["eid"]?.let(::digits) ?: tenant["unifiedNumber"]), "tenPhone" to tenant["mobileNumber"],
                "tenEmail" to tenant["emailAddress"]),
        )
    }

    init {
        // Ahmed's termination by court order of LC-2026-0001 (LT-7020), returned by the DMT for its closure documents (his task).
        val ahmed = store.user(1001L)!!
        store.madeApplications += application(7020L, 1001L, "LEASE_TERMINATION_COURT_ORDER", "LT-7020", "DMT_RETURN", "RETURNED",
            "Ahmed Saeed", "2026-12-10", 5003L)
        store.madeTypes[7020L] = "LEASE_TERMINATION_COURT_ORDER"
        leases[7020L] = (fromContract(7001L, ahmed) + mapOf("applicationId" to 7020L, "userId" to 1001L,
            "applicationType" to "LEASE_TERMINATION_COURT_ORDER", "key" to "DMT_RETURN", "applicationDetails" to mutableMapOf(
                "applicationId" to 7020L, "applicationNumber" to "LT-7020", "applicationType" to "LEASE_TERMINATION_COURT_ORDER",
                "applicationStatus" to "DMT_RETURN", "progressStatus" to "RETURNED", "canCancel" to true, "isInitiator" to true,
                "initiatorName" to "Ahmed Saeed", "initiatorUserId" to 1001L, "creationDate" to "2026-12-10T00:00:00"))).toMutableMap()
    }

    /** The steps of each workflow these flows run (by the key the app sends), in order. */
    val workflows = mapOf(
        "DRC_REGISTRATION_ONLINE" to listOf("DISPUTE_TYPE", "SELECT_PROPERTY", "PLAINTIFF_INFO", "DEFENTANT_INFO",
            "ADD_REPRESENTATIVE", "DISPUTE_DETAILS", "UPLOAD_DOCUMENT", "REVIEW"),
        // the expert's steps (DRCExpertOpinionWorkflow): the report terms, the report attachment, the review
        "DRC_EXPERT_OPINION" to listOf("ACCEPT_NEW_WORK", "DOWNLOAD_NOTIFICATION", "REVIEW"),
        "LEASE_REGISTRATION" to listOf("PROPERTY_DETAILS", "TENANT_DETAILS", "PREMISE_DETAILS", "RENT_DETAILS",
            "APPENDIX_AND_DOCUMENTS", "REVIEW"),
        // the valuation, Musataha, rent and mortgage flows (MortgageMusatahaSaleRoutes keeps their applications)
        "REQUEST_VALUATION_CERTIFICATE_LAND_ONLINE" to listOf("VALUATION_DETAIL", "DOCUMENTS", "REVIEW"),
        "REQUEST_VALUATION_CERTIFICATE_UNIT_ONLINE" to listOf("VALUATION_DETAIL", "DOCUMENTS", "REVIEW"),
        "LONG_LEASE_TO_MUSATAHA_ONLINE" to listOf("MUSATAHA_CONTRACT_DETAILS", "UPLOAD_DOCUMENT", "REVIEW_AND_SUBMIT"),
        "RENT_FEE_COLLECTION_ONLINE" to listOf("PAYMENT_DETAILS", "REVIEW_SUBMIT"),
        "MUSATAHA_CONTRACT_REGISTRATION_ONLINE" to listOf("propertyDetails", "musatehDetails", "documents", "review"),
        // the owner's steps, then the bank maker's (stepGroups)
        "MORTGAGE_REGISTRATION_ONLINE" to listOf("PROPERTY_DETAILS", "SELECT_BANK", "UPLOAD_DOCUMENTS", "REVIEW",
            "MORTGAGE_DETAILS", "UPLOAD_DOCUMENTS_MAKER", "REVIEW_MAKER"),
        "MORTGAGE_MODIFICATION_ONLINE" to listOf("CONTRACT_DETAILS", "UPLOAD_DOCUMENTS", "REVIEW"),
        "MORTGAGE_RELEASE_ONLINE" to listOf("CONTRACT_DETAILS", "UPLOAD_DOCUMENTS", "REVIEW"),
        "WAIVER_MUSATAHA_ONLINE" to listOf("WM_ONLINE_CONTRACT_DETAILS", "WM_ONLINE_SELLING_DETAILS", "WM_ONLINE_DOCUMENTS", "WM_ONLINE_REVIEW"),
        "SELL_PURCHASE_ONLINE" to listOf("SP_ONLINE_BUYER_DETAILS", "SP_ONLINE_SELLING_DETAILS", "SP_ONLINE_ADD_POA",
            "SP_ONLINE_DOCUMENTS", "SP_ONLINE_REVIEW"),
        // company registration and update (RegistrationRoutes keeps their applications), under the step keys for which the
        // app reads an application's uploaded documents back (its review lists them)
        "ADD_COMPANY_ONLINE" to listOf("ONLINE_DETAILS", "ONLINE_DOCUMENTS", "ONLINE_REVIEW"),
        "UPDATE_COMPANY_ONLINE" to listOf("ONLINE_DETAILS", "ONLINE_DOCUMENTS", "ONLINE_REVIEW"),
        "ADD_COMPANY_EMPLOYEE_ONLINE" to listOf("EMPLOYEE_DETAILS", "SELECT_PROPERTIES", "SELECT_PERMISSIONS", "UPLOAD_DOCUMENTS", "REVIEW"),
        // register a POA (PoaRoutes keeps its applications): details, parties, the summary it is checked out from
        "ADD_POA_ONLINE" to listOf("AP_ONLINE_POA_DETAILS", "AP_ONLINE_PARTIES_DETAILS", "AP_ONLINE_CONTRACT_DETAILS"),
        "UPDATE_CUSTOMER_DATA_ONLINE" to listOf("BASIC_DETAIL", "DOCUMENTS", "REVIEW"),
        // register a PMA (PmaRoutes keeps its applications)
        "PMA_REGISTRATION_ONLINE" to listOf("SELECT_PROPERTIES", "PARTIES_DETAILS", "AGREEMENT_DETAILS", "UPLOAD_DOCUMENTS", "REVIEW"),
        // a developer's event permits (PermitsRoutes keeps them): the event's details, then review and pay
        "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT_ONLINE" to listOf("EVENT_DETAIL", "REVIEW_AND_PAY"),
        "REQUEST_LOCAL_EXHIBITION_PERMIT_ONLINE" to listOf("EVENT_DETAIL", "REVIEW_AND_PAY"),
        "REQUEST_INTERNATIONAL_EXHIBITION_PERMIT_ONLINE" to listOf("EVENT_DETAIL", "REVIEW_AND_PAY"),
    )

    /** Each step's name in words, as the workflow service names its steps (the app shows it unless it has a string named by the key). */
    val stepNames = mapOf("DISPUTE_TYPE" to "Dispute type", "SELECT_PROPERTY" to "Select property", "PLAINTIFF_INFO" to "Plaintiff details",
        "DEFENTANT_INFO" to "Defendant details", "ADD_REPRESENTATIVE" to "Add representative", "DISPUTE_DETAILS" to "Dispute details",
        "UPLOAD_DOCUMENT" to "Upload documents", "REVIEW" to "Review", "ACCEPT_NEW_WORK" to "Accept the work",
        "DOWNLOAD_NOTIFICATION" to "Download notification", "PROPERTY_DETAILS" to "Property details", "TENANT_DETAILS" to "Tenant details",
        "PREMISE_DETAILS" to "Premise details", "RENT_DETAILS" to "Rent details", "APPENDIX_AND_DOCUMENTS" to "Appendix and documents",
        "VALUATION_DETAIL" to "Valuation details", "DOCUMENTS" to "Documents", "MUSATAHA_CONTRACT_DETAILS" to "Musataha contract details",
        "REVIEW_AND_SUBMIT" to "Review and submit", "PAYMENT_DETAILS" to "Payment details", "REVIEW_SUBMIT" to "Review and submit",
        "propertyDetails" to "Property details", "musatehDetails" to "Musateh details", "documents" to "Documents", "review" to "Review",
        "SELECT_BANK" to "Select bank", "UPLOAD_DOCUMENTS" to "Upload documents", "MORTGAGE_DETAILS" to "Mortgage details",
        "UPLOAD_DOCUMENTS_MAKER" to "Upload documents", "REVIEW_MAKER" to "Review", "CONTRACT_DETAILS" to "Contract details",
        "WM_ONLINE_CONTRACT_DETAILS" to "Contract details", "WM_ONLINE_SELLING_DETAILS" to "Selling details", "WM_ONLINE_DOCUMENTS" to "Documents",
        "WM_ONLINE_REVIEW" to "Review", "SP_ONLINE_BUYER_DETAILS" to "Buyer details", "SP_ONLINE_SELLING_DETAILS" to "Selling details",
        "SP_ONLINE_ADD_POA" to "Add power of attorney", "SP_ONLINE_DOCUMENTS" to "Documents", "SP_ONLINE_REVIEW" to "Review",
        "ONLINE_DETAILS" to "Company details", "ONLINE_DOCUMENTS" to "Documents", "ONLINE_REVIEW" to "Review",
        "EMPLOYEE_DETAILS" to "Employee details", "SELECT_PROPERTIES" to "Select properties", "SELECT_PERMISSIONS" to "Select permissions",
        "AP_ONLINE_POA_DETAILS" to "Power of attorney details", "AP_ONLINE_PARTIES_DETAILS" to "Parties details",
        "AP_ONLINE_CONTRACT_DETAILS" to "Contract details", "BASIC_DETAIL" to "Basic details", "PARTIES_DETAILS" to "Parties details",
        "AGREEMENT_DETAILS" to "Agreement details", "EVENT_DETAIL" to "Event details", "REVIEW_AND_PAY" to "Review and pay")

    /**
     * The form group each workflow's steps belong to (ApplicationWorkflowKeyGROUP): the app keeps only the
     * steps of its flow's group; the others are CREATE_APPLICATION_FORM.
     */
    val workflowGroups = mapOf("DRC_EXPERT_OPINION" to "EXPERT_REVIEW_FORM", "LEASE_REGISTRATION" to "LEASE_REGISTRATION_FORM",
        "UPDATE_COMPANY_ONLINE" to "UPDATE_APPLICATION_FORM", "ADD_COMPANY_EMPLOYEE_ONLINE" to "CREATE_EMPLOYEE")

    /** Steps of another group than their workflow's: the mortgage bank maker's. */
    val stepGroups = listOf("MORTGAGE_DETAILS", "UPLOAD_DOCUMENTS_MAKER", "REVIEW_MAKER").associateWith { "BANK_MAKER_APPLICATION" }

    /** The titles in words of these panels and attributes (by their names, the keys the app matches on). */
    private val formTitles = mapOf("buyerList" to "Buyers", "propertySellingDetails" to "Property selling details",
        "applicationDocuments" to "Application documents", "propertyDetails" to "Property details", "addBuyer" to "Add buyer",
        "ownersSellingPercentage" to "Owners' selling percentage", "buyersBuyingPercentage" to "Buyers' buying percentage",
        "evaluationAmount" to "Valuation amount", "transactionAmount" to "Selling price", "transactionFee" to "Transaction fee",
        "totalTransactionFee" to "Total transaction fee", "contractDate" to "Contract date", "paidBy" to "Fee paid by",
        "paymentMethod" to "Payment method", "BANK_TRANSFER" to "Bank transfer", "CHEQUE" to "Cheque",
        "CASH_DELIVERY_AGREEMENT" to "Cash delivery agreement")

    /**
     * The panels and attributes of the workflows whose forms come from the server (the sale: the controller
     * only fills and filters them); other controllers build their fields themselves.
     */
    private fun panel(step: String, name: String, order: Int): Map<String, Any?> =
        mapOf("name" to name, "key" to step, "title" to formTitles[name], "mandatory" to true, "order" to order, "description" to null)

    private fun attribute(step: String, panel: String, name: String, type: String, order: Int, mandatory: Boolean = true,
        values: List<String>? = null): Map<String, Any?> = mapOf("name" to name, "panelName" to panel, "key" to step, "attributeSubType" to type,
        "order" to order, "mandatory" to mandatory, "title" to formTitles[name], "values" to values?.map { mapOf("valueId" to it, "valueName" to it) })

    val workflowForms: Map<String, Pair<List<Map<String, Any?>>, List<Map<String, Any?>>>> = mapOf(
        "SELL_PURCHASE_ONLINE" to (listOf(
            panel("SP_ONLINE_BUYER_DETAILS", "buyerList", 1),
            panel("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", 1),
            panel("SP_ONLINE_DOCUMENTS", "applicationDocuments", 1),
            panel("SP_ONLINE_REVIEW", "propertyDetails", 1),
        ) to listOf(
            attribute("SP_ONLINE_BUYER_DETAILS", "buyerList", "addBuyer", "addBuyer", 1),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "ownersSellingPercentage", "ownersSellingPercentage", 1),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "buyersBuyingPercentage", "buyersBuyingPercentage", 2),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "evaluationAmount", "currencyField", 3, false),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "transactionAmount", "currencyField", 4),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "transactionFee", "currencyField", 5, false),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "totalTransactionFee", "currencyField", 6, false),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "contractDate", "date", 7),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "paidBy", "DropDown", 8, values = listOf("SELLER", "BUYER")),
            attribute("SP_ONLINE_SELLING_DETAILS", "propertySellingDetails", "paymentMethod", "DropDown", 9,
                values = listOf("CASH", "BANK", "CHEQUE")),
            attribute("SP_ONLINE_DOCUMENTS", "applicationDocuments", "BANK_TRANSFER", "File", 1, false),
            attribute("SP_ONLINE_DOCUMENTS", "applicationDocuments", "CHEQUE", "File", 2, false),
            attribute("SP_ONLINE_DOCUMENTS", "applicationDocuments", "CASH_DELIVERY_AGREEMENT", "File", 3, false),
        )),
    )

    /**
     * ApplicationStepsAndFields of a workflow: its steps, and the panels and attributes of [workflowForms]; the
     * other controllers build each step's panels and fields themselves. An unknown workflow -> 404.
     */
    fun workflowSteps(call: Call) = store.signedIn(call) {
        val key = call.params["workFlowKey"]!!
        val steps = workflows[key] ?: return@signedIn notFound("Workflow $key")
        Json.reply(mapOf("result" to mapOf<String, Any?>(
            "steps" to steps.mapIndexed { i, step ->
                mapOf("key" to step, "groupKey" to (stepGroups[step] ?: workflowGroups[key] ?: "CREATE_APPLICATION_FORM"), "stageKey" to step, "name" to (stepNames[step] ?: step), "squence" to i + 1)
            },
            "panels" to (workflowForms[key]?.first ?: emptyList()), "attributes" to (workflowForms[key]?.second ?: emptyList()),
        )))
    }

    /**
     * A new application (CreateApplicationRequest, or InitRequestExecutionStamp for an execution stamp on
     * one of the caller's settled cases): a fresh id; a dispute, a lease or a certificate gets its record at once.
     */
    fun createApplication(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val type = body["applicationType"] as String? ?: return@signedInUser Json.error(400, "400", "applicationType missing")
        if (type == "DRC_EXECUTION_STAMP" && settledCases.none {
                it["userId"] == user["userId"] && it["application_number"] == long(body["applicationNumber"])
            }) return@signedInUser notFound("Settled case ${body["applicationNumber"]}")
        val id = store.newId()
        // every application made is among the caller's applications (the applications page; a termination's review reads its history)
        keepMade(store, user, id, type, "${numberPrefixes[type] ?: type.take(3)}-$id", propertyId = long(body["propertyId"]))
        store.madeTypes[id] = type
        if (type.startsWith("CERT_")) return@signedInUser newCertificateApplication(store, id, user, body)
        when {
            type.startsWith("DRC_REGISTRATION") -> dispute(id, user, create = true)
            // the stamp application reads back as a dispute awaiting its fee (payment summary, status screen)
            type == "DRC_EXECUTION_STAMP" -> dispute(id, user, create = true)?.obj("applicationDetails")
                ?.putAll(mapOf("applicationStatus" to "DARI_PENDING_PAYMENT", "paymentDone" to false, "initiator" to true))
            type == "LEASE_RENEWAL" -> lease(id, user)?.putAll(fromContract(long(body["contractId"]), user, next = true))
            // an amendment, a cancellation (deregistration) or a termination is of the registered lease in its term (a
            // cancellation's or termination's review shows its unit, tenant and rent)
            type in listOf("LEASE_AMENDMENT", "LEASE_CANCELLATION", "LEASE_CLOSURE", "LEASE_TERMINATION_COURT_ORDER") ->
                lease(id, user)?.putAll(fromContract(long(body["contractId"]), user))
            // a new lease's unit(s) come with the contract type of their use (the seeded units are residential),
            // the caller (their owner) as the lessor, and no rent yet; several units (plotIds) are the building's units,
            // one unit is its own plot (whose details and Onwani address the flow loads by it)
            type.startsWith("LEASE_") -> lease(id, user)?.putAll(ownerAsLessor(user) + mapOf("rental" to emptyMap<String, Any?>(),
                "property" to mapOf("propertyId" to long(body["propertyId"]), "contractClassificationType" to "RESIDENTIAL") +
                    (if ((body["plotIds"] as List<*>?).isNullOrEmpty()) mapOf("plotId" to long(body["propertyId"])) else emptyMap())) +
                (body["plotIds"] as List<*>?).orEmpty().mapNotNull(::long).takeIf { it.isNotEmpty() }?.let { plots ->
                    mapOf("multipleUnit" to true, "selectedPlotIds" to plots.map { mapOf("plotId" to it, "buildingClassificationEn" to "Residential Building") })
                }.orEmpty())
            type == "ADD_COMPANY" || type == "UPDATE_COMPANY" -> newCompanyApplication(store, id, user, body)
            type == "ADD_POA" -> newPoaApplication(store, id, user)
            type == "MORTGAGE_MODIFICATION" || type == "MORTGAGE_RELEASE" -> store.modificationMortgages.put(id, long(body["mortgageId"]))
            type.startsWith("PMA_") -> newPmaApplication(store, id, user, body)
        }
        (disputes[id] ?: leases[id] ?: store.pmaApplications[id])?.let { store.madeRecords[id] = it }
        Json.reply(mapOf("result" to mapOf(
            "id" to id, "applicationNumber" to store.madeNumber(id), "propertyId" to long(body["propertyId"]),
            "initiatorEid" to user["eid"], "allottedFeePayable" to (type == "DRC_EXECUTION_STAMP"),
            // an employee application is a draft until checked out (RegistrationRoutes keeps it so)
            "applicationStatus" to if (type == "ADD_COMPANY_EMPLOYEE") "DRAFT" else "INIT", "initiatorUserId" to user["userId"],
        )))
    }
}
