// Stands in for the backend endpoints of the applications manager and the screens it opens
// (ApplicationsService, TaskService mark-read, LookUpService application types, EtisalatService):
// the caller's applications page, filtered and searched; one application's details, history and payment
// receipts (ApplicationReviewService, DocumentsService) for the details screen; marking a task read; the application-type
// lookup the filters offer; the Etisalat lead an offer selection creates; and the company details of a
// returned company registration or power of attorney, which the resubmission screen reads (CompanyService,
// POAService); a requested certificate and its generation (the certificate confirmation screen).
package server

fun applicationsRoutes(store: Store): List<Route> = ApplicationsRoutes(store).let {
    listOf(
        Route("POST", "workflow-service/api/v1/application/search", it::search),
        Route("PUT", "workflow-service/api/v1/task/mark-read/{task_id}", it::markRead),
        Route("GET", "workflow-service/api/v1/application/lookup/application-type", it::applicationTypes),
        Route("POST", "lease-service/api/v1/etisalat/lead", it::etisalatLead),
        Route("GET", "owner-service/api/v1/fetch-company/{applicationId}", it::companyApplication),
        Route("GET", "owner-service/api/v1/fetch-poa/{applicationId}", it::poaApplication),
        Route("GET", "workflow-service/api/v1/application/{applicationId}", it::applicationDetails),
        Route("GET", "workflow-service/api/v1/application-history/application/{applicationId}", it::history),
        Route("GET", "document-service/api/v1/document/payment-receipt/{applicationId}", it::paymentReceipts),
        Route("GET", "authentication-service/api/v1/lookup/cities", it::cities),
        Route("POST", "workflow-service/api/v1/application/properties", it::applicationProperties),
        Route("GET", "workflow-service/api/v1/task/search", it::applicationTasks),
        Route("POST", "lease-service/api/v1_1/application/tenant-approval", it::tenantApproval),
        Route("POST", "document-service/api/v1/document/certificate/{applicationId}/generate", it::generateCertificate),
        Route("GET", "document-service/api/v1/document/certificate/{applicationId}", it::certificate),
    )
}

/**
 * A certificate request (InitCertificateRequest: its type and ELMS property), kept as waiting for its
 * certificate; the reply is the CertificateApplicationResponse the confirmation screen reads.
 */
internal fun newCertificateApplication(store: Store, id: Long, user: Map<String, Any?>, body: Map<String, Any?>): Reply {
    val app = mutableMapOf<String, Any?>(
        "id" to id, "applicationNumber" to store.madeNumber(id), "applicationType" to body["applicationType"],
        "workflowKey" to body["applicationType"], "source" to "MOBILE", "userId" to user["userId"],
        "elmsPropertyId" to (body["elmsPropertyId"] as Number?)?.toLong(), "applicationStatus" to "GENERATE_CERTIFICATE",
        "progressStatus" to "IN_PROGRESS", "initiatorName" to user["customerNameEn"], "initiator" to true,
    )
    store.certificateApplications[id] = app
    return Json.reply(mapOf("result" to app - "userId"))
}

/** An application's row as the applications page and the details screen read it (also made by DisputeLeaseRoutes). */
internal fun application(
    id: Long, userId: Long, type: String, number: String, step: String, progress: String,
    initiator: String, date: String, propertyId: Long? = null,
) = mutableMapOf<String, Any?>(
    "id" to "$id", "userId" to userId, "applicationType" to type, "applicationNumber" to number,
    "applicationStatus" to step, "progressStatus" to progress, "initiatorName" to initiator,
    "initiatorNameAr" to null, "submittedDate" to date, "updateTimestamp" to date, "propertyId" to propertyId,
    "multipleUnit" to false, "flowType" to null, "currentAssigneeCompanyId" to null,
)

