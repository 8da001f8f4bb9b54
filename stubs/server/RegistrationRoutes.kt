// Stands in for the backend endpoints of the add-company and add-employee flows (CompanyService,
// EmployeeServices): each company
// application (made from the licence register's entry, read back by fetch-company in ApplicationsRoutes),
// its details step (kept as the client posts it) and its checkout; each employee application's steps
// (employee, company, properties, permissions) and its checkout; and the licence PDF
// of a professional licence application (DocumentsService; the licence application itself is
// MortgageMusatahaSaleRoutes's .NET record); a professional registration (its basic details, its ThinkProp
// certificates, its documents and checkout); the documents uploaded to an application (kept per
// application, each read back as a PDF naming its file). The look-ups, the trade-licence check (company-exists) and the licence register are
// ProfileRoutes'; the pre-validation of a new company is HomeRoutes' validate.
package server

fun registrationRoutes(store: Store): List<Route> = RegistrationRoutes(store).let {
    val owner = "owner-service/api/v1/"
    listOf(
        Route("POST", owner + "add-company", it::submitCompany),
        Route("GET", owner + "submit/{applicationId}", it::checkoutCompany),
        Route("GET", "document-service/api/v1/document/professional/license/{applicationId}", it::licence),
        Route("POST", "document-service/api/v1/document/upload", it::uploadDocument),
        Route("GET", "document-service/api/v1/document/download", it::downloadDocument),
        Route("GET", owner + "employee/permission", it::permissions),
        Route("POST", owner + "employee/application", it::saveEmployeeStep),
        Route("GET", owner + "employee/application/{applicationId}", it::employeeApplication),
        Route("POST", owner + "employee/application/{applicationId}/checkout", it::checkoutEmployee),
        Route("POST", owner + "employee/application/{applicationId}/checkout-admin", it::checkoutEmployee),
        Route("POST", "dotnet/api/v1/update-customer-data/save", it::saveProfessional),
        Route("POST", "dotnet/api/v1/update-customer-data/ValidateThinkPropbyEID", it::thinkPropCertificates),
        Route("POST", "document-service/api/v1/document/professional/upload", it::uploadProfessionalDocument),
        Route("GET", "document-service/api/v1/document/professional/{applicationId}", it::professionalDocuments),
    )
}

/**
 * A professional registration (UPDATE_CUSTOMER_DATA, initiated through MortgageMusatahaSaleRoutes's .NET route) for the
 * profession the app names by its look-up id: a draft at its basic details.
 */
internal fun initiateProfessional(store: Store, user: Map<String, Any?>, body: Map<String, Any?>): Reply {
    val profession = body["professionId"]?.toString()?.toLongOrNull() ?: return Json.error(400, "400", "professionId missing")
    val id = store.newId()
    val app = mutableMapOf<String, Any?>("userId" to user["userId"], "id" to id, "applicationId" to id,
        "applicationType" to "UPDATE_CUSTOMER_DATA", "basicDetail" to mapOf("applicationId" to id, "professionTypeId" to profession),
        "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to id, "applicationNumber" to "UC-$id",
            "applicationType" to "UPDATE_CUSTOMER_DATA", "applicationStatus" to "DRAFT", "progressStatus" to "DRAFT",
            "canCancel" to true, "initiator" to true, "initiatorName" to user["customerNameEn"],
            "initiatorAdminNameEn" to user["customerNameEn"], "initiatorUserId" to user["userId"]))
    store.professionalApplications[id] = app
    keepMade(store, user, id, "UPDATE_CUSTOMER_DATA", "UC-$id", record = app)
    return professionalReply(app)
}

/** The caller's professional registration named by the path's applicationId (the .NET application read), or null for none. */
internal fun professionalApplication(store: Store, call: Call): Reply? {
    val app = store.professionalApplications[call.params["applicationId"]?.toLongOrNull()] ?: return null
    return store.signedIn(call) { userId -> if (app["userId"] != userId) Json.error(404, "404", "Application not found") else professionalReply(app) }
}

/**
 * Checkout of the caller's professional registration (CheckoutApplicationRequest), or null for another
 * application: its municipality and its profession's documents must be in; it then waits for the DMT's review.
 */
