/*
 * Binds one AddUnitsField to a load-more callback, giving a no-argument action that forwards that
 * stored field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddUnitsField

internal class AddUnitsLoadMoreAction(
    private val onLoadMoreData: (AddUnitsField) -> Unit,
    private val field: AddUnitsField
) : () -> Unit {
    override fun invoke() {
        onLoadMoreData(field)
    }
}