/** The number prefix of each application type the seeded applications number otherwise than by the type's first three letters. */
internal val numberPrefixes = mapOf("LEASE_REGISTRATION" to "LR", "LEASE_RENEWAL" to "LR", "LEASE_TERMINATION_COURT_ORDER" to "LT",
    "SELL_PURCHASE" to "SP", "CERT_PROP_OWNERSHIP" to "CO", "ADD_COMPANY" to "AC", "ADD_COMPANY_EMPLOYEE" to "AE", "ADD_POA" to "AP",
    "WAIVER_MUSATAHA" to "WM", "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT" to "RP", "REQUEST_LICENCE_BROKER_INDIVIDUAL" to "BL",
    "MUSATAHA_CONTRACT_REGISTRATION" to "MU", "LONG_LEASE_TO_MUSATAHA" to "LL", "RENT_FEE_COLLECTION" to "RF",
    "MORTGAGE_REGISTRATION_LAND" to "MR", "MORTGAGE_MODIFICATION" to "MMD", "MORTGAGE_RELEASE" to "MRL",
    "REQUEST_VALUATION_CERTIFICATE_LAND" to "VC", "UPDATE_CUSTOMER_DATA" to "UC")

/** Keeps an application the caller made in the app among their applications (the applications page lists it). */
internal fun keepMade(store: Store, user: Map<String, Any?>, id: Long, type: String, number: String, progress: String = "DRAFT",
    propertyId: Long? = null, record: Map<String, Any?>? = null) = application(id, user["userId"] as Long, type, number, "INIT", progress,
    user["customerNameEn"] as String, java.time.LocalDate.now().toString(), propertyId).also {
    store.madeApplications += it
    record?.let { store.madeRecords[id] = it }
}

private class ApplicationsRoutes(val store: Store) {

