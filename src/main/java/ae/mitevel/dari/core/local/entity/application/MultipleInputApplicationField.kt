/*
 * Abstract base for application fields that hold a list of values of type T, passing every shared
 * property up to ApplicationField.
 */
package ae.mitevel.dari.core.local.entity.application

/**
 * Subclasses may override values, but hint, errorMsg and isEnabled are final overrides, so
 * subclasses can't override them.
 */
abstract class MultipleInputApplicationField<T>(
    override val key: String,
    override val title: String,
    override var isMandatory: Boolean,
    open var values: List<T>,
    override val groupKey: String,
    override val order: Int = 0,
    override val description: String? = null,
    final override val hint: String? = null,
    final override val errorMsg: String? = null,
    final override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false
) : ApplicationField(key = key, title = title, groupKey = groupKey, order = order, isMandatory = isMandatory, description = description,
    hint = hint, errorMsg = errorMsg, isEnabled = isEnabled, isHidden = isHidden)
