package ae.mitevel.dari.commons.views.selectprimarycontact

/**
 * One row of the select-primary-contact list; isEnabled goes false while "same as primary lessor"
 * is checked.
 */
data class ContactItem(
    @JvmField val id: Long,
    @JvmField val nationality: String?,
    @JvmField val eid: String?,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val phone: String?,
    @JvmField var isEnabled: Boolean
)
