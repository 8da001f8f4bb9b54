/*
 * Wraps onButtonClick as a (BannerField) -> Unit; no field is captured, so the caller supplies the
 * banner field on each call.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BannerField

internal class ApplicationFieldToView32ButtonClick(
    private val onButtonClick: (BannerField) -> Unit
) : (BannerField) -> Unit {
    override fun invoke(field: BannerField) {
        onButtonClick(field)
    }
}