    /** The seeded users' applications: the ones their tasks point at, plus a draft and a certificate. */
    val applications = mutableListOf(
        application(7001, 1001, "LEASE_REGISTRATION", "LR-7001", "TENANT_APPROVAL", "IN_PROGRESS", "Sara Khalid", "2026-12-01", 5003),
        application(7002, 1001, "SELL_PURCHASE", "SP-7002", "SELLER_APPROVAL", "IN_PROGRESS", "John Resident", "2026-12-08", 5001),
        application(7003, 1001, "LEASE_REGISTRATION", "LR-7003", "DOWNLOAD_CONTRACT", "COMPLETED", "Sara Khalid", "2026-11-20", 5003),
        application(7006, 1001, "LEASE_RENEWAL", "LR-7006", "INIT", "DRAFT", "Ahmed Saeed", "2026-12-11", 5003),
        application(7007, 1001, "CERT_PROP_OWNERSHIP", "CO-7007", "GENERATE_CERTIFICATE", "COMPLETED", "Sara Khalid", "2026-12-05", 5003),
        application(7005, 1003, "SELL_PURCHASE", "SP-7005", "BUYER_APPROVAL", "IN_PROGRESS", "Ahmed Saeed", "2026-12-12", 5005),
        application(7008, 1001, "ADD_COMPANY", "AC-7008", "RETURN_TO_APPLICANT", "RETURNED", "Sara Khalid", "2026-12-09"),
        application(7009, 1001, "ADD_POA", "AP-7009", "RETURN_TO_APPLICANT", "RETURNED", "Sara Khalid", "2026-11-10"),
        // Sara's POA draft (its POA and parties: PoaRoutes' application 7017 in the store).
        application(7017, 1002, "ADD_POA", "AP-7017", "INIT", "DRAFT", "Sara Khalid", "2026-12-07"),
        // Sara's (user 1002) leases waiting for her approval as the tenant: one to approve, one to reject.
        application(7011, 1002, "LEASE_REGISTRATION", "LR-7011", "TENANT_APPROVAL", "IN_PROGRESS", "Ahmed Saeed", "2026-12-13", 5003),
        application(7012, 1002, "LEASE_REGISTRATION", "LR-7012", "TENANT_APPROVAL", "IN_PROGRESS", "Ahmed Saeed", "2026-12-14", 5003),
        // Sara's waiver of her Musataha right (its details come from MortgageMusatahaSaleRoutes's waiver routes).
        application(7013, 1002, "WAIVER_MUSATAHA", "WM-7013", "BUYER_APPROVAL", "IN_PROGRESS", "Sara Khalid", "2026-12-02"),
        // Sara's project launch permit under review (its details: MortgageMusatahaSaleRoutes's .NET application 7014).
        application(7014, 1002, "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT", "RP-7014", "DMT_REVIEW", "IN_PROGRESS", "Sara Khalid", "2026-12-03"),
        // Sara's broker licence request under review (its details: MortgageMusatahaSaleRoutes's .NET application 7015).
        application(7015, 1002, "REQUEST_LICENCE_BROKER_INDIVIDUAL", "BL-7015", "DMT_REVIEW", "IN_PROGRESS", "Sara Khalid", "2026-12-04"),
        // Sara's Musataha contract registration under review (its details: MortgageMusatahaSaleRoutes's .NET application 7041).
        application(7041, 1002, "MUSATAHA_CONTRACT_REGISTRATION", "MU-7041", "DMT_REVIEW", "IN_PROGRESS", "Sara Khalid", "2026-12-06"),
        // Sara's long lease to Musataha conversion under review (its details: MortgageMusatahaSaleRoutes's application 7031).
        application(7031, 1002, "LONG_LEASE_TO_MUSATAHA", "LL-7031", "DMT_REVIEW", "IN_PROGRESS", "Sara Khalid", "2026-12-05"),
        // Sara's rent payment on her Musataha's land, checked out (its details: MortgageMusatahaSaleRoutes's rent application 7051).
        application(7051, 1002, "RENT_FEE_COLLECTION", "RF-7051", "DARI_PENDING_PAYMENT", "IN_PROGRESS", "Sara Khalid", "2026-12-07", 5001),
        // Sara's mortgage with its bank's details entered, at the checker (its details: MortgageMusatahaSaleRoutes's application 7061).
        application(7061, 1002, "MORTGAGE_REGISTRATION_LAND", "MR-7061", "CHECKER_APPROVAL", "IN_PROGRESS", "Sara Khalid", "2026-12-08", 5001),
        // Sara's rent dispute against Ahmed, waiting for the parties (its details: DisputeLeaseRoutes' dispute 7062).
        application(7062, 1002, "DRC_REGISTRATION", "DRC-7062", "PARTIES_APPROVAL", "IN_PROGRESS", "Sara Khalid", "2026-12-09"),
        // Sara's modification of her Emirates Bank mortgage on plot 5001, checked out to the bank's maker (its
        // details: MortgageMusatahaSaleRoutes's modification 7072).
        application(7072, 1002, "MORTGAGE_MODIFICATION", "MMD-7072", "BANK_MAKER_APPROVAL", "IN_PROGRESS", "Sara Khalid", "2026-12-10", 5001),
        // Sara's PMA registration, waiting for the company's approval (its details: PmaRoutes' application 7063).
        application(7063, 1002, "PMA_REGISTRATION", "PMA-7063", "SECOND_PARTY_APPROVAL", "IN_PROGRESS", "Sara Khalid", "2026-12-10"),
        // Ahmed's bank PMA draft for his company (its details: PmaRoutes' application 7064).
        application(7064, 1001, "PMA_REGISTRATION", "PMA-7064", "INIT", "DRAFT", "Ahmed Saeed", "2026-11-01"),
        // Sara's release of her mortgage, at the bank's maker (its details: MortgageMusatahaSaleRoutes's application 7071).
        application(7071, 1002, "MORTGAGE_RELEASE", "MRL-7071", "MAKER_REVIEW_RELEASE", "IN_PROGRESS", "Sara Khalid", "2026-12-10", 5001),
        // Ahmed's request, as his company's admin, to add Sara as its employee, submitted (its details:
        // RegistrationRoutes's employee application 7081).
        application(7081, 1001, "ADD_COMPANY_EMPLOYEE", "AE-7081", "SUBMITTED", "IN_PROGRESS", "Ahmed Saeed", "2026-11-15"),
        // Sara's valuation certificate of plot 5001, under review (its details: MortgageMusatahaSaleRoutes's .NET application 7082).
        application(7082, 1002, "REQUEST_VALUATION_CERTIFICATE_LAND", "VC-7082", "DMT_REVIEW", "IN_PROGRESS", "Sara Khalid", "2026-12-11", 5001),
        // Sara's drafts, resumed from this list: a company registration, an employee request, a professional
        // registration (RegistrationRoutes's 7091, 7093, 7094) and a project launch permit (PermitsRoutes' 7095).
        application(7091, 1002, "ADD_COMPANY", "AC-7091", "INIT", "DRAFT", "Sara Khalid", "2026-12-15"),
        application(7093, 1002, "ADD_COMPANY_EMPLOYEE", "AE-7093", "INIT", "DRAFT", "Sara Khalid", "2026-12-15"),
        application(7094, 1002, "UPDATE_CUSTOMER_DATA", "UC-7094", "INIT", "DRAFT", "Sara Khalid", "2026-12-15"),
        application(7095, 1002, "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT", "RP-7095", "INIT", "DRAFT", "Sara Khalid", "2026-12-15"),
        // Ahmed's off-plan first sale of a land plot under review, a type only the web portal handles (the app shows its address).
        application(7096, 1001, "OFF_PLAN_FIRST_SELL_LAND", "OFF-7096", "DMT_REVIEW", "IN_PROGRESS", "Ahmed Saeed", "2026-10-20"),
    )

