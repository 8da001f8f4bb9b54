/*
 * Joins child fields and a parallel list of weights into one field, with order fixed at 0, that is
 * mandatory when any child is.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
open class RelatedFields(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    val fields: List<ApplicationField>,
    val weights: List<Float>
) : ApplicationField(
    key = key,
    title = title,
    groupKey = groupKey,
    order = 0,
    isMandatory = fields.any { it.isMandatory },
) {
    // Builds a plain RelatedFields, even for a subclass, passing the same fields and weights lists
    // so the mandatory flag is worked out again from them.
    open override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): RelatedFields = RelatedFields(
        key = key,
        title = title,
        groupKey = groupKey,
        fields = fields,
        weights = weights
    )
}
