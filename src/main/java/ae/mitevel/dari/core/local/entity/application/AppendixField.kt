/*
 * Multi-input application field whose values are AppendixData text pairs; unlike the buildings
 * field, the caller sets whether it is mandatory.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppendixField(
    override val key: String,
    override val title: String = "",
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean,
    override var values: List<AppendixData>
) : MultipleInputApplicationField<AppendixData>(
    key = key, title = title, isMandatory = isMandatory, values = values, groupKey = groupKey, order = order
) {
    /**
     * Builds a copy with the new title only; hint, titleAr and hintAr are ignored, while
     * isMandatory and values carry over as they are.
     */
    override fun copyField(
        title: String, hint: String?, titleAr: String?, hintAr: String?
    ): ApplicationField =
        AppendixField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            values = values
        )
}