internal fun checkoutProfessional(store: Store, call: Call): Reply? {
    val app = store.professionalApplications[call.jsonObject()["applicationId"]?.toString()?.toLongOrNull()] ?: return null
    return store.signedIn(call) { userId ->
        if (app["userId"] != userId) return@signedIn Json.error(404, "404", "Application not found")
        val basic = app["basicDetail"] as Map<*, *>
        val uploaded = (app["documents"] as List<Map<String, Any?>>?).orEmpty().map { it["documentType"] }
        val missing = listOfNotNull("municipality".takeIf { basic["municipalityId"] == null }) +
            professionDocuments[basic["professionTypeId"]].orEmpty().filter { it !in uploaded }
        if (missing.isNotEmpty()) return@signedIn Json.error(400, "400", "Missing: ${missing.joinToString()}")
        (app["applicationDetails"] as MutableMap<String, Any?>).putAll(mapOf("applicationStatus" to "DMT_REVIEW",
            "progressStatus" to "IN_PROGRESS", "canCancel" to false))
        Json.reply(mapOf("result" to null))
    }
}

/** The documents a registration needs, by profession look-up id (the types PoaRoutes offers). */
private val professionDocuments = mapOf(1002L to listOf("POST_GRADUATION_CERTIFICATE", "POLICE_CLEARANCE_CERTIFICATE"),
    1003L to listOf("POLICE_CLEARANCE_CERTIFICATE"), 1015L to listOf("EXPERT_LICENSE"))

/** ProfessionalApplicationDetails as kept; its documents are read through their own route. */
private fun professionalReply(app: Map<String, Any?>) = Json.reply(mapOf("result" to app - "userId" - "documents"))

/**
 * A company registration or update made by the app (POST workflow-service application, DisputeLeaseRoutes): its
 * details start from the licence register's entry for the licence it was made for, if any.
 */
internal fun newCompanyApplication(store: Store, id: Long, user: Map<String, Any?>, body: Map<String, Any?>) {
    // an update names no licence: it is of the company the caller acts for
    val acting = (user["companyUserSubTypes"] as List<*>?)?.map { it as Map<*, *> }?.find { it["selected"] == true }
        ?.takeIf { body["applicationType"] == "UPDATE_COMPANY" }
    val licence = body["licenseNumber"] as String? ?: acting?.get("tradeLicenseNumber") as String?
    val source = (body["licenseSourceId"] as Number?)?.toLong() ?: acting?.get("licenseSourceId")?.toString()?.toLongOrNull()
    store.companyApplications[id] = mutableMapOf(
        "userId" to user["userId"], "applicationType" to body["applicationType"], "status" to "DRAFT",
        "companyDetail" to (licenceRegister[licence] ?: emptyMap()) + mapOf("tradeLicenseNumber" to licence, "licenseSourceId" to source),
    )
}

/** AddCompanyResponse of a company registration made by the app. */
internal fun companyApplicationReply(id: Long, company: Map<String, Any?>) = Json.reply(mapOf("result" to mapOf(
    "applicationId" to id,
    "companyDetail" to company["companyDetail"],
    "applicationDetails" to mapOf("applicationId" to id, "applicationNumber" to "AC-$id",
        "applicationType" to company["applicationType"], "applicationStatus" to company["status"], "canCancel" to true,
        "initiator" to true),
)))

private class RegistrationRoutes(val store: Store) {

    /**
     * A call made for a user: a guest token is refused (401) as the server does, so the app refreshes its
     * user token and retries.
     */
    fun signedInUser(call: Call, handle: (Long) -> Reply) = store.signedIn(call) {
        if (it == Store.GUEST) Json.error(401, "401", "Unauthorized") else handle(it)
    }

    /** Company applications by id: the caller, the details posted by the details step, the status. */
    val companies = store.companyApplications

    init {
        // Sara's drafts (ApplicationsRoutes lists them): Falcon Trading's registration with a new e-mail saved, and
        // her registration as a broker employee with its municipality saved.
        companies[7091L] = mutableMapOf("userId" to 1002L, "applicationType" to "ADD_COMPANY", "status" to "DRAFT",
            "companyDetail" to licenceRegister.getValue("CN-7654321") + ("companyEmail" to "office@falcontrading.example"))
        store.professionalApplications[7094L] = mutableMapOf("userId" to 1002L, "id" to 7094L, "applicationId" to 7094L,
            "applicationType" to "UPDATE_CUSTOMER_DATA", "userProfessionTypeEn" to "Broker employee",
            "basicDetail" to mapOf("applicationId" to 7094L, "professionTypeId" to 1003L, "municipalityId" to 2L),
            "applicationDetails" to mutableMapOf<String, Any?>("applicationId" to 7094L, "applicationNumber" to "UC-7094",
                "applicationType" to "UPDATE_CUSTOMER_DATA", "applicationStatus" to "DRAFT", "progressStatus" to "DRAFT",
                "canCancel" to true, "initiator" to true, "initiatorName" to "Sara Khalid",
                "initiatorAdminNameEn" to "Sara Khalid", "initiatorUserId" to 1002L))
    }

