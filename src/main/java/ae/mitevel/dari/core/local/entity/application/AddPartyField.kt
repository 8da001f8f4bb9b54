/*
 * Parcelable application field holding a list of ownership entries under a key and group, with an
 * optional add-button title and a flag for adding several parties.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddPartyField(
    override val key: String,
    override val groupKey: String,
    override var isMandatory: Boolean,
    override var values: List<OwnerShipField>,
    val addBtnTitle: String? = null,
    val allowAddMultipleParties: Boolean = false,
) : MultipleInputApplicationField<OwnerShipField>(
    key = key,
    title = "",
    groupKey = groupKey,
    isMandatory = isMandatory,
    values = values,
) {
    /**
     * Returns a copy rebuilt from this field's own properties, so the copy equals the original
     * whatever arguments are passed.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField =
        copy(
            isMandatory = isMandatory,
            values = values,
            addBtnTitle = addBtnTitle,
            allowAddMultipleParties = allowAddMultipleParties,
            key = key,
            groupKey = this.groupKey
        )
}
