/*
 * Wraps contract approval data as an application field positioned by group key and order, passing
 * an empty key and title to the parent.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.approval.ContractApprovalData

import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyDetailField(
    val propertyDetailsData: ContractApprovalData, override val groupKey: String, override val order: Int
) : ApplicationField(
    key = "",
    title = "",
    groupKey = groupKey,
    order = order
) {
    /**
     * Ignores every argument and rebuilds the field from its own data, group key and order, so a
     * copy keeps the empty title.
     */
    override fun copyField(title: String, subtitle: String?, hint: String?, note: String?): ApplicationField {
        return PropertyDetailField(propertyDetailsData, groupKey, order)
    }
}
