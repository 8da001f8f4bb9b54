// Stands in for the backend endpoints of the developer services (DeveloperPermitsService and the
// look-ups they read): the developer's ELMS projects (paged, filtered as the picker asks) and the
// project-name look-up of the picker's filters.
package server

fun permitsRoutes(store: Store): List<Route> = PermitsRoutes(store).let {
    listOf(
        Route("POST", "property-service/api/v1/developer/property/elms-project", it::elmsProjects),
        Route("GET", "property-service/api/v1/lookup/projects", it::projectNames),
    )
}

private class PermitsRoutes(val store: Store) {

    /**
     * The developer's ELMS projects (ElmsProjectResponse); each id is the directory's project of that
     * id (DirectoryRoutes), which the permit screens read.
     */
    val elmsProjects = listOf(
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
}
