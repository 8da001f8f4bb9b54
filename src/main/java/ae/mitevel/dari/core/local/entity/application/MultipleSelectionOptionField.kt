/*
 * An abstract base for fields whose options are Selectable items and whose chosen values are kept
 * as strings in a mutable list.
 */
package ae.mitevel.dari.core.local.entity.application

abstract class MultipleSelectionOptionField<T : Selectable>(
    override val key: String,
    override val groupKey: String,
    override val title: String,
    open val options: List<T>,
    open val selections: MutableList<String> = ArrayList(),
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    isCheckable: Boolean = true
) : ApplicationField(key, title, groupKey, order = order, isMandatory = isMandatory)
