/*
 * Base for single-input fields answered by picking from a list of Option choices; copying is
 * routed through an options-aware overload.
 */
package ae.mitevel.dari.core.local.entity.application

abstract class OptionsField(
    override val key: String,
    override val title: String,
    override val hint: String?,
    open val options: List<Option>,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    override var value: String? = null,
    override var isEnabled : Boolean = true,
    override var isHidden : Boolean = false
) : SingleInputApplicationField(
    key,
    title,
    isMandatory,
    value,
    groupKey = groupKey,
    order = order,
    hint = hint,
    isEnabled = isEnabled,
    isHidden = isHidden,
) {
    /**
     * Final: ignores key and value, forwarding title, hint and the current options to the abstract
     * overload.
     */
    final override fun copyField(
        title: String,
        key: String?,
        hint: String?,
        value: String?
    ): ApplicationField = copyField(title, hint, options)

    /**
     * Subclasses construct the copy here.
     */
    abstract fun copyField(
        title: String,
        hint: String?,
        options: List<Option>
    ): ApplicationField
}