    /** The power of attorney each POA application is about (AddPOAApplicationResponse.poaDetailDTO), with the return note. */
    val poas = mapOf(
        7009L to mapOf(
            "poaDetailDTO" to mapOf(
                "poaNumber" to "POA-2026-0091", "poaType" to "GENERAL", "poaClassification" to "INDIVIDUAL",
                "poaSource" to "LOCAL", "startDate" to "2026-11-10", "endDate" to "2027-11-09",
                "applicantType" to "OWNER", "attestationNumber" to "AT-7781", "cityId" to 1, "countryId" to 1,
            ),
            "notes" to "The attestation number does not match the document.",
        ),
    )

    /** The company each company registration is about (AddCompanyResponse.companyDetail), with the return note. */
    val companies = mapOf(
        7008L to mapOf(
            "companyDetail" to mapOf(
                "tradeLicenseNumber" to "CN-1100223", "companyNameEn" to "Khalid Trading LLC",
                "companyNameAr" to null, "companyOrigin" to "LOCAL", "companyType" to "LLC",
                "taxRegistrationNumber" to "100200300400003", "adcciNumber" to "AD-5521",
                "licenseIssueDate" to "2024-01-15", "licenseExpiryDate" to "2027-01-14",
                "emirateId" to 1L, "cityId" to 2L,
            ),
            "notes" to "The trade licence copy is unreadable; please upload it again.",
        ),
    )

    /**
     * The applications, seeded and made in the app, each at the step and progress its flow's record (a lease's, a POA's:
     * its status) has reached.
     */
    private fun rows() = (applications + store.madeApplications).onEach { row ->
        val id = "${row["id"]}".toLong()
        ((store.madeRecords[id] ?: store.leases[id])?.get("applicationDetails") as Map<*, *>?
            ?: store.poaApplications[id]?.let { mapOf("applicationStatus" to it["status"], "progressStatus" to it["status"]) })?.let { details ->
            details["applicationStatus"]?.let { row["applicationStatus"] = it }
            details["progressStatus"]?.let { row["progressStatus"] = it }
        }
    }

