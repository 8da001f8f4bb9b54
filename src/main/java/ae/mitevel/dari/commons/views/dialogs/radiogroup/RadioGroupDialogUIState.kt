/*
 * Holds what the dialog shows: title, description, option rows, and whether confirming is allowed.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

data class RadioGroupDialogUIState(
    val title: String,
    val desc: String,
    val options: List<FilterOptionItem>,
    val canProceed: Boolean = false
)
