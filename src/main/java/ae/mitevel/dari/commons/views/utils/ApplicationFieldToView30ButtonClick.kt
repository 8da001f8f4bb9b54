/*
 * Captures a BannerField at construction so that a no-argument click handler can forward it to
 * onButtonClick.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BannerField

internal class ApplicationFieldToView30ButtonClick(
    private val onButtonClick: (BannerField) -> Unit,
    private val field: BannerField
) : () -> Unit {
    override fun invoke() {
        onButtonClick(field)
    }
}
