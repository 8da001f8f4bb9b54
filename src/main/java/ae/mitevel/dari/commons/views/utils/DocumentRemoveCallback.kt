/*
 * Removes an entry from a multiple-input field. It passes the field and index to the remove
 * handler first, then hides the added document view it was built with.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.AddedDocumentView
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal class DocumentRemoveCallback(
    val view: AddedDocumentView,
    private val onRemoveField: RemoveFromInputField,
) : (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(field: MultipleInputApplicationField<*>, index: Int) {
        onRemoveField(field, index)
        view.setVisible(false)
    }
}
