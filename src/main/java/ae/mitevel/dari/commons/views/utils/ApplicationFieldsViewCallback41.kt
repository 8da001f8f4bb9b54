/*
 * Singleton function of an AddedAppendixField and an Int that does nothing and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddedAppendixField

internal object ApplicationFieldsViewCallback41 : (AddedAppendixField, Int) -> Unit {
    override fun invoke(p1: AddedAppendixField, p2: Int) = Unit

}
