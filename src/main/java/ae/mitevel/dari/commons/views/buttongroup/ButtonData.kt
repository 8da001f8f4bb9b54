/*
 * Describes one button in the group, with its id, title, optional icon and color resources; a
 * selected color of -1 falls back to the normal color, and a spanSize above 0 sets its grid width.
 */
package ae.mitevel.dari.commons.views.buttongroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ButtonData(
    val id: Any,
    val title: String,
    @DrawableRes val icon: Int? = null,
    @ColorRes val tintIconColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val txtColor: Int,
    @ColorRes val selectedBackgroundColor: Int = -1,
    @ColorRes val selectedTxtColor: Int = -1,
    var isSelected: Boolean = true,
    val spanSize: Int = -1
)
