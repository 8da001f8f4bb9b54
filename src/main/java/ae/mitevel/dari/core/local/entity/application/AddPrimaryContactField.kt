/*
 * Parcelable application field holding one optional primary contact, with order, group, and
 * mandatory and enabled flags; copyField gives it a new title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddPrimaryContactField(
    override val key: String,
    override val title: String = "",
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean,
    var value: PrimaryContact?,
    override var isEnabled: Boolean = true
) : ApplicationField(
    key = "",
    title = "",
    groupKey = groupKey,
    order = order
) {
    /**
     * Every property carries over except title, which takes the argument; copyField("Contact",
     * null, null, null) keeps key, group, contact and flags and sets the title to Contact.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField =
        copy(
            order = order,
            isMandatory = isMandatory,
            value = value,
            isEnabled = isEnabled,
            key = key,
            title = title,
            groupKey = this.groupKey
        )
}
