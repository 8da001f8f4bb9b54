/*
 * Turns a load-more callback taking an AddedBuildingsField into a no-argument function that always
 * passes the field supplied at construction.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField

@Suppress("FunctionName")
internal class AddedBuildingsLoadMoreHandler(
    private val onLoadMoreData: (AddedBuildingsField) -> Unit,
    private val field: AddedBuildingsField
) : () -> Unit {
    override fun invoke() {
        onLoadMoreData.invoke(field)
    }
}
