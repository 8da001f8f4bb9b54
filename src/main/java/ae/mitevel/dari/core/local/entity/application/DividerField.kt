/*
 * Describes a divider row in an application form, sized and coloured by Android resource ids, with
 * an empty title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.R
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import kotlinx.parcelize.Parcelize

@Parcelize
open class DividerField(
    @DimenRes open val dividerHeight: Int = R.dimen.divider_height,
    @ColorRes val backgroundColor: Int,
    override val groupKey: String,
    override val order: Int = 0,
    @DimenRes open val marginStartEnd: Int = -1,
    override var isHidden: Boolean = false,
    override val key: String = ""
) : ApplicationField(
    key,
    "",
    groupKey,
    order,
    isHidden = isHidden
) {
    /**
     * Copies keep height, colour, group and order. Margin, hidden flag and key revert to their
     * defaults, and all four arguments are ignored.
     */
    override fun copyField(title: String, description: String?, value: String?,maintenanceDate: String?): ApplicationField {
        return DividerField(dividerHeight, backgroundColor, groupKey, order)
    }
}
