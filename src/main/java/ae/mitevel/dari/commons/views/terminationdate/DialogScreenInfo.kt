/*
 * Holds string resource IDs for one variant of the dialog's text.
 */
package ae.mitevel.dari.commons.views.terminationdate

data class DialogScreenInfo(
     val dialogTitle: Int,
     val hintText: Int,
     val confirmBtnText: Int,
     val editTextTitle: Int,
     val editTextHint: Int
)
