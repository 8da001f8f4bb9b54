/*
 * A parcelable field that shows a list of styled text entries under one key and group, with an
 * optional tag. showMoreLineCount defaults to Int.MAX_VALUE.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
open class MultipleStyledTextField(
    open val texts: List<StyledTextField>,
    override val key: String,
    override val groupKey: String,
    override val order: Int = 0,
    open val tag: String? = null,
    override val hint: String? = null,
    override val title: String = "",
    val showMoreLineCount: Int? = Int.MAX_VALUE
) : ApplicationField(key, title, groupKey, order = order, hint = hint) {

    /**
     * The title and hint arguments replace the current ones, while text and extra are ignored. The
     * result is always the base MultipleStyledTextField type.
     */
    override fun copyField(title: String, text: String?, hint: String?, extra: String?): ApplicationField {
        return MultipleStyledTextField(
            texts,
            key,
            groupKey,
            order,
            tag,
            hint,
            title,
            showMoreLineCount
        )
    }

}
