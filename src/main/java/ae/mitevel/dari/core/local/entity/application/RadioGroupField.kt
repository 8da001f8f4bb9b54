/*
 * Models a single-choice question as an options field with an always-empty hint, while its
 * selected value and mandatory flag stay mutable.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * The value starts null unless given, hasDefaultSelectedOption defaults to true and isSecondary to
 * false, and these two flags belong only to this class.
 */
@Parcelize
data class RadioGroupField(
    override val key: String,
    override val title: String = "",
    override val options: List<Option>,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var value: String? = null,
    val hasDefaultSelectedOption: Boolean = true,
    val isSecondary: Boolean = false
) : OptionsField(
    key = key,
    hint = "",
    options = options,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory,
    value = value,
    title = title
) {
    /**
     * Builds a new field with the given title and options, keeping the key, group, order, current
     * value, mandatory state and both flags; subtitle is ignored.
     */
    override fun copyField(title: String, subtitle: String?, options: List<Option>): ApplicationField {
        return RadioGroupField(
            title = title,
            options = options,
            isMandatory = isMandatory,
            key = key,
            groupKey = groupKey,
            order = order,
            value = value,
            hasDefaultSelectedOption = hasDefaultSelectedOption,
            isSecondary = isSecondary
        )
    }
}
