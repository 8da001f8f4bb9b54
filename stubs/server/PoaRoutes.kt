// Stands in for the backend endpoints of the register-a-POA flow (POAService and the look-ups it reads): the
// POA types and each type's classifications, the nationalities (countries), a non-resident party found by
// passport (the add-party screen's search); each POA application made by the app (POST workflow-service
// application, DisputeLeaseRoutes) with the POA details its first step posts, its parties (added and removed)
// and its checkout; the POAs registered at the Abu Dhabi court, by number. The cities are ApplicationsRoutes'.
// Also the profession types look-up of the licence screen and the professional registration.
package server

fun poaRoutes(store: Store): List<Route> = PoaRoutes(store).let {
    val owner = "owner-service/api/v1/"
    listOf(
        Route("GET", "lease-service/api/v1/lookup/poa-types", it::poaTypes),
        Route("GET", "lease-service/api/v1/lookup/poa-classification-types", it::classifications),
        Route("GET", "authentication-service/api/v1/lookup/nationalities", it::nationalities),
        Route("POST", owner + "add-poa", it::addPoaDetails),
        Route("GET", owner + "non-resident-user", it::nonResident),
        Route("POST", owner + "add-party", it::addParty),
        Route("DELETE", owner + "poa/{applicationId}/party/{partyId}", it::removeParty),
        Route("POST", owner + "checkout/{applicationId}", it::checkout),
        Route("GET", owner + "poa/poa-details/{poaNumber}", it::courtPoa),
        Route("GET", "dotnet/api/v1/lookup/profession-type", it::professionTypes),
    )
}

/** A POA application made by the app: the caller, its POA details, its parties, its status. */
internal fun newPoaApplication(store: Store, id: Long, user: Map<String, Any?>) {
    store.poaApplications[id] = mutableMapOf("userId" to user["userId"], "status" to "DRAFT", "poaDetails" to null,
        "parties" to mutableListOf<Map<String, Any?>>())
}

/** AddPOAApplicationResponse of a POA application of the store: its details as posted, its parties as the users they name. */
@Suppress("UNCHECKED_CAST")
internal fun poaApplicationReply(store: Store, id: Long, app: Map<String, Any?>): Reply {
    fun parties(side: String) = (app["parties"] as List<Map<String, Any?>>).filter { it["partyType"] == side }.map { party ->
        val userId = (party["userId"] as Number?)?.toLong()
        val user = userId?.let { store.user(it) }
        mapOf("id" to party["id"], "userId" to userId, "companyId" to party["companyId"], "poaPartyType" to side,
            "nameEn" to user?.get("customerNameEn"), "nameAr" to user?.get("customerNameAr"), "eid" to user?.get("eid"),
            "unifiedNo" to user?.get("unifiedNumber"), "passportNumber" to user?.get("passportNumber"),
            "email" to user?.get("emailAddress"), "mobileNumber" to user?.get("mobileNumber"))
    }
    return Json.reply(mapOf("result" to mapOf(
        "applicationId" to id,
        "poaDetailDTO" to app["poaDetails"],
        "poaPartyResponseDTO" to mapOf("firstParties" to parties("FIRST_PARTY"), "secondParties" to parties("SECOND_PARTY")),
        "applicationDetails" to mapOf("applicationId" to id, "applicationNumber" to (store.madeNumber(id) ?: "AP-$id"), "applicationType" to "ADD_POA",
            "applicationStatus" to app["status"], "progressStatus" to app["status"], "canCancel" to true, "initiator" to true),
    )))
}

private class PoaRoutes(val store: Store) {

    init {
        // Sara's draft (ApplicationsRoutes lists it as AP-7017): she applies for John Resident, the principal;
        // the details step was saved, no attorney yet.
        val today = java.time.LocalDate.now()
        store.poaApplications[7017L] = mutableMapOf("userId" to 1002L, "status" to "DRAFT", "poaDetails" to mapOf(
            "poaNumber" to "5566", "poaType" to "1034", "poaClassification" to "COMPANY_SIGNATORY", "poaSource" to "Inside_UAE",
            "applicantType" to "THIRD_PARTY", "startDate" to "${today.minusMonths(1)}", "endDate" to "${today.plusYears(1)}",
            "cityId" to 1L, "countryId" to null, "attestationNumber" to null,
        ), "parties" to mutableListOf<Map<String, Any?>>(mapOf("id" to store.newId(), "userId" to 1003L, "partyType" to "FIRST_PARTY")))
    }

    /** POA types and classifications are both POATypeLookup: the key is their classificationConst. */
    val poaTypes = listOf(
        mapOf("id" to 1L, "classificationConst" to "1028", "nameEn" to "Agency", "nameAr" to null),
        mapOf("id" to 2L, "classificationConst" to "1034", "nameEn" to "Company signatory", "nameAr" to null),
    )

    /**
     * The classifications of each POA type (by its key), each key with its name; the app asks for documents by
     * classification, and only for OTHERS (optional) for one it has no rule for (COMPANY_SIGNATORY).
     */
    val classifications = mapOf(
        "1028" to listOf("AGENCY_GENERAL_POA" to "General agency POA", "AGENCY_PRIVATE_POA" to "Private agency POA"),
        "1034" to listOf("COMPANY_GENERAL_POA" to "General company POA", "COMPANY_PRIVATE_POA" to "Private company POA",
            "COMPANY_SIGNATORY" to "Company signatory"),
    )

