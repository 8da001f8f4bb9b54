/*
 * Flattens a location lookup into one mixed list holding municipalities first, then districts,
 * then communities. Each level is de-duplicated by grouping the response rows on its own ID. Names
 * and the parent ID are read from the first row of each group, and groups with a null ID are left
 * out.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse

/**
 * For example, rows (municipality 1, district 10) and (municipality 1, district 11) give one
 * Municipality and two Districts, in first-seen order. `value[0]` cannot fail, because `groupBy`
 * never creates an empty group.
 */
fun LocationsLookUpResponse.toLocal(): ArrayList<Any> {
    val list = locations
    val municipalities = list.groupBy { it.municipalityID }
    val districts = list.groupBy { it.districtID }
    val communities = list.groupBy { it.communityID }
    val newList = arrayListOf<Any>()

    municipalities.mapNotNull {
        with(it.value[0]) {
            it.key?.let { id ->
                Municipality(
                    id = id,
                    nameAr = municipalityNameAr ?: "",
                    nameEn = municipalityNameEn ?: ""
                )
            }
        }
    }.forEach {
        newList.add(it)
    }

    // A district is dropped when the first row of its group has a null `municipalityID`, even if
    // later rows carry one. Missing names become empty strings.
    districts.mapNotNull {
        with(it.value[0]) {
            it.key?.let { id ->
                municipalityID?.let { municipalityID ->
                    District(
                        id = id,
                        municipalityId = municipalityID,
                        nameAr = districtNameAr ?: "",
                        nameEn = districtNameEn ?: ""
                    )
                }
            }
        }
    }.forEach {
        newList.add(it)
    }

    // Each community's parent is the `districtID` of the first row in its group. A null there
    // drops the community.
    communities.mapNotNull {
        with(it.value[0]) {
            it.key?.let { id ->
                districtID?.let { districtId ->
                    Community(
                        id = id,
                        districtId = districtId,
                        nameAr = communityNameAr ?: "",
                        nameEn = communityNameEn ?: ""
                    )
                }
            }
        }
    }.forEach {
        newList.add(it)
    }

    return newList
}
