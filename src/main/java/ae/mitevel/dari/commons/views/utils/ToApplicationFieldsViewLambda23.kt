package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

/**
 * Stateless singleton, so it is safe to share between many callers.
 */
internal object ToApplicationFieldsViewLambda23 : (ApplicationField) -> Unit {
    override fun invoke(item: ApplicationField) {
        // no need to do anything with item
    }
}
