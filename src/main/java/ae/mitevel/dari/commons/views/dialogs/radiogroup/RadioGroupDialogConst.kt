/*
 * Declares an empty class with no members or behavior.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

class RadioGroupDialogConst
