// Stands in for the backend endpoints of the PMA flows (PMAService): each PMA application made by the app
// (POST workflow-service application, DisputeLeaseRoutes) read back as the flows read a draft
// (AddPMAApplicationDetailsResponse), and the termination of a possessory or investment PMA on its date.
package server

fun pmaRoutes(store: Store): List<Route> = PmaRoutes(store).let {
    val pma = "lease-service/api/v1/pma/application/"
    listOf(
        Route("GET", pma + "pma-registration/{applicationId}", it::details),
        Route("POST", pma + "cancellation/initiate/{applicationId}", it::terminate),
    )
}

/** A PMA application made by the app: the caller, its type, the contract it amends, renews or ends. */
internal fun newPmaApplication(store: Store, id: Long, user: Map<String, Any?>, body: Map<String, Any?>) {
    val type = body["applicationType"] as String
    store.pmaApplications[id] = mutableMapOf("userId" to user["userId"], "applicationId" to id,
        "applicationType" to type, "pmaType" to body["pmaType"], "involvedParties" to body["involvedParties"],
        "contractNo" to (body["contractId"] as? Number)?.toLong()?.toString(), "applicationDetails" to mutableMapOf<String, Any?>(
            "applicationId" to id, "applicationNumber" to "${type.take(3)}-$id", "applicationStatus" to "DRAFT",
            "progressStatus" to "DRAFT", "canCancel" to true, "initiator" to true))
}

@Suppress("UNCHECKED_CAST")
private class PmaRoutes(val store: Store) {

    /** The caller's PMA application named by the path, or a 404 reply. */
    private fun withApp(call: Call, handle: (MutableMap<String, Any?>) -> Reply) = store.signedInUser(call) { user ->
        val id = call.params["applicationId"]?.toLongOrNull()
        val app = id?.let { store.pmaApplications[it] }
        if (app == null || app["userId"] != user["userId"]) Json.error(404, "404", "PMA application $id not found")
        else handle(app)
    }

    private fun ok(value: Any? = null) = Json.reply(mapOf("result" to value))

    fun details(call: Call) = withApp(call) { app -> ok(app - "userId") }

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
