/*
 * A banner carousel field with an empty key and title, always placed at order 0 within its group.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class SliderBannerField(
    override val groupKey: String,
    val banners: List<BannerField>
) : ApplicationField(
    key = "",
    title = "",
    groupKey = groupKey,
    order = 0
) {
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField {
        // All text arguments are ignored, and the data class copy reuses the same banners list
        // reference.
        return copy()
    }
}
