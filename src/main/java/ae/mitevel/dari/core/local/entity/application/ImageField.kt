/*
 * Describes a parcelable image form field with an optional placeholder and image string, passing
 * an empty title to its base.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageField(
    override val key: String,
    override val groupKey: String,
    val placeHolder: Int? = null,
    val image: String? = null,
    override val order: Int = 0
) : ApplicationField(key, "", groupKey, order) {
    /**
     * Every argument is ignored, so the copy keeps all values unchanged.
     */
    override fun copyField(
        title: String,
        hint: String?,
        extra1: String?,
        extra2: String?
    ): ApplicationField {
        return this.copy()
    }
}
