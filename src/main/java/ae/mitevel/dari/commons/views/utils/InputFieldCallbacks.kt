package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

/**
 * Listener shapes the field-to-view mappers pass down to the views they build.
 */
typealias RemoveFromInputField = (ApplicationField, Int) -> Unit

typealias AddToInputField = (ApplicationField, Any?) -> Unit

typealias TextChangeCallback = (EditTextField, String) -> Unit

typealias EditPartyCallback = (MultipleInputApplicationField<*>, Int) -> Unit
