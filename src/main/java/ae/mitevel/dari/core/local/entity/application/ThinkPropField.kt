/*
 * Holds a parcelable form entry for a party and its ThinkPropStatus, with extra party details kept
 * as TextField rows. The parent always receives an empty title, and the field starts hidden unless
 * told otherwise.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.profession.ThinkPropStatus

import kotlinx.parcelize.Parcelize

@Parcelize
data class ThinkPropField(
    override val key: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isHidden: Boolean = true,
    override var isMandatory: Boolean = false,
    var party: Party? = null,
    var partyExtraInfo: List<TextField> = emptyList(),
    var thinkPropStatus: ThinkPropStatus = ThinkPropStatus.UNKNOWN,
    var hintMsg: String? = null,
    val isReviewStep: Boolean = false,
) : ApplicationField(
    key = key, title = "", order = order,
    groupKey = groupKey, isMandatory = isMandatory
) {

    /**
     * Rebuilds the field from its own properties only, so the copy keeps the empty title. The
     * party object and the partyExtraInfo list are passed by reference, so both fields share those
     * objects.
     */
    override fun copyField(title: String, value: String?, hint: String?, extra: String?): ApplicationField = ThinkPropField(
        order = order,
        isHidden = isHidden,
        isMandatory = isMandatory,
        party = party,
        partyExtraInfo = partyExtraInfo,
        thinkPropStatus = thinkPropStatus,
        hintMsg = hintMsg,
        isReviewStep = isReviewStep,
        key = key,
        groupKey = groupKey
    )
}