    /** The nationalities (countries) under their wire names (CountryLookup). */
    val nationalities = listOf(
        mapOf("nationalityid" to 1L, "nationalitynameEn" to "United Arab Emirates", "nationalitynameAr" to null),
        mapOf("nationalityid" to 2L, "nationalitynameEn" to "Jordan", "nationalitynameAr" to null),
    )

    /** The POAs registered at the Abu Dhabi court, by number. */
    val courtPoas = mapOf(
        "7788" to mapOf("poaNumber" to "7788", "poaTypeConst" to "1028", "poaClassificationConst" to "AGENCY_GENERAL_POA"),
    )

    fun poaTypes(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to poaTypes)) }

    /** The profession types (ProfessionTypeLookup) a licence and the professional registration name, by id. */
    fun professionTypes(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to listOf(1002L to "Broker", 1003L to "BrokerEmployee", 1015L to "Expert").map { (id, const) ->
            mapOf("id" to id, "professionTypeConst" to const, "professionTypeNameE" to const.replace("Employee", " employee"),
                "professionTypeNameA" to null, "companyWorkflowId" to 1L, "elmsProfessionTypeId" to id, "active" to true, "permissionId" to 1L)
        }))
    }

    /** A court POA by its number (the app checks it before its details are entered); unknown -> 404. */
    fun courtPoa(call: Call) = store.signedIn(call) {
        val number = call.params["poaNumber"]
        courtPoas[number]?.let { Json.reply(mapOf("result" to it)) } ?: Json.error(404, "404", "POA $number not found")
    }

    /**
     * The classifications of the POA type asked for (poaType); an unknown type has none. Their ids are unique across
     * the types (the type's key and the item's number), as the app keeps all types' classifications in one table by id.
     */
    fun classifications(call: Call) = store.signedIn(call) {
        val type = call.query["poaType"]
        Json.reply(mapOf("result" to classifications[type].orEmpty().mapIndexed { i, (key, name) ->
            mapOf("id" to "$type${i + 1}".toLong(), "poaType" to type, "classificationConst" to key, "nameEn" to name, "nameAr" to null)
        }))
    }

    fun nationalities(call: Call) = store.signedIn(call) { Json.reply(mapOf("nationalities" to nationalities)) }

    /** A non-resident party (the add-party screen's search) by passport number, answered with the nationality asked for; unknown -> 404. */
    fun nonResident(call: Call) = store.signedIn(call) {
        val user = store.users.find { it["passportNumber"] != null && it["passportNumber"] == call.query["passport"] }
            ?: return@signedIn Json.error(404, "404", "User not found")
        val nationality = nationalities.find { "${it["nationalityid"]}" == call.query["nationalityId"] }
        Json.reply(mapOf("result" to mapOf("userId" to user["userId"], "nameEn" to user["customerNameEn"],
            "nameAr" to user["customerNameAr"], "passportNumber" to user["passportNumber"], "email" to user["emailAddress"],
            "phoneNumber" to user["mobileNumber"], "nationalityId" to nationality?.get("nationalityid")?.toString()?.toInt(),
            "nationalityEn" to nationality?.get("nationalitynameEn"))))
    }

    /** The caller's POA application of [id], or a 404 reply. */
    private fun withApp(call: Call, id: Any?, handle: (MutableMap<String, Any?>) -> Reply) = store.signedInUser(call) { user ->
        val app = ((id as? Number)?.toLong() ?: id?.toString()?.toLongOrNull())?.let { store.poaApplications[it] }
        if (app == null || app["userId"] != user["userId"]) Json.error(404, "404", "POA application $id not found")
        else handle(app)
    }

    /** The first step's POA details (AddPoaDetailsRequest), kept as posted; a POA without a type is refused. */
    fun addPoaDetails(call: Call): Reply {
        val body = call.jsonObject()
        return withApp(call, body["applicationId"]) { app ->
            val info = body["poaDetailDTO"] as Map<String, Any?>?
            if (info?.get("poaType") == null) return@withApp Json.error(400, "400", "poaType missing")
            app["poaDetails"] = info
            Json.reply(mapOf("result" to null))
        }
    }

    /** A party (AddPartyRequest: a user or a company, first or second party); answers its party id. */
    fun addParty(call: Call): Reply {
        val body = call.jsonObject()
        return withApp(call, body["applicationId"]) { app ->
            val id = store.newId()
            (app["parties"] as MutableList<Map<String, Any?>>) += mapOf("id" to id, "userId" to body["userId"],
                "companyId" to body["companyId"], "partyType" to body["partyType"])
            Json.reply(mapOf("result" to mapOf("id" to id)))
        }
    }

    fun removeParty(call: Call) = withApp(call, call.params["applicationId"]) { app ->
        val removed = (app["parties"] as MutableList<Map<String, Any?>>).removeIf { "${it["id"]}" == call.params["partyId"] }
        if (removed) Json.reply(mapOf("result" to null)) else Json.error(404, "404", "Party ${call.params["partyId"]} not found")
    }

    /** Submits the application: it needs its POA details, a first party (the principal) and a second (the attorney). */
    fun checkout(call: Call) = withApp(call, call.params["applicationId"]) { app ->
        val sides = (app["parties"] as List<Map<String, Any?>>).map { it["partyType"] }
        if (app["poaDetails"] == null || "FIRST_PARTY" !in sides || "SECOND_PARTY" !in sides)
            Json.error(400, "400", "POA details and both parties are needed")
        else {
            app["status"] = "SUBMITTED"
            Json.reply(mapOf("result" to null))
        }
    }
}
