/*
 * Represents a group of styled text pieces as an application field, passing its values and the
 * number 4 to MultipleStyledTextField.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessMultipleStyledTextField(
	override val texts: List<StyledTextField>,
	override val key: String = "",
	override val groupKey: String = "",
	override val order: Int = 0,
	override val tag: String? = null,
	override val hint: String? = null,
	override val title: String = "",
) : Parcelable, MultipleStyledTextField(texts, key, groupKey, order, tag, hint, title, 4) {

    companion object {}

    override fun copyField(
        title: String,
        description: String?,
        chosenValue: String?,
        valueToShow: String?
    ): ApplicationField {
        // The copy keeps texts, key, groupKey, order and tag, stores chosenValue as the hint and
        // replaces the title with the given one.
        return this.copy(hint = chosenValue, title = title)
    }
}
