package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

/**
 * Being an object, every reference shares this one stateless instance.
 */
internal object ToApplicationFieldsViewLambda21 : (ApplicationField) -> Unit {
    override fun invoke(item: ApplicationField) {
        // no need to do anything with item
    }
}