    /** The caller's application by id (what the details screen loads), or 404. */
    private fun own(call: Call, user: Map<String, Any?>) =
        rows().find { it["id"] == call.params["applicationId"] && it["userId"] == user["userId"] }

    /** One of the caller's applications as ApplicationReviewService returns it (CertificateApplicationResponse, its property the ELMS one). */
    fun applicationDetails(call: Call) = store.signedInUser(call) { user ->
        val app = own(call, user) ?: return@signedInUser Json.error(404, "404", "Application not found")
        Json.reply(mapOf("result" to mapOf(
            "id" to app["id"].toString().toLong(), "applicationNumber" to app["applicationNumber"],
            "applicationType" to app["applicationType"], "workflowKey" to app["applicationType"], "source" to "MOBILE",
            "applicationStatus" to app["applicationStatus"], "progressStatus" to app["progressStatus"],
            "initiatorName" to app["initiatorName"], "initiatorNameAr" to app["initiatorNameAr"],
            "creationTimestamp" to app["submittedDate"], "submittedDate" to app["submittedDate"],
            "propertyId" to app["propertyId"], "elmsPropertyId" to app["propertyId"], "canCancel" to (app["progressStatus"] == "IN_PROGRESS"),
            "initiator" to true, "happinessMeter" to true, "cancelRejectReason" to app["cancelRejectReason"],
        )))
    }

    /** The stages of one of the caller's applications: submitted, then its current step. */
    fun history(call: Call) = store.signedInUser(call) { user ->
        val app = own(call, user) ?: return@signedInUser Json.error(404, "404", "Application not found")
        fun stage(key: String, status: String) = mapOf(
            "stageCreationTimestamp" to app["submittedDate"], "lastUpdatedDate" to app["submittedDate"],
            "applicationId" to app["id"].toString().toLong(), "initiatorName" to app["initiatorName"],
            "stage" to key, "stageStatus" to status, "applicationStatus" to app["progressStatus"],
            "stepType" to key, "applicationTaskHistoryList" to emptyList<Any>(),
        )
        Json.reply(mapOf("result" to listOf(stage("INIT", "COMPLETED"), stage("${app["applicationStatus"]}", "${app["progressStatus"]}"))))
    }

    /**
     * Payment receipts of an application: the ones of the caller's payments (PropsRoutes keeps them), else none of
     * one of the caller's applications; another user's listed one is not found.
     */
    fun paymentReceipts(call: Call) = store.signedInUser(call) { user ->
        val paid = store.paymentReceipts.filter { "${it["applicationId"]}" == call.params["applicationId"] && it["userId"] == user["userId"] }
        if (paid.isEmpty() && own(call, user) == null && applications.any { it["id"] == call.params["applicationId"] }) {
            return@signedInUser Json.error(404, "404", "Application not found")
        }
        Json.reply(mapOf("result" to paid))
    }

    /** Etisalat leads made through [etisalatLead]: applicationId, product, etisalatLeadId. */
    val etisalatLeads = mutableListOf<Map<String, Any?>>()

    /**
     * The caller's applications, seeded and made in the app, filtered by the ApplicationServiceRequest body (a null field filters
     * nothing; applicationId matches the number or id, in part), newest first, one page (page from 0).
     */
    fun search(call: Call) = store.signedInUser(call) { user ->
        val filter = call.jsonObject()
        val page = call.query["page"]?.toInt() ?: 0
        val size = call.query["size"]?.toInt() ?: 20
        fun matches(key: String, value: Any?) = filter[key] == null || filter[key] == value
        val found = rows().filter { app ->
            app["userId"] == user["userId"] &&
                matches("applicationStatus", app["progressStatus"]) &&
                matches("applicationType", app["applicationType"]) &&
                (filter["applicationId"] == null ||
                    "${app["applicationNumber"]} ${app["id"]}".contains("${filter["applicationId"]}", ignoreCase = true)) &&
                (filter["initiatorName"] == null ||
                    "${app["initiatorName"]}".contains("${filter["initiatorName"]}", ignoreCase = true)) &&
                (filter["fromDate"] == null || "${app["submittedDate"]}" >= "${filter["fromDate"]}") &&
                (filter["toDate"] == null || "${app["submittedDate"]}" <= "${filter["toDate"]}")
        }.sortedByDescending { "${it["submittedDate"]}" }
        Json.reply(mapOf("result" to mapOf(
            "applications" to found.drop(page * size).take(size), "recordsTotal" to found.size,
        )))
    }

