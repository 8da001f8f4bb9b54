package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup

/**
 * Groups the fields by their group key and pairs them with the groups.
 */
internal val FieldsByGroupCombiner: (List<ApplicationField>, List<ApplicationFieldGroup>) -> Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> =
    { fields, groups ->
        Pair(groups, fields.groupBy(ApplicationField::groupKey))
    }
