// Stands in for the backend endpoints of the add-company flow (CompanyService): each company
// application's details step (kept as the client posts it) and its checkout; and the licence PDF
// of a professional licence application (DocumentsService; the licence application itself is
// FlowsRoutes13's .NET record). The look-ups, the
// trade-licence check (company-exists) and the licence register are ProfileRoutes'; the
// pre-validation of a new company is HomeRoutes' validate.
package server

fun flowsRoutes11(store: Store): List<Route> = FlowsRoutes11(store).let {
    val owner = "owner-service/api/v1/"
    listOf(
        Route("POST", owner + "add-company", it::submitCompany),
        Route("GET", owner + "submit/{applicationId}", it::checkoutCompany),
        Route("GET", "document-service/api/v1/document/professional/license/{applicationId}", it::licence),
    )
}

private class FlowsRoutes11(val store: Store) {

    /** Company applications by id: the caller, the details posted by the details step, the status. */
    val companies = mutableMapOf<Long, MutableMap<String, Any?>>()

    /** Keeps the posted details; a trade licence number is required. */
    fun submitCompany(call: Call) = store.signedIn(call) { userId ->
        val body = call.jsonObject()
        val id = (body["applicationId"] as Number?)?.toLong() ?: return@signedIn Json.error(400, "400", "applicationId is required")
        val detail = body["companyDetail"] as Map<*, *>? ?: return@signedIn Json.error(400, "400", "companyDetail is required")
        val known = companies[id]
        if (known != null && known["userId"] != userId) return@signedIn Json.error(404, "404", "Application $id not found")
        if ((detail["tradeLicenseNumber"] as String?).isNullOrBlank())
            return@signedIn Json.error(400, "400", "The trade licence number is required")
        companies[id] = mutableMapOf("userId" to userId, "companyDetail" to detail, "status" to "DRAFT")
        Json.reply(mapOf("result" to body))
    }

    /** Submits the caller's company application once its details are in. */
    fun checkoutCompany(call: Call) = store.signedIn(call) { userId ->
        val id = call.params["applicationId"]!!.toLong()
        val company = companies[id]?.takeIf { it["userId"] == userId }
            ?: return@signedIn Json.error(400, "400", "The company details of application $id are missing")
        company["status"] = "SUBMITTED"
        Json.reply(mapOf("result" to mapOf("applicationId" to id, "status" to "SUBMITTED")))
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
        Reply(200, "%PDF-1.4\n% Licence $type for application $id, holder ${user["customerNameEn"]}\n%%EOF\n",
            contentType = "application/pdf")
    }
}
