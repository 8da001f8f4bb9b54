/*
 * Holds a project with its service charges and breakdown lists, and picks out the one charge group
 * whose first entry has the newest end date.
 */
package ae.mitevel.dari.core.local.entity.project

data class ProjectDetails(
    val project: Project,
    val serviceCharges: List<ProjectServiceCharges>,
    val residentialRoomsBreakdown: List<ProjectResidentialRoomsBreakdown>?,
    val plotBreakdownDetails: List<ProjectPlotBreakdownDetails>?
) {
    fun getLatestServiceCharges(): List<ProjectServiceCharges> {
        val groupedCharges = serviceCharges.groupBy { it.groupId }
        // Groups ordered by the end date of their first charge, newest first
        val sortedCharges = groupedCharges.toSortedMap(compareByDescending { groupId ->
            groupedCharges[groupId]?.first()?.endDate
        })

        var latestCharges: List<ProjectServiceCharges> = emptyList()
        if (sortedCharges.keys.size > 0) {
            // An empty serviceCharges list gives an empty map, so the empty list is returned;
            // otherwise firstKey is the newest group.
            latestCharges = sortedCharges.getOrDefault(sortedCharges.firstKey(), latestCharges)
        }
        return latestCharges
    }
}
