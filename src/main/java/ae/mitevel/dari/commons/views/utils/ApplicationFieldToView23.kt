/*
 * Singleton (AddedAppendixField, Int) -> Unit callback whose invoke ignores both arguments.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddedAppendixField

internal object ApplicationFieldToView23 : (AddedAppendixField, Int) -> Unit {
    override fun invoke(field: AddedAppendixField, index: Int) {

    }
}