    /** The caller's tasks of one application with the asked status (the review's pending task), one page. */
    fun applicationTasks(call: Call) = store.signedInUser(call) { user ->
        val applicationId = call.query["applicationId"]?.toLongOrNull()
        val found = store.tasks.filter {
            it["userId"] == user["userId"] && it["applicationId"] == applicationId &&
                (call.query["status"] == null || it["status"] == call.query["status"])
        }
        Json.reply(mapOf("result" to mapOf("tasks" to found, "recordsTotal" to found.size)))
    }

    /**
     * The tenant's approval (ContractApproval) completes the caller's pending tenant task of the
     * application, which then waits for the registration fee (the lease's applicant gets its payment
     * task), or, not approved, goes back to the applicant with the tenant's reason; no such task is 404.
     */
    fun tenantApproval(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val applicationId = (body["applicationId"] as Number?)?.toLong()
        val task = store.tasks.find {
            it["userId"] == user["userId"] && it["applicationId"] == applicationId &&
                it["type"] == "TENANT_APPROVAL" && it["status"] == "PENDING"
        } ?: return@signedInUser Json.error(404, "404", "No pending tenant approval of application $applicationId")
        task["status"] = "COMPLETED"
        task["approved"] = body["approved"]
        val app = applications.find { it["id"] == "$applicationId" }
        if (body["approved"] == false) {
            val returned = mapOf("applicationStatus" to "RETURN_TO_APPLICANT", "progressStatus" to "RETURNED")
            app?.putAll(returned + ("cancelRejectReason" to body["rejectionReason"]))
            @Suppress("UNCHECKED_CAST")
            (store.leases[applicationId]?.get("applicationDetails") as MutableMap<String, Any?>?)?.putAll(returned)
            return@signedInUser Json.reply(mapOf("result" to "RETURNED"))
        }
        app?.set("applicationStatus", "LEASE_REG_PAYMENT")
        @Suppress("UNCHECKED_CAST")
        (store.leases[applicationId]?.get("applicationDetails") as MutableMap<String, Any?>?)?.let { details ->
            details.putAll(mapOf("applicationStatus" to "LEASE_REG_PAYMENT", "paymentDone" to false))
            if (details["initiatorUserId"] != null) store.tasks += mutableMapOf<String, Any?>("userId" to details["initiatorUserId"], "id" to store.newId(),
                "applicationId" to applicationId, "applicationType" to task["applicationType"], "applicationNumber" to task["applicationNumber"],
                "type" to "LEASE_REG_PAYMENT", "status" to "PENDING", "initiatorName" to task["initiatorName"],
                "initiatorNameAr" to task["initiatorNameAr"], "startDate" to java.time.LocalDate.now().toString())
        }
        Json.reply(mapOf("result" to "APPROVED"))
    }

    /** Generates the caller's requested certificate: the application completes; another's or an unknown one is 404. */
    fun generateCertificate(call: Call) = store.signedInUser(call) { user ->
        val app = store.certificateApplications[call.params["applicationId"]!!.toLong()]?.takeIf { it["userId"] == user["userId"] }
            ?: return@signedInUser Json.error(404, "404", "Application not found")
        app["applicationStatus"] = "COMPLETED"
        app["progressStatus"] = "COMPLETED"
        Json.reply(mapOf("result" to true))
    }

