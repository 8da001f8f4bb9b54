/*
 * Navigation requests the fragment handles: an item's screen, or login landing.
 */
package ae.mitevel.dari.features.more.list

import ae.mitevel.dari.commons.ui.model.MoreItemType

sealed class MoreEffect {

    data class OpenScreen(
        val itemType: MoreItemType
    ) : MoreEffect()

    object OpenLoginLanding : MoreEffect()

}
