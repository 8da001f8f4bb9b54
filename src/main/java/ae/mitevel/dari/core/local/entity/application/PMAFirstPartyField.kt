/*
 * Holds a first party's name, optional type and editable detail text fields for an application
 * form, along with flags and optional texts that control collapsing and a fetch prompt. It passes
 * its key, group key and mandatory flag up to ApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class PMAFirstPartyField(
    var partyName: String,
    val partyType: String? = null,
    var partyDetails: List<TextField>,
    val isCompany: Boolean = false,
    override val groupKey: String = "",
    val canCollapse: Boolean = true,
    val canFetch: Boolean = false,
    val isCollapsed: Boolean = true,
    val fetchTitle: String? = null,
    val fetchHint: String? = null,
    val fetchDesc: String? = null,
    val fetchBtnText: String? = null,
    val headerTitle: String? = null,
    override val key: String = "",
    override var isMandatory: Boolean = false,
) : ApplicationField(
    key,
    "",
    groupKey,
    0,
    isMandatory
) {
    override fun copyField(
        title: String,
        value: String?,
        valueKey: String?,
        bound: String?
    ): ApplicationField {
        // Data-class copy is shallow, so the result equals this field and shares the same
        // partyDetails list.
        return copy()
    }

}
