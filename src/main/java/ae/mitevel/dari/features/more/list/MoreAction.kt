/*
 * Single view-model action: the MoreItemType of a clicked row.
 */
package ae.mitevel.dari.features.more.list

import ae.mitevel.dari.commons.ui.model.MoreItemType

sealed class MoreAction {
    data class ItemClicked(val itemType: MoreItemType): MoreAction()

}