    /**
     * The caller's issued certificate (a requested one once generated, or a listed completed one), as a one-page PDF
     * naming its type, number and holder; one not issued, another's or an unknown one is 404.
     */
    fun certificate(call: Call) = store.signedInUser(call) { user ->
        val app = (store.certificateApplications[call.params["applicationId"]!!.toLong()]?.takeIf { it["userId"] == user["userId"] }
            ?: own(call, user))?.takeIf { "${it["applicationType"]}".startsWith("CERT_") && it["progressStatus"] == "COMPLETED" }
            ?: return@signedInUser Json.error(404, "404", "Certificate not found")
        pdf("Certificate ${app["applicationType"]} ${app["applicationNumber"]}, holder ${user["customerNameEn"]}")
    }

    /** Marks the caller's task read; another user's or an unknown task is 404. */
    fun markRead(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["task_id"]!!.toLong()
        val companyIds = (user["companyUserSubTypes"] as List<*>? ?: emptyList<Any>()).map { (it as Map<*, *>)["companyId"] }
        val task = store.tasks.find { it["id"] == id && (it["userId"] == user["userId"] || it["companyId"] in companyIds) }
            ?: return@signedInUser Json.error(404, "404", "Task $id not found")
        task["isRead"] = true
        Json.reply(mapOf("result" to null))
    }

    /** Each application type's name in words. */
    val typeNames = mapOf("ADD_COMPANY" to "Company registration", "ADD_COMPANY_EMPLOYEE" to "Add company employee",
        "ADD_POA" to "Power of attorney registration", "CERT_PROP_OWNERSHIP" to "Property ownership certificate",
        "DRC_REGISTRATION" to "Dispute registration", "DRC_EXPERT_OPINION" to "Expert opinion", "LEASE_REGISTRATION" to "Lease registration",
        "LEASE_RENEWAL" to "Lease renewal", "LEASE_TERMINATION_COURT_ORDER" to "Lease termination by court order",
        "LONG_LEASE_TO_MUSATAHA" to "Long lease to Musataha", "MORTGAGE_MODIFICATION" to "Mortgage modification",
        "MORTGAGE_REGISTRATION_LAND" to "Mortgage registration (land)", "MORTGAGE_RELEASE" to "Mortgage release",
        "MUSATAHA_CONTRACT_REGISTRATION" to "Musataha registration", "PMA_REGISTRATION" to "PMA registration",
        "RENT_FEE_COLLECTION" to "Rent payment", "REQUEST_LICENCE_BROKER_INDIVIDUAL" to "Broker licence (individual)",
        "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT" to "Project launch permit", "REQUEST_VALUATION_CERTIFICATE_LAND" to "Valuation certificate (land)",
        "SELL_PURCHASE" to "Sale and purchase", "UPDATE_CUSTOMER_DATA" to "Professional registration", "WAIVER_MUSATAHA" to "Musataha waiver")

    /** The types the filters offer: every type the stand-in's applications and tasks use. */
    fun applicationTypes(call: Call) = store.signedIn(call) {
        val types = (applications.map { it["applicationType"] } + store.tasks.map { it["applicationType"] }).distinct()
        Json.reply(mapOf("result" to mapOf("applicationTypes" to types.map {
            mapOf("applicationType" to it, "applicationTypeNameEn" to (typeNames[it] ?: it), "applicationTypeNameAr" to null)
        })))
    }

