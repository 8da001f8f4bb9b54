package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField

/**
 * Predicate that identifies group entries without fields.
 */
internal val EmptyGroupEntryPredicate = { (_, fields): Map.Entry<String, List<ApplicationField>> ->
    fields.isEmpty()
}
