package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup

/**
 * Pair combiner for grouping groups and fields mediators.
 */
internal val GroupsAndFieldsPairCombiner =  { groups: List<ApplicationFieldGroup>, fields: Map<String, List<ApplicationField>> ->
    Pair(groups, fields)
}