    /** Stores a lead for one of the caller's applications and a product (mobile, fixed, digital). */
    fun etisalatLead(call: Call) = store.signedInUser(call) { user ->
        val body = call.jsonObject()
        val applicationId = (body["applicationId"] as Number?)?.toLong()
        val product = body["product"] as String?
        if (product !in listOf("mobile", "fixed", "digital")) return@signedInUser Json.error(400, "400", "Unknown product $product")
        if (applications.none { it["id"] == "$applicationId" && it["userId"] == user["userId"] }) {
            return@signedInUser Json.error(404, "404", "Application $applicationId not found")
        }
        val lead = mapOf("applicationId" to applicationId, "product" to product, "etisalatLeadId" to "ETL-${store.newId()}")
        etisalatLeads += lead
        Json.reply(mapOf("result" to mapOf("etisalatLeadId" to lead["etisalatLeadId"])))
    }

    /** The units an application of the caller's is about (ApplicationBuildings): the seeded ones name none. */
    fun applicationProperties(call: Call) = store.signedInUser(call) { user ->
        val id = call.query["applicationId"]
        applications.find { it["id"] == id && it["userId"] == user["userId"] }
            ?: return@signedInUser Json.error(404, "404", "Application $id not found")
        Json.reply(mapOf("result" to mapOf("totalCount" to 0, "recordsTotal" to 0, "properties" to emptyList<Any>())))
    }

    /** The cities look-up (CityLookup), each in its emirate of MortgageMusatahaSaleRoutes's emirates look-up. */
    fun cities(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to listOf(
            mapOf("cityId" to 1L, "cityNameEn" to "Abu Dhabi City", "cityNameAr" to null, "emirateId" to 1L),
            mapOf("cityId" to 2L, "cityNameEn" to "Al Ain", "cityNameAr" to null, "emirateId" to 1L),
        )))
    }

    /** A company registration of the caller's: the company and the application with its return note. */
    fun companyApplication(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]!!.toLong()
        val app = applications.find { it["id"] == "$id" && it["userId"] == user["userId"] }
        val company = companies[id]
        store.companyApplications[id]?.takeIf { it["userId"] == user["userId"] }?.let { return@signedInUser companyApplicationReply(id, it) }
        if (app == null || company == null) return@signedInUser Json.error(404, "404", "Application $id not found")
        Json.reply(mapOf("result" to mapOf(
            "applicationId" to id,
            "companyDetail" to company["companyDetail"],
            "applicationDetails" to mapOf(
                "applicationId" to id, "applicationNumber" to app["applicationNumber"],
                "applicationType" to app["applicationType"], "applicationStatus" to app["applicationStatus"],
                "progressStatus" to app["progressStatus"], "initiatorName" to app["initiatorName"],
                "creationDate" to app["submittedDate"], "canCancel" to true, "initiator" to true,
                "rejectionReason" to mapOf("notes" to company["notes"], "noteType" to "RETURN"),
            ),
        )))
    }

    /** A POA application of the caller's: the power of attorney and the application with its return note. */
    fun poaApplication(call: Call) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]!!.toLong()
        val app = applications.find { it["id"] == "$id" && it["userId"] == user["userId"] }
        val poa = poas[id]
        store.poaApplications[id]?.takeIf { it["userId"] == user["userId"] }?.let { return@signedInUser poaApplicationReply(store, id, it) }
        if (app == null || poa == null) return@signedInUser Json.error(404, "404", "Application $id not found")
        Json.reply(mapOf("result" to mapOf(
            "applicationId" to id,
            "poaDetailDTO" to poa["poaDetailDTO"],
            "poaPartyResponseDTO" to null,
            "notesList" to emptyList<Any>(),
            "applicationDetails" to mapOf(
                "applicationId" to id, "applicationNumber" to app["applicationNumber"],
                "applicationType" to app["applicationType"], "applicationStatus" to app["applicationStatus"],
                "progressStatus" to app["progressStatus"], "initiatorName" to app["initiatorName"],
                "creationDate" to app["submittedDate"], "canCancel" to true, "initiator" to true,
                "rejectionReason" to mapOf(
                    "id" to store.newId(), "notes" to poa["notes"], "noteType" to "RETURN", "actionedUserId" to 1L,
                ),
            ),
            "propertyServiceDetail" to null,
        )))
    }
}
