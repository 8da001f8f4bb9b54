/*
 * Describes a parcelable field holding a list of options, passing an empty subtitle to its
 * OptionsField base. Its copy swaps in a new title and option list.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChipsGroupField(
    override val key: String,
    override val title: String,
    override val options: List<Option>,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val isCheckable: Boolean = false,
    val hideDivider: Boolean = false,
) : OptionsField(key, title, "", options, groupKey, order, isMandatory), Parcelable {
    /**
     * The subtitle argument is ignored; isCheckable, hideDivider and the other settings carry over
     * unchanged.
     */
    override fun copyField(title: String, subtitle: String?, options: List<Option>): ApplicationField {
        return ChipsGroupField(
            key, title, options, groupKey, order,
            isMandatory, isCheckable, hideDivider,
        )
    }
}