    /** Keeps the posted details; a trade licence number is required. */
    fun submitCompany(call: Call) = signedInUser(call) { userId ->
        val body = call.jsonObject()
        val id = (body["applicationId"] as Number?)?.toLong() ?: return@signedInUser Json.error(400, "400", "applicationId is required")
        val detail = body["companyDetail"] as Map<*, *>? ?: return@signedInUser Json.error(400, "400", "companyDetail is required")
        val known = companies[id]
        if (known != null && known["userId"] != userId) return@signedInUser Json.error(404, "404", "Application $id not found")
        if ((detail["tradeLicenseNumber"] as String?).isNullOrBlank())
            return@signedInUser Json.error(400, "400", "The trade licence number is required")
        companies.getOrPut(id) { mutableMapOf("userId" to userId, "status" to "DRAFT") }.apply {
            put("companyDetail", detail)
            put("detailsSubmitted", true)
        }
        Json.reply(mapOf("result" to body))
    }

    /** Submits the caller's company application once its details and its trade licence copy are in. */
    fun checkoutCompany(call: Call) = signedInUser(call) { userId ->
        val id = call.params["applicationId"]!!.toLong()
        val company = companies[id]?.takeIf { it["userId"] == userId && it["detailsSubmitted"] == true }
            ?: return@signedInUser Json.error(400, "400", "The company details of application $id are missing")
        if (documents[id].orEmpty().none { it["type"] == "LICENSE" })
            return@signedInUser Json.error(400, "400", "The trade licence copy of application $id is missing")
        company["status"] = "SUBMITTED"
        Json.reply(mapOf("result" to mapOf("applicationId" to id, "status" to "SUBMITTED")))
    }

    /** The permissions an employee can be given (PermissionGroupsResponse): groups of services, each with its steps. */
    fun permissions(call: Call) = store.signedIn(call) {
        fun step(id: Long, en: String) = mapOf("stepId" to id, "stepNameE" to en, "stepNameA" to en)
        Json.reply(mapOf("result" to mapOf("groupPermissions" to listOf(
            mapOf("groupId" to 1L, "groupNameEn" to "Leasing", "groupNameAr" to "Leasing", "permissionList" to listOf(
                mapOf("serviceId" to 11L, "serviceNameEn" to "Lease registration", "serviceNameAr" to null,
                    "stepPermissionList" to listOf(step(111L, "Create"), step(112L, "Pay"))))),
        ))))
    }

    /** Employee applications by id: the caller, each step's data as posted (AddEmployeeRequest), the status. */
    val employeeApplications = mutableMapOf<Long, MutableMap<String, Any?>>(
        // Ahmed's request, as his company's admin, to add Sara as its employee, submitted (AE-7081 in ApplicationsRoutes).
        7081L to mutableMapOf("userId" to 1001L, "status" to "SUBMITTED",
            "employeeDetailDTO" to mapOf("unified" to "300400", "nameEn" to "Sara Khalid", "email" to "sara@company.example",
                "phoneNumber" to "971507654321", "userRole" to "EMPLOYEE"),
            "companyDetailDTO" to mapOf("tradeLicenseNumber" to "CN-1234567", "nameEn" to "Saeed Properties LLC"),
            "permissionIds" to listOf(111L)),
        // Sara's draft request to add Ahmed to her bank as an employee (AE-7093): the employee step saved.
        7093L to mutableMapOf("userId" to 1002L, "status" to "DRAFT",
            "employeeDetailDTO" to mapOf("unified" to "100200", "nameEn" to "Ahmed Saeed", "email" to "ahmed@emiratesbank.example",
                "phoneNumber" to "971501234567", "userRole" to "EMPLOYEE"),
            "companyDetailDTO" to mapOf("tradeLicenseNumber" to "CN-3010", "nameEn" to "Emirates Bank")),
    )

