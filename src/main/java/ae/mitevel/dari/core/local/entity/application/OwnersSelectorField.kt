package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * A single choice among parties (the primary lessor, the primary contact). value is the id of the
 * chosen party; the first threshold parties are shown, each with its extra lines from
 * partiesExtraInfo (keyed by party id).
 */
@Parcelize
data class OwnersSelectorField(
    override val key: String,
    override val groupKey: String,
    var value: String? = null,
    val selectedItemKey: String? = null,
    var parties: List<Party> = emptyList(),
    var partiesExtraInfo: Map<String, List<TextField>> = emptyMap(),
    val threshold: Int = Int.MAX_VALUE,
    val hideRadioButtonIfSingleSelection: Boolean = false,
    override val title: String = "",
) : ApplicationField(key, title, groupKey) {

    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField =
        copy(title = title)
}
