/*
 * Holds one option's display data plus the mutable checked flag the adapter toggles.
 */
package ae.mitevel.dari.commons.views.radiogroup

data class RadioButtonData(
    val id: Any,
    val title: String,
    val icon: Int? = null,
    val infoText: String? = null,
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val warningText: String? = null,
)
