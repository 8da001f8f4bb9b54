/*
 * Defines a parcelable rejected-contract field with an empty key and optional integer icon and
 * background values.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class RejectContractField(
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    val icon: Int? = null,
    val background: Int? = null
) : ApplicationField(
    key = "",
    title = title,
    groupKey = groupKey,
    order = order
) {
    /**
     * Takes only the new title and keeps the group key, order, icon and background; the other
     * arguments are dropped.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?):
            ApplicationField = RejectContractField(
        title = title,
        groupKey = groupKey,
        order = order,
        icon = icon,
        background = background
    )
}
