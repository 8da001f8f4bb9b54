/*
 * Exposes a no-argument function that asks the load-more callback for more data on the
 * SelectOrAddUnitsManuallyField fixed at construction.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField

@Suppress("FunctionName")
internal class ManualUnitsLoadMoreHandler(
    private val onLoadMoreData: (SelectOrAddUnitsManuallyField) -> Unit,
    private val field: SelectOrAddUnitsManuallyField
) : () -> Unit {
    override fun invoke() {
        onLoadMoreData.invoke(field)
    }
}
