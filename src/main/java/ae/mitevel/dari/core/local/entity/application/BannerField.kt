/*
 * Parcelable image banner field whose supertype gets empty strings and zero; only the image,
 * group, type and company flag vary.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerField(
    val imgRes: Int,
    override val groupKey: String,
    val bannerType: BannerType = BannerType.UNKNOWN,
    val isCompany: Boolean = false,
) : ApplicationField(
    "",
    "",
    groupKey,
    0,
) {
    /**
     * Discards every text argument and rebuilds the banner from its own four properties unchanged.
     */
    override fun copyField(title: String, subtitle: String?, description: String?, hint: String?): ApplicationField {
        return BannerField(imgRes, groupKey, bannerType, isCompany)
    }
}
