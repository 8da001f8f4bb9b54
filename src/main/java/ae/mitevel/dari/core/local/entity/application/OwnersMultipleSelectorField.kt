package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * A list of parties (plaintiffs, defendants, representatives) to tick, with parties added by hand
 * when manuallyAdded is set. selections holds the selectedId of every ticked party.
 */
@Parcelize
data class OwnersMultipleSelectorField(
    override val key: String,
    val fieldGroupKey: String,
    val selector: Boolean,
    val manuallyAdded: Boolean,
    val addManuallyText: String? = null,
    override var options: List<Party> = emptyList(),
    override val selections: MutableList<String> = ArrayList(),
    override val title: String = "",
) : MultipleSelectionOptionField<Party>(key, fieldGroupKey, title, options, selections) {

    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField =
        copy(title = title)
}
