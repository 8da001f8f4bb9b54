/*
 * Binds a fixed ApplicationUnitField to onShowMoreClick and exposes the pair as a (Boolean) ->
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField

internal class ApplicationUnitShowMoreListener(
    private val onShowMoreClick: (ApplicationUnitField) -> Unit,
    private val applicationUnitField: ApplicationUnitField
) : (Boolean) -> Unit {
    /**
     * True and false both forward the same stored field.
     */
    override fun invoke(p1: Boolean) = onShowMoreClick(applicationUnitField)
}
