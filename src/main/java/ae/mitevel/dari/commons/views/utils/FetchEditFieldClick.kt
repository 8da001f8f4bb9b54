/*
 * Binds one FetchEditField to a fetch callback, giving a no-argument click handler that passes
 * that field on.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.FetchEditField

internal class FetchEditFieldClick(
    val onFetchFieldData: (application: FetchEditField) -> Unit,
    val field: FetchEditField,
) : () -> Unit {
    override fun invoke() {
        onFetchFieldData.invoke(field)
    }
}
