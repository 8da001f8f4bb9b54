/*
 * Localizes each field group's title and description through the view model's resources loader,
 * using each text as its own lookup key and fallback. It returns copies in the same order.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import androidx.arch.core.util.Function

/**
 * Mapper that localizes group data for the current locale.
 */
internal class LocalizedGroupsMapper(private val model: CreateApplicationViewModel) : Function<List<ApplicationFieldGroup>, List<ApplicationFieldGroup>> {
    override fun apply(list: List<ApplicationFieldGroup>): List<ApplicationFieldGroup>? {
        return list.map { group ->
            with(model.resourcesLoader) {
                group.copy(
                    title = this.getStringOrDefault(group.title, group.title),
                    description = this.getStringOrDefault(group.description, group.description)
                )
            }
        }
    }
}
