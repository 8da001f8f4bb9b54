/*
 * Turns a list of filter items into ordered string maps of query parameters for the directory
 * profession and project list requests. Each function reads typed values from the filters by key
 * or by class, and converts enums to their key and numbers to text. It then copies only the
 * non-null entries into a LinkedHashMap, so the map keeps the order in which the parameters are
 * declared.
 */
package ae.mitevel.dari.core.repos.directory

import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.core.repos.directory.profession.RequestOwnerType

internal fun List<FilterItem>.toDirectoryProfessionsRequestMap(): LinkedHashMap<String, String> {
    val licenseName: String? = getValue(FilterConstants.Key.NAME) as? String
    // An absent or mistyped profession type falls back to UNKNOWN instead of being dropped, so
    // professionType is sent whenever UNKNOWN's key is non-null.
    val professionType: ProfessionType =
        (getValue(ProfessionType::class.java) as? ProfessionType) ?: ProfessionType.UNKNOWN
    // Owner type defaults to ALL. The when below maps each OwnerType to the request enum, e.g.
    // Company becomes RequestOwnerType.COMPANIES. Because the when is used as an expression, a new
    // OwnerType value will not compile until it gets a branch.
    val ownerType = (getValue(OwnerType::class.java) as? OwnerType) ?: OwnerType.ALL
    val ownerTypeRequestValue = when (ownerType) {
        OwnerType.Company -> RequestOwnerType.COMPANIES
        OwnerType.Individual -> RequestOwnerType.INDIVIDUAL
        OwnerType.ALL -> RequestOwnerType.ALL
    }

    val requestMap = mapOf(
        "name" to licenseName,
        "professionType" to professionType.key,
        "ownerType" to ownerTypeRequestValue.key
    )
    // Drop filters that were not set
    val result = LinkedHashMap<String, String>()
    // mapOf keeps insertion order and the loop follows it, so with no name filter the result holds
    // only professionType then ownerType.
    for ((key, value) in requestMap) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}

internal fun List<FilterItem>.toDirectoryProjectsRequestMap(): LinkedHashMap<String, String> {
    val name: String? = getValue(FilterConstants.Key.NAME) as? String
    val projectNumber: String? = getValue(FilterConstants.Key.PROJECT_NUMBER) as? String
    // Location filters are read as Long. A value stored under these keys with another type, such
    // as Int, fails the safe cast and is silently left out of the request.
    val municipality: Long? = getValue(FilterConstants.Key.MUNICIPALITY) as? Long
    val district: Long? = getValue(FilterConstants.Key.DISTRICT) as? Long
    val community: Long? = getValue(FilterConstants.Key.COMMUNITY) as? Long
    val developerName: String? = getValue(FilterConstants.Key.DEVELOPER_NAME) as? String
    val buildingUsage: String? =
        (getValue(FilterConstants.Key.BUILDING_USAGE) as? DirectoryProjectUsageType)?.key
    val status: String? = (getValue(FilterConstants.Key.PROJECT_STATUS) as? ProjectStatus)?.key
    // Both status filters are ProjectStatus but go to different parameters: PROJECT_STATUS is sent
    // as elmsProjectStatus and COMPLETION_STATUS as status.
    val completionStatus: String? =
        (getValue(FilterConstants.Key.COMPLETION_STATUS) as? ProjectStatus)?.key
    // The completion percentage must be stored as an Int and is sent as decimal text, e.g. 50
    // becomes "50".
    val progressPercentage: String? =
        (getValue(FilterConstants.Key.COMPLETION_PERCENTAGE) as? Int)?.toString()
    val plotNumber: String? = getValue(FilterConstants.Key.PLOT_NUMBER) as? String
    val requestMap = mapOf(
        "name" to name,
        "projectNumber" to projectNumber,
        "municipality" to municipality?.toString(),
        "district" to district?.toString(),
        "community" to community?.toString(),
        "developerName" to developerName,
        "buildingUsage" to buildingUsage,
        "elmsProjectStatus" to status,
        "status" to completionStatus,
        "progressPercentage" to progressPercentage,
        "plotNumber" to plotNumber
    )
    // Drop filters that were not set
    val result = LinkedHashMap<String, String>()
    for ((key, value) in requestMap) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}
