/*
 * Builds the ELMS project request from the filter list. Each filter is read by key and kept only
 * if it has the expected type. Numeric ids become strings, and the property types become a list of
 * their keys.
 */
package ae.mitevel.dari.core.repos.developerpermits.elmsprojects

import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants.Key
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.remote.request.permits.ElmsProjectRequest

/**
 * Needed for the cast to List<ProjectPropertyType>, whose element type cannot be checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
fun List<FilterItem>.toElmsProjectsRequestMap(): ElmsProjectRequest {
    // The safe casts give null when a filter is missing or holds another type, so that field is
    // left null in the request.
    val projectNumber = getValue(Key.PROJECT_NUMBER) as? String
    // The NAME filter holds a Long, and that value is sent as projectId, not as a name.
    val name =  getValue(Key.NAME) as? Long
    val municipality = getValue(Key.MUNICIPALITY) as? Long
    // A missing or empty type selection gives null rather than an empty list.
    val projectTypes = (getValue(Key.PROJECT_TYPE) as? List<ProjectPropertyType>).takeIf { !it.isNullOrEmpty() }?.map {
        it.key
    }
    val district = getValue(Key.DISTRICT) as? Long
    val community = getValue(Key.COMMUNITY) as? Long
    // isOffPlan and isEscrowAccountExist are fixed whatever the filters hold.
    return ElmsProjectRequest(
        isOffPlan = true,
        isEscrowAccountExist = false,
        municipality = municipality?.toString(),
        projectNumber = projectNumber,
        projectId = name?.toString(),
        district = district?.toString(),
        community = community?.toString(),
        type = projectTypes
    )
}