    /** Keeps one step (key employeeDetail, companyDetail, property or permission); an employee needs an EID or unified number. */
    fun saveEmployeeStep(call: Call) = signedInUser(call) { userId ->
        val body = call.jsonObject()
        val id = (body["applicationId"] as Number?)?.toLong() ?: return@signedInUser Json.error(400, "400", "applicationId is required")
        val app = employeeApplications.getOrPut(id) { mutableMapOf("userId" to userId, "status" to "DRAFT") }
        if (app["userId"] != userId) return@signedInUser Json.error(404, "404", "Application $id not found")
        when (body["key"]) {
            "employeeDetail" -> {
                val employee = body["employeeDetailDTO"] as Map<*, *>?
                if ((employee?.get("eid") ?: employee?.get("unified"))?.toString().isNullOrBlank())
                    return@signedInUser Json.error(400, "400", "The employee's Emirates ID is required")
                app["employeeDetailDTO"] = employee
            }
            "companyDetail" -> app["companyDetailDTO"] = body["companyDetailDTO"]
            "property" -> app["plotIds"] = body["plotIds"]
            "permission" -> app["permissionIds"] = body["permissionIds"]
            else -> return@signedInUser Json.error(400, "400", "Unknown step ${body["key"]}")
        }
        Json.reply(mapOf("result" to null))
    }

    /** AddEmployeeApplicationDetails of the caller's employee application. */
    fun employeeApplication(call: Call) = signedInUser(call) { userId ->
        val id = call.params["applicationId"]!!.toLong()
        val app = employeeApplications[id]?.takeIf { it["userId"] == userId } ?: return@signedInUser Json.error(404, "404", "Application $id not found")
        Json.reply(mapOf("result" to mapOf(
            "applicationId" to id, "key" to null,
            "applicationDetails" to mapOf("applicationId" to id, "applicationNumber" to "AE-$id",
                "applicationType" to "ADD_COMPANY_EMPLOYEE", "applicationStatus" to app["status"],
                "initiatorName" to store.user(userId)?.get("customerNameEn"), "initiatorNameAr" to store.user(userId)?.get("customerNameAr")),
            "employeeDetailDTO" to app["employeeDetailDTO"], "companyDetailDTO" to app["companyDetailDTO"],
            "plotIds" to app["plotIds"], "permissionIds" to app["permissionIds"],
        )))
    }

    /** Submits the caller's employee application once the employee is in. */
    fun checkoutEmployee(call: Call) = signedInUser(call) { userId ->
        val id = call.params["applicationId"]!!.toLong()
        val app = employeeApplications[id]?.takeIf { it["userId"] == userId && it["employeeDetailDTO"] != null }
            ?: return@signedInUser Json.error(400, "400", "The employee of application $id is missing")
        app["status"] = "SUBMITTED"
        Json.reply(mapOf("result" to "SUBMITTED"))
    }

    /** Documents uploaded to each application (DocumentUploadResponse), by application id. */
    val documents = store.uploadedDocuments

    /** Keeps a multipart upload's file name, document type and party (the user sent, else the uploader) for its application. */
    fun uploadDocument(call: Call) = signedInUser(call) { userId ->
        val id = call.query["applicationId"]?.toLongOrNull() ?: return@signedInUser Json.error(400, "400", "applicationId is required")
        val name = Regex("filename=\"([^\"]+)\"").find(call.body)?.groupValues?.get(1)
            ?: return@signedInUser Json.error(400, "400", "The file is missing")
        val document = mapOf("fileName" to name, "type" to call.query["documentType"], "subType" to call.query["subType"],
            "applicationType" to call.query["applicationType"], "applicationId" to id,
            "companyId" to call.query["companyId"]?.toLongOrNull(), "userId" to (call.query["userId"]?.toLongOrNull() ?: userId))
        documents.getOrPut(id) { mutableListOf() }.add(document)
        // A sale's attorney document (sub type REP_<userId>_<ownerId>) makes that user the owner's representative, kept
        // where the sale's details answer them (SellApplicationRepresentativeResponse) and its removal looks.
        val sale = store.madeRecords[id]?.get("application") as MutableMap<String, Any?>?
        val rep = call.query["userId"]?.toLongOrNull()?.let(store::user)
        val ownerId = call.query["ownerId"]?.toLongOrNull()
        if (sale != null && rep != null && ownerId != null && call.query["subType"].orEmpty().startsWith("REP_")) {
            val reps = (sale["representativeDetails"] as List<Map<String, Any?>>?).orEmpty()
            if (reps.none { it["ownerId"] == ownerId }) sale["representativeDetails"] = reps + mapOf("ownerId" to ownerId,
                "representatives" to listOf(mapOf("unified" to rep["unifiedNumber"], "eid" to rep["eid"])))
        }
        Json.reply(mapOf("result" to document))
    }

