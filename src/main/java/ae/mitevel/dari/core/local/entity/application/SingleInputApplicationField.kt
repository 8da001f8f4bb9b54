/*
 * Base type for fields that hold one nullable string value. It passes its shared settings up to
 * ApplicationField and adds a showInlines flag that starts true.
 */
package ae.mitevel.dari.core.local.entity.application

abstract class SingleInputApplicationField(
    override val key: String,
    override val title: String,
    override var isMandatory: Boolean,
    open var value: String?,
    override val groupKey: String,
    override val order: Int,
    override val description: String? = null,
    override val hint: String? = null,
    override val errorMsg: String? = null,
    override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false,
    open var showInlines: Boolean = true
) : ApplicationField(
    key = key,
    title = title,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory,
    description = description,
    hint = hint,
    errorMsg = errorMsg,
    isEnabled = isEnabled,
    isHidden = isHidden
) {
    /**
     * This only ever sets the flag to false and gives no way to turn it back on, although
     * subclasses may still override showInlines.
     */
    fun setShowInlines() {
        showInlines = false
    }
}
