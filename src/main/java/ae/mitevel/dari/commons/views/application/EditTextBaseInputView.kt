package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.core.local.entity.application.EditTextField

/**
 * A field view with a text input; onInputFinished gets the field and the text once typing ends.
 */
interface EditTextBaseInputView {
    var onInputFinished: (EditTextField, String) -> Any?
}
