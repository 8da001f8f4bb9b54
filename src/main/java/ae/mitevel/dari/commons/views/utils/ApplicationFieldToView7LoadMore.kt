/*
 * Captures an AddBuildingsField so that a no-argument load-more trigger can call onLoadMoreData
 * with that field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddBuildingsField

internal class ApplicationFieldToView7LoadMore(
    private val onLoadMoreData: (AddBuildingsField) -> Unit,
    private val field: AddBuildingsField
) : () -> Unit {

    override fun invoke() {
        onLoadMoreData(field)
    }
}
