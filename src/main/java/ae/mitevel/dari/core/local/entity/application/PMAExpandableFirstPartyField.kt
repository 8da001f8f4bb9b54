/*
 * Wraps a list of PMAFirstPartyField as one parcelable ApplicationField under a single group key.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class PMAExpandableFirstPartyField(
    val partyList: List<PMAFirstPartyField>,
    override val groupKey: String,
) : ApplicationField(
    key = "",
    title = "",
    groupKey = groupKey,
    order = 0,
) {
    /**
     * Returns an equal copy; the given title and extras are not used.
     */
    override fun copyField(
        title: String,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ): ApplicationField = copy(partyList = partyList)
}
