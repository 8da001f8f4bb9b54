/*
 * Describes a parcelable history form field whose values list holds the stages, passing an empty
 * hint string to its single-input base.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val values: List<HistoryFieldOption>
) : SingleInputApplicationField(key, title, isMandatory, "", groupKey, order) {
    /**
     * Only the title changes; the hint and both extras are ignored.
     */
    override fun copyField(title: String, hint: String?, extra1: String?, extra2: String?): ApplicationField {
        return this.copy(title = title)
    }
}
