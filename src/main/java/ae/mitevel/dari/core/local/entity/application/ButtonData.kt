package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * selectedId defaults to btnKey. isSelected is a var in equals and hashCode, so toggling it breaks
 * lookups in hashed sets.
 */
@Parcelize
data class ButtonData(
    val btnKey: String,
    val btnBackgroundColor: Int,
    val btnIcon: Int,
    val iconTintColor: Int,
    val btnTextColor: Int,
    val btnText: String,
    val btnSelectedBackgroundColor: Int = -1,
    val selectedTxtColor: Int = -1,
    override val selectedId: String = btnKey,
    override var isSelected: Boolean = false,
    val spanSize: Int = -1,
) : Parcelable, Selectable {
    companion object {
        init {
            // Empty button built once when the class is loaded; the result is not kept
            ButtonData("", 0, 0, 0, 0, "")
        }
    }
}
