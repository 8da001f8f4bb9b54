// Stands in for the backend endpoints of the developer services (DeveloperPermitsService and the
// look-ups they read): the developer's ELMS projects (paged, filtered as the picker asks), the
// project-name look-up of the picker's filters, and each permit application made on a project (its
// fee, then its payment confirmation).
package server

fun permitsRoutes(store: Store): List<Route> = PermitsRoutes(store).let {
    listOf(
        Route("POST", "property-service/api/v1/developer/property/elms-project", it::elmsProjects),
        Route("GET", "property-service/api/v1/lookup/projects", it::projectNames),
        Route("GET", "dotnet/api/v1/payment/breakdown/{applicationId}", it::breakdown),
        Route("GET", "dotnet/api/v1/payment/permit/{applicationId}/success", it::paid),
    )
}

/** The fee of each permit type (the DMT's share, then Dari's; VAT is 5% of Dari's). */
private val permitFees = mapOf(
    "REQUEST_OFFPLAN_ADVERTISEMENT_PERMIT" to (1_000.0 to 200.0),
    "REQUEST_OFFPLAN_MARKETING_PERMIT" to (2_000.0 to 200.0),
    "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT" to (5_000.0 to 500.0),
    "REQUEST_LOCAL_EXHIBITION_PERMIT" to (3_000.0 to 300.0),
    "REQUEST_INTERNATIONAL_EXHIBITION_PERMIT" to (3_000.0 to 300.0),
)

/**
 * A permit on one of the developer's projects (the .NET initiate, FlowsRoutes13, with applicationType and
 * ProjectId): it is made waiting for its fee.
 */
internal fun initiatePermit(store: Store, user: Map<String, Any?>, body: Map<String, Any?>): Reply {
    val type = body["applicationType"] as String?
    val projectId = body["ProjectId"]?.toString()?.toLongOrNull()
    if (type !in permitFees) return Json.error(400, "400", "Unknown permit type $type")
    if (elmsProjects.none { it["id"] == projectId }) return Json.error(404, "404", "Project $projectId not found")
    val id = store.newId()
    val permit = mutableMapOf<String, Any?>("userId" to user["userId"], "id" to id, "applicationNumber" to "DP-$id",
        "applicationType" to type, "projectId" to projectId, "applicationStatus" to "DARI_PENDING_PAYMENT")
    permit["applicationDetails"] = mutableMapOf("applicationId" to id, "applicationNumber" to "DP-$id",
        "applicationType" to type, "applicationStatus" to "DARI_PENDING_PAYMENT", "progressStatus" to "IN_PROGRESS",
        "initiator" to true, "canCancel" to true, "initiatorUserId" to user["userId"],
        "initiatorName" to user["customerNameEn"], "paymentDone" to false)
    store.permitApplications[id] = permit
    return Json.reply(mapOf("result" to permit - "userId"))
}

/** The caller's permit named by the path's applicationId (the .NET application read), or null for no permit. */
internal fun permitApplication(store: Store, call: Call): Reply? {
    val permit = store.permitApplications[call.params["applicationId"]?.toLongOrNull()] ?: return null
    return store.signedIn(call) { userId ->
        if (permit["userId"] != userId) Json.error(404, "404", "Application not found")
        else Json.reply(mapOf("result" to permit - "userId"))
    }
}

/**
 * The developer's ELMS projects (ElmsProjectResponse); each id is the directory's project of that
 * id (DirectoryRoutes), which the permit screens read.
 */
private val elmsProjects = listOf(
    elmsProject(1, 9001, "Project 1", 1, "Abu Dhabi City", 11, 111, "UNDER_CONSTRUCTION"),
    elmsProject(2, 9002, "Project 2", 2, "Al Ain City", 21, 211, "UNDER_CONSTRUCTION"),
    elmsProject(4, 9004, "Project 4", 1, "Abu Dhabi City", 11, 112, "COMPLETED"),
)

private fun elmsProject(
    id: Long, elmsId: Long, name: String, municipalityId: Long, municipality: String, districtId: Long,
    communityId: Long, status: String,
) = mapOf(
    "id" to id, "elmsId" to elmsId, "name" to name, "nameAr" to null, "type" to "BUILDING", "status" to status,
    "developerName" to "Developer 1", "developerNameAr" to null, "progressPercentage" to "${id * 7}",
    "municipalityId" to municipalityId, "municipalityEn" to municipality, "municipalityAr" to null,
    "communityId" to communityId, "communityEn" to "Community $communityId", "communityAr" to null,
    "districtId" to districtId, "districtEn" to "District $districtId", "districtAr" to null,
    "projectNumber" to "P-${1000 + id}", "buildingUsage" to "RESIDENTIAL", "buildingUsageAr" to null,
    "buildingUsageEn" to "Residential", "isOffPlan" to (status == "UNDER_CONSTRUCTION"), "isMortgage" to false,
    "hasEscrowAccount" to true, "category" to "PRIMARY", "mainImage" to null, "projectCategoryDesc" to null,
    "elmsStatus" to status,
)

private class PermitsRoutes(val store: Store) {

    /** A page (page from 0) of the projects matching the request (ElmsProjectRequest) filters. */
    fun elmsProjects(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val size = call.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val matching = elmsProjects.filter { project ->
            listOf("projectNumber" to "projectNumber", "projectId" to "id", "municipality" to "municipalityId",
                "district" to "districtId", "community" to "communityId").all { (filter, field) ->
                val value = body[filter]?.toString() ?: return@all true
                project[field].toString().equals(value, ignoreCase = true)
            }
        }
        Json.reply(mapOf("result" to mapOf("totalPages" to (matching.size + size - 1) / size,
            "recordsTotal" to matching.size, "projects" to matching.drop(page * size).take(size))))
    }

    /** The project names of the picker's name filter (ProjectsLookUpResponse), by project id. */
    fun projectNames(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to mapOf("projects" to elmsProjects.map {
            mapOf("projectId" to it["id"], "nameEn" to it["name"], "nameAr" to it["nameAr"])
        })))
    }

    /** The caller's permit of the path's applicationId, or 404. */
    private fun withPermit(call: Call, handle: (MutableMap<String, Any?>) -> Reply) = store.signedIn(call) { userId ->
        val permit = store.permitApplications[call.params["applicationId"]?.toLongOrNull()]
        if (permit == null || permit["userId"] != userId) Json.error(404, "404", "Application not found") else handle(permit)
    }

    /** The permit's fee (GernalPaymentBreakDown), by its type. */
    fun breakdown(call: Call) = withPermit(call) { permit ->
        val (dmt, dari) = permitFees.getValue(permit["applicationType"] as String)
        Json.reply(mapOf("result" to mapOf("dmtAmount" to dmt, "dariAmount" to dari, "vatCharges" to dari * 0.05,
            "totalAmount" to dmt + dari * 1.05)))
    }

    /** The app confirms the permit's payment: the permit is issued. */
    @Suppress("UNCHECKED_CAST")
    fun paid(call: Call) = withPermit(call) { permit ->
        val details = permit["applicationDetails"] as MutableMap<String, Any?>
        if (details["paymentDone"] == true) return@withPermit Json.error(409, "409", "The permit is already paid")
        details.putAll(mapOf("paymentDone" to true, "applicationStatus" to "PERMIT_ISSUED", "canCancel" to false))
        permit["applicationStatus"] = "PERMIT_ISSUED"
        Json.reply(mapOf("result" to true))
    }
}
