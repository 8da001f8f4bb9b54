/*
 * Carries one checkbox's identifier, title string resource and mutable checked flag.
 */
package ae.mitevel.dari.commons.views.checkboxgroup

import androidx.annotation.StringRes

data class CheckboxData(
   val id: Any,
   @StringRes val title: Int,
   var isChecked: Boolean = false,
)
