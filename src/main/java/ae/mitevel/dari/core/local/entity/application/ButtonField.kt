/*
 * A parcelable single-button application field with optional drawable icon, drawable background
 * and colour resource ids; copyField returns a new instance with only the title replaced.
 */
package ae.mitevel.dari.core.local.entity.application

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Order is not a constructor parameter and is passed as 0 to the superclass, so every ButtonField
 * has order 0.
 */
@Parcelize
data class ButtonField(
    override val key: String,
    override val groupKey: String,
    override val title: String,
    override var isEnabled: Boolean = true,
    @DrawableRes
    val icon: Int? = null,
    @DrawableRes
    val backgroundRes: Int? = null,
    @ColorRes
    val textColor: Int? = null,
    override var isHidden : Boolean = false
) : ApplicationField(
    key = key,
    title = title,
    isHidden = isHidden,
    order = 0,
    groupKey = groupKey
) {
    override fun copyField(
        title: String,
        subtitle: String?,
        hint: String?,
        note: String?
    ): ApplicationField {
        // Subtitle, hint and note are ignored, and all other properties are copied unchanged.
        return ButtonField(key, groupKey, title, isEnabled, icon, backgroundRes, textColor, isHidden)
    }

}
