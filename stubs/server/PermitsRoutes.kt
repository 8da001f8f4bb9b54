// Stands in for the backend endpoints of the developer services (DeveloperPermitsService and the
// look-ups they read): the developer's ELMS projects (paged, filtered as the picker asks), the
// project-name look-up of the picker's filters, and each permit application made on a project (its
// fee, then its payment confirmation).
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

fun permitsRoutes(store: Store): List<Route> = PermitsRoutes(store).let {
    listOf(
        Route("POST", "property-service/api/v1/developer/property/elms-project", it::elmsProjects),
        Route("GET", "property-service/api/v1/lookup/projects", it::projectNames),
        Route("GET", "dotnet/api/v1/payment/breakdown/{applicationId}", it::breakdown),
        Route("GET", "dotnet/api/v1/payment/permit/{applicationId}/success", it::paid),
        Route("POST", "dotnet/api/v1/event-launch-permit/save", it::saveEventLaunch),
        Route("POST", "dotnet/api/v1/local-exhibition-permit/save", it::saveExhibition),
        Route("POST", "dotnet/api/v1/international-exhibition-permit/save", it::saveExhibition),
        Route("GET", "dotnet/api/v1/lookup/GetNationality", it::countries),
        Route("GET", "dotnet/api/v1/lookup/local-exhibition", it::localExhibitions),
        Route("GET", "dotnet/api/v1/lookup/foreign-exhibition", it::foreignExhibitions),
        Route("GET", "dotnet/api/v1/{applicationTypePath}/Complete", it::permitDocument),
        Route("GET", "dotnet/api/v1/{applicationTypePath}/Downloadqrcode", it::qrCode),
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

/** The permits whose event details the developer enters before checkout (the permits registration flow). */
private val eventPermits = setOf("REQUEST_PROJECT_LAUNCH_EVENT_PERMIT", "REQUEST_LOCAL_EXHIBITION_PERMIT",
    "REQUEST_INTERNATIONAL_EXHIBITION_PERMIT")

/**
 * A permit on one of the developer's projects (the .NET initiate, MortgageMusatahaSaleRoutes, with applicationType and
 * ProjectId): an off-plan permit is made waiting for its fee, an event permit as a draft for its details.
 */
internal fun initiatePermit(store: Store, user: Map<String, Any?>, body: Map<String, Any?>): Reply {
    val type = body["applicationType"] as String?
    val projectId = body["ProjectId"]?.toString()?.toLongOrNull()
    if (type !in permitFees) return Json.error(400, "400", "Unknown permit type $type")
    if (elmsProjects.none { it["id"] == projectId }) return Json.error(404, "404", "Project $projectId not found")
    val permit = permit(store.newId(), user, type!!, projectId, if (type in eventPermits) "DRAFT" else "DARI_PENDING_PAYMENT")
    store.permitApplications[permit["id"] as Long] = permit
    keepMade(store, user, permit["id"] as Long, type, permit["applicationNumber"] as String, if (type in eventPermits) "DRAFT" else "IN_PROGRESS",
        record = permit)
    return Json.reply(mapOf("result" to permit - "userId"))
}

/** A permit of [user]'s on the project, numbered [number] (for one made in the app, its type's prefix or DP, and its id). */
private fun permit(id: Long, user: Map<String, Any?>, type: String, projectId: Long?, status: String,
                   number: String = "${numberPrefixes[type] ?: "DP"}-$id") =
    mutableMapOf<String, Any?>("userId" to user["userId"], "id" to id, "applicationNumber" to number,
        "applicationType" to type, "projectId" to projectId, "applicationStatus" to status,
        "applicationDetails" to mutableMapOf("applicationId" to id, "applicationNumber" to number,
            "applicationType" to type, "applicationStatus" to status, "progressStatus" to if (status == "DRAFT") "DRAFT" else "IN_PROGRESS",
            "initiator" to true, "canCancel" to true, "initiatorUserId" to user["userId"],
            "initiatorName" to user["customerNameEn"], "paymentDone" to false))

/** The caller's permit named by the path's applicationId (the .NET application read), or null for no permit. */
internal fun permitApplication(store: Store, call: Call): Reply? {
    val permit = store.permitApplications[call.params["applicationId"]?.toLongOrNull()] ?: return null
    return store.signedIn(call) { userId ->
        if (permit["userId"] != userId) Json.error(404, "404", "Application not found")
        else Json.reply(mapOf("result" to permit - "userId"))
    }
}

/** The countries of the .NET look-up (CountryLookupDotNet), where an international exhibition is held. */
private val countries = listOf(
    mapOf("countryId" to 1L, "countryNameEn" to "United Arab Emirates", "countryNameAr" to null, "countryConst" to "AE"),
    mapOf("countryId" to 2L, "countryNameEn" to "Jordan", "countryNameAr" to null, "countryConst" to "JO"),
)

/** The exhibitions (ExhibtionLookup) a local or an international exhibition permit is asked for. */
private val localExhibitions = listOf(mapOf("id" to 31L, "exhibitionNameEn" to "Local Property Exhibition", "exhibitionNameAr" to null))
private val foreignExhibitions = listOf(mapOf("id" to 41L, "exhibitionNameEn" to "International Property Exhibition", "exhibitionNameAr" to null))

/** The caller's permit named by the body's applicationId (a step save or the checkout), or null for no permit. */
private fun withBodyPermit(store: Store, call: Call, handle: (MutableMap<String, Any?>) -> Reply): Reply? {
    val id = call.jsonObject()["applicationId"].let { (it as? Number)?.toLong() ?: it?.toString()?.toLongOrNull() }
    val permit = store.permitApplications[id] ?: return null
    return store.signedIn(call) { userId ->
        if (permit["userId"] != userId) Json.error(404, "404", "Application not found") else handle(permit)
    }
}

/** The checkout of an event permit (the .NET checkout, MortgageMusatahaSaleRoutes): with its details saved it waits for its fee. */
@Suppress("UNCHECKED_CAST")
internal fun checkoutPermit(store: Store, call: Call): Reply? = withBodyPermit(store, call) { permit ->
    val details = permit["applicationDetails"] as MutableMap<String, Any?>
    if (details["applicationStatus"] != "DRAFT") return@withBodyPermit Json.error(409, "409", "The permit is already submitted")
    if (permit["exhibitionDetail"] == null) return@withBodyPermit Json.error(400, "400", "Missing: event details")
    details.putAll(mapOf("applicationStatus" to "DARI_PENDING_PAYMENT", "progressStatus" to "IN_PROGRESS"))
    permit["applicationStatus"] = "DARI_PENDING_PAYMENT"
    Json.reply(mapOf("result" to null))
}

/**
 * The developer's ELMS projects (ElmsProjectResponse); each id is the directory's project of that
 * id (DirectoryRoutes), which the permit screens read, and lies where that project lies.
 */
private val elmsProjects = listOf(
    elmsProject(1, 9001, "Project 1", 2, "Al Ain", 1, 1, "UNDER_CONSTRUCTION"),
    elmsProject(2, 9002, "Project 2", 3, "Al Dhafra", 2, 2, "UNDER_CONSTRUCTION"),
    elmsProject(4, 9004, "Project 4", 2, "Al Ain", 4, 4, "UNDER_CONSTRUCTION"),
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

    init {
        // Sara's draft (ApplicationsRoutes lists it as RP-7095): a project launch on project 2 with its event saved.
        store.permitApplications[7095L] = permit(7095L, store.user(1002L)!!, "REQUEST_PROJECT_LAUNCH_EVENT_PERMIT", 2L, "DRAFT", "RP-7095").apply {
            put("exhibitionDetail", mapOf("eventLaunchDate" to "2027-01-20", "eventLaunchTime" to "10:00:00", "exhibitionId" to null))
        }
    }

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

    /** The caller's permit of the path's (or the query's) applicationId, or 404. */
    private fun withPermit(call: Call, handle: (MutableMap<String, Any?>) -> Reply) = store.signedIn(call) { userId ->
        val permit = store.permitApplications[(call.params["applicationId"] ?: call.query["applicationId"])?.toLongOrNull()]
        if (permit == null || permit["userId"] != userId) Json.error(404, "404", "Application not found") else handle(permit)
    }

    /** The caller's permit once issued: what is downloaded of it. */
    private fun withIssuedPermit(call: Call, handle: (MutableMap<String, Any?>) -> Reply) = withPermit(call) { permit ->
        if (permit["applicationStatus"] != "PERMIT_ISSUED") Json.error(404, "404", "The permit is not issued") else handle(permit)
    }

    /** The permit's fee (GernalPaymentBreakDown), by its type: what paying the permit takes. */
    fun breakdown(call: Call) = withPermit(call) { permit ->
        val (dmt, dari) = permitFees.getValue(permit["applicationType"] as String)
        val total = dmt + dari * 1.05
        store.feeTotals[permit["id"] as Long] = total
        Json.reply(mapOf("result" to mapOf("dmtAmount" to dmt, "dariAmount" to dari, "vatCharges" to dari * 0.05,
            "totalAmount" to total)))
    }

    /** A project launch's event (EventLaunchRequest): its date and time, kept on the draft permit. */
    fun saveEventLaunch(call: Call) = withBodyPermit(store, call) { permit ->
        val body = call.jsonObject()
        val date = body["EventLaunchDate"] as String?
        val time = body["EventLaunchTime"] as String?
        if (date.isNullOrEmpty() || time.isNullOrEmpty()) return@withBodyPermit Json.error(400, "400", "The event date and time are required")
        permit["exhibitionDetail"] = mapOf("eventLaunchDate" to date, "eventLaunchTime" to time, "exhibitionId" to body["ExhibitionId"])
        Json.reply(mapOf("result" to permit - "userId" + ("applicationId" to permit["id"])))
    } ?: Json.error(404, "404", "Application not found")

    /**
     * A local or an international exhibition (LocalExhibitionRequest, InternationalExhibitionRequest): a known
     * exhibition, its date and, abroad, a known country, kept on the draft permit.
     */
    fun saveExhibition(call: Call) = withBodyPermit(store, call) { permit ->
        val body = call.jsonObject()
        val abroad = "CountryId" in body
        val exhibition = (body["ExhibitionId"] as? Number)?.toLong()
        val country = (body["CountryId"] as? Number)?.toLong()
        val date = (if (abroad) body["ExhibitionLaunchDate"] else body["EventLaunchDate"]) as String?
        val error = when {
            (if (abroad) foreignExhibitions else localExhibitions).none { it["id"] == exhibition } -> "Unknown exhibition $exhibition"
            abroad && countries.none { it["countryId"] == country } -> "Unknown country $country"
            date.isNullOrEmpty() -> "The exhibition date is required"
            else -> null
        }
        if (error != null) return@withBodyPermit Json.error(400, "400", error)
        permit["exhibitionDetail"] = mapOf("exhibitionId" to exhibition, "countryID" to country,
            (if (abroad) "exhibitionLaunchDate" else "eventLaunchDate") to date)
        Json.reply(mapOf("result" to permit - "userId" + ("applicationId" to permit["id"])))
    } ?: Json.error(404, "404", "Application not found")

    fun countries(call: Call) = store.signedIn(call) { Json.reply(countries) }
    fun localExhibitions(call: Call) = store.signedIn(call) { Json.reply(localExhibitions) }
    fun foreignExhibitions(call: Call) = store.signedIn(call) { Json.reply(foreignExhibitions) }

    /** The caller's issued permit (Complete), as a one-page PDF naming the permit and its holder. */
    fun permitDocument(call: Call) = withIssuedPermit(call) { permit ->
        pdf("${call.path.substringAfterLast('/')} of permit ${permit["applicationNumber"]} " +
            "(${permit["applicationType"]}), holder ${store.user(permit["userId"] as Long)?.get("customerNameEn")}")
    }

    /** The issued permit's QR code: an 80 x 80 PNG whose 8 x 8 black or white squares (inside a white border) are the bits of the permit's id. */
    fun qrCode(call: Call) = withIssuedPermit(call) { permit ->
        val id = permit["id"] as Long
        val image = BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 80) for (y in 0 until 80) {
            val dark = x in 8 until 72 && y in 8 until 72 && (id shr (y / 8 - 1) * 8 + x / 8 - 1) and 1L == 1L
            image.setRGB(x, y, if (dark) 0 else 0xFFFFFF)
        }
        Reply(200, "", "image/png", bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    /** The app confirms the permit's payment: the permit is issued, its application completed. */
    @Suppress("UNCHECKED_CAST")
    fun paid(call: Call) = withPermit(call) { permit ->
        val details = permit["applicationDetails"] as MutableMap<String, Any?>
        if (details["applicationStatus"] == "PERMIT_ISSUED") return@withPermit Json.error(409, "409", "The permit is already issued")
        details.putAll(mapOf("paymentDone" to true, "applicationStatus" to "PERMIT_ISSUED", "progressStatus" to "COMPLETED", "canCancel" to false))
        permit["applicationStatus"] = "PERMIT_ISSUED"
        Json.reply(mapOf("result" to true))
    }
}