    /** A document uploaded to an application (by its type and subtype), as a one-page PDF naming its file. */
    fun downloadDocument(call: Call) = signedInUser(call) { _ ->
        val id = call.query["applicationId"]?.toLongOrNull()
        val subType = call.query["subType"]?.takeIf { it.isNotEmpty() }
        val document = documents[id].orEmpty().lastOrNull { it["type"] == call.query["documentType"] && (subType == null || it["subType"] == subType) }
            ?: return@signedInUser Json.error(404, "404", "Document not found")
        pdf("Document ${document["fileName"]} of application $id")
    }

    /** The licence types the app downloads (ApplicationType.getDownloadLicenseTypeKey). */
    val licenceTypes = setOf("broker-individual", "broker-employee", "broker-company", "auctioneer-company",
        "auctioneer-employee", "evaluator-company", "evaluator-employee", "primary-developer", "secondary-developer",
        "account-trustee", "surveyor-company", "surveyor-employee")

    /** The caller's licence for the application, as a one-page PDF naming the holder and the application. */
    fun licence(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]!!.toLong()
        val type = call.query["type"]
        if (type !in licenceTypes) return@signedInUser Json.error(400, "400", "Unknown licence type $type")
        pdf("Licence $type for application $id, holder ${user["customerNameEn"]}")
    }

    /** The caller's professional registration named by [id], or null. */
    fun professional(id: Any?, userId: Long) =
        store.professionalApplications[id?.toString()?.toDoubleOrNull()?.toLong()]?.takeIf { it["userId"] == userId }

    /** Keeps the basic details (UpdateCustomerRequest) and the ThinkProp certificate sent with them; a municipality is required. */
    fun saveProfessional(call: Call) = signedInUser(call) { userId ->
        val body = call.jsonObject()
        val app = professional(body["applicationId"], userId) ?: return@signedInUser Json.error(404, "404", "Application not found")
        val basic = body["basicDetail"] as Map<*, *>? ?: return@signedInUser Json.error(400, "400", "basicDetail is required")
        val municipality = (basic["municipalityId"] as Number?)?.toLong() ?: return@signedInUser Json.error(400, "400", "The municipality is required")
        app["basicDetail"] = (app["basicDetail"] as Map<*, *>) + mapOf("municipalityId" to municipality,
            "companyName" to basic["companyName"], "professionClassificationId" to (basic["professionClassificationId"] as Number?)?.toLong())
        app["thinkPropDetails"] = body["thinkPropDetails"]
        professionalReply(app)
    }

    /**
     * The caller's ThinkProp certificates of the profession asked for (ValidateThinkPropRequest), from the seed's
     * register, as a ThinkPropContainer (not in the RemoteResponse envelope); none for another person's EID.
     */
    fun thinkPropCertificates(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val eid = "${user["eid"]}".filter(Char::isDigit)
        val data = store.thinkPropCertificates.filter {
            "${it["eID"]}".filter(Char::isDigit) == eid && "${body["emId"]}".filter(Char::isDigit) == eid &&
                it["certificateType"] == body["professionType"]
        }
        Json.reply(mapOf("code" to 200, "responseMessage" to "Success", "data" to data))
    }

    /** A multipart part's text value, or null when the part is not sent. */
    fun part(call: Call, name: String) =
        Regex("name=\"$name\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").find(call.body)?.groupValues?.get(1)

    /** Keeps a professional document (its file name, type, reference number and dates) on the caller's registration. */
    fun uploadProfessionalDocument(call: Call) = signedInUser(call) { userId ->
        val app = professional(part(call, "applicationId"), userId) ?: return@signedInUser Json.error(404, "404", "Application not found")
        val name = Regex("filename=\"([^\"]+)\"").find(call.body)?.groupValues?.get(1)
            ?: return@signedInUser Json.error(400, "400", "The file is missing")
        val document = mapOf("fileName" to name, "documentType" to part(call, "documentType"), "documentSubType" to part(call, "subType"),
            "applicationType" to part(call, "applicationType"), "applicationId" to app["applicationId"],
            "referenceNumber" to part(call, "referenceNumber"), "expiryDate" to part(call, "expiryDate"),
            "issueDate" to part(call, "registrationDate"), "status" to "PENDING")
        (app.getOrPut("documents") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>).add(document)
        Json.reply(mapOf("result" to document))
    }

    /** The documents uploaded to the caller's registration (ProfessionalDocumentUploadResponse). */
    fun professionalDocuments(call: Call) = signedInUser(call) { userId ->
        val app = professional(call.params["applicationId"], userId) ?: return@signedInUser Json.error(404, "404", "Application not found")
        Json.reply(mapOf("result" to (app["documents"] ?: emptyList<Any>())))
    }
}
